/*
 * Shows the player trophies screen: it keeps a player id, switches its view to the loading state
 * when that id changes, and carries the id through fragment recreation in the saved-state Bundle
 * under "PlayerId". Its result and error callbacks do not act on any worker type.
 */
package com.galvimex.andhoradogol.players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.data.WorkerType;

public class PlayerTrofeusFragment extends NetcoDataFragment {

    private long playerId;

    public PlayerTrofeusFragment() {
    }

    public PlayerTrofeusFragment(final long playerId) {
        this.playerId = playerId;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is null on first creation, so the id given to the constructor is kept. On
        // recreation the value written by onSaveInstanceState replaces it; the no-argument
        // constructor would otherwise leave it at 0.
        if (savedInstanceState != null) {
            playerId = savedInstanceState.getLong("PlayerId");
        }
    }

    public final void setPlayerId(final long playerId) {
        // Setting the same id returns early, so an unchanged player does not put the view back
        // into the loading state.
        if (playerId == this.playerId) {
            return;
        }
        this.playerId = playerId;

        ViewSwitcherHelper.showLoading(getView());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

            // This key must match the one read back in onCreate.
            outState.putLong("PlayerId", playerId);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // With a null parent and attachToRoot false, the inflated view comes back unattached; the
        // framework adds the returned view to the container.
        final View v = inflater.inflate(R.layout.fgt_player_carreira, null, false);
        ((TextView) v.findViewById(R.id.loader_text)).setTypeface(mFont);
        return v;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResult(final WorkerType type, final Bundle bundle) {
        switch (type) {

            default:
                break;
        }

    }

    @Override
    public final void onError(final WorkerType type) {
    }

}
