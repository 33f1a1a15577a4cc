/*
 * Shows a team's roster in an expandable list, and requests it with GET_TEAM_MEMBERS only when no
 * group indexes are held yet. The team, the result bundle and its "indexes" list are kept in the
 * saved-instance bundle, so a recreated fragment rebuilds the list without a new request. onResult
 * keeps the bundle only when indexes is non-empty; otherwise, and on any error, the no-data view
 * is shown. setupExpandableList passes indexes, results and team to the adapter, expands every
 * group, then shows the content.
 */
package com.galvimex.andhoradogol.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.PlayerListAdapter;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.data.WorkerType;

import java.util.ArrayList;

public class TeamElencoFragment extends NetcoDataFragment {
	private Team team;

	private Bundle results;
	/**
	 * One entry per list group; setupExpandableList expands groups 0 to size-1.
	 */
	private ArrayList indexes;

	public TeamElencoFragment() {}

	/**
	 * The no-argument constructor leaves team null, and onViewCreated reads team.id when it must
	 * request, so team then has to come from saved state.
	 */
	public TeamElencoFragment(final Team team) {

		this.team = team;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Reads back what onSaveInstanceState wrote, under the same keys.
		if (savedInstanceState != null) {

			this.team = savedInstanceState.getParcelable("Team");

			this.indexes = savedInstanceState.getStringArrayList("indexes");

			this.results = savedInstanceState.getBundle("results");
		}

	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {

		super.onSaveInstanceState(outState);

		outState.putParcelable("Team", team);

		outState.putStringArrayList("indexes", indexes);

		outState.putBundle("results", results);

	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.fgt_team_elenco, null, false);

		((TextView) view.findViewById(R.id.loader_text)).setTypeface(mFont);

		return view;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// Null and empty both mean there is no usable data yet, such as on first creation or after
		// an empty result.
		if (indexes == null || indexes.size() == 0) {

			final Bundle params = new Bundle();

			params.putLong("teamId", team.id);

			startRequest(WorkerType.GET_TEAM_MEMBERS, params);

		} else {

			setupExpandableList();
		}

	}

	@Override
	public final void onError(final WorkerType workerType) {

		ViewSwitcherHelper.showNoData(getView());
	}

	@Override
	public final void onResult(final WorkerType workerType, final Bundle resultData) {

		switch (workerType) {

			case GET_TEAM_MEMBERS:

				// indexes is replaced even when empty, so a saved empty list leads to a fresh
				// request on the next onViewCreated.
				indexes = resultData.getStringArrayList("indexes");

				if (indexes == null || indexes.size() == 0) {

					ViewSwitcherHelper.showNoData(getView());

				} else {

					results = resultData;

					setupExpandableList();

				}

			break;

			default:
			break;
		}

	}

	private void setupExpandableList() {
		// A result can arrive after the view is gone; getView() is then null and nothing is built.
		if (getView() == null) return;

		final ExpandableListView list = (ExpandableListView) findViewById(R.id.list);

		final PlayerListAdapter adapter = new PlayerListAdapter(mFont, titleFont, indexes, results, team);

		list.setAdapter(adapter);

		list.setOnChildClickListener(adapter);

		for (int i = 0; i < indexes.size(); i++)
			list.expandGroup(i);

		// groups stay expanded: clicks on a group header are consumed
		list.setOnGroupClickListener(new GroupClickConsumer(this));

		ViewSwitcherHelper.showContent(getView());
	}
}
