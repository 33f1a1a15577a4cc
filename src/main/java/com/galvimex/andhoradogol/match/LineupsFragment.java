/*
 * Loads and shows the lineup of one match. onCreateView inflates the layout, shows the
 * ViewSwitcher's first child and sends a GET_MATCH_LINEUP request for matchId. onResult builds a
 * header and a LineupAdapter from the returned Lineup and the two team names, then switches to the
 * second child. matchId and the names come from the constructor or, after recreation, from saved
 * state.
 */
package com.galvimex.andhoradogol.match;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.LineupAdapter;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.model.Lineup;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.data.ArgsBuilder;

public class LineupsFragment extends NetcoDataFragment
        implements AdapterView.OnItemClickListener {

    public LineupsFragment() { }

    /**
     * matchId and the team names are written to the saved state, so a fragment the system
     * recreates through the empty constructor gets them back.
     */
    public LineupsFragment(long matchId, String teamName1, String teamName2) {
        this.matchId = matchId;
        this.teamName1 = teamName1;
        this.teamName2 = teamName2;
    }

    private long matchId;
    private String teamName1;
    private String teamName2;

    /**
     * Kept from onCreateView so onResult can switch from the loading child (0) to the list child
     * (1).
     */
    private ViewSwitcher viewSwitcher;

    private LineupAdapter lineupAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved values replace the constructor's; with neither, matchId is 0 and the names are
        // null.
        if (savedInstanceState != null) {
            matchId = savedInstanceState.getLong("Match");
            teamName1 = savedInstanceState.getString("TeamName1");
            teamName2 = savedInstanceState.getString("TeamName2");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("Match", matchId);
        outState.putString("TeamName1", teamName1);
        outState.putString("TeamName2", teamName2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fgt_match_timeline, null, false);

        viewSwitcher = (ViewSwitcher) view.findViewById(R.id.viewSwitcher);
        viewSwitcher.setDisplayedChild(0);

        // Sent on every view creation, so coming back to this fragment fetches the lineup again;
        // onCreate has already restored matchId by this point.
        startRequest(WorkerType.GET_MATCH_LINEUP, ArgsBuilder.matchBundle(matchId));

        Log.i("HoraDoGol", "Match Id : " + matchId);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResult(WorkerType workerType, Bundle resultData) {

        switch (workerType) {

            case GET_MATCH_LINEUP: {
                // A result that arrives after the view is destroyed is dropped and not kept in any
                // field.
                if (getView() != null) {

                    Lineup lineup = resultData.getParcelable("result");

                    ListView lineupListView = (ListView) getView()
                            .findViewById(R.id.timeline);

                    // The header goes in before setAdapter because ListView before KitKat rejects
                    // headers added later; it takes position 0, so click positions of adapter rows
                    // start at 1.
                    TextView header = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_group, null);
                    header.setText(R.string.em_campo);
                    lineupListView.addHeaderView(header);

                    // The team names are passed as held, so they are null if neither the
                    // constructor nor saved state set them.
                    lineupAdapter = new LineupAdapter(getActivity(), lineup, teamName1, teamName2);

                    lineupListView.setAdapter(lineupAdapter);
                    lineupListView.setOnItemClickListener(this);

                    viewSwitcher.setDisplayedChild(1);
                }
            }
                break;
        }

    }

    @Override
    public final void onError(WorkerType workerType) {}

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

    }
}
