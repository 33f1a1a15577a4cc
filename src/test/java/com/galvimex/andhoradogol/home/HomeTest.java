/*
 * Robolectric tests for the home screen's day calendar, a ViewPager of day fragments that each
 * hold a competition list. start launches HomeActivity against the local feed and waits until the
 * middle page's list has rows, so every test begins with data shown. list finds a day fragment by
 * the tag FragmentPagerAdapter gives it, while menu and texts walk the view tree to reach the
 * action menu and the tab titles. The tests cover the starting page and refresh toggling, the
 * competition rows and opening one, the logo file cache after low memory, the live count on
 * resume, and the top bar buttons.
 */
package com.galvimex.andhoradogol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.alerts.AlertsActivity;
import com.galvimex.andhoradogol.aovivo.AoVivoActivity;
import com.galvimex.andhoradogol.model.Competition;
import com.galvimex.andhoradogol.prefteam.ChooseTeamActivity;
import com.galvimex.andhoradogol.rankings.CompetitionListActivity;
import com.galvimex.asyncimageview.AsyncImageView;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private HomeActivity home;

    @Before
    public void start() throws Exception {
        Host.feed();
        home = Host.launch(HomeActivity.class, new Intent("com.galvimex.andhoradogol.HomeActivity"));
        // The wait's result is not asserted here; a list that never fills shows up as failures
        // inside the tests.
        Host.settle(() -> list(1) != null && list(1).getCount() > 0, 10000);
    }

    private ListView list(int page) {
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>.
        // null comes back until both the fragment and its view exist.
        final Fragment day = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
        return day == null || day.getView() == null ? null : (ListView) day.getView().findViewById(R.id.comps_list);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void calendarShowsTheDaysOnTodayAndRefreshSwapsWithProgress() {
        // Child 1 of the switcher is the content, and the pager starts on page 1, the middle of
        // the three day titles.
        assertEquals(1, ((ViewSwitcher) home.findViewById(R.id.viewSwitcher)).getDisplayedChild());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        // texts adds a space after every TextView, hence the trailing space.
        assertEquals("14 JUN SAT 15 JUN SUN 16 JUN MON ", texts(home.findViewById(R.id.titles)));
        final Menu menu = menu(home.getWindow().getDecorView());
        assertTrue(menu.findItem(R.id.menu_refresh).isVisible());
        assertFalse(menu.findItem(R.id.menu_progress).isVisible());
        // Refreshing swaps the refresh item for the progress item until loading ends, then swaps
        // them back.
        shadowOf(home).clickMenuItem(R.id.menu_refresh);
        assertTrue(menu.findItem(R.id.menu_progress).isVisible());
        assertFalse(menu.findItem(R.id.menu_refresh).isVisible());
        Host.settle(() -> menu.findItem(R.id.menu_refresh).isVisible(), 5000);
        assertFalse(menu.findItem(R.id.menu_progress).isVisible());
    }

    @Test
    public void dayListsItsCompetitionsAndOpensOne() throws Exception {
        final ListView list = list(1);
        final View row = list.getAdapter().getView(0, null, list);
        assertEquals("Brasil Liga Norte", text(row, R.id.name));
        // The first row is the competition with 1 live match out of 2.
        assertEquals("1", text(row, R.id.nb_live));
        assertEquals("2", text(row, R.id.nb_matchs));
        final FeedServer feed = Host.feed();
        assertTrue(feed.requests().contains("GET /gsmsoccerexp/comp_by_apps/640/1402833600/0/en.ijson"));
        shadowOf(list).performItemClick(0);
        final Activity next = Host.launchNext();
        assertEquals(MatchsListActivity.class, next.getClass());
        // The tapped competition and the day value travel to MatchsListActivity as extras.
        assertEquals(10, ((Competition) next.getIntent().getParcelableExtra("Competition")).competitionId);
        assertEquals(1402833600L, next.getIntent().getLongExtra("date", 0));
    }

    @Test
    public void aShownLogoIsShownAgainFromTheFileCacheAfterLowMemory() throws Exception {
        final String logo = "GET /gsm_medias/soccer/competitions/10.png";
        final ListView list = list(1);
        final AsyncImageView first = (AsyncImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.image);
        // The logo loads once, memory is then dropped through onLowMemory, and a fresh row must
        // load it again without another logo request, so it came from the file cache.
        assertTrue(Host.settle(first::isLoaded, 5000));
        final long fetched = Host.feed().requests().stream().filter(logo::equals).count();
        home.getApplication().onLowMemory();
        final AsyncImageView second = (AsyncImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.image);
        assertTrue(Host.settle(second::isLoaded, 5000));
        assertEquals(fetched, Host.feed().requests().stream().filter(logo::equals).count());
    }

    @Test
    public void resumeTracksThePageAndShowsTheLiveCount() {
        // Resume must show a visible live count of 2 and log the Home page name under the
        // analytics tag.
        assertEquals("2", text(home.getWindow().getDecorView(), R.id.live_number));
        assertEquals(View.VISIBLE, home.findViewById(R.id.live_number).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream().anyMatch(l -> l.msg.equals("andhoradogol/Home")));
    }

    @Test
    public void topBarButtonsStartTheirScreens() throws Exception {
        final int[] buttons = {R.id.aovivo_button, R.id.team_button, R.id.ranks_button, R.id.alerts_button};
        final Class<?>[] screens = {AoVivoActivity.class, ChooseTeamActivity.class, CompetitionListActivity.class,
                AlertsActivity.class};
        // Buttons and screens pair by index; launchNext takes each started screen in turn.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], Host.launchNext().getClass());
        }
    }

    /**
     * Depth-first search for the first ActionMenuView, returning its menu, or null when the tree
     * has none.
     */
    private static Menu menu(View view) {
        Menu menu = view instanceof ActionMenuView ? ((ActionMenuView) view).getMenu() : null;
        for (int i = 0; menu == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            menu = menu(((ViewGroup) view).getChildAt(i));
        }
        return menu;
    }

    /**
     * Joins the text of every TextView in depth-first order, each followed by one space.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        String out = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }
}
