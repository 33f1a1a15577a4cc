/*
 * Shows a team's players in a gallery above a pager of detail pages for the selected player.
 * onCreate takes the team and player from saved state or the launching intent, starts the
 * players-in-team request, and builds the pager for the starting player. onResult then fills the
 * gallery and selects the index the result reports. Each gallery selection updates currentIndex
 * and, 500 ms later on mHandler, runs PlayerAdvanceRunnable to point the pager at that player.
 * players, currentIndex, mHandler and the views are package-visible so those helpers can share
 * them.
 */
package com.galvimex.andhoradogol.players;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.Gallery;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.helpers.NavigationHelper;
import com.galvimex.andhoradogol.indicator.TeamPageIndicator;

import java.util.ArrayList;

public class PlayersActivity extends NetcoDataActivity {

	ArrayList players;
	PlayerPagerAdapter playerPagerAdapter;
	TeamPageIndicator teamPageIndicator;
	ViewPager mPager;

	private long teamId;
	private long playerId;
	private String teamName;

	Handler mHandler;
	Runnable advanceRunnable = new PlayerAdvanceRunnable(this);
	int currentIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored state takes precedence over the intent. A missing intent extra leaves the id
		// at -1.
		if (savedInstanceState != null) {
			teamId = savedInstanceState.getLong("TeamId");
			teamName = savedInstanceState.getString("TeamName");
			playerId = savedInstanceState.getLong("PlayerId");
		} else {
			teamId = getIntent().getLongExtra("TeamId", -1);
			teamName = getIntent().getStringExtra("TeamName");
			playerId = getIntent().getLongExtra("PlayerId", -1);
		}

		mHandler = new Handler();
		
		setTitle(teamName);

		Bundle requestBundle = new Bundle();
		requestBundle.putLong("teamId", teamId);
		requestBundle.putLong("personId", playerId);
		// The request uses its own lowercase keys, separate from the intent keys. Its result
		// arrives later in onResult or onError.
		startRequest(WorkerType.GET_PLAYERS_IN_TEAM, requestBundle, false);

		teamPageIndicator = (TeamPageIndicator) findViewById(R.id.titles);
		mPager = (ViewPager) findViewById(R.id.viewPager);
		// The player name always comes from the intent, even after a restore, since
		// onSaveInstanceState does not store it.
		playerPagerAdapter = new PlayerPagerAdapter(getSupportFragmentManager(), playerId, getIntent().getStringExtra(
		    "PlayerName"), this);
		mPager.setAdapter(playerPagerAdapter);
		teamPageIndicator.setViewPager(mPager);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("PlayerId", playerId);
		outState.putLong("TeamId", teamId);
		outState.putString("TeamName", teamName);
	}

	@Override
	public final void onResult(WorkerType type, Bundle result) {
		switch (type) {
		case GET_PLAYERS_IN_TEAM:
			players = result.getParcelableArrayList("result");
			// The result also carries the starting position, which becomes currentIndex before the
			// gallery selects it.
			currentIndex = result.getInt("index");
			// When ViewSwitcherHelper reports the list empty, the no-data view is shown instead of
			// the gallery.
			if (!ViewSwitcherHelper.isEmpty(players)) {
				Gallery gallery = (Gallery) findViewById(R.id.team_gallery);
				gallery.setAdapter(new PlayerGalleryAdapter(this, players));
				gallery.setSelection(currentIndex);
				gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
				ViewSwitcherHelper.showContent(this);
			} else {
				ViewSwitcherHelper.showNoData(this);
			}
			break;
		// The live-count result is handled here too and drawn with the activity's font.
		case GET_CURRENT_LIVE_NUMBER:
			NavigationHelper.showLiveNumber(this, result, mFont);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onError(WorkerType type) {
		// Any failed request, whatever its type, switches the screen to the no-data view.
		ViewSwitcherHelper.showNoData(this);
	}

	@Override
	public final Section getSection() {
		return Section.OTHER;
	}

	@Override
	public final String getPageName() {
		return "Players";
	}

	@Override
	public final void initLayout() {
		setContentView(R.layout.layout_players);

		TextView loaderText = (TextView) findViewById(R.id.loader_text);
		// The loading label uses the same font as the live count.
		loaderText.setTypeface(mFont);
	}

	@Override
	public final boolean hasTopBar() {
		return true;
	}

}
