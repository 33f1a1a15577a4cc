/*
 * Handles a yes to the favorite-team dialog. It saves the team into the FavoriteTeam table through
 * the content resolver, then starts a request to register alerts for it. It then opens
 * TeamActivity with the team flagged as the user's own and finishes the current activity.
 */
package com.galvimex.andhoradogol.prefteam;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.data.ArgsBuilder;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.team.TeamActivity;

final class FavoriteTeamClickListener implements DialogInterface.OnClickListener {
    final ChooseTeamFragment fragment;
    private final Team team;

    FavoriteTeamClickListener(ChooseTeamFragment fragment, Team team) {
        this.fragment = fragment;
        this.team = team;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        final Context activity = fragment.getActivity();
        final ContentValues values = new ContentValues();
        values.put("id", team.id);
        values.put("team_name", team.teamName);
        // ContentValues holds the boolean as an integer column, 1 for true and 0 for false.
        values.put("has_photo", team.hasPhoto ? 1 : 0);
        activity.getContentResolver().insert(DbQueries.buildUri(activity, "FavoriteTeam"), values);
        fragment.startRequest(WorkerType.REGISTER_TEAM_ALERT,
                ArgsBuilder.teamOptionsBundle(team, true, true, true));
        Intent intent = new Intent(fragment.getActivity(), TeamActivity.class);
        intent.putExtra("teamExtra", team);
        intent.putExtra("isMyTeam", true);
        fragment.startActivity(intent);
        // Finishing closes the choose-team screen, so pressing Back in TeamActivity does not
        // return to it.
        fragment.getActivity().finish();
    }
}
