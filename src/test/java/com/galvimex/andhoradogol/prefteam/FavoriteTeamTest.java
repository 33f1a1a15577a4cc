/*
 * Checks the favourite-team flow: picking a team in ChooseTeamActivity, confirming it, storing it
 * through DbQueries, registering an alert with the feed server, and later reopening or resetting
 * it. The choose helper taps a row, confirms the dialog and returns the TeamActivity that replaces
 * the chooser. Every test starts from that helper.
 */
package com.galvimex.andhoradogol.prefteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.team.TeamActivity;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTeamTest {

    @Before
    public void feed() throws Exception {
        // Starts the local feed that the chooser and team pages load from; a test that reads the
        // request log fetches the server object again.
        Host.feed();
    }

    /** Opens the chooser, taps the team at position on the first competition's page and says yes. */
    static Activity choose(int position) throws Exception {
        final Activity chooser = Host.launch(ChooseTeamActivity.class, new Intent(Host.app(), ChooseTeamActivity.class));
        // Waiting until the list holds more than position rows lets the row at position be tapped.
        assertTrue(Host.settle(() -> chooser.findViewById(R.id.teams) != null
                && ((ListView) chooser.findViewById(R.id.teams)).getCount() > position, 10000));
        final ListView teams = (ListView) chooser.findViewById(R.id.teams);
        teams.performItemClick(teams.getChildAt(position), position, 0);
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Gives the confirmation's work a moment to run before the chooser's finishing state is
        // checked.
        Host.pass(1);
        assertTrue(chooser.isFinishing());
        final Activity team = Host.launchNext();
        // The result is not asserted; this only waits up to 5 s for the stadium text before
        // handing the page back.
        Host.settle(() -> ((TextView) team.findViewById(R.id.team_stadium)).length() > 0, 5000);
        return team;
    }

    @Test
    public void chosenTeamIsStoredAlertedAndItsPageOpens() throws Exception {
        final Activity team = choose(0);
        assertEquals("Escolher Norte FC como seu time?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(TeamActivity.class, team.getClass());
        assertTrue(team.getIntent().getBooleanExtra("isMyTeam", false));
        assertEquals(501, DbQueries.getFavoriteTeam(team).id);
        assertTrue(Host.settle(() -> DbQueries.isAlerted(team, 501), 5000));
        assertTrue(Host.feed().requests().toString().contains("/addteam/501/0/"));
    }

    @Test
    public void teamButtonOpensTheStoredFavourite() throws Exception {
        choose(0).findViewById(R.id.team_button).performClick();
        final Activity again = Host.launchNext();
        assertEquals(TeamActivity.class, again.getClass());
        assertTrue(again.getIntent().getBooleanExtra("isMyTeam", false));
        assertEquals("Norte FC", again.getTitle().toString());
    }

    @Test
    public void resetDeletesTheFavouriteAndGoesBackToChoosing() throws Exception {
        final Activity team = choose(0);
        shadowOf(team).clickMenuItem(R.id.menu_reset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.pass(1);
        assertTrue(team.isFinishing());
        assertNull(DbQueries.getFavoriteTeam(team));
        final Activity chooser = Host.launchNext();
        assertEquals(ChooseTeamActivity.class, chooser.getClass());
        // With no favourite stored, the team button leads back to the chooser instead of to a team
        // page.
        chooser.findViewById(R.id.team_button).performClick();
        assertEquals(ChooseTeamActivity.class, Host.launchNext().getClass());
    }

    @Test
    public void secondFavouriteWithoutResetOpensItsPageButTheFirstStaysStored() throws Exception {
        choose(0);
        // Sul EC sits at row 1; the stored row still names Norte FC, so a second choice does not
        // overwrite the first.
        final Activity second = choose(1);
        assertEquals("Sul EC", second.getTitle().toString());
        assertEquals("Norte FC", DbQueries.getFavoriteTeam(second).teamName);
    }
}
