/*
 * Backs a pager with one round-list fragment per round of a competition, and gives each tab a
 * title and a highlight flag. useRoundNumbers picks the title source: a formatted round number, or
 * the round's own name.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Competition;
import com.galvimex.andhoradogol.model.Round;
import com.galvimex.andhoradogol.home.fragments.RoundListFragment;

import java.util.ArrayList;

public final class RoundPagerAdapter extends FragmentPagerAdapter {
    
    private ArrayList rounds;
    private boolean useRoundNumbers;
    private Competition competition;
    private Context mContext;
    
	public RoundPagerAdapter(FragmentManager fragmentManager, ArrayList list, boolean useRoundNumbers, Context context, Competition competition) {
		super(fragmentManager);
		this.rounds = list;
		this.useRoundNumbers = useRoundNumbers;
		this.mContext = context;
		this.competition = competition;
	}

	@Override
	public Fragment getItem(int position) {
		// Each fragment gets the competition and its round; FragmentPagerAdapter calls this only
		// for pages it has not created yet.
		return (rounds != null && position < rounds.size()) ? new RoundListFragment(competition, (Round)rounds.get(position)) : null;
	}

	@Override
	public int getCount() {
		return (rounds != null) ? rounds.size() : 0;
	}
	
    /**
     * A round is highlighted when its current flag is set; a null entry is not.
     */
    public boolean isHighlighted(int position) {
    	boolean isHighlight = false;
    	Round round = (Round)rounds.get(position);
    	if (round != null) {
    		isHighlight = round.current;
    	}
        
        return isHighlight;
    }
    
    public String getRoundTitle(int position)  {
    	// With round numbers, the gameweek fills the format in R.string.rodada; otherwise rndName
    	// is shown. A null round gives a null title either way.
    	if (useRoundNumbers) {
    		Round round = (Round)rounds.get(position);
    		return (round != null) ? String.format(mContext.getString(R.string.rodada), round.gameweek) : null;
    	} else {
    		Round round = (Round)rounds.get(position);
    		return (round != null) ? round.rndName : null;
    	}
    }
}
