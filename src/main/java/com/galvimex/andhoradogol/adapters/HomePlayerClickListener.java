/*
 * Opens PlayersActivity for a home-side player in the same way as AwayPlayerClickListener. The
 * LineupItem tagged on the view by LineupAdapter.getView gives the team id, player id and name,
 * and only the team name extra comes from the adapter's homeTeamName.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Intent;
import android.view.View;

import com.galvimex.andhoradogol.model.LineupItem;
import com.galvimex.andhoradogol.players.PlayersActivity;

final class HomePlayerClickListener implements View.OnClickListener {

    final LineupAdapter adapter;

    HomePlayerClickListener(LineupAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
	public void onClick(View v) {
        LineupItem item = (LineupItem) v.getTag();

        Intent playerIntent = new Intent(v.getContext(), PlayersActivity.class);

        playerIntent.putExtra("TeamId", item.teamId);
        playerIntent.putExtra("TeamName", adapter.homeTeamName );
        playerIntent.putExtra("PlayerId", item.personId);
        playerIntent.putExtra("PlayerName", item.personName);

        v.getContext().startActivity(playerIntent);
	}

}
