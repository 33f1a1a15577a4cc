/*
 * Dialog button handler that deletes the stored favorite team through the activity's content
 * resolver, opens the team chooser, and then closes the team screen.
 */
package com.galvimex.andhoradogol.team;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;

import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.prefteam.ChooseTeamActivity;

final class FavoriteResetListener implements DialogInterface.OnClickListener {
    final TeamActivity activity;

    FavoriteResetListener(TeamActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ContentResolver cr = this.activity.getContentResolver();
        // No selection or arguments are passed, so the delete is not narrowed to particular rows
        // of the FavoriteTeam URI.
        cr.delete(DbQueries.buildUri(this.activity, "FavoriteTeam"), null, null);
        this.activity.startActivity(new Intent(this.activity, ChooseTeamActivity.class));
        dialog.dismiss();
        // Finishing after starting the chooser takes the team screen off the back stack, so going
        // back from the chooser does not return here.
        this.activity.finish();
    }
}
