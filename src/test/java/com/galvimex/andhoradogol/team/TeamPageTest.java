package com.galvimex.andhoradogol.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.alerts.ChooseAlertTypesActivity;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.match.MatchActivity;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.players.PlayersActivity;
import com.galvimex.andhoradogol.rankings.CompetitionRankingActivity;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class TeamPageTest {

    /**
     * Set anew before each test. It is only read, to see which requests the page has sent.
     */
    private FeedServer feed;

    @Before
    public void feed() throws Exception {
        feed = Host.feed();
    }

    /** Opens a team's page as a standings row or a match sheet does. */
    static Activity open(long id, String name) {
        // The Team's two boolean arguments are passed as they stand. isMyTeam is false in every
        // test.
        return Host.launch(TeamActivity.class, new Intent(Host.app(), TeamActivity.class)
                .putExtra("teamExtra", new Team(id, name, true, false)).putExtra("isMyTeam", false));
    }

    /**
     * Returns the view of the page at a given position rather than a child index, because a
     * ViewPager's children need not be in page order. The current page is the child whose left
     * edge equals the pager's scroll offset. For example, with pages of width W, position 2
     * scrolls to 2W and matches the child whose left is 2W. setCurrentItem(…, false) skips the
     * scroll animation, and the settle call is given a condition that never holds.
     */
    static View tab(Activity team, int position) {
        final ViewPager pager = (ViewPager) team.findViewById(R.id.viewPager);
        pager.setCurrentItem(position, false);
        Host.settle(() -> false, 300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no child sits at the scroll offset, for example when that page has not been
        // created.
        throw new AssertionError("no page " + position);
    }

    /**
     * The alerts menu item is found as a TextView in the decor view. The resource id of its left
     * compound drawable (index 0) tells which bell icon is shown.
     */
    static int bell(Activity team) {
        return shadowOf(((TextView) team.getWindow().getDecorView().findViewById(R.id.menu_alerts))
                .getCompoundDrawables()[0]).getCreatedFromResId();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTeamInfoAndTheBellOpensAlertTypes() throws Exception {
        final Activity team = open(502, "Sul EC");
        final View root = team.getWindow().getDecorView();
        // A non-empty capacity is taken as the sign that the team's details have arrived, before
        // the other header fields are read.
        assertTrue(Host.settle(() -> text(root, R.id.team_stadium_capacity).length() > 0, 5000));
        assertEquals("Sul EC", text(root, R.id.team_name));
        assertEquals("Capacidade: 22000 lugares", text(root, R.id.team_stadium_capacity));
        assertEquals(View.VISIBLE, team.findViewById(R.id.home_5).getVisibility());
        // alerte_android is the bell for a team with no row in the local TeamAlerts table.
        // bellShowsAlertedForATeamInTheLocalAlerts checks the other icon.
        assertEquals(R.drawable.alerte_android, bell(team));
        shadowOf(team).clickMenuItem(R.id.menu_alerts);
        // The bell starts ChooseAlertTypesActivity for a result, so the intent is taken from the
        // for-result queue and not from getNextStartedActivity.
        final Intent next = shadowOf(team).getNextStartedActivityForResult().intent;
        assertEquals(ChooseAlertTypesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(((Team) next.getParcelableExtra("teamExtra")).butFlag);
    }

    @Test
    public void bellShowsAlertedForATeamInTheLocalAlerts() {
        final ContentValues values = new ContentValues();
        values.put("Id", 502);
        // The TeamAlerts row with Id 502 is inserted before the page opens, and that row alone
        // must switch the bell to alerte_andoid2.
        Host.app().getContentResolver().insert(DbQueries.buildUri(Host.app(), "TeamAlerts"), values);
        final Activity team = open(502, "Sul EC");
        assertEquals(R.drawable.alerte_andoid2, bell(team));
    }

    @Test
    public void matchesTabListsTheTeamsMatchesAtTheIndex() {
        final View page = tab(open(501, "Norte FC"), 0);
        final ListView list = (ListView) page.findViewById(R.id.list);
        // The team's two matches must be listed, and position 1 must be the selected one.
        assertTrue(Host.settle(() -> list.getCount() == 2, 5000));
        assertEquals(1, list.getSelectedItemPosition());
        // Child indexes count from the first visible row, so 1 - getFirstVisiblePosition() gives
        // the child for position 1. For example, with first visible 0 this is child 1. The clicked
        // match must reach MatchActivity as the "Match" extra, with id 1001.
        list.performItemClick(list.getChildAt(1 - list.getFirstVisiblePosition()), 1, 0);
        final Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, ((Match) next.getParcelableExtra("Match")).id);
    }

    @Test
    public void squadTabGroupsPlayersAndOpensThePlayerPage() throws Exception {
        final View page = tab(open(501, "Norte FC"), 1);
        final ExpandableListView list = (ExpandableListView) page.findViewById(R.id.list);
        assertTrue(Host.settle(() -> list.getExpandableListAdapter() != null, 5000));
        // Three groups are expected, with the third expanded once the adapter is set.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(2));
        // Flat position 1 counts group headers and expanded children alike. It must be the row of
        // player 3001 of team 501, whose name is passed on as PlayerName.
        list.performItemClick(list.getChildAt(1), 1, 0);
        final Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(PlayersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getLongExtra("TeamId", -1));
        assertEquals(3001, next.getLongExtra("PlayerId", -1));
        assertEquals("Andre Silva", next.getStringExtra("PlayerName"));
    }

    @Test
    public void statsTabShowsTheFirstSeasonThenThePickedOneAndOpensItsRankings() {
        final Activity team = open(501, "Norte FC");
        final View page = tab(team, 2);
        assertTrue(Host.settle(() -> text(page, R.id.position).length() > 0, 5000));
        // The first season is shown first: the button holds competition name and year, and rank
        // and points fill in below.
        assertEquals("Liga Norte - 2014", text(page, R.id.season_button));
        assertEquals("1º lugar", text(page, R.id.position));
        assertEquals("6", text(page, R.id.total_pontos));
        page.findViewById(R.id.season_button).performClick();
        // Picking item 1 in the season dialog changes the button text at once, before the new
        // stats arrive.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Copa Sul - 2014", text(page, R.id.season_button));
        // Waits until both hold: the stats request for season 120 and team 501 has reached the
        // feed, and the ViewSwitcher has moved to child 1.
        assertTrue(Host.settle(() -> feed.requests().contains("GET /gsmsoccerexp/get_team_season_stats/120/501.ijson")
                && ((android.widget.ViewSwitcher) page.findViewById(R.id.viewSwitcher2)).getDisplayedChild() == 1, 5000));
        // Clicking the rank opens the picked season's ranking, with competition 20 and the same
        // season 120 as the request path.
        page.findViewById(R.id.position).performClick();
        final Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(CompetitionRankingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20, next.getLongExtra("CompetitionIdExtra", -1));
        assertEquals(120, next.getLongExtra("SeasonIdExtra", -1));
    }

    @Test
    public void noSeasonsLeavesNoPicker() {
        final View page = tab(open(510, "Mar SC"), 2);
        // Team 510 has no seasons, so there is nothing to wait for. The button must stay empty and
        // get no click listener, so no picker can open.
        Host.settle(() -> false, 2000);
        assertEquals("", text(page, R.id.season_button));
        assertFalse(page.findViewById(R.id.season_button).hasOnClickListeners());
    }

    @Test
    public void aSeasonWithoutRankShowsItsStatsAndNoPosition() {
        final View page = tab(open(501, "Norte FC"), 2);
        assertTrue(Host.settle(() -> text(page, R.id.position).length() > 0, 5000));
        page.findViewById(R.id.season_button).performClick();
        // Item 2 is season 130. Its stats carry no rank: position stays empty while points show 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(Host.settle(() -> feed.requests().contains("GET /gsmsoccerexp/get_team_season_stats/130/501.ijson")
                && ((android.widget.ViewSwitcher) page.findViewById(R.id.viewSwitcher2)).getDisplayedChild() == 1, 5000));
        assertEquals("", text(page, R.id.position));
        assertEquals("1", text(page, R.id.total_pontos));
    }
}
