/*
 * Pager with one ChooseTeamFragment per SimpleCompetition, titled with the competition name; a
 * null list gives zero pages.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvimex.andhoradogol.model.SimpleCompetition;
import com.galvimex.andhoradogol.prefteam.ChooseTeamFragment;

import java.util.ArrayList;

public final class CompetitionPagerAdapter extends FragmentPagerAdapter {

	private Context mContext;
	private ArrayList competitions;

	public CompetitionPagerAdapter(
		FragmentManager manager, Context context, ArrayList competitionList
	) {
		super(manager);
		mContext = context;
		competitions = competitionList;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// A null list or a position past the end gives no title instead of an exception.
		if (competitions == null || !(position < competitions.size())) return null;
		return ((SimpleCompetition) competitions.get(position)).compName;
	}

	@Override
	public final Fragment getItem(int position) {
		if (competitions == null || !(position < competitions.size())) return null;
		// A new fragment is built on each call; FragmentPagerAdapter calls getItem only when the
		// manager holds no fragment for that position.
		return new ChooseTeamFragment((SimpleCompetition) competitions.get(position));

	}

	@Override
	public final int getCount() {
		return competitions != null ? competitions.size() : 0;
	}
}
