/*
 * Exercises the competition list and the rankings screen: HomeActivity's ranks button, the
 * standings, scorers and cards tabs of CompetitionRankingActivity, grouped tables, empty data and
 * the favourite team's highlight. The ranking helper starts the screen with the season,
 * competition and name extras that the competition list sends. The tab helper selects a ViewPager
 * page through page and waits until its list has the expected rows laid out. Row clicks are
 * checked through the next started intent, which getNextStartedActivity consumes; assertPlayer
 * covers the player rows.
 */
package com.galvimex.andhoradogol.rankings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.home.HomeActivity;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.players.PlayersActivity;
import com.galvimex.andhoradogol.team.TeamActivity;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    private FeedServer feed;

    @Before
    public void feed() throws Exception {
        feed = Host.feed();
    }

    @Test
    public void ranksButtonListsCompetitionsByAreaAndOpensOne() throws Exception {
        Host.launch(HomeActivity.class, null).findViewById(R.id.ranks_button).performClick();
        final Activity screen = Host.launchNext();
        final ExpandableListView list = screen.findViewById(R.id.comps_list);
        // Five flat rows are the two area headers plus three competitions, with both groups
        // expanded.
        assertTrue(Host.settle(() -> list.getCount() == 5, 10000));
        assertEquals("Brasil", list.getExpandableListAdapter().getGroup(0));
        assertEquals("Sul-America", list.getExpandableListAdapter().getGroup(1));
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        // Flat row 2 is Brasil's second competition, since row 0 is the Brasil header and row 1 is
        // its first entry. The label joins area and name, while the extra below carries just the
        // name.
        assertEquals("Brasil Copa Sul", text(list.getChildAt(2), R.id.name));
        list.performItemClick(list.getChildAt(2), 2, 0);
        // peek leaves the intent queued, so the launchNext call below can still start it.
        final Intent next = shadowOf(Host.app()).peekNextStartedActivity();
        assertEquals(120L, next.getLongExtra("SeasonIdExtra", -1));
        assertEquals(20L, next.getLongExtra("CompetitionIdExtra", -1));
        assertEquals("Copa Sul", next.getStringExtra("CompetitionNameExtra"));
        assertEquals(CompetitionRankingActivity.class, Host.launchNext().getClass());
    }

    @Test
    public void standingsTabShowsOneTableAndOpensTheTeam() {
        final ListView list = (ListView) tab(ranking(10, 110, "Liga Norte"), 0, 6);
        final View first = list.getChildAt(0);
        assertEquals("Norte FC", text(first, R.id.team_name));
        assertEquals("3", text(first, R.id.points));
        assertEquals("+3", text(first, R.id.diff));
        assertEquals(View.VISIBLE, first.findViewById(R.id.movement_icon).getVisibility());
        // Row 5 is the last of six teams; its negative difference shows with a minus sign, just as
        // the first row shows +3.
        assertEquals("-3", text(list.getChildAt(5), R.id.diff));
        list.performItemClick(list.getChildAt(5), 5, 0);
        final Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502L, ((Team) next.getParcelableExtra("teamExtra")).id);
        // The default is true, so the test passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("isMyTeam", true));
    }

    @Test
    public void scorersTabListsGoalsAndOpensThePlayer() {
        final ListView list = (ListView) tab(ranking(10, 110, "Liga Norte"), 1, 3);
        assertEquals("Davi Rocha", text(list.getChildAt(0), R.id.name));
        assertEquals("2 jogos, 157 min", text(list.getChildAt(0), R.id.matchs));
        assertEquals("3 gols", text(list.getChildAt(0), R.id.goals));
        list.performItemClick(list.getChildAt(2), 2, 0);
        assertPlayer(4004L, 502L, "Igor Pires");
        // The scorer URL carries competition 10 first, then season 110.
        assertTrue(feed.requests().contains("GET /gsmsoccerexp/get_scorer_ranks/10/110.ijson"));
    }

    @Test
    public void cardsTabListsPointsAndOpensThePlayer() {
        final ListView list = (ListView) tab(ranking(10, 110, "Liga Norte"), 2, 3);
        assertEquals("Hugo Nunes", text(list.getChildAt(0), R.id.name));
        assertEquals("3", text(list.getChildAt(0), R.id.points));
        assertEquals("1", text(list.getChildAt(0), R.id.red_card));
        assertEquals("0", text(list.getChildAt(0), R.id.yellow_card));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertPlayer(4003L, 502L, "Hugo Nunes");
    }

    @Test
    public void severalGroupsShowExpandedWithArrowsAndOpenTheirTeams_emptyCardsShowNoData() {
        final FragmentActivity screen = ranking(20, 120, "Copa Sul");
        final ExpandableListView list = (ExpandableListView) tab(screen, 0, 6);
        assertEquals("Grupo B", text(list.getChildAt(3), R.id.group_name));
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        // Indexed by flat row: rows 1, 2 and 4 are teams with arrows, while rows 0 and 3 are group
        // headers (row 3 is Grupo B), so their zero entries are never read.
        final int[] arrows = {0, R.drawable.flechehaut, R.drawable.flechebas, 0, R.drawable.flechedroite};
        for (int row : new int[] {1, 2, 4}) {
            final ImageView arrow = list.getChildAt(row).findViewById(R.id.movement_icon);
            assertEquals(View.VISIBLE, arrow.getVisibility());
            assertEquals(arrows[row], shadowOf(arrow.getDrawable()).getCreatedFromResId());
        }
        // Row 5, Grupo B's second team, shows no movement icon but still opens team 510 when
        // tapped.
        assertEquals(View.GONE, list.getChildAt(5).findViewById(R.id.movement_icon).getVisibility());
        list.performItemClick(list.getChildAt(5), 5, 0);
        assertEquals(510L, ((Team) shadowOf(Host.app()).getNextStartedActivity().getParcelableExtra("teamExtra")).id);
        final View cards = page(screen, 2);
        // Competition 20 has no booking data, so the cards page settles on the no-results text
        // after fetching the URL below.
        assertTrue(Host.settle(() -> text(cards, R.id.loader_text).equals(screen.getString(R.string.progress_no_results)), 10000));
        assertTrue(feed.requests().contains("GET /gsmsoccerexp/get_booking_ranks/20/120.ijson"));
    }

    @Test
    public void emptyStandingsShowNoDataAndNoTabs() {
        final FragmentActivity screen = ranking(30, 130, "Taca Continental");
        final View root = screen.getWindow().getDecorView();
        // The loader text is searched from the decor view, because the pager gets no adapter and
        // so holds no pages.
        assertTrue(Host.settle(() -> text(root, R.id.loader_text).equals(screen.getString(R.string.progress_no_results)), 10000));
        assertNull(((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter());
    }

    @Test
    public void favouriteTeamRowStandsOut() {
        final ContentValues values = new ContentValues();
        values.put("id", 501L);
        values.put("team_name", "Norte FC");
        values.put("has_photo", 1);
        Host.app().getContentResolver().insert(DbQueries.buildUri(Host.app(), "FavoriteTeam"), values);
        final ListView list = (ListView) tab(ranking(10, 110, "Liga Norte"), 0, 6);
        final int green = Host.app().getResources().getColor(R.color.green_text);
        assertEquals(green, ((TextView) list.getChildAt(0).findViewById(R.id.team_name)).getCurrentTextColor());
        assertEquals(Host.app().getResources().getColor(R.color.grey_text),
                ((TextView) list.getChildAt(1).findViewById(R.id.team_name)).getCurrentTextColor());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The default is false here, so the favourite's row must set isMyTeam to true.
        assertTrue(shadowOf(Host.app()).getNextStartedActivity().getBooleanExtra("isMyTeam", false));
    }

    /** Starts the rankings the way the competition list does. */
    private static FragmentActivity ranking(long comp, long season, String name) {
        final FragmentActivity screen = Host.launch(CompetitionRankingActivity.class,
                new Intent(Host.app(), CompetitionRankingActivity.class).putExtra("SeasonIdExtra", season)
                        .putExtra("CompetitionIdExtra", comp).putExtra("CompetitionNameExtra", name));
        // Each call checks that the screen takes its title from the name extra.
        assertEquals(name, screen.getTitle().toString());
        return screen;
    }

    private static View page(FragmentActivity screen, int position) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        // The condition never holds, so this waits 100 ms for the pager to attach the chosen
        // page's fragment before it is looked up.
        Host.settle(() -> false, 100);
        // The tag follows the android:switcher:<pager id>:<position> names that
        // FragmentPagerAdapter gives its fragments.
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    /** The list that tab position shows once it holds rows rows. */
    private static AbsListView tab(FragmentActivity screen, int position, int rows) {
        assertTrue(Host.settle(() -> ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter() != null, 10000));
        final View page = page(screen, position);
        // The standings list is the first child of listContainer, a ListView for one table or an
        // ExpandableListView for groups; the other tabs use R.id.rankings.
        final AbsListView list = position == 0 ? (AbsListView) ((ViewGroup) page.findViewById(R.id.listContainer)).getChildAt(0)
                : (AbsListView) page.findViewById(R.id.rankings);
        // Requiring getChildCount as well means every row is laid out, so getChildAt(i) returns a
        // view for each i below rows.
        assertTrue(Host.settle(() -> list.getCount() == rows && list.getChildCount() == rows, 10000));
        return list;
    }

    private static void assertPlayer(long playerId, long teamId, String name) {
        final Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(PlayersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(playerId, next.getLongExtra("PlayerId", -1));
        assertEquals(teamId, next.getLongExtra("TeamId", -1));
        assertEquals(name, next.getStringExtra("PlayerName"));
        // Ranking rows pass an empty team name.
        assertEquals("", next.getStringExtra("TeamName"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
