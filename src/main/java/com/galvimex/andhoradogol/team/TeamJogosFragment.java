/*
 * Shows a team's match list, which is fetched by a GET_TEAM_MATCHS worker request and kept in the
 * saved-state bundle across recreation. onViewCreated either starts that request or, when matches
 * were restored, shows them at once. onResult stores the list and scroll index, then switches the
 * view to content or to no-data. A click on a view tagged with a row position opens the alert-type
 * chooser for that match under request code 42, and returning from the chooser reloads the list.
 */
package com.galvimex.andhoradogol.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.TeamMatchAdapter;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.alerts.ChooseAlertTypesActivity;
import com.galvimex.andhoradogol.data.ArgsBuilder;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.model.Team;

import java.util.ArrayList;

public class TeamJogosFragment extends NetcoDataFragment implements View.OnClickListener {
    /**
     * Null until restored from state or delivered by onResult; an empty list counts the same as
     * null and triggers a fetch.
     */
    private ArrayList<Match> matches;
    private ListView mList;
    /**
     * Row to scroll to when the list is shown; it comes from the result's "index" value and
     * survives recreation.
     */
    private int mIndex = 0;
    /**
     * Set by the constructor or restored in onCreate; the fetch reads team.id, so it must be
     * present before onViewCreated runs.
     */
    private Team team;
    private TeamMatchAdapter adapter;

    public TeamJogosFragment() {
        super();
    }

    public TeamJogosFragment(Team team) {
        super();
        this.team = team;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring here, before the view exists, lets onViewCreated skip the fetch when saved
        // matches are non-empty.
        if (null != savedInstanceState) {
            this.team = savedInstanceState.getParcelable("Team");
            matches = savedInstanceState.getParcelableArrayList("Matches");
            mIndex = savedInstanceState.getInt("Index");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("Team", this.team);
        outState.putParcelableArrayList("Matches", this.matches);
        outState.putInt("Index", mIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fgt_team_jogos, null, false);
        ((TextView) v.findViewById(R.id.loader_text)).setTypeface(mFont);
        mList = (ListView) v.findViewById(R.id.list);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (matches == null || matches.size() == 0) {
            startRequest(WorkerType.GET_TEAM_MATCHS, ArgsBuilder.teamBundle(team.id));
        } else {
            showMatches();
        }
    }

    /**
     * Builds a new adapter on every call; does nothing if mList has not yet been found by
     * onCreateView.
     */
    private void showMatches() {
        if (null != mList) {
            adapter = new TeamMatchAdapter(mFont, matches, this);
            mList.setAdapter(adapter);
            mList.setSelection(mIndex);
            mList.setOnItemClickListener(adapter);
            ViewSwitcherHelper.showContent(getView());
        }
    }

    @Override
    public final void onResult(WorkerType type, Bundle resultData) {
        switch (type) {
            case GET_TEAM_MATCHS:
                // The worker supplies both the list and the row to select; for example, index 5
                // scrolls to the sixth match.
                mIndex = resultData.getInt("index");
                matches = resultData.getParcelableArrayList("result");
                if (matches == null || matches.size() == 0) {
                    ViewSwitcherHelper.showNoData(getView());
                } else {
                    showMatches();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onError(WorkerType type) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 42 is the request code onClick uses to open the alert chooser.
            case 42:
                // Alert settings may have changed: reload the team's matches
                ViewSwitcherHelper.showLoading(getView());
                // Any pending fetch of the same type is cancelled before a new one starts, while
                // the loading view is shown.
                cancelRequest(WorkerType.GET_TEAM_MATCHS);
                startRequest(WorkerType.GET_TEAM_MATCHS, ArgsBuilder.teamBundle(team.id));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only views whose tag is an Integer row position react; an untagged view gives null and
        // is ignored.
        Integer position = (Integer) v.getTag();
        if (null != position) {
            Match selectedMatch = (Match) adapter.getItem(position);
            Intent i = new Intent(v.getContext(), ChooseAlertTypesActivity.class);
            // A match with no alert is passed to the chooser with all three flags set to true; an
            // alerted match keeps its current flags.
            if (!selectedMatch.isAlerted) {
                selectedMatch.flagTime = true;
                selectedMatch.flagBut = true;
                selectedMatch.flagComp = true;
            }
            i.putExtra("matchExtra", selectedMatch);
            startActivityForResult(i, 42);
        }
    }
}
