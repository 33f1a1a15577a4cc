package com.galvimex.andhoradogol.players;

import android.view.View;
import android.widget.AdapterView;

import com.galvimex.andhoradogol.R;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final PlayersActivity activity;

	GalleryItemSelectedListener(PlayersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Cancelling and re-posting means fast scrolling causes one pager update, 500 ms after the
		// last selection.
		activity.mHandler.removeCallbacks(activity.advanceRunnable);
		activity.currentIndex = position;
		// The first item hides the left arrow and the last hides the right one. With a single
		// player, position 0 takes this first branch and hides both.
		if (position <= 0) {
			activity.findViewById(R.id.left_arrow).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.right_arrow).setVisibility(
					position >= activity.players.size() - 1 ? View.INVISIBLE : View.VISIBLE);
		} else if (position >= activity.players.size() - 1) {
			activity.findViewById(R.id.left_arrow).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.right_arrow).setVisibility(View.INVISIBLE);
		} else {
			activity.findViewById(R.id.left_arrow).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.right_arrow).setVisibility(View.VISIBLE);
		}
		activity.mHandler.postDelayed(activity.advanceRunnable, 500);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
