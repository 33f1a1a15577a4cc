/*
 * Closes the favorite-team dialog when the user declines; onClick never uses the stored fragment.
 */
package com.galvimex.andhoradogol.prefteam;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final ChooseTeamFragment fragment;

    DismissClickListener(ChooseTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
