/*
 * Consumes every group tap by returning true, so tapping a header never collapses or expands its
 * group.
 */
package com.galvimex.andhoradogol.aovivo;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
	
	final AoVivoActivity activity;
	GroupClickListener(AoVivoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}

}
