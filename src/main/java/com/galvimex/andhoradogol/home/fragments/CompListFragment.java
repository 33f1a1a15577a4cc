/*
 * Shows the competitions that have matches on one day. When the view is built it reuses a list
 * kept from saved state, or else starts a GET_DAY_COMPLIST request with the day's time, and
 * onResult stores the returned list and binds it to the list view. The day and the competition
 * list are the shared state: they are saved under "Match" and "Comps" and read back in onCreate.
 * Tapping a row opens MatchsListActivity with that competition and the same day time.
 */
package com.galvimex.andhoradogol.home.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.adapters.CompetitionListAdapter;
import com.galvimex.andhoradogol.model.MatchsDay;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.home.MatchsListActivity;

import java.util.ArrayList;

public class CompListFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

    /**
     * Loaded competitions. When the view is built, null or empty means a request is still needed.
     */
    private ArrayList competitions;
    /**
     * The day being shown. Its dayTime is sent both in the request and to the match list screen.
     */
    private MatchsDay matchsDay;

    public CompListFragment() {
    }

    public CompListFragment(MatchsDay day) {
        matchsDay = day;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring here, before onCreateView runs, lets a kept list skip the network request.
            matchsDay = savedInstanceState.getParcelable("Match");
            competitions = savedInstanceState.getParcelableArrayList("Comps");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("Match", matchsDay);
        outState.putParcelableArrayList("Comps", competitions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgt_home_complist, null, false);

        ((TextView) view.findViewById(R.id.complist_head_label)).setTypeface(mFont);
        ((TextView) view.findViewById(R.id.complist_head_live)).setTypeface(mFont);
        ((TextView) view.findViewById(R.id.complist_head_matchs)).setTypeface(mFont);

        ((TextView) view.findViewById(R.id.loader_text)).setTypeface(mFont);

        // Only a non-empty kept list is reused. An empty one triggers a new request just as null
        // does.
        if (competitions != null && competitions.size() != 0) {
            showCompetitions(view);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("date", matchsDay.dayTime);

            startRequest(WorkerType.GET_DAY_COMPLIST, bundle);
        }
        return view;
    }

    @Override
    public final void onError(WorkerType worker) {
    }

    @Override
    public final void onResult(WorkerType worker, Bundle result) {
        switch (worker) {
            case GET_DAY_COMPLIST:
                // The worker returns the competitions under the "result" key.
                ArrayList compList = result.getParcelableArrayList("result");
                // A missing or empty result shows the no-data state, and only while a view exists.
                // Competitions keeps its previous value.
                if (compList == null || compList.size() == 0) {
                    if (getView() != null) {
                        ViewSwitcherHelper.showNoData(getView());
                    }
                } else {
                    competitions = compList;
                    // getView() may be null here; showCompetitions then builds the adapter but
                    // touches no views.
                    showCompetitions(getView());
                }
                break;

            default:
                break;
        }
    }

    private void showCompetitions(View view) {
        // -- Setup list data --
        CompetitionListAdapter adapter = new CompetitionListAdapter(mFont, competitions);
        if (view != null) {
            // -- Getting list view from the layout --
            ListView listView = (ListView) view.findViewById(R.id.comps_list);

            // -- Setup List View --
            listView.setAdapter(adapter);
            ((ViewSwitcher) view.findViewById(R.id.viewSwitcher)).setDisplayedChild(1);
            // Row taps come back to onItemClick on this fragment.
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The bounds check skips taps that arrive while no list is loaded or that point past its
        // end.
        if (competitions != null && position < competitions.size()) {
            Intent intent = new Intent(getActivity(), MatchsListActivity.class);
            intent.putExtra("Competition", (Parcelable) competitions.get(position));
            // The chosen competition and the day time travel together, so the next screen gets the
            // same date this list was requested with.
            intent.putExtra("date", matchsDay.dayTime);
            this.startActivity(intent);
        }
    }

}
