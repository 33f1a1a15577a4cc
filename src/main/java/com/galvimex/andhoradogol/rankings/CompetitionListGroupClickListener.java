/*
 * Click listener for the competition list's expandable groups that consumes every group click by
 * returning true, so the list does no default handling of its own.
 */
package com.galvimex.andhoradogol.rankings;

import android.view.View;
import android.widget.ExpandableListView;

final class CompetitionListGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final CompetitionListActivity activity;

    CompetitionListGroupClickListener(final CompetitionListActivity competitionListActivity) {
        activity = competitionListActivity;
    }

    @Override
    public final boolean onGroupClick(final ExpandableListView expandableListView, final View view, final int groupPosition, final long id) {
        // groups never collapse or expand on click
        return true;
    }
}
