/*
 * Season dialog handler that stores the picked season on the statistics fragment. It relabels the
 * fragment's season button when its view exists, then asks the fragment to load that season's
 * stats.
 */
package com.galvimex.andhoradogol.team;

import android.content.DialogInterface;
import android.widget.Button;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.TeamSeason;

final class SeasonPickListener implements DialogInterface.OnClickListener {
    final TeamEstatisticasFragment fragment;

    SeasonPickListener(TeamEstatisticasFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * which is the index of the picked dialog item and must follow the order of fragment.seasons.
     */
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.selectedSeason = (TeamSeason) this.fragment.seasons.get(which);
        // The fragment's view can be gone when the dialog is answered; in that case the label
        // update is skipped, but the stats still load.
        if (null != this.fragment.getView()) {
            ((Button) this.fragment.findViewById(R.id.season_button))
                    .setText(this.fragment.getSeasonLabel());
        }
        this.fragment.loadSeasonStats(this.fragment.selectedSeason);
    }
}
