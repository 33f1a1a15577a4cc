/*
 * Group click listener for an expandable list that always returns true. This marks every group tap
 * as handled, so the list never expands or collapses a group when it is tapped.
 */
package com.galvimex.andhoradogol.team;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickConsumer implements ExpandableListView.OnGroupClickListener {
    final TeamElencoFragment fragment;

    GroupClickConsumer(TeamElencoFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
            long id) {
        return true;
    }
}
