/*
 * Pager with three fixed tabs: general rankings, top scorers and cards. The first page is built
 * from the already loaded result bundle, while the other two get the competition and season ids so
 * they can load their own data.
 */
package com.galvimex.andhoradogol.rankings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.RankingsList;

import java.util.ArrayList;

public final class RankingsPagerAdapter extends FragmentPagerAdapter {

	private Context mContext;
	private Bundle mBundle;
    private ArrayList indexes;
    private long competitionId, seasonId;

	public RankingsPagerAdapter(FragmentManager fm, Context context, ArrayList indexes, Bundle bundle, long seasonId, long compId) {
		super(fm);

		this.mContext = context;
		this.indexes = indexes;
		this.mBundle = bundle;
		this.seasonId = seasonId;
		this.competitionId = compId;
	}

	@Override
	public final Fragment getItem(int position) {

		// Positions outside 0 to 2 return null; getCount keeps the pager within that range.
		Fragment fragment = null;

		switch (position) {
			case 0:
				// Each index is a key into mBundle; a key with no stored list yields a null list
				// that is still added. For example, indexes ["A", "B"] produce two RankingsList
				// entries, in that order.
				if (indexes != null) {
					ArrayList<RankingsList> rankingsLists = new ArrayList<RankingsList>();			
					for (Object index: indexes) {
						ArrayList rankings = mBundle.getParcelableArrayList((String) index);
						rankingsLists.add(new RankingsList((String) index, rankings));
					}

					fragment = new CompRankingFragment(rankingsLists);
				}
				break;
			case 1:
				fragment = new ScorersRankingFragment(this.competitionId, this.seasonId);
				break;
			case 2:
				fragment = new CardsRankingFragment(this.competitionId, this.seasonId);
				break;
		}

		return fragment;
	}

	@Override
	public final int getCount() {
		// Must stay in step with the cases in getItem and getPageTitle.
		return 3;
	}
	
	public static boolean isSingleTabMode() {
		return false;
	}
	
	@Override
	public final CharSequence getPageTitle(int position) {
		String title = null;

		switch (position) {
			case 0:
				title = mContext.getString(R.string.ranking_geral);
				break;
			case 1:
				title = mContext.getString(R.string.ranking_scorers);
				break;
			case 2:
				title = mContext.getString(R.string.ranking_cards);
				break;
		}

		return title;
	}
}
