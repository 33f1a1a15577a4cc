/*
 * Shows the matches of one round of a competition, under a header with the area name, the
 * competition name and a rankings button. After the view is created it reuses the saved index keys
 * and result bundle, or else requests GET_MATCHS_FOR_ROUND. That result carries a list of index
 * strings, and each string is the key of a match list stored in the same bundle. One index gives a
 * flat ListView, while several give an ExpandableListView with one group per index. The rankings
 * button opens the ranking screen. Any other view whose clicks reach onClick is treated as a match
 * row, which opens the alert chooser with request code 42. Returning from that chooser fetches the
 * round again.
 */
package com.galvimex.andhoradogol.home.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.util.Clock;
import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.adapters.GroupChildPosition;
import com.galvimex.andhoradogol.adapters.GroupedMatchAdapter;
import com.galvimex.andhoradogol.adapters.MatchListAdapter;
import com.galvimex.andhoradogol.alerts.ChooseAlertTypesActivity;
import com.galvimex.andhoradogol.model.Competition;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.model.Round;
import com.galvimex.andhoradogol.data.ArgsBuilder;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.rankings.CompetitionRankingActivity;

import java.util.ArrayList;

public class RoundListFragment extends NetcoDataFragment implements View.OnClickListener {

	/**
	 * Supplies rid and gameweek for every round request.
	 */
	private Round round;
	/**
	 * Keys into mBundle. Their count decides between the flat and the grouped list.
	 */
	private ArrayList indexes;
	/**
	 * Used for the header text and for the ranking screen extras.
	 */
	private Competition competition;
	
	// For Grouped
	private GroupedMatchAdapter groupAdapter;
	
	// For non Grouped
	private MatchListAdapter matchAdapter;
	
	// For Data 
	private Bundle mBundle;
	/**
	 * Loaded in each onCreate rather than saved; used only for the rankings button.
	 */
	private Typeface mSemiBoldFont;
	
	public RoundListFragment() {}

	public RoundListFragment(Competition competition, Round round) {
		this.round = round;
		this.competition= competition;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		if (savedInstanceState != null) {
			round = savedInstanceState.getParcelable("Round");
			competition = savedInstanceState.getParcelable("Comp");
			// The index keys and the full result bundle are restored together, because each index
			// only has meaning as a key into that bundle.
			indexes = savedInstanceState.getStringArrayList("Indexes");
			mBundle = savedInstanceState.getBundle("Bundle");
		}
		mSemiBoldFont = AppFonts.getSemiBoldFont(getActivity());
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putParcelable("Round", round);
		outState.putParcelable("Comp", competition);
		outState.putStringArrayList("Indexes", indexes);
		outState.putBundle("Bundle", mBundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fgt_round_matchslist, null, false);
		
		// set Area name
		TextView areaName = (TextView) view.findViewById(R.id.area_name);
		// Competition must already be set here, either by the two-argument constructor or from
		// saved state.
		areaName.setText(competition.areaName);
		areaName.setTypeface(mFont);

		// set Competition name
		TextView compName = (TextView) view.findViewById(R.id.comp_name);
		compName.setText(competition.competitionName);
		compName.setTypeface(mFont);
	
		TextView rankingsButton = (TextView) view.findViewById(R.id.rankings);
		rankingsButton.setTypeface(mSemiBoldFont);

		rankingsButton.setText(getActivity().getString(R.string.classificacao_minus).toUpperCase());
		rankingsButton.setOnClickListener(this);
		
		((TextView) view.findViewById(R.id.loader_text)).setTypeface(mFont);
		
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Non-empty saved indexes rebuild the list from mBundle without a request; null or empty
		// starts one.
		if (indexes != null && 
				indexes.size() != 0) {

			setupMatchList();
		} else {
			Bundle bundle = ArgsBuilder.roundBundle(round.rid, round.gameweek);

			startRequest(WorkerType.GET_MATCHS_FOR_ROUND, bundle);
		}		
	}


	@Override
	public final void onError(WorkerType worker) {
	}

	@Override
	public final void onResult(WorkerType worker, Bundle result) {
		switch (worker) {
		case GET_MATCHS_FOR_ROUND:
			// Indexes is overwritten even when empty, but mBundle is replaced only when there is
			// something to show.
			indexes = result.getStringArrayList("indexes");
			if (indexes == null || indexes.size() == 0) {
				if (getView() != null) {
					ViewSwitcherHelper.showNoData(getView());
				}
			} else {
				// The whole result is kept because the match lists live inside it under each index
				// key.
				mBundle = result;				
				setupMatchList();		
			}
			break;
		default:
			break;
		}
	}

	private void setupMatchList() {
		
		// One index means a single flat list; any other count builds one expandable group per
		// index.
		if (indexes.size() == 1) {
			if (getView() != null) {
				// -- Getting Array list from Bundle --
				ArrayList list = mBundle.getParcelableArrayList((String) indexes.get(0));

				// -- Setup list data --
				// non Grouped list -- 
				matchAdapter = new MatchListAdapter(mFont, list, this);
				
				// inflate stub
				ViewStub stub = (ViewStub) findViewById(R.id.list_stub);
				// After a first inflate the stub is gone from the hierarchy and lookup returns
				// null. On a rebuild, such as after the refetch from the alert screen, the
				// existing list is reused.
				if (stub != null) {
					stub.inflate();
				}
				// Getting list view from the layout
				ListView listView = (ListView) findViewById(R.id.comps_list);

				// Setup List View
				listView.setAdapter(matchAdapter);
				listView.setOnItemClickListener(matchAdapter);
				
				// Now in seconds from Clock, compared directly with each match's datetimeUtc.
				long time = Clock.nowSeconds();

				// select the first live or upcoming match
				for (int i = 0; i < list.size(); i++) {
					Match  match = (Match) list.get(i);
					// Example: with the matches [finished, live, upcoming], index 0 fails both
					// tests and index 1 is live, so the list scrolls to 1. If no match qualifies,
					// no selection is made.
					if (match.isLive || match.datetimeUtc > time) {
						listView.setSelection(i);
						break;
					}
				}
				

				((ViewSwitcher) findViewById(R.id.viewSwitcher)).setDisplayedChild(1);
			}
		} else {
			
			// -- Setup list data --
			if (getView() != null) {
				// Grouped --
				groupAdapter = new GroupedMatchAdapter(getActivity(), indexes, mBundle, this);

				// inflate stub
				ViewStub stub = (ViewStub) findViewById(R.id.expandlist_stub);
				// Same stub handling as the flat case. Both stubs provide a view with id
				// comps_list, only cast to different list types.
				if (stub != null) {
					stub.inflate();
				}
				// Getting list view from the layout
				ExpandableListView expandListView = (ExpandableListView) findViewById(R.id.comps_list);

				// Setup Expandable List View
				expandListView.setAdapter(groupAdapter);
				expandListView.setOnChildClickListener(groupAdapter);

				
				// Every group is expanded, so all matches are visible without tapping group
				// headers.
				for (int i = 0; i < indexes.size(); i++) {
					expandListView.expandGroup(i);	
				}


				((ViewSwitcher) findViewById(R.id.viewSwitcher)).setDisplayedChild(1);
			}
		}
	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// 42 is the request code used in onClick. The result code is not checked, so any return
		// from the chooser reloads the round.
		if (requestCode == 42) {
			ViewSwitcherHelper.showLoading(getView());
			
			// Any pending round request is cancelled before the new one starts.
			cancelRequest(WorkerType.GET_MATCHS_FOR_ROUND);
			startRequest(WorkerType.GET_MATCHS_FOR_ROUND, ArgsBuilder.roundBundle(round.rid, round.gameweek));
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.rankings) {
			Intent intent = new Intent(getActivity(), CompetitionRankingActivity.class);
			intent.putExtra("SeasonIdExtra", competition.seasonId);
			intent.putExtra("CompetitionIdExtra", competition.competitionId);
			intent.putExtra("CompetitionNameExtra", competition.competitionName);

			this.startActivity(intent);
		} else {
			Match match;
			// A non-null groupAdapter means grouped mode, where the tag is a GroupChildPosition.
			// Otherwise the tag is an Integer index into the flat adapter.
			if (groupAdapter != null) {
				GroupChildPosition position = (GroupChildPosition ) view.getTag();
				match = (Match) groupAdapter.getChild(position.groupPosition, position.childPosition);
			} else {
				Integer index = (Integer) view.getTag();
				match = (Match) matchAdapter.getItem(index);
			}
			
			Intent intent = new Intent(view.getContext(), ChooseAlertTypesActivity.class);
			
			// A match without an alert is sent with flagTime, flagBut and flagComp all set. An
			// alerted match keeps its current flags.
			if (!match.isAlerted) {
				match.flagTime = true;
				match.flagBut = true;
				match.flagComp = true;
			}
			
			intent.putExtra("matchExtra", match);
			// Code 42 links this launch to the reload in onActivityResult.
			startActivityForResult(intent, 42);
		}
	}

}
