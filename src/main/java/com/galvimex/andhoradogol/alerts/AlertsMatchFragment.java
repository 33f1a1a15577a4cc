/*
 * Loads match alerts through the GET_MATCH_ALERTS worker request and lists them. The list lives in
 * matches and is saved and restored under the "mTeams" key, so a recreated fragment reuses it
 * instead of requesting again. onResult stores each result and either builds the list or switches
 * to the no-data view. A row click opens ChooseAlertTypesActivity for that match with request code
 * 42, and returning with that code calls reload to fetch the alerts again.
 */
package com.galvimex.andhoradogol.alerts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.MatchAdapter;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.data.WorkerType;

import java.util.ArrayList;

public class AlertsMatchFragment extends NetcoDataFragment implements View.OnClickListener {

    private MatchAdapter matchAdapter;
    /**
     * Null until it is restored or a result arrives. onResult replaces it, and onSaveInstanceState
     * writes it out.
     */
    private ArrayList matches;

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved list is reused and no request starts. On first creation the
        // request's answer comes back through onResult.
        if (savedInstanceState != null) {
            matches = savedInstanceState.getParcelableArrayList("mTeams");
        } else {
            startRequest(WorkerType.GET_MATCH_ALERTS, null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("mTeams", matches);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fgt_alerts_matchs, null, false);
        ((TextView) view.findViewById(R.id.loader_text)).setTypeface(mFont);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request may have answered before the view existed. Here the list stored in matches
        // is shown once there is a view to put it in.
        if (matches != null && matches.size() != 0) {
            showMatches();
        }
    }

    /**
     * Failures change nothing, so the view stays in whatever state it was in.
     */
    @Override
    public final void onError(WorkerType workerType) {
    }

    @Override
    public final void onResult(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_MATCH_ALERTS:
                matches = data.getParcelableArrayList("result");
                // A null result and an empty list both take the showNoData branch, and no adapter is
                // built.
                if (matches != null && matches.size() != 0) {
                    showMatches();
                } else {
                    ViewSwitcherHelper.showNoData(getView());
                }
                break;
            default:
                break;
        }
    }

    private void showMatches() {
        // With no view, onResult still keeps the list in matches, and onViewCreated shows it
        // later.
        if (getView() == null) return;
        final ListView listView = (ListView) findViewById(R.id.matchs);
        // Each call builds a new adapter from the current matches. This fragment is handed to the
        // adapter so that onClick can receive its clicks.
        matchAdapter = new MatchAdapter(matches, this, mFont);
        listView.setAdapter(matchAdapter);
        listView.setOnItemClickListener(matchAdapter);
        ViewSwitcherHelper.showContent(getView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the request made in onClick triggers a
        // reload.
        if (requestCode == 42) {
            // Alerts may have changed: reload them
            reload();
        }
    }

    public final void reload() {
        // The loading view shows first. Any pending GET_MATCH_ALERTS request is cancelled before a
        // fresh one starts.
        ViewSwitcherHelper.showLoading(getView());
        cancelRequest(WorkerType.GET_MATCH_ALERTS);
        startRequest(WorkerType.GET_MATCH_ALERTS, null);
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag holds its row position. A view without a tag is ignored, and
        // position 0 opens the first match in the adapter.
        final Integer position = (Integer) view.getTag();
        if (position != null) {
            final Match match = (Match) matchAdapter.getItem(position);
            final Intent intent = new Intent(view.getContext(), ChooseAlertTypesActivity.class);
            intent.putExtra("matchExtra", match);
            startActivityForResult(intent, 42);
        }
    }

}
