/*
 * Tests the alerts screens against the FeedServer and the app's content provider. Each test opens
 * screens the way a user would, waits with Host.settle for lists to fill and confirms an
 * alert-type chooser. It then checks the toast, the result code, the HTTP request the server saw
 * and the rows in the local tables. The helpers carry the shared steps: filled waits for a row
 * count, row builds a row view, confirmChooser confirms the pending chooser, sent polls the
 * server's request log, and rows and store read and seed the tables.
 */
package com.galvimex.andhoradogol.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.home.HomeActivity;
import com.galvimex.andhoradogol.model.Team;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    @Before
    public void feed() throws Exception {
        Host.feed();
    }

    private static Activity alerts() throws Exception {
        // Goes through HomeActivity's alerts button, so the started intent is the one a user would
        // produce.
        Host.launch(HomeActivity.class, null).findViewById(R.id.alerts_button).performClick();
        return Host.launchNext();
    }

    private static ListView filled(Activity screen, int id, int count) {
        final ListView list = (ListView) screen.findViewById(id);
        // Fails unless the adapter reaches exactly count rows within 10 s; a list with more rows
        // also fails.
        assertTrue(Host.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == count, 10000));
        return list;
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row with no convertView, so it reflects the adapter's current data rather
        // than the views on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The chooser the app last asked for, confirmed once. */
    private static ActivityController<ChooseAlertTypesActivity> confirmChooser(String button) {
        // Consumes the last started activity intent, so it must come right after the click that
        // opened the chooser.
        final ActivityController<ChooseAlertTypesActivity> chooser = Robolectric.buildActivity(
                ChooseAlertTypesActivity.class, shadowOf(Host.app()).getNextStartedActivity()).setup();
        final TextView confirm = (TextView) chooser.get().findViewById(R.id.confirm_alert);
        // The label shows the mode: "Adicionar" when adding and "Remover" when removing.
        assertEquals(button, confirm.getText().toString());
        confirm.performClick();
        return chooser;
    }

    private static boolean toggled(Activity screen, int id) {
        return ((ToggleButton) screen.findViewById(id)).isChecked();
    }

    private static boolean sent(String path) throws Exception {
        // Polls the recorded request lines for one containing the path; checked exceptions are
        // wrapped because a BooleanSupplier cannot throw them.
        return Host.settle(() -> {
            try {
                return Host.feed().requests().stream().anyMatch(r -> r.contains(path));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 10000);
    }

    private static int rows(String table, String key, long id) {
        // Counts the rows whose key column equals id, through the same content URI the app uses;
        // the cursor closes after counting.
        try (Cursor cursor = Host.app().getContentResolver().query(DbQueries.buildUri(Host.app(), table), null,
                key + " = ?", new String[] {String.valueOf(id)}, null)) {
            return cursor.getCount();
        }
    }

    private static void store(String table, ContentValues values) {
        // Inserts straight into the provider to seed state before the screens read it.
        Host.app().getContentResolver().insert(DbQueries.buildUri(Host.app(), table), values);
    }

    @Test
    public void alertsScreenListsTeamsAndMatchesFromTheServer() throws Exception {
        final Activity screen = alerts();
        assertEquals(AlertsActivity.class, screen.getClass());
        // Team and match texts come from the server's data folder, so changing that data changes
        // these expectations.
        assertEquals("Serra FC", text(row(filled(screen, R.id.teams, 2), 1), R.id.name));
        final ListView matches = filled(screen, R.id.matchs, 2);
        assertEquals("NOR", text(row(matches, 0), R.id.home_team_name));
        assertEquals("MAR", text(row(matches, 1), R.id.away_team_name));
    }

    @Test
    public void aCancelledRequestsResultIsDroppedAndTheReloadIsShown() throws Exception {
        // Built directly rather than through the home screen.
        final AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        // Idling lets the pager attach its fragments before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        final AlertsTeamFragment teams = (AlertsTeamFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        teams.cancelRequest(WorkerType.GET_TEAMS_ALERTS);
        // assertFalse expects the 1.5 s wait to time out: after the cancel the list must stay
        // without an adapter.
        assertFalse(Host.settle(() -> ((ListView) screen.findViewById(R.id.teams)).getAdapter() != null, 1500));
        // reload has to start a new request whose result fills both rows.
        teams.reload();
        filled(screen, R.id.teams, 2);
    }

    @Test
    public void addingATeamByBrowsingRegistersItAndStoresTheRow() throws Exception {
        final Activity screen = alerts();
        shadowOf(screen).clickMenuItem(R.id.menu_more);
        final AlertsCompetitionListActivity comps = (AlertsCompetitionListActivity) Host.launchNext();
        final ExpandableListView compList = (ExpandableListView) comps.findViewById(R.id.comps_list);
        assertTrue(Host.settle(() -> compList.getExpandableListAdapter() != null, 10000));
        // Clicks the first child of the first group, which opens that competition's team list.
        comps.onChildClick(compList, null, 0, 0, 0);
        final Activity teams = Host.launchNext();
        final ListView list = filled(teams, R.id.comps_list, 6);
        assertEquals("Leste AC", text(row(list, 2), R.id.name));
        // Leste AC starts unselected, so the later check shows that the add changed it.
        assertFalse(((Team) list.getAdapter().getItem(2)).selected);
        list.performItemClick(row(list, 2), 2, 0);
        final ActivityController<ChooseAlertTypesActivity> chooser = confirmChooser("Adicionar");
        assertEquals("Alertas do time ativados", ShadowToast.getTextOfLatestToast());
        // Confirming an add returns result code 1; the removal test expects 2.
        assertEquals(1, shadowOf(chooser.get()).getResultCode());
        chooser.pause();
        // The chooser is paused before the wait for the addteam request carrying id 503.
        assertTrue(sent("GET /gsmsocceralertes/addteam/503/0/"));
        assertTrue(Host.settle(() -> rows("TeamAlerts", "Id", 503) == 1, 5000));
        // Delivers result code 1 to the team list with the intent it started for a result, as if
        // the chooser had finished.
        shadowOf(teams).receiveResult(shadowOf(teams).peekNextStartedActivityForResult().intent, 1, null);
        assertTrue(Host.settle(() -> ((Team) list.getAdapter().getItem(2)).selected, 10000));
        // The rebuilt row must also report state_checked, so the selection shows on screen and not
        // just in the model.
        assertTrue(IntStream.of(row(list, 2).getDrawableState()).anyMatch(state -> state == R.attr.state_checked));
    }

    @Test
    public void removingATeamStartsFromTheStoredFlagsAndDeletesTheRow() throws Exception {
        // Seeds team 501 with only the goals flag set, so the chooser's toggles can be checked
        // against the stored flags.
        final ContentValues values = new ContentValues();
        values.put("Id", 501);
        values.put("TEAM_GOLS", 1);
        values.put("TEAM_INICIO", 0);
        values.put("TEAM_ESCALA", 0);
        store("TeamAlerts", values);
        final ListView teams = filled(alerts(), R.id.teams, 2);
        teams.performItemClick(row(teams, 0), 0, 0);
        final ActivityController<ChooseAlertTypesActivity> chooser = confirmChooser("Remover");
        // The toggles must match the seeded flags: goals on, match and escal off.
        assertTrue(toggled(chooser.get(), R.id.toggle_goals));
        assertFalse(toggled(chooser.get(), R.id.toggle_match) || toggled(chooser.get(), R.id.toggle_escal));
        assertEquals("Alertas do time desativados", ShadowToast.getTextOfLatestToast());
        // Result code 2 marks a removal.
        assertEquals(2, shadowOf(chooser.get()).getResultCode());
        chooser.pause();
        assertTrue(sent("GET /gsmsocceralertes/delteam/501/"));
        // The seeded row has to be gone once the delteam request has been sent.
        assertTrue(Host.settle(() -> rows("TeamAlerts", "Id", 501) == 0, 5000));
    }

    @Test
    public void tutorialShowsOnTheFirstVisitOnly() throws Exception {
        final View tutorial = alerts().findViewById(R.id.tuto);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        tutorial.performClick();
        assertEquals(View.GONE, tutorial.getVisibility());
        // A second launch must keep it hidden, so the dismissal outlives the activity.
        assertEquals(View.GONE, alerts().findViewById(R.id.tuto).getVisibility());
    }

    @Test
    public void aRoundBellAddsAMatchAlertWithEveryKindOn() throws Exception {
        final Activity home = Host.launch(HomeActivity.class, null);
        // Waits for the home competitions list to be a ListView with at least one row.
        assertTrue(Host.settle(() -> home.findViewById(R.id.comps_list) instanceof ListView
                && ((ListView) home.findViewById(R.id.comps_list)).getCount() > 0, 10000));
        final ListView comps = (ListView) home.findViewById(R.id.comps_list);
        comps.performItemClick(row(comps, 0), 0, 0);
        final Activity round = Host.launchNext();
        assertTrue(Host.settle(() -> round.findViewById(R.id.comps_list) instanceof ExpandableListView
                && ((ExpandableListView) round.findViewById(R.id.comps_list)).getExpandableListAdapter() != null, 10000));
        final ExpandableListView matches = (ExpandableListView) round.findViewById(R.id.comps_list);
        // Builds the first child of group 1 from the adapter and clicks its alert bell, as a user
        // would on the round screen.
        matches.getExpandableListAdapter().getChildView(1, 0, false, null, matches).findViewById(R.id.image_alert)
                .performClick();
        final ActivityController<ChooseAlertTypesActivity> chooser = confirmChooser("Adicionar");
        // A new match alert opens with all three toggles on.
        assertTrue(toggled(chooser.get(), R.id.toggle_goals) && toggled(chooser.get(), R.id.toggle_match)
                && toggled(chooser.get(), R.id.toggle_escal));
        assertEquals("Você receberá alertas deste jogo", ShadowToast.getTextOfLatestToast());
        chooser.pause();
        assertTrue(sent("GET /gsmsocceralertes/addmatch/1002/"));
        // Match rows are keyed by the lower-case id column, unlike the Id column of TeamAlerts.
        assertTrue(Host.settle(() -> rows("Match", "id", 1002) == 1, 5000));
    }

    @Test
    public void anUnregisterAnsweredWithoutJsonKeepsTheRow() throws Exception {
        final ContentValues values = new ContentValues();
        values.put("id", 1005);
        // Seeds match 1005 so that its bell opens the chooser in remove mode.
        store("Match", values);
        final ListView matches = filled(alerts(), R.id.matchs, 2);
        row(matches, 1).findViewById(R.id.image_alert).performClick();
        confirmChooser("Remover").pause();
        assertTrue(sent("GET /gsmsocceralertes/delmatch/1005/"));
        // A condition that never holds makes this wait the full second, so a late delete would
        // already have happened.
        Host.settle(() -> false, 1000);
        // The seeded row must still exist after the delmatch request.
        assertEquals(1, rows("Match", "id", 1005));
    }
}
