/*
 * Supplies the three pages of a match screen (timeline, lineups and a comparison page) from
 * whichever of the two match models the constructor received. getItem builds each page fragment on
 * first request and keeps it in a field, so later calls return the same instance. instantiateItem
 * refreshes the page 0 reference, which reloadTimeline uses to ask the timeline for fresh data.
 * getCount gives 3 pages when a model is present and 0 otherwise, and getPageTitle reads titles
 * from string resources through the stored Context.
 */
package com.galvimex.andhoradogol.match;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.model.MatchInfo;

public final class MatchPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    /**
     * Each constructor sets only one of match and matchInfo and leaves the other null; every page
     * builder checks match first and falls back to matchInfo.
     */
    private Match match;
    private MatchInfo matchInfo;
    /**
     * Cached page fragments, each created on the first getItem call for its position and reused
     * after that.
     */
    private TimelineFragment timelineFragment;
    private LineupsFragment lineupsFragment;
    private ComparativoFragment comparativoFragment;

    public MatchPagerAdapter(FragmentManager fragmentManager, Match match, Context context) {
        super(fragmentManager);
        this.match = match;
        this.mContext = context;
    }

    public MatchPagerAdapter(FragmentManager fragmentManager, MatchInfo matchInfo, Context context) {
        super(fragmentManager);
        this.matchInfo = matchInfo;
        this.mContext = context;
    }

    /**
     * Returns false when page 0 has not been created or restored yet, so the caller can tell that
     * nothing was reloaded.
     */
    public final boolean reloadTimeline() {
        if (timelineFragment != null) {
            timelineFragment.loadTimeline();
            return true;
        }
        return false;
    }

    @Override
    public final Fragment getItem(int pos) {
        // Positions outside 0 to 2 match no case and return null; getCount limits positions to 0
        // to 2 whenever a model is set.
        Fragment f = null;
        switch (pos) {
            case 0: {
                if (timelineFragment == null) {
                    if (match != null) {
                        timelineFragment = new TimelineFragment(match.id);
                    } else {
                        // This branch runs only when match is null, so it relies on the matchInfo
                        // constructor having been used.
                        timelineFragment = new TimelineFragment(matchInfo.id);
                    }
                }
                f = timelineFragment;
                break;
            }
            case 1: {
                if (lineupsFragment == null) {
                    if (match != null) {
                        lineupsFragment = new LineupsFragment(match.id, match.teamAName, match.teamBName);
                    } else {
                        lineupsFragment = new LineupsFragment(matchInfo.id, matchInfo.teamAName, matchInfo.teamBName);
                    }
                }
                f = lineupsFragment;
                break;
            }
            case 2: {
                if (comparativoFragment == null) {
                    comparativoFragment = new ComparativoFragment();
                    Bundle args = new Bundle();
                    // The comparison page gets its ids in a Bundle under the keys matchId,
                    // mMatchTeamId1 and mMatchTeamId2, while the other two pages take theirs
                    // through constructors.
                    args.putLong("matchId", match != null ? match.id : matchInfo.id);
                    args.putLong("mMatchTeamId1", match != null ? match.teamAId : matchInfo.teamAId);
                    args.putLong("mMatchTeamId2", match != null ? match.teamBId : matchInfo.teamBId);
                    comparativoFragment.setArguments(args);
                }
                f = comparativoFragment;
            }
        }
        return f;
    }

    /** A page the fragment manager restores skips getItem, so page 0 is kept here as well. */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final Object page = super.instantiateItem(container, position);
        if (position == 0) {
            timelineFragment = (TimelineFragment) page;
        }
        return page;
    }

    @Override
    public final int getCount() {
        // With neither model given the pager has no pages, so getItem is never asked to read a
        // null model.
        return (match != null || matchInfo != null) ? 3 : 0;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        CharSequence title = null;
        switch (position) {
            case 0: {
                title = mContext.getString(R.string.eventos);
                break;
            }
            case 1: {
                title = mContext.getString(R.string.elenco);
                break;
            }
            case 2: {
                title = mContext.getString(R.string.comparativo);
                break;
            }
            default:
                // Positions with no own title fall back to the superclass title.
                title = super.getPageTitle(position);
        }
        return title;
    }
}
