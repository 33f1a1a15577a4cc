/*
 * Displays one or more competition ranking tables and opens a team screen when a row is tapped.
 * The tables are handed to the constructor or restored from the "Match" key. onCreateView uses a
 * plain ListView for a single table and an ExpandableListView with every group expanded for
 * several. Both click paths find a Ranking in rankingsLists by position and pass it to openTeam.
 * openTeam builds a Team carrying its alert flag, marks whether it is the stored favourite, and
 * starts TeamActivity.
 */
package com.galvimex.andhoradogol.rankings;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.RankingAdapter;
import com.galvimex.andhoradogol.adapters.RankingExpandableAdapter;
import com.galvimex.andhoradogol.model.Ranking;
import com.galvimex.andhoradogol.model.RankingsList;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.team.TeamActivity;

import java.util.ArrayList;

public class CompRankingFragment extends Fragment implements AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener {
	
	private Typeface mFont;
	/**
	 * Each element is cast to RankingsList, whose rankings field holds the Ranking rows; in the
	 * flat layout index 0 is the only table.
	 */
	private ArrayList rankingsLists;
	
	public CompRankingFragment() {
		
	}
	
	public CompRankingFragment(ArrayList rankingsLists) {
		this.rankingsLists = rankingsLists;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState!=null){
			rankingsLists=savedInstanceState.getParcelableArrayList("Match");
		}
		// The font is loaded again on every onCreate and is not part of the saved state.
		mFont = AppFonts.getRegularFont(getActivity());
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putParcelableArrayList("Match", rankingsLists);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fgt_comp_ranking_list, null, false);

		LinearLayout listContainer = (LinearLayout) view.findViewById(R.id.listContainer);

		// A single ranking is shown as a flat list, several as expanded groups
		if(rankingsLists.size() == 1) {
		    ListView list = (ListView) inflater.inflate(R.layout.list_view, null, false);
		    // Only table 0's rows reach this adapter, so a list position is directly an index into
		    // that table's rankings, which onItemClick relies on.
		    list.setAdapter(new RankingAdapter(getActivity(), mFont, ((RankingsList)rankingsLists.get(0)).rankings));
		    list.setOnItemClickListener(this);
            listContainer.addView(list);
		}
		else {
		    ExpandableListView list = (ExpandableListView) inflater.inflate(R.layout.expandable_list_view, null, false);
            list.setAdapter(new RankingExpandableAdapter(getActivity(), rankingsLists));
            list.setOnChildClickListener(this);
            // Groups 0 to size-1 are all expanded, so every table shows without tapping its
            // header; group i is rankingsLists.get(i), as onChildClick assumes.
            for(int i=0; i < rankingsLists.size(); i++) {
                list.expandGroup(i);
            }
            listContainer.addView(list);
		}

		return view;
	}

	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
	}

	@Override
	public void onItemClick(AdapterView parent, View itemView, int position, long id) {
		// This listener is set only on the flat list, so the row always comes from table 0.
		openTeam((Ranking)((RankingsList)rankingsLists.get(0)).rankings.get(position));
	}
	
	private void openTeam(Ranking r){
		
		// The alert flag is looked up in the local database when the team is opened, not taken
		// from the ranking row.
		Team t = new Team(r.teamId, r.teamName,r.hasPhoto,DbQueries.isAlerted(getActivity(), r.teamId));
		Intent myIntent = new Intent(getActivity(), TeamActivity.class);
		myIntent.putExtra("teamExtra", t);
		Team favoriteTeam = DbQueries.getFavoriteTeam(getActivity());
		// isMyTeam is true only when a favourite exists and its id equals the tapped team's id; a
		// favourite with id 12 and a tapped team with id 12 give true, and no favourite at all
		// gives false.
		if(favoriteTeam != null) {
		    myIntent.putExtra("isMyTeam", favoriteTeam.id == t.id);
		}
		else {
		    myIntent.putExtra("isMyTeam", false);
		}
		startActivity(myIntent);
	}

    @Override
    public boolean onChildClick(ExpandableListView parent, View itemView, int groupPosition, int childPosition, long id) {
        openTeam((Ranking)((RankingsList)rankingsLists.get(groupPosition)).rankings.get(childPosition));
        // Returning true tells the list that the child click has been handled.
        return true;
    }
	

}
