/*
 * Shows one player's profile header and career history list, fetched with a GET_PLAYER_CARREIRA
 * request for the current player id. onCreateView builds the list straight from a player restored
 * from saved state, or else starts the request. onResult stores the player and history, fills a
 * header view and attaches it with a PlayerHistoricAdapter, or shows the no-data state.
 * setPlayerId switches players by clearing the cached player, showing the loading state,
 * cancelling the pending request and starting a new one. The id, player and history are saved with
 * the instance state so recreation can skip the request.
 */
package com.galvimex.andhoradogol.players;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.PlayerHistoricAdapter;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.model.PlayerCarreiraMain;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.data.ArgsBuilder;

import java.util.ArrayList;

public class PlayerCarreiraFragment extends NetcoDataFragment {

    /**
     * Profile from the last result; null means nothing is loaded for the current playerId, which
     * is how onCreateView decides to send a request.
     */
    private PlayerCarreiraMain player;
    /**
     * History rows read under the key HISTORIC; when this is null or empty, fillHeader hides the
     * history column headings.
     */
    private ArrayList historic;
    private long playerId;

    public PlayerCarreiraFragment() {
    }

    public PlayerCarreiraFragment(long playerId) {
        this.playerId = playerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            playerId = savedInstanceState.getLong("PlayerId");
            player = savedInstanceState.getParcelable("SAVE_PLAYER_CARREIRA_MAIN");
            historic = savedInstanceState.getParcelableArrayList("SAVE_PLAYER_CARREIRA_HISTORIC");
        }
    }

    public final void setPlayerId(long playerId) {
        // Passing the id already held does nothing, so no second request goes out for the same
        // player.
        if (playerId != this.playerId) {
            this.playerId = playerId;
            player = null;
            // historic is left as it is here; the next onResult replaces it together with player.
            ViewSwitcherHelper.showLoading(getView());
            // Drop the pending request before asking for the new player
            cancelRequest(WorkerType.GET_PLAYER_CARREIRA);
            startRequest(WorkerType.GET_PLAYER_CARREIRA, ArgsBuilder.personBundle(this.playerId));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong("PlayerId", playerId);
        outState.putParcelable("SAVE_PLAYER_CARREIRA_MAIN", player);
        outState.putParcelableArrayList("SAVE_PLAYER_CARREIRA_HISTORIC", historic);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fgt_player_carreira, null, false);

        ((TextView) view.findViewById(R.id.loader_text)).setTypeface(mFont);

        // With a cached player the list is built at once. Otherwise the view is returned as is and
        // onResult fills it later.
        if (player != null) {
            ListView historicView = (ListView) view.findViewById(R.id.historic);

            // The header is inflated without a parent and added as a list header, so it scrolls
            // with the history rows; it is added before setAdapter, which older platform versions
            // require.
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_player_carreira, null, false);
            fillHeader(headerView);
            historicView.addHeaderView(headerView);

            historicView.setAdapter(new PlayerHistoricAdapter(historic, mFont, titleFont));

            ViewSwitcherHelper.showContent(view);
        } else {
            startRequest(WorkerType.GET_PLAYER_CARREIRA, ArgsBuilder.personBundle(playerId));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void fillHeader(View headerView) {
        TextView name = (TextView) headerView.findViewById(R.id.player_name);
        // String.valueOf and append turn a null first or last name into the text null rather than
        // failing.
        name.setText(new StringBuilder(String.valueOf(player.firstName)).append(" ").append(player.lastName).toString());
        TextView nation = (TextView) headerView.findViewById(R.id.nacionalidade);
        TextView height = (TextView) headerView.findViewById(R.id.altura);
        TextView weight = (TextView) headerView.findViewById(R.id.peso);
        TextView birth = (TextView) headerView.findViewById(R.id.nascimento);
        TextView city = (TextView) headerView.findViewById(R.id.cidade);
        TextView position = (TextView) headerView.findViewById(R.id.posicao);
        TextView foot = (TextView) headerView.findViewById(R.id.pe);

        name.setTypeface(mFont);
        nation.setTypeface(mFont);
        birth.setTypeface(mFont);
        city.setTypeface(mFont);
        position.setTypeface(mFont);
        height.setTypeface(mFont);
        weight.setTypeface(mFont);
        foot.setTypeface(mFont);

        // Each text field below shows a dash when its value is null or empty.
        if (!TextUtils.isEmpty(player.nationality)) {
            nation.setText(player.nationality);
        } else {
            nation.setText("-");
        }

        if (!TextUtils.isEmpty(player.birthDate)) {
            birth.setText(player.birthDate);
        } else {
            birth.setText("-");
        }

        if (!TextUtils.isEmpty(player.birthPlace)) {
            city.setText(player.birthPlace);
        } else {
            city.setText("-");
        }

        if (!TextUtils.isEmpty(player.role)) {
            position.setText(player.role);
        } else {
            position.setText("-");
        }

        if (!TextUtils.isEmpty(player.weight)) {
            weight.setText(player.weight);
        } else {
            weight.setText("-");
        }

        if (!TextUtils.isEmpty(player.height)) {
            height.setText(player.height);
        } else {
            height.setText("-");
        }

        // Foot values match left or right in any letter case and show string resources; any other
        // value shows a dash.
        if (!TextUtils.isEmpty(player.foot) && player.foot.equalsIgnoreCase("left")) {
            foot.setText(R.string.esquerdo);
        } else if (!TextUtils.isEmpty(player.foot) && player.foot.equalsIgnoreCase("right")) {
            foot.setText(R.string.direito);
        } else {
            foot.setText("-");
        }

        // Without history rows the six column headings are hidden and only the profile remains.
        if (historic == null || historic.size() == 0) {
            headerView.findViewById(R.id.red_cards_head).setVisibility(View.GONE);
            headerView.findViewById(R.id.yellow_cards_head).setVisibility(View.GONE);
            headerView.findViewById(R.id.yellow_red_cards_head).setVisibility(View.GONE);
            headerView.findViewById(R.id.goals_head).setVisibility(View.GONE);
            headerView.findViewById(R.id.time_head).setVisibility(View.GONE);
            headerView.findViewById(R.id.played_head).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResult(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_PLAYER_CARREIRA: {
                player = data.getParcelable("result");
                historic = data.getParcelableArrayList("HISTORIC");

                // A null player shows the no-data state, and so does a result that arrives after
                // the view is gone; player and historic are still kept for the next onCreateView.
                if (player != null && getView() != null) {
                    ListView historicView = (ListView) findViewById(R.id.historic);

                    View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_player_carreira, null, false);
                    fillHeader(headerView);

                    historicView.addHeaderView(headerView);
                    historicView.setAdapter(new PlayerHistoricAdapter(historic, mFont, titleFont));
                    ViewSwitcherHelper.showContent(getView());
                } else {
                    ViewSwitcherHelper.showNoData(getView());
                }
            }
            break;
        }
    }

    @Override
    public final void onError(WorkerType workerType) {
        // Every failed request, whatever its type, switches the view to the no-data state and
        // leaves player and historic as they were.
        ViewSwitcherHelper.showNoData(getView());
    }
}
