/*
 * Opens the match detail screen for a tapped list row. It reads the Match at the tapped group and
 * child position from the activity's current adapter and starts MatchActivity with it under the
 * "Match" extra.
 */
package com.galvimex.andhoradogol.aovivo;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.match.MatchActivity;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {
	
	final AoVivoActivity activity;
	ChildClickListener(AoVivoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
			long id) {
		Match match = (Match) activity.adapter.getChild(groupPosition, childPosition);
		
		Intent intent = new Intent(parent.getContext(), MatchActivity.class);
		intent.putExtra("Match", match);
		parent.getContext().startActivity(intent);
		
		// Returning true marks the click as handled.
		return true;
	}

}
