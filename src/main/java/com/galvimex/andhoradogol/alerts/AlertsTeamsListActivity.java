/*
 * Shows the teams of one competition so the user can open alert settings for a team. The
 * Competition arrives in the launching intent, and its id is sent in the GET_TEAMS_FOR_COMP
 * request. showTeams either fills the list through TeamAlertsAdapter or shows the no-data view. A
 * row click opens ChooseAlertTypesActivity with that team and request code 42. On return with that
 * code, the request is cancelled and sent again for the same competition.
 */
package com.galvimex.andhoradogol.alerts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.TeamAlertsAdapter;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.model.Competition;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.data.ArgsBuilder;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.helpers.NavigationHelper;

import java.util.ArrayList;

public class AlertsTeamsListActivity extends NetcoDataActivity implements AdapterView.OnItemClickListener {

    /**
     * Read once in onCreate and reused by onActivityResult to rebuild the same request arguments.
     */
    private Competition competition;
    /**
     * Set only when a non-empty result arrives. Until then onItemClick does nothing.
     */
    protected TeamAlertsAdapter teamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.alertas);
        // The intent must carry a Competition under "EXTRA_COMP", because competitionId is read
        // from it right away and again on reload.
        competition = getIntent().getParcelableExtra("EXTRA_COMP");
        startRequest(WorkerType.GET_TEAMS_FOR_COMP, ArgsBuilder.competitionBundle(competition.competitionId),
                false);
    }

    @Override
    public final void initLayout() {
        this.setContentView(R.layout.layout_alerts_match_list);
        ((TextView)findViewById(R.id.loader_text)).setTypeface(mFont);
    }

    /**
     * Failed requests are ignored, so the view keeps whatever it showed before.
     */
    @Override
    public final void onError(WorkerType workerType) {
    }


    @Override
    public final void onResult(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_TEAMS_FOR_COMP:
                showTeams(data);
                break;
            // This result type is handled here as well, and NavigationHelper renders the live
            // count with the activity's font.
            case GET_CURRENT_LIVE_NUMBER:
                NavigationHelper.showLiveNumber(this, data, mFont);
                break;
            default:
                break;

        }
    }

    private void showTeams(Bundle data) {
        ArrayList teams = data.getParcelableArrayList("result");
        // A null result and an empty list both take the showNoData branch, and teamAdapter stays unset.
        if (teams != null && teams.size() != 0) {
            // A new adapter replaces any earlier one on each result, so a reload shows the
            // refreshed list.
            final ListView listView = (ListView) findViewById(R.id.comps_list);
            teamAdapter = new TeamAlertsAdapter(this, teams, mFont);
            listView.setAdapter(teamAdapter);
            listView.setOnItemClickListener(this);
            ViewSwitcherHelper.showContent(this);
        } else {
            ViewSwitcherHelper.showNoData(this);
        }
    }

    @Override
    public final boolean hasTopBar() {
        return true;
    }

    @Override
    public final Section getSection() {
        return Section.ALERTS;
    }

    @Override
    public final String getPageName() {
        return "AlertsMatchsListActivity";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (teamAdapter != null) {
        	// The adapter item is cast to Team. A null item is skipped instead of opening the
        	// alert screen.
        	final Team team = (Team) teamAdapter.getItem(position);
        	if (team != null) {
        		final Intent intent = new Intent(this, ChooseAlertTypesActivity.class);
        		intent.putExtra("teamExtra", team);
        		startActivityForResult(intent, 42);
			}
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any return from ChooseAlertTypesActivity, with any
        // result, reloads the list.
        if (requestCode == 42) {
            // Alerts may have changed: reload the teams
            ViewSwitcherHelper.showLoading(this);
            // This cancel passes the worker type's ordinal, unlike the enum used in startRequest.
            cancelRequest(WorkerType.GET_TEAMS_FOR_COMP.ordinal());
            startRequest(WorkerType.GET_TEAMS_FOR_COMP, ArgsBuilder.competitionBundle(competition.competitionId), false);
        }
    }

}
