/*
 * Shows the details of one match: a header with team logos, names, score, kick-off time or live
 * minute, and a pager of match sections. The match comes from the launching intent, either as a
 * parcelled Match or only as a numeric id. update() starts the info, ticker and timeline requests.
 * Results come back through onResult, onError and onRequestFinished, which redraw the header,
 * rebuild the pager and fill in the form icons and alerts bar. Three loading flags are shared
 * between these callbacks: the refresh button stays hidden while any one of them is set, and
 * updateState() brings it back only when all three are clear.
 */
package com.galvimex.andhoradogol.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.DataRequestListener;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.model.MatchInfo;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.data.ArgsBuilder;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.andhoradogol.helpers.NavigationHelper;
import com.galvimex.andhoradogol.indicator.MatchPageIndicator;
import com.galvimex.andhoradogol.team.TeamActivity;
import com.galvimex.andhoradogol.views.ScrollingTextView;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.libs.netcosharelib.activity.ShareUtil;

import java.text.SimpleDateFormat;

public class MatchActivity extends NetcoDataActivity implements DataRequestListener {

	/**
	 * Formats the kick-off time as day/month then 24-hour time in the device's default time zone,
	 * for example 07/06 - 16:00.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM - HH:mm");

	/**
	 * Null when the activity was opened with only an id; in that case the header and pager wait
	 * for matchInfo.
	 */
	private Match match;
	/**
	 * Filled by the GET_MATCH_INFO result and can stay null if that result carries no value.
	 */
	private MatchInfo matchInfo;

	/**
	 * Each flag is true while its request is in flight, so a refresh during loading does not start
	 * a second request of the same kind.
	 */
	private boolean infoLoading = false;
	private boolean timelineLoading = false;
	private boolean tickerLoading = false;

	private MenuItem refreshItem;
	private MenuItem progressItem;

	private ViewPager mPager;
	private MatchPagerAdapter pagerAdapter;
	private MatchPageIndicator titleIndicator;

	/**
	 * Stays -1 when the "MatchId" extra is missing or not a number; it is only used when match is
	 * null.
	 */
	private long matchId = -1;
	
	/**
	 * Read from the "compo" extra; once the info arrives, the pager is moved to page 1 instead of
	 * its default page.
	 */
	private boolean showComposition = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.match_details);

		match = getIntent().getParcelableExtra("Match");
		try {
			// Long.parseLong throws NumberFormatException for a null or non-numeric extra, so a
			// missing id silently leaves -1.
			matchId = Long.parseLong(getIntent().getStringExtra("MatchId"));
		} catch (NumberFormatException e) {
		}
		showComposition = getIntent().getBooleanExtra("compo", false);

		titleIndicator = (MatchPageIndicator) findViewById(R.id.titles);
		mPager = (ViewPager) findViewById(R.id.viewPager);
		// The adapter may get a null match here; onResult replaces it once the info has loaded.
		pagerAdapter = new MatchPagerAdapter(getSupportFragmentManager(), match, this);
		mPager.setAdapter(pagerAdapter);
		titleIndicator.setViewPager(mPager);

		// With a match extra this draws the header at once; without one, only fonts and click
		// listeners are set until the info arrives.
		updateHeader(false);

		NavigationHelper.setupAdBanner(this);

		update();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Both fields are reset before the new intent is read, so an id or match that the new
		// intent lacks does not carry over from the previous one.
		match = null;
		matchId = -1;
		match = intent.getParcelableExtra("Match");
		try {
			matchId = Long.parseLong(intent.getStringExtra("MatchId"));
		} catch (NumberFormatException e) {
		}

		// A fresh adapter is needed because its pages were built around the previous match.
		pagerAdapter = new MatchPagerAdapter(getSupportFragmentManager(), match, this);
		mPager.setAdapter(pagerAdapter);
		titleIndicator.setViewPager(mPager);
		titleIndicator.notifyDataSetChanged();

		updateHeader(false);
		update();
	}

	@Override
	public final void onResult(WorkerType type, Bundle result) {
		switch (type) {
		case GET_MATCH_INFO:
			infoLoading = false;
			matchInfo = result.getParcelable("result");
			// Passing true makes the header use the freshly loaded info even when a Match extra
			// exists, so the live score and minute replace the intent's copy.
			updateHeader(true);

			if (match == null) {
				// Without a Match extra the pager can only be built from the loaded info.
				pagerAdapter = new MatchPagerAdapter(getSupportFragmentManager(), matchInfo, this);
				mPager.setAdapter(pagerAdapter);
				if(showComposition) {
					mPager.setCurrentItem(1);
				}
				titleIndicator.notifyDataSetChanged();
			} else {
				pagerAdapter = new MatchPagerAdapter(getSupportFragmentManager(), match, this);
				mPager.setAdapter(pagerAdapter);
				if(showComposition) {
					mPager.setCurrentItem(1);
				} else {
					// Page 2 is chosen when there is no info, or the match is neither live nor at
					// statusId 2, which this class treats as a full 90 minutes.
					if (matchInfo == null || (!matchInfo.isLive && matchInfo.statusId != 2)) {
						mPager.setCurrentItem(2);
					}
				}
				titleIndicator.notifyDataSetChanged();
			}

			updateState();
			if (matchInfo != null) {
				// A non-empty history must hold at least five results. Entries 0 to 4 fill the
				// five form icons from left to right, and any further entries are ignored.
				if (matchInfo.teamAMatchHistory != null && matchInfo.teamAMatchHistory.length != 0) {

					ImageView i1 = (ImageView) findViewById(R.id.home_1);
					ImageView i2 = (ImageView) findViewById(R.id.home_2);
					ImageView i3 = (ImageView) findViewById(R.id.home_3);
					ImageView i4 = (ImageView) findViewById(R.id.home_4);
					ImageView i5 = (ImageView) findViewById(R.id.home_5);

					i1.setImageResource(ImageUrlHelper.getResultIconRes(matchInfo.teamAMatchHistory[0]));
					i1.setVisibility(View.VISIBLE);
					i2.setImageResource(ImageUrlHelper.getResultIconRes(matchInfo.teamAMatchHistory[1]));
					i2.setVisibility(View.VISIBLE);
					i3.setImageResource(ImageUrlHelper.getResultIconRes(matchInfo.teamAMatchHistory[2]));
					i3.setVisibility(View.VISIBLE);
					i4.setImageResource(ImageUrlHelper.getResultIconRes(matchInfo.teamAMatchHistory[3]));
					i4.setVisibility(View.VISIBLE);
					i5.setImageResource(ImageUrlHelper.getResultIconRes(matchInfo.teamAMatchHistory[4]));
					i5.setVisibility(View.VISIBLE);
				}

				if (matchInfo.teamBMatchHistory != null && matchInfo.teamBMatchHistory.length != 0) {

					ImageView i1 = (ImageView) findViewById(R.id.away_1);
					ImageView i2 = (ImageView) findViewById(R.id.away_2);
					ImageView i3 = (ImageView) findViewById(R.id.away_3);
					ImageView i4 = (ImageView) findViewById(R.id.away_4);
					ImageView i5 = (ImageView) findViewById(R.id.away_5);

					i1.setImageResource(ImageUrlHelper.getResultIconRes(matchInfo.teamBMatchHistory[0]));
					i1.setVisibility(View.VISIBLE);
					i2.setImageResource(ImageUrlHelper.getResultIconRes(matchInfo.teamBMatchHistory[1]));
					i2.setVisibility(View.VISIBLE);
					i3.setImageResource(ImageUrlHelper.getResultIconRes(matchInfo.teamBMatchHistory[2]));
					i3.setVisibility(View.VISIBLE);
					i4.setImageResource(ImageUrlHelper.getResultIconRes(matchInfo.teamBMatchHistory[3]));
					i4.setVisibility(View.VISIBLE);
					i5.setImageResource(ImageUrlHelper.getResultIconRes(matchInfo.teamBMatchHistory[4]));
					i5.setVisibility(View.VISIBLE);
				}

			}
			break;
		case GET_LIVE_MATCH_TICKER:
			tickerLoading = false;
			String ticker = result.getString("result");
			// A null or empty ticker leaves the alerts bar as it was, so text from an earlier
			// refresh stays visible.
			if (!TextUtils.isEmpty(ticker)) {
				ScrollingTextView alertsBar = (ScrollingTextView) findViewById(R.id.alerts_bar);
				alertsBar.setText(ticker);
				alertsBar.setVisibility(View.VISIBLE);
			}

			updateState();
			break;
		case GET_CURRENT_LIVE_NUMBER:
			NavigationHelper.showLiveNumber(this, result, mFont);
			break;
		}
	}

	private void update() {
		// The parcelled match's id wins over the id extra; if neither is set, the requests go out
		// with -1.
		final long id = match != null ? match.id : matchId;

		if (!infoLoading) {
			infoLoading = true;
			startRequest(WorkerType.GET_MATCH_INFO, ArgsBuilder.matchBundle(id), false);
		}
		if (!tickerLoading) {
			tickerLoading = true;
			Bundle args = new Bundle();
			args.putLong("matchId", id);
			startRequest(WorkerType.GET_LIVE_MATCH_TICKER, args, false);
		}

		if (!timelineLoading) {
			// The timeline flag takes whatever reloadTimeline() returns. onRequestFinished() clears
			// it for GET_MATCH_TIMELINE, not onResult().
			timelineLoading = pagerAdapter.reloadTimeline();
		}

		// update() runs from onCreate before the options menu exists, so both menu items can still
		// be null here.
		if (infoLoading || timelineLoading || tickerLoading) {
			if (progressItem != null) {
				progressItem.setVisible(true);
			}
			if (refreshItem != null) {
				refreshItem.setVisible(false);
			}
		}
	}

	@Override
	public final void onError(WorkerType worker) {
		switch (worker) {
		case GET_MATCH_INFO:
			infoLoading = false;
			updateState();
			break;
		case GET_LIVE_MATCH_TICKER:
			tickerLoading = false;
			updateState();
			break;
		}
	}

	@Override
	public final void onRequestFinished(WorkerType worker) {
		switch (worker) {
		case GET_MATCH_TIMELINE:
			timelineLoading = false;
			updateState();
			break;
		}
	}

	@Override
	public final void initLayout() {
		// Supplies the layout whose views onCreate and updateHeader look up by id.
		setContentView(R.layout.layout_match);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.share_item, menu);
		getSupportMenuInflater().inflate(R.menu.refresh_item, menu);
		refreshItem = menu.findItem(R.id.menu_refresh);
		progressItem = menu.findItem(R.id.menu_progress);
		// The progress item shows a spinner view in place of an icon while requests are running.
		progressItem.setActionView(R.layout.ab_progress);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_share) {
			// The share text depends only on match: live gives share_live, otherwise statusId 2
			// gives share_after, and anything else, including a null match, gives share_before. A
			// screen opened by id alone therefore always shares the before-match text.
			startActivity(ShareUtil.getShareIntent(this, getString(R.string.app_name), (match != null && match.isLive) ? getString(R.string.share_live) : (match != null && match.statusId == 2) ? getString(R.string.share_after) : getString(R.string.share_before)));
		} else if (item.getItemId() == R.id.menu_refresh) {
			// Refresh restarts only the requests whose flags are clear, so a request still in
			// flight is not duplicated.
			update();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Draws from matchInfo when isMatchInfo is true or there is no match, and from match
	 * otherwise. The info path shows full team names and the match path shows abbreviated ones.
	 * When both match and matchInfo are null, only fonts and listeners are applied.
	 */
	private void updateHeader(boolean isMatchInfo) {
		final AsyncImageView homeTeamLogo = (AsyncImageView) findViewById(R.id.home_team_logo);
		final AsyncImageView awayTeamLogo = (AsyncImageView) findViewById(R.id.away_team_logo);
		final TextView homeTeamName = (TextView) findViewById(R.id.home_team_name);
		final TextView awayTeamName = (TextView) findViewById(R.id.away_team_name);

		final TextView homeTeamScore = (TextView) findViewById(R.id.home_team_score);
		final TextView awayTeamScore = (TextView) findViewById(R.id.away_team_score);
		final TextView matchDate = (TextView) findViewById(R.id.date);
		final TextView matchPlace = (TextView) findViewById(R.id.place);
		homeTeamName.setTypeface(mFont);
		awayTeamName.setTypeface(mFont);
		homeTeamScore.setTypeface(mFont);
		awayTeamScore.setTypeface(mFont);
		matchDate.setTypeface(mFont);
		matchPlace.setTypeface(mFont);

		ProgressBar progressView = (ProgressBar) findViewById(R.id.progress_match);

		homeTeamLogo.setOnClickListener(this);
		homeTeamName.setOnClickListener(this);
		awayTeamLogo.setOnClickListener(this);
		awayTeamName.setOnClickListener(this);

		if (match == null || isMatchInfo) {
			if (matchInfo != null) {
				if (matchInfo.teamAHasPic) {
					homeTeamLogo.setUrl(ImageUrlHelper.getTeamLogoUrl(this, matchInfo.teamAId));
				} else {
					homeTeamLogo.setUrl("http://media.example/gsm_medias/soccer/teams/generic.png");
				}
				if (matchInfo.teamBHasPic) {
					awayTeamLogo.setUrl(ImageUrlHelper.getTeamLogoUrl(this, matchInfo.teamBId));
				} else {
					awayTeamLogo.setUrl("http://media.example/gsm_medias/soccer/teams/generic.png");
				}
				homeTeamName.setText(matchInfo.teamAName);
				awayTeamName.setText(matchInfo.teamBName);
				// A score of -1 means no score yet; the score view then keeps whatever text it
				// already had.
				if (matchInfo.fullScoreA != -1) {
					homeTeamScore.setText(String.valueOf(matchInfo.fullScoreA));
				}
				if (matchInfo.fullScoreB != -1) {
					awayTeamScore.setText(String.valueOf(matchInfo.fullScoreB));
				}
				matchPlace.setText(matchInfo.placeName);

				// The bar is capped at 90. For example, statusId 2 gives 90, minutes "67" gives
				// 67, "120" is clamped to 90, and an unparseable or null value leaves 0.
				int progress = 0;
				if (matchInfo.statusId == 2) {
					progress = 90;
				} else {
					try {
						progress = Integer.parseInt(matchInfo.minutes);
					} catch (Exception ignored) {
					}
					if (progress > 90) {
						progress = 90;
					}
				}
				progressView.setProgress(progress);

				if (!matchInfo.isLive) {
					// datetimeUtc is in seconds; the 1000L literal makes the millisecond product a
					// long.
					matchDate.setText(dateFormat.format(matchInfo.datetimeUtc * 1000L));
					matchDate.setTextColor(getResources().getColor(R.color.grey_text));
				} else {
					// A live match at minute 30 shows the first-half text with 30, and at minute
					// 67 the second-half text with 22.
					if (progress <= 45) {
						matchDate.setText(getString(R.string.primeiro_tempo_match, progress));
					} else if (progress <= 90) {
						matchDate.setText(getString(R.string.segundo_tempo_match, progress - 45));
					}
					matchDate.setTextColor(getResources().getColor(R.color.red_progress));
				}
			}
		} else {
			if (match.teamAHasPic) {
				homeTeamLogo.setUrl(ImageUrlHelper.getTeamLogoUrl(this, match.teamAId));
			} else {
				homeTeamLogo.setUrl("http://media.example/gsm_medias/soccer/teams/generic.png");
			}
			if (match.teamBHasPic) {
				awayTeamLogo.setUrl(ImageUrlHelper.getTeamLogoUrl(this, match.teamBId));
			} else {
				awayTeamLogo.setUrl("http://media.example/gsm_medias/soccer/teams/generic.png");
			}
			homeTeamName.setText(match.teamAAbbrevName);
			awayTeamName.setText(match.teamBAbbrevName);
			homeTeamScore.setText(match.fullScoreA);
			awayTeamScore.setText(match.fullScoreB);
			matchPlace.setText(match.placeName);

			// Same progress rule as the info branch, applied to the match extra's minutes and
			// status.
			int progress = 0;
			if (match.statusId == 2) {
				progress = 90;
			} else {
				try {
					progress = Integer.parseInt(match.minutes);
				} catch (Exception ignored) {
				}

				if (progress > 90) {
					progress = 90;
				}
			}

			progressView.setProgress(progress);

			if (!match.isLive) {
				matchDate.setText(dateFormat.format(match.datetimeUtc * 1000L));
				matchDate.setTextColor(getResources().getColor(R.color.grey_text));
			} else {
				if (progress <= 45) {
					matchDate.setText(getString(R.string.primeiro_tempo_match, progress));
				} else if (progress <= 90) {
					matchDate.setText(getString(R.string.segundo_tempo_match, progress - 45));
				}
				matchDate.setTextColor(getResources().getColor(R.color.red_progress));
			}
		}
	}

	private void updateState() {
		// The spinner is swapped back for the refresh button only when all three requests have
		// finished or failed.
		if (!infoLoading && !timelineLoading && !tickerLoading) {
			if (progressItem != null) {
				progressItem.setVisible(false);
			}
			if (refreshItem != null) {
				refreshItem.setVisible(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		if (v.getId() == R.id.home_team_logo || v.getId() == R.id.home_team_name) {
			// Team pages open only when a Match extra exists; a screen opened by id alone ignores
			// taps on logos and names.
			if (match != null) {
				Intent intent = new Intent(MatchActivity.this, TeamActivity.class);
				// The team is rebuilt from the match's fields, and its alert flag is looked up in
				// the local database.
				Team team = new Team(match.teamAId, match.teamAName, match.teamAHasPic, DbQueries.isAlerted(this, match.teamAId));
				intent.putExtra("teamExtra", team);
				intent.putExtra("compIdExtra", match.competitionId);
				Team myTeam = DbQueries.getFavoriteTeam(this);
				if (myTeam != null) {
					// isMyTeam is true only when a favourite team is stored and its id equals this
					// team's id.
					intent.putExtra("isMyTeam", myTeam.id == team.id);
				} else {
					intent.putExtra("isMyTeam", false);
				}
				startActivity(intent);
			}
		} else if (v.getId() == R.id.away_team_logo || v.getId() == R.id.away_team_name) {
			if (match != null) {
				Intent intent = new Intent(MatchActivity.this, TeamActivity.class);
				Team team = new Team(match.teamBId, match.teamBName, match.teamBHasPic, DbQueries.isAlerted(this, match.teamBId));
				intent.putExtra("teamExtra", team);
				intent.putExtra("compIdExtra", match.competitionId);
				// Same favourite-team check as the home branch, here for the away team.
				intent.putExtra("isMyTeam", DbQueries.getFavoriteTeam(this) != null && DbQueries.getFavoriteTeam(this).id == team.id);
				startActivity(intent);
			}
		}
	}

	/**
	 * Fixed answers to the base activity's queries: the section is OTHER, the page name is "Match"
	 * and the top bar is shown.
	 */
	@Override
	public final Section getSection() {
		return Section.OTHER;
	}

	@Override
	public final String getPageName() {
		return "Match";
	}

	@Override
	public final boolean hasTopBar() {
		return true;
	}
}
