/*
 * Pushes the gallery's chosen player into the detail pager. The gallery listener posts it after a
 * delay, and it reads the activity's shared currentIndex.
 */
package com.galvimex.andhoradogol.players;

import com.galvimex.andhoradogol.model.PlayerLight;

final class PlayerAdvanceRunnable implements Runnable {

	final PlayersActivity activity;

	PlayerAdvanceRunnable(PlayersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			// currentIndex was set by the gallery listener just before posting, so it points into
			// players.
			PlayerLight player = (PlayerLight) activity.players.get(activity.currentIndex);
			activity.playerPagerAdapter.updatePlayer(player.id, player.name);
			activity.mPager.setAdapter(activity.playerPagerAdapter);
			activity.teamPageIndicator.notifyDataSetChanged();
		}
	}
}
