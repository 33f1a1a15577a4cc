/*
 * Shows the event timeline of one match in a list and opens a player screen when a row is tapped.
 * The match id comes from the constructor or, after recreation, from the saved state along with
 * the last loaded events; onViewCreated shows those cached events or starts a load. loadTimeline
 * sends a GET_MATCH_TIMELINE request keyed by the match id, and isLoading allows only one such
 * request at a time. onResult and onError clear that flag, tell a DataRequestListener activity the
 * request finished, and switch the view to content or to the no-data state. onResume reloads when
 * the last load started more than 30 seconds earlier.
 */
package com.galvimex.andhoradogol.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.Clock;
import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.TimelineAdapter;
import com.galvimex.andhoradogol.abstracts.DataRequestListener;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.model.TimelineEvent;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.players.PlayersActivity;

import java.util.ArrayList;

public class TimelineFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

    private TimelineAdapter timelineAdapter;

    /**
     * Last events received, saved with the instance state so a recreated fragment can show them
     * without a new request.
     */
    private ArrayList matchEvents;

    /**
     * Holds -1 until the first loadTimeline call stores a Clock.nowMillis() value.
     */
    private long lastLoadTime = -1;

    /**
     * Set while a GET_MATCH_TIMELINE request is outstanding. Only onResult and
     * onError clear it, so a request that never reports back blocks every later load.
     */
    private boolean isLoading = false;

    public TimelineFragment(long matchId) {
        this.matchId = matchId;
    }

    public TimelineFragment() {
    }

    /**
     * Sent as matchId with each timeline request; the no-argument constructor leaves it 0 until
     * onCreate restores it from the saved state.
     */
    private long matchId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            matchId = savedInstanceState.getLong("Match");
            matchEvents = savedInstanceState.getParcelableArrayList("MatchEvents");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong("Match", matchId);
        outState.putParcelableArrayList("MatchEvents", matchEvents);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgt_match_timeline, null, false);

        ((TextView) view.findViewById(R.id.loader_text)).setTypeface(mFont);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored events render at once; a missing or empty list triggers a request instead.
        if (!ViewSwitcherHelper.isEmpty(matchEvents)) {
            showTimeline();
        } else {
            loadTimeline();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload when the last load is more than 30 seconds old
        if (!isLoading && Clock.nowMillis() - lastLoadTime > 30000) {
            // Example: a load started at 100000 ms and a resume at 125000 ms differ by 25000, so
            // no request is sent; a resume at 131000 ms differs by 31000 and reloads.
            loadTimeline();
        }
    }

    public final void loadTimeline() {
        if (!isLoading) {
            isLoading = true;
            // The time is stamped when the request is sent, not when it answers, so the 30-second
            // window in onResume counts from the send.
            lastLoadTime = Clock.nowMillis();
            Bundle args = new Bundle();
            args.putLong("matchId", matchId);
            startRequest(WorkerType.GET_MATCH_TIMELINE, args);
        }
    }

    @Override
    public final void onResult(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_MATCH_TIMELINE: {
                isLoading = false;
                // The listener is notified before the result is read, and onError notifies it the
                // same way.
                if (getActivity() instanceof DataRequestListener) {
                    ((DataRequestListener) getActivity()).onRequestFinished(WorkerType.GET_MATCH_TIMELINE);
                }
                // The list arrives under the key result; a null or empty list shows the no-data
                // state.
                matchEvents = data.getParcelableArrayList("result");
                if (!ViewSwitcherHelper.isEmpty(matchEvents)) {
                    showTimeline();
                } else {
                    ViewSwitcherHelper.showNoData(getView());
                }
            }
            break;
        }
    }

    private void showTimeline() {
        // A result can arrive after the view is gone; the events then stay only in matchEvents
        // until onViewCreated shows them on the next view.
        if (getView() != null) {
            ListView timeline = (ListView) findViewById(R.id.timeline);
            // A new adapter is built on every show instead of updating the previous one.
            timelineAdapter = new TimelineAdapter(mFont, matchEvents);
            timeline.setAdapter(timelineAdapter);
            timeline.setOnItemClickListener(this);

            ViewSwitcherHelper.showContent(getView());
        }
    }

    @Override
    public final void onError(WorkerType workerType) {
        switch (workerType) {
            case GET_MATCH_TIMELINE:
                isLoading = false;
                if (getActivity() instanceof DataRequestListener) {
                    ((DataRequestListener) getActivity()).onRequestFinished(WorkerType.GET_MATCH_TIMELINE);
                }
                ViewSwitcherHelper.showNoData(getView());
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The bounds check uses matchEvents, while the tapped row itself is read back from the
        // adapter.
        if (matchEvents != null && position < matchEvents.size()) {
            TimelineEvent event = (TimelineEvent) timelineAdapter.getItem(position);
            Intent playersIntent = new Intent(getActivity(), PlayersActivity.class);
            playersIntent.putExtra("TeamId", event.fkTeamId);
            playersIntent.putExtra("TeamName", event.teamName);
            // The player id falls back from personId to personInId to personOutId, taking the
            // first that is not -1, and none is sent if all are -1. Example: a substitution with
            // personId -1 and personInId 42 sends 42.
            if (event.personId != -1) {
                playersIntent.putExtra("PlayerId", event.personId);
            } else if (event.personInId != -1) {
                playersIntent.putExtra("PlayerId", event.personInId);
            } else if (event.personOutId != -1) {
                playersIntent.putExtra("PlayerId", event.personOutId);
            }
            playersIntent.putExtra("PlayerName", event.personName);
            getActivity().startActivity(playersIntent);
        }
    }
}
