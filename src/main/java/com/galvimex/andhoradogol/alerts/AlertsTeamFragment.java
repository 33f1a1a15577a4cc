/*
 * Lists teams for alert setup using the GET_TEAMS_ALERTS worker request. The teams field holds the
 * list, which is saved and restored under "mTeams", and a restored fragment skips the request.
 * onResult either fills the list through TeamSelectAdapter or shows the no-data view. Picking a
 * row opens ChooseAlertTypesActivity with that team and request code 42. Returning with that code
 * runs reload, which shows loading and requests the teams again.
 */
package com.galvimex.andhoradogol.alerts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.TeamSelectAdapter;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.data.WorkerType;

import java.util.ArrayList;

public class AlertsTeamFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

    /**
     * Null until it is restored or a result arrives, and it is read directly by onItemClick.
     */
    private ArrayList teams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the request starts at once. Its result is applied in onResult, or kept
        // for onViewCreated if the view does not exist yet.
        if (savedInstanceState != null) {
            teams = savedInstanceState.getParcelableArrayList("mTeams");
        } else {
            startRequest(WorkerType.GET_TEAMS_ALERTS, null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("mTeams", teams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fgt_alerts_team, null, false);
        ((TextView) view.findViewById(R.id.loader_text)).setTypeface(mFont);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This shows a list that was restored or received before the view existed.
        if (teams != null && teams.size() != 0) {
            showTeams();
        }
    }

    /**
     * Errors are ignored and leave the current view as it is.
     */
    @Override
    public final void onError(WorkerType workerType) {
    }

    @Override
    public final void onResult(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_TEAMS_ALERTS:
                teams = data.getParcelableArrayList("result");
                // A null result and an empty list both take the showNoData branch.
                if (teams != null && teams.size() != 0) {
                    showTeams();
                } else {
                    ViewSwitcherHelper.showNoData(getView());
                }
                break;
            default:
                break;
        }
    }

    private void showTeams() {
        // Without a view, the list stays in teams until onViewCreated calls this method again.
        if (getView() == null) return;
        ListView listView = (ListView) findViewById(R.id.teams);
        // A new adapter is built on each call, and this fragment handles row clicks itself instead
        // of the adapter.
        listView.setAdapter(new TeamSelectAdapter(getActivity(), teams, mFont));
        listView.setOnItemClickListener(this);
        ViewSwitcherHelper.showContent(getView());
    }

    public final void reload() {
        ViewSwitcherHelper.showLoading(getView());
        cancelRequest(WorkerType.GET_TEAMS_ALERTS);
        startRequest(WorkerType.GET_TEAMS_ALERTS, null);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The bounds check skips positions outside the list. For example, with 3 teams, position 3
        // does nothing, and with a null list every click does nothing.
        if (teams != null && position < teams.size()) {
            final Intent intent = new Intent(getActivity(), ChooseAlertTypesActivity.class);
            // The team goes under "teamExtra", and code 42 is what onActivityResult checks before
            // reloading.
            intent.putExtra("teamExtra", (Parcelable) teams.get(position));
            startActivityForResult(intent, 42);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers the reload, because only the request code is compared.
        if (requestCode == 42) {
            reload();
        }
    }

}
