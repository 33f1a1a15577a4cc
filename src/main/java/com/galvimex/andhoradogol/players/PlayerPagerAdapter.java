/*
 * Supplies the player detail pages to the pager: career, last matches and trophies. Each page's
 * fragment is created on first request and kept in a field. updatePlayer replaces the current id
 * and name and pushes them into fragments that already exist; fragments not yet created pick them
 * up from the fields when getItem builds them. getPageTitle maps the same positions to string
 * resources.
 */
package com.galvimex.andhoradogol.players;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;

public final class PlayerPagerAdapter extends FragmentPagerAdapter {

	private PlayerCarreiraFragment carreiraFragment;
	private PlayerTrofeusFragment trofeusFragment;
	private PlayerUltimosJogosFragment ultimosJogosFragment;

	/**
	 * The current player. It is read when a fragment is first built and replaced on each
	 * updatePlayer call.
	 */
	private long playerId;
	private String playerName;

	private Context mContext;

	public PlayerPagerAdapter(FragmentManager fm, long playerId, String playerName, Context context) {
		super(fm);
		this.playerId = playerId;
		this.mContext = context;
		this.playerName = playerName;
	}

	/**
	 * Fragments still null are skipped here because getItem will build them from the updated
	 * fields.
	 */
	public void updatePlayer(long playerId, String playerName) {
		this.playerId = playerId;
		this.playerName = playerName;

		if (carreiraFragment != null) {
			carreiraFragment.setPlayerId(this.playerId);
		}
		if (ultimosJogosFragment != null) {
			ultimosJogosFragment.setPlayer(this.playerId, this.playerName);
		}
		if (trofeusFragment != null) {
			trofeusFragment.setPlayerId(this.playerId);
		}
	}

	@Override
	public Fragment getItem(int position) {
		// A position outside 0 to 2 matches no case, so null is returned.
		NetcoDataFragment f = null;
		switch (position) {
		case 0:
			if (carreiraFragment == null) {
				carreiraFragment = new PlayerCarreiraFragment(playerId);
			}
			f = carreiraFragment;
			break;
		case 1:
			if (ultimosJogosFragment == null) {
				ultimosJogosFragment = new PlayerUltimosJogosFragment();
				// Unlike the other two pages, this one receives the id and name through an
				// arguments Bundle. The later updates still go through setPlayer, not these
				// arguments.
				Bundle args = new Bundle();
				args.putLong("PlayerId", playerId);
				args.putString("PlayerName", playerName);
				ultimosJogosFragment.setArguments(args);
			}
			f = ultimosJogosFragment;
			break;
		case 2:
			if (trofeusFragment == null) {
				trofeusFragment = new PlayerTrofeusFragment(playerId);
			}
			f = trofeusFragment;
			break;
		}
		return f;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		CharSequence title = null;
		switch (position) {
		case 0:
			title = mContext.getString(R.string.player_carreira);
			break;
		case 1:
			title = mContext.getString(R.string.player_ultimos_jogo);
			break;
		case 2:
			title = mContext.getString(R.string.player_trofeus);
			break;
		// Positions without their own title fall back to the base class.
		default:
			title = super.getPageTitle(position);
		}
		return title;
	}

}
