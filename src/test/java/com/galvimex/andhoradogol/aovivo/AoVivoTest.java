/*
 * Robolectric tests for the live-matches screen, run against a local feed whose logged request
 * lines let the tests count reloads. One test walks the whole screen from the home top bar. It
 * waits for the list, checks group and row texts, then taps a match, the alert bell, the refresh
 * item and the bottom buttons, reading each started screen off the application shadow in order. A
 * second test checks the 30-second reload-on-resume rule by moving the private lastUpdate field
 * back through reflection. A third binds one row by hand to check its period label and progress
 * bar.
 */
package com.galvimex.andhoradogol.aovivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.alerts.AlertsActivity;
import com.galvimex.andhoradogol.alerts.ChooseAlertTypesActivity;
import com.galvimex.andhoradogol.forum.PreForumActivity;
import com.galvimex.andhoradogol.helpers.MatchRowBinder;
import com.galvimex.andhoradogol.home.HomeActivity;
import com.galvimex.andhoradogol.match.MatchActivity;
import com.galvimex.andhoradogol.model.Match;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class AoVivoTest {

    @Test
    public void liveMatchesShownFromTheTopBarButton() throws Exception {
        final FeedServer feed = Host.feed();
        Host.launch(HomeActivity.class, null).findViewById(R.id.aovivo_button).performClick();
        final AoVivoActivity screen = (AoVivoActivity) Host.launchNext();
        assertTrue(Host.settle(() -> shown(screen), 15000));
        final ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.list);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Flat positions run: first header, its match, second header, its match. So each league
        // holds exactly one live match here, and the tap on the first header must still leave both
        // groups expanded.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        assertEquals("Liga Norte", ((TextView) list.getChildAt(0).findViewById(R.id.group_name)).getText().toString());
        assertEquals("2º T", ((TextView) list.getChildAt(1).findViewById(R.id.date)).getText().toString());
        assertEquals("Copa Sul", ((TextView) list.getChildAt(2).findViewById(R.id.group_name)).getText().toString());
        assertEquals("1º T", ((TextView) list.getChildAt(3).findViewById(R.id.date)).getText().toString());

        // Position 3 is the Copa Sul match, whose sheet must carry match 1004.
        list.performItemClick(list.getChildAt(3), 3, 0);
        assertEquals(1004, ((Match) started(MatchActivity.class).getParcelableExtra("Match")).id);
        // The bell on the first match row asks ChooseAlertTypesActivity for a result with request
        // code 42 and passes match 1001 with all three alert flags set.
        list.getChildAt(1).findViewById(R.id.image_alert).performClick();
        final ShadowActivity.IntentForResult bell = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChooseAlertTypesActivity.class.getName(), bell.intent.getComponent().getClassName());
        assertEquals(42, bell.requestCode);
        final Match match = bell.intent.getParcelableExtra("matchExtra");
        assertTrue(match.id == 1001 && match.flagBut && match.flagComp && match.flagTime);
        // Loads are counted before the cancel so the wait below can demand exactly one more list
        // request, since a cancelled alert choice still reloads the list.
        final long loads = liveLoads(feed);
        shadowOf(screen).receiveResult(bell.intent, Activity.RESULT_CANCELED, null);
        assertTrue(Host.settle(() -> liveLoads(feed) == loads + 1 && shown(screen), 10000));
        // The refresh menu item must add a second reload on top of that one.
        shadowOf(screen).clickMenuItem(R.id.menu_refresh);
        assertTrue(Host.settle(() -> liveLoads(feed) == loads + 2, 10000));
        // started consumes the next started activity, so the alerts and forum launches are checked
        // in click order.
        screen.findViewById(R.id.alertsButton).performClick();
        started(AlertsActivity.class);
        screen.findViewById(R.id.forumButton).performClick();
        started(PreForumActivity.class);
    }

    @Test
    public void resumeReloadsOnlyMoreThan30SecondsAfterTheLastLoad() throws Exception {
        final FeedServer feed = Host.feed();
        final ActivityController<AoVivoActivity> controller = Robolectric.buildActivity(AoVivoActivity.class).setup();
        assertTrue(Host.settle(() -> shown(controller.get()), 15000));
        final long loads = liveLoads(feed);
        // Pausing and resuming right after the first load must not fetch. The settle call that
        // follows has a condition that never holds, so it only waits out its 500 ms before the
        // count is compared.
        controller.pause().resume();
        Host.settle(() -> false, 500);
        assertEquals(loads, liveLoads(feed));
        final Field last = AoVivoActivity.class.getDeclaredField("lastUpdate");
        last.setAccessible(true);
        // Moving lastUpdate back by 30001 ms makes the last load look just over 30 s old. For
        // example, a stamp of 100000 becomes 69999, so the next resume must fetch once.
        last.setLong(controller.get(), last.getLong(controller.get()) - 30001);
        controller.pause().resume();
        assertTrue(Host.settle(() -> liveLoads(feed) == loads + 1, 10000));
    }

    @Test
    public void liveRowShowsItsPeriodAndAnUnknownPeriodHasNoString() throws Exception {
        final View row = LayoutInflater.from(Host.app()).inflate(R.layout.item_match, null);
        // The row is bound as live. The half-time period HT must show the Intervalo label and a
        // bar at 90, even though the match JSON says 95 minutes.
        MatchRowBinder.bindMatchRow(row, new FrameLayout(Host.app()), live("HT"), null, null, null, true);
        assertEquals("Intervalo", ((TextView) row.findViewById(R.id.date)).getText().toString());
        assertEquals(90, ((ProgressBar) row.findViewById(R.id.progress_match)).getProgress());
        // An unknown period has no label to look up, so binding it must throw
        // Resources.NotFoundException; reaching fail() means the lookup found something.
        try {
            MatchRowBinder.bindMatchRow(row, new FrameLayout(Host.app()), live("XX"), null, null, null, true);
            fail();
        } catch (Resources.NotFoundException expected) {
        }
    }

    /**
     * Builds the smallest live match JSON. The period is spliced in unescaped, so it must not
     * contain a quote.
     */
    private static Match live(String period) throws Exception {
        return new Match(new JSONObject("{\"id\":1,\"fk_status_id\":1,\"is_live\":1,\"minutes\":\"95\",\"event_period\":\"" + period + "\"}"));
    }

    /**
     * The screen counts as shown only once the animator displays its child at index 2.
     */
    private static boolean shown(AoVivoActivity screen) {
        return ((ViewAnimator) screen.findViewById(R.id.animator)).getDisplayedChild() == 2;
    }

    /**
     * Pops the next started activity from the application shadow, so each call checks the
     * following launch. If nothing was launched, this fails with a NullPointerException rather
     * than an assertion.
     */
    private static Intent started(Class<?> type) {
        final Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Counts every logged request line containing the live-list path, so repeats and any suffix
     * all count.
     */
    private static long liveLoads(FeedServer feed) {
        return feed.requests().stream().filter(r -> r.contains("get_live_match_list")).count();
    }
}
