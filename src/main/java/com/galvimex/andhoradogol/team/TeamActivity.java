/*
 * Shows one team's page: a header with logo and name, a ViewPager of team sections tied to a page
 * indicator, and stadium and last-five-match details that arrive later. The team is taken from
 * saved state when the activity is recreated, otherwise from the launching intent, and isMyTeam
 * chooses between a reset-favorite menu and an alerts menu. onCreate queries the TeamAlerts table
 * to pick the alert icon, then loadData sends a GET_TEAM_INFO request whose reply onResult uses to
 * fill the details. The alerts item opens ChooseAlertTypesActivity with request code 42, and
 * onActivityResult turns its result codes into the alerted state and icon.
 */
package com.galvimex.andhoradogol.team;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.alerts.ChooseAlertTypesActivity;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.model.TeamInfo;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.db.DatabaseHelper;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.andhoradogol.helpers.NavigationHelper;
import com.galvimex.andhoradogol.indicator.TeamPageIndicator;
import com.galvimex.asyncimageview.AsyncImageView;

public class TeamActivity extends NetcoDataActivity {

	/**
	 * Set only in the alerts branch of onCreateOptionsMenu, so it stays null on the user's own
	 * team page.
	 */
	private MenuItem alertsMenuItem;
	private Team team;
	private TeamInfo teamInfo;
	private boolean isMyTeam;
	private ViewPager mPager;
	/**
	 * True when TeamAlerts holds a row for this team; onCreateOptionsMenu reads it to choose the
	 * icon.
	 */
	private boolean isAlerted = false;
	private TeamPageIndicator pageIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			
		//We get the team object and isMyTeam boolean mostly from here.
		isMyTeam = getIntent().getBooleanExtra("isMyTeam", false);
		// A saved team takes priority over the intent extra, so a recreated activity restores the
		// team written in onSaveInstanceState.
		if (savedInstanceState != null) {
			team = savedInstanceState.getParcelable("teamExtra");
		} else {
			team = getIntent().getParcelableExtra("teamExtra");
		}

		// The layout is set in initLayout, not here, and the views below are looked up only after
		// this call.
		super.onCreate(savedInstanceState);

		pageIndicator = (TeamPageIndicator) findViewById(R.id.titles);
		mPager = (ViewPager) findViewById(R.id.viewPager);
		// The pager adapter gets the team even when it is null.
		mPager.setAdapter(new TeamPagerAdapter(
				getSupportFragmentManager(), team, this));

		pageIndicator.setViewPager(mPager);

		// With no team, the pager is still set up, but the title, header, banner and info request
		// are all skipped.
		if (team != null) {
			long teamId = team.id;

			// If team not null we check whether it is alerted or not
			// So as to display the corresponding menu icon
			Cursor teamAlertsCursor = getContentResolver()
					.query(DbQueries.buildUri(this, "TeamAlerts"),
							DatabaseHelper.TEAM_ALERT_COLUMNS,
							"Id = '" + teamId + "'", null,
							null);
			// A null cursor counts as not alerted; any matching row counts as alerted.
			isAlerted = teamAlertsCursor != null
					&& teamAlertsCursor.getCount() != 0;
			if (teamAlertsCursor != null) {
				teamAlertsCursor.close();
			}

			setTitle(team.teamName);

			
			// Define elements of layout
			AsyncImageView imageView = (AsyncImageView) findViewById(R.id.team_logo);

			TextView name = (TextView) findViewById(R.id.team_name);
			name.setTypeface(mFont);
			
			if (team != null) {

				// The team logo, or a generic one when the team has no photo
				if (team.hasPhoto) {
					String url = ImageUrlHelper.getTeamLogoUrl(this, team.id);
					imageView.setUrl(url);
				} else {
					String url = "http://www.thefanclub.com/gsm_medias/soccer/teams/generic.png";
					imageView.setUrl(url);
				}

				name.setText(team.teamName);

			}

			NavigationHelper.setupAdBanner(this);
			// loadData reads team.id, so it is called only inside this non-null branch.
			loadData();
		}

	}

	private void loadData() {
			// Information for team are requested
			// The reply comes back through onResult as GET_TEAM_INFO.
			Bundle bundle = new Bundle();

			bundle.putLong("teamId", team.id);
			startRequest(WorkerType.GET_TEAM_INFO, bundle, false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the savedInstanceState read in onCreate.
		outState.putParcelable("teamExtra", team);
	}

	@Override
	public final void onResult(WorkerType type, Bundle resultData) {

		switch (type) {

		case GET_CURRENT_LIVE_NUMBER:
			NavigationHelper.showLiveNumber(this, resultData, mFont);
		break;

		case GET_TEAM_INFO:
			// The worker returns the TeamInfo under the "result" key; a null value leaves the
			// views unchanged.
			teamInfo = resultData.getParcelable("result");
			if (teamInfo != null) {
				TextView stadium = (TextView) findViewById(R.id.team_stadium);
				TextView stadiumCapacity = (TextView) findViewById(R.id.team_stadium_capacity);
				stadium.setTypeface(mFont);
				stadiumCapacity.setTypeface(mFont);
				if (teamInfo != null) {
					// Information on stadium is set
					if (!TextUtils.isEmpty(teamInfo.placeName)) {
						stadium.setText(getString(R.string.team_estadio,
								teamInfo.placeName));
						// Capacity is shown only when a stadium name is present and capacity is
						// not -1, so -1 leaves the capacity text unset.
						if (teamInfo.placeCapacity != -1) {
							String cap = getString(R.string.team_estadio_capacity,
									teamInfo.placeCapacity);
							stadiumCapacity.setText(cap);
						}
					}
					// Result of the last five matches are set
					if (teamInfo.matchHistory != null
							&& teamInfo.matchHistory.length != 0) {
						// Indexes 0 to 4 are read, so a non-empty history is expected to hold at
						// least five results, each mapped to an icon by getResultPictoRes.
						ImageView home1 = (ImageView) findViewById(R.id.home_1);
						ImageView home2 = (ImageView) findViewById(R.id.home_2);
						ImageView home3 = (ImageView) findViewById(R.id.home_3);
						ImageView home4 = (ImageView) findViewById(R.id.home_4);
						ImageView home5 = (ImageView) findViewById(R.id.home_5);
						home1.setImageResource(ImageUrlHelper
								.getResultPictoRes(teamInfo.matchHistory[0]));
						home1.setVisibility(View.VISIBLE);
						home2.setImageResource(ImageUrlHelper
								.getResultPictoRes(teamInfo.matchHistory[1]));
						home2.setVisibility(View.VISIBLE);
						home3.setImageResource(ImageUrlHelper
								.getResultPictoRes(teamInfo.matchHistory[2]));
						home3.setVisibility(View.VISIBLE);
						home4.setImageResource(ImageUrlHelper
								.getResultPictoRes(teamInfo.matchHistory[3]));
						home4.setVisibility(View.VISIBLE);
						home5.setImageResource(ImageUrlHelper
								.getResultPictoRes(teamInfo.matchHistory[4]));
						home5.setVisibility(View.VISIBLE);
					}
				}
			}
		break;

		default:
		break;

		}
	}

	/**
	 * Empty, so a failed request leaves the stadium and form views as they were.
	 */
	@Override
	public final void onError(WorkerType type) {
	}

	@Override
	public final void initLayout() {
		setContentView(R.layout.layout_team);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public final boolean hasTopBar() {
		return true;
	}

	@Override
	public final Section getSection() {
		// The user's own team reports TEAM; any other team reports OTHER.
		return (isMyTeam ? Section.TEAM : Section.OTHER);
	}

	@Override
	public final String getPageName() {

		return "TeamDetails";
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();

		// Without an inflater, no item is added and the default result is returned.
		if (inflater == null) {
			return super.onCreateOptionsMenu(menu);
		}

		if (isMyTeam) {
			inflater.inflate(R.menu.remove_item, menu);

		} else {

			inflater.inflate(R.menu.alerts_item, menu);

			alertsMenuItem = menu.findItem(R.id.menu_alerts);

			if (team != null && alertsMenuItem != null) {
				// alerte_andoid2 marks an alerted team and alerte_android a team without alerts;
				// onActivityResult switches between the same two icons.
				alertsMenuItem
						.setIcon(isAlerted ? R.drawable.alerte_andoid2
								: R.drawable.alerte_android);
			}
		}

		return super.onCreateOptionsMenu(menu);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

		// 42 is the request code used when the alerts item is tapped; result 1 marks the team as
		// alerted, result 2 clears it, and any other code changes nothing.
		if (requestCode == 42) {
			if (resultCode == 1) {
				// Updating team.selected means a later tap on the alerts item does not reset the
				// three flags.
				team.selected = true;
				isAlerted = true;
				alertsMenuItem.setIcon(R.drawable.alerte_andoid2);

			} else if (resultCode == 2) {
				team.selected = false;
				isAlerted = false;
				alertsMenuItem.setIcon(R.drawable.alerte_android);

			}
		}

	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Reset happens only after the user confirms; FavoriteResetListener handles the OK button.
		if (item.getItemId() == R.id.menu_reset) {
			new AlertDialog.Builder(this)
					.setMessage(R.string.dialog_confirm_reset_text)
					.setNegativeButton(android.R.string.cancel, null)
					.setPositiveButton(android.R.string.ok,
							new FavoriteResetListener(this)).show();

		} else if (item.getItemId() == R.id.menu_alerts) {
			Intent intent = new Intent(TeamActivity.this,
					ChooseAlertTypesActivity.class);
			intent.putExtra("teamExtra", team);
			// A team with no alerts yet opens the chooser with all three flags on; these are set
			// before startActivityForResult sends the intent, so the chooser receives them.
			if (!team.selected) {
				team.compFlag = true;
				team.butFlag = true;
				team.tempFlag = true;
			}
			startActivityForResult(intent, 42);

		} else {
			// Any other item falls through to the parent class, and the handled cases return true.
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

}
