/*
 * Two-page pager for the alerts screen: page 0 shows team alerts, any other position shows match
 * alerts, and both titles come from string resources.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.alerts.AlertsMatchFragment;
import com.galvimex.andhoradogol.alerts.AlertsTeamFragment;

public final class AlertsPagerAdapter extends FragmentPagerAdapter {

	//@formatter:off
	private Context mContext;
	
	/**
	 * Created lazily by getItem and kept so reload can reach them; null means that page has not
	 * been requested yet.
	 */
	private AlertsTeamFragment teamsFragment;
	private AlertsMatchFragment matchesFragment;
	//@formatter:on

	public AlertsPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		mContext = context;
	}

	@Override
	public final Fragment getItem(int position) {
		// Every position other than 0 maps to the match page, in line with a getCount of 2.
		if (position == 0) {
			if (teamsFragment == null) {
				teamsFragment = new AlertsTeamFragment();
			}
			return teamsFragment;
		} else {
			if (matchesFragment == null) {
				matchesFragment = new AlertsMatchFragment();
			}
			return matchesFragment;
		}
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		if (position == 0) {
			return mContext.getString(R.string.teams);
		} else {
			return mContext.getString(R.string.matchs_maj);
		}
	}

	@Override
	public final int getCount() {
		return 2;
	}

	/**
	 * Refreshes only pages already created; pages still null load fresh when first requested.
	 */
	public final void reload() {
		if (teamsFragment != null) {
			teamsFragment.reload();
		}
		if (matchesFragment != null) {
			matchesFragment.reload();
		}
	}

}
