/*
 * Shows the top scorers of a competition season and opens a player's screen when a row is tapped.
 * The ids arrive through the two-argument constructor or from saved state, and onSaveInstanceState
 * stores them together with the loaded list. When the list is restored, onViewCreated builds it
 * straight away; otherwise it starts a GET_SCORERS_RANKINGS request and onResult stores the list
 * and builds it, or shows no data.
 */
package com.galvimex.andhoradogol.rankings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.model.Scorer;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.players.PlayersActivity;

import java.util.ArrayList;

/**
 * Fragment used to show scorers rankings.
 */
public class ScorersRankingFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

	/**
	 * Left at 0 when the no-argument constructor is used and no saved state is available.
	 */
	private long competitionId, seasonId;
    private ScorerAdapter adapter;
    /**
     * Null until restored in onCreate or set in onResult; the click handler and adapter both read
     * it.
     */
    private ArrayList scorers;
    
    public ScorersRankingFragment() {
    	super();
    }
    
    public ScorersRankingFragment(long competitionId, long seasonId) {
        super();
        this.seasonId = seasonId;
        this.competitionId = competitionId;
    }

    /* called when fragment is created */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Only set when the fragment is being recreated; on first creation the constructor's
        // values are kept.
        if (savedInstanceState != null) {
        	this.seasonId = savedInstanceState.getLong("SeasonId");
        	this.competitionId = savedInstanceState.getLong("CompId");

        	this.scorers = savedInstanceState.getParcelableArrayList("Scorers");
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	outState.putLong("SeasonId", this.seasonId);
    	outState.putLong("CompId", this.competitionId);
    	// Saving the list lets a recreated fragment skip the network request in onViewCreated.
    	outState.putParcelableArrayList("Scorers", this.scorers);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	View v = inflater.inflate(R.layout.fgt_scorers_ranking_list, null, false);
    	((TextView) v.findViewById(R.id.loader_text)).setTypeface(mFont);

    	return v;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    	// call datadroid to get rankings
    	if (!ViewSwitcherHelper.isEmpty(this.scorers)) {
    		this.setupRankingList();
    		ViewSwitcherHelper.showContent(this.getView());
    	}
    	else {
    		Bundle bundle = new Bundle();
    		bundle.putLong("compId", this.competitionId);
    		bundle.putLong("seasonId", this.seasonId);
    		this.startRequest(WorkerType.GET_SCORERS_RANKINGS, bundle);
    	}
    }

    @Override
    public void onItemClick(AdapterView parent , View view , int position , long id) {
    	// Positions at or past scorers.size() are ignored; with 5 scorers, position 5 does
    	// nothing.
    	if (scorers != null && position < scorers.size()) {
    		Scorer scorer = (Scorer) adapter.getItem(position);
    		Intent intent = new Intent(getActivity(), PlayersActivity.class);
    		intent.putExtra("TeamId", scorer.teamId);
    		// The team name is sent empty; only the team id, player id and player name carry data.
    		intent.putExtra("TeamName", "");
    		intent.putExtra("PlayerId", scorer.playerId);
    		intent.putExtra("PlayerName", scorer.playerName);

    		getActivity().startActivity(intent);	
    	}
    }


    @Override
    public final void onResult(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_SCORERS_RANKINGS:
            	// Replaces any earlier list; if the result has no "result" entry, the no-data
            	// branch follows.
            	scorers = data.getParcelableArrayList("result");
            	if (!ViewSwitcherHelper.isEmpty(scorers)) {
            		this.setupRankingList();
            		ViewSwitcherHelper.showContent(this.getView());
            	}
            	else {
            		ViewSwitcherHelper.showNoData(this.getView());
            	}
                break;
        }
    }

    /**
     * This is called from onViewCreated and onResult. Each call replaces any earlier
     * adapter.
     */
    private void setupRankingList() {
        // getView() is null if a result arrives before the view exists or after it is destroyed,
        // and nothing is built then.
        if (getView() == null) return;
        ListView listView = (ListView) this.findViewById(R.id.rankings);
        this.adapter = new ScorerAdapter(this.getActivity(), scorers, mFont);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public final void onError(WorkerType workerType) {
        // Any request error leaves the fragment showing the no-data view.
        ViewSwitcherHelper.showNoData(this.getView());        
    }
}
