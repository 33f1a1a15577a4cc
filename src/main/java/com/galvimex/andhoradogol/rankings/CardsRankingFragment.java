/*
 * Shows the cards ranking for one competition and season, either from a list restored from saved
 * state or by fetching it through a worker request. The two ids come from the two-argument
 * constructor or the saved bundle. onViewCreated either binds the list at once or starts
 * GET_CARDS_RANKINGS, and onResult later stores the "result" list and switches the view to content
 * or no-data. setupAdapter binds the list and registers this fragment as the click listener, so a
 * tapped row opens PlayersActivity for that row's player.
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
import com.galvimex.andhoradogol.model.CardsRanking;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.players.PlayersActivity;

import java.util.ArrayList;

public class CardsRankingFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {
	
	private long seasonId;
	private long compId;
	/**
	 * This one list is shared by all paths: saved-state restore and onResult fill it, the adapter
	 * displays it, onItemClick bounds-checks against it, and onSaveInstanceState stores it.
	 */
	private ArrayList cardsRankings;
	private ListView mList;
	private CardsRankingAdapter adapter;
	
	public CardsRankingFragment() {
		
	}
	
	public CardsRankingFragment(long competitionId, long seasonId) {
		this.seasonId=seasonId;
		this.compId=competitionId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated fragment is built through the no-argument constructor, so both ids would be
		// zero without this restore; the keys match those written in onSaveInstanceState.
		if(savedInstanceState!=null){
			seasonId=savedInstanceState.getLong("SeasonId");
			compId=savedInstanceState.getLong("CompId");
			cardsRankings=savedInstanceState.getParcelableArrayList("Scorers");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("SeasonId", seasonId);
		outState.putLong("CompId", compId);
		outState.putParcelableArrayList("Scorers", cardsRankings);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated without attaching it to container; the framework adds the returned
		// view itself.
		View view = inflater.inflate(R.layout.fgt_cards_ranking_list, null, false);
		TextView loader = (TextView)view.findViewById(R.id.loader_text);
		loader.setTypeface(mFont);
		// mList is kept in a field so setupAdapter can bind it later, when the response arrives in
		// onResult.
		mList = (ListView) view.findViewById(R.id.rankings);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A new request is launched only when ViewSwitcherHelper.isEmpty(cardsRankings) holds; otherwise the restored list is
		// shown as is.
		if(!ViewSwitcherHelper.isEmpty(cardsRankings)){
			setupAdapter();
			ViewSwitcherHelper.showContent(getView());
		}
		else{
			// The ids go under the keys compId and seasonId, and the answer returns through
			// onResult as GET_CARDS_RANKINGS.
			Bundle params = new Bundle();
			params.putLong("compId", compId);
			params.putLong("seasonId", seasonId);
			startRequest(WorkerType.GET_CARDS_RANKINGS, params);
		}
		
	}
	
	@Override
	public void onItemClick(AdapterView parent, View itemView, int position, long id) {
		// The bounds check uses cardsRankings, which is the same list the adapter was built from.
		if(cardsRankings!=null && position < cardsRankings.size()){
			CardsRanking ranking = (CardsRanking)adapter.getItem(position);
			Intent myIntent = new Intent(getActivity(), PlayersActivity.class);
			myIntent.putExtra("TeamId", ranking.teamId);
			// TeamName is always passed as an empty string; only the team id and the player fields
			// come from the row.
			myIntent.putExtra("TeamName", "");
			myIntent.putExtra("PlayerId", ranking.playerId);
			myIntent.putExtra("PlayerName", ranking.playerName);
			getActivity().startActivity(myIntent);
		}
	}

	@Override
	public final void onResult(WorkerType workerType, Bundle resultData) {
	    switch (workerType) {
	        case GET_CARDS_RANKINGS:
	           	// Whatever list was held before is replaced, and this list is what
	           	// onSaveInstanceState stores, so a rotation after a successful load shows it
	           	// without a new request.
	           	cardsRankings = resultData.getParcelableArrayList("result");
				if(!ViewSwitcherHelper.isEmpty(cardsRankings)){
					setupAdapter();
					ViewSwitcherHelper.showContent(getView());
				}
				else
					ViewSwitcherHelper.showNoData(getView());
	            break;
	        default:
	            break;
	    }
	}
	
	private void setupAdapter(){
		// When mList is null nothing is bound and adapter keeps its previous value.
		if(mList!=null){
			adapter = new CardsRankingAdapter(getActivity(), mFont, cardsRankings);
			mList.setAdapter(adapter);
			mList.setOnItemClickListener(this);
		}
	}

	@Override
	public final void onError(WorkerType workerType) {
    	// Every worker error, whatever its type, ends in the no-data view.
    	ViewSwitcherHelper.showNoData(getView());
	}

}
