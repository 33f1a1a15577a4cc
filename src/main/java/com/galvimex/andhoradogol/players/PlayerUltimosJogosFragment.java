/*
 * Shows a player's recent matches in an expandable list, with the player's name above it. The id
 * and name come from the arguments Bundle ("PlayerId", "PlayerName") or from setPlayer.
 * onCreateView then either starts a GET_PLAYER_ULTIMOS_JOGOS request or binds the matches already
 * held in the field. onResult stores the "result" list and shows the list or a no-data state, and
 * onError shows no-data. Because matches outlives any one view, a recreated view reuses loaded
 * data without asking again, and setPlayer clears it so a new player is always fetched.
 */
package com.galvimex.andhoradogol.players;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.adapters.MatchesExpandableAdapter;
import com.galvimex.andhoradogol.data.ArgsBuilder;
import com.galvimex.andhoradogol.data.WorkerType;

import java.util.ArrayList;

public class PlayerUltimosJogosFragment extends NetcoDataFragment {

    private long playerId;
    private ArrayList matches;
    private String playerName;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setArguments(final Bundle bundle) {
        super.setArguments(bundle);
        // The bundle is read directly, so it must not be null. A missing key gives 0 for the id
        // and null for the name.
        playerId = bundle.getLong("PlayerId");
        playerName = bundle.getString("PlayerName");
    }

    public final void setPlayer(final long playerId, final String playerName) {
        // The same id returns early, so neither a reload nor a name change happens, even if a
        // different name is passed.
        if (playerId == this.playerId) {
            return;
        }
        this.playerId = playerId;
        this.playerName = playerName;

        // The view goes to loading before the request starts, so the previous player's list stays
        // hidden. Before a view exists, getView() is null.
        ViewSwitcherHelper.showLoading(getView());
        final View v = getView();
        if (v != null) {
            final TextView tv = (TextView) findViewById(R.id.player_name);
            // An empty new name leaves the previous text in place.
            if (tv != null && !TextUtils.isEmpty(this.playerName)) {
                tv.setText(this.playerName);
            }
        }

        // Clearing the cache means a later onCreateView requests again instead of binding the old
        // player's matches.
        if (matches != null) {
            matches.clear();
        }

        // drop the pending request for the previous player before asking for the new one
        cancelRequest(WorkerType.GET_PLAYER_ULTIMOS_JOGOS);
        startRequest(WorkerType.GET_PLAYER_ULTIMOS_JOGOS, ArgsBuilder.personBundle(this.playerId));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fgt_player_ultimos_jogos, null, false);
        ((TextView) v.findViewById(R.id.loader_text)).setTypeface(mFont);
        final TextView playerNameTv = (TextView) v.findViewById(R.id.player_name);

        if (!TextUtils.isEmpty(playerName)) {
            playerNameTv.setText(playerName);
        }
        playerNameTv.setTypeface(mFont);

        // With no cached data, the request's result is bound later in onResult through getView().
        // Otherwise v is bound here directly, because it has not been returned yet and getView()
        // cannot reach it.
        if (matches == null || matches.size() == 0) {
            startRequest(WorkerType.GET_PLAYER_ULTIMOS_JOGOS, ArgsBuilder.personBundle(playerId));
        } else {
            bindMatchesList(v);
        }
        return v;
    }

    private void bindMatchesList(final View v) {
        // onResult can arrive when the fragment has no view, and then nothing is bound.
        if (v == null) return;
        final ExpandableListView list = (ExpandableListView) v.findViewById(R.id.list);
        list.setAdapter(new MatchesExpandableAdapter(mFont, titleFont, matches, getActivity()));
        ViewSwitcherHelper.showContent(v);
    }

    @Override
    public final void onResult(final WorkerType type, final Bundle bundle) {
        switch (type) {
            case GET_PLAYER_ULTIMOS_JOGOS:
                // A missing "result" entry yields null, which goes to the same no-data branch as
                // an empty list.
                matches = bundle.getParcelableArrayList("result");
                if (matches == null || matches.size() == 0) {
                    ViewSwitcherHelper.showNoData(getView());
                } else {
                    bindMatchesList(getView());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final void onError(final WorkerType type) {
        switch (type) {
            case GET_PLAYER_ULTIMOS_JOGOS:
                // Any failure of this request shows the same no-data state as an empty result.
                ViewSwitcherHelper.showNoData(getView());
                break;
            default:
                break;
        }
    }
}
