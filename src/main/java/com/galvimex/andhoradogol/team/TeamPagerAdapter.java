/*
 * Pager adapter for a team screen that builds a new matches, squad, statistics or trophies
 * fragment for the same team according to page index. Each page title comes from string resources
 * through the given context.
 */
package com.galvimex.andhoradogol.team;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Team;

public final class TeamPagerAdapter extends FragmentPagerAdapter {
    private Team team;
    private Context mContext;

    /**
     * The team given here is handed to the constructor of every fragment this adapter creates.
     */
    public TeamPagerAdapter(FragmentManager fm, Team team, Context context) {
        super(fm);
        this.team = team;
        this.mContext = context;
    }

    @Override
    public final Fragment getItem(int position) {
        // Positions outside 0 to 3 return null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new TeamJogosFragment(team);
                break;
            case 1:
                fragment = new TeamElencoFragment(team);
                break;
            case 2:
                fragment = new TeamEstatisticasFragment(team);
                break;
            case 3:
                fragment = new TeamTrofeusFragment(team);
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        // The pager asks only for positions 0 to 2, which are the matches, squad and statistics
        // pages.
        return 3;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.team_jogos);
            case 1:
                return mContext.getString(R.string.team_elenco);
            case 2:
                return mContext.getString(R.string.team_estatisticas);
            case 3:
                return mContext.getString(R.string.teams_trofeus);
        }
        // Any other position falls back to the superclass title, which is null by default for a
        // PagerAdapter.
        return super.getPageTitle(position);
    }
}
