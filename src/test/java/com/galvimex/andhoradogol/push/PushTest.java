/*
 * Tests push handling inside Robolectric: HomeActivity's GCM registration and its POST to the
 * feed, and the receiver that turns a RECEIVE broadcast with a JSON content extra into a
 * notification. The receive helper sends that broadcast and returns the first posted notification,
 * or null. Tests then inspect its text, defaults, sound and content intent, and follow that intent
 * to the activity it opens.
 */
package com.galvimex.andhoradogol.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.home.HomeActivity;
import com.galvimex.andhoradogol.match.MatchActivity;
import com.google.android.gcm.GCMRegistrar;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * JUnit builds a new test instance for each test, so each test reads notifications through a
     * fresh shadow of the system NotificationManager.
     */
    private final ShadowNotificationManager notifications = shadowOf(
            (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void homeRegistersAndPostsTheIdToThePushServer() throws Exception {
        Host.feed();
        Host.launch(HomeActivity.class, new Intent("com.galvimex.andhoradogol.HomeActivity"));
        // The default of -1 keeps a missing flag apart from both 0 and 1; only a stored 1 ends the
        // wait.
        assertTrue(Host.settle(() -> Host.app().getSharedPreferences("GCM_PREFS", 0).getInt("IS_REGISTERED", -1) == 1,
                10000));
        final String id = GCMRegistrar.getRegistrationId(Host.app());
        // The trailing & makes the token match as a whole form value rather than as the prefix of
        // a longer one.
        assertTrue(Host.feed().requests().toString().contains(
                "POST /alerteandroid/register.ijson data%5Balert_token%5D=" + id + "&"));
    }

    @Test
    public void aMessageNotifiesAndATapOpensTheMatch() throws Exception {
        Host.feed();
        final Notification notification = receive("{\"aps\":{\"alert\":\"Gol! Norte FC 1 x 0\",\"xid\":\"1001\",\"type\":\"compo\"}}");
        assertEquals("Gol! Norte FC 1 x 0", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Notification.DEFAULT_ALL, notification.defaults);
        notification.contentIntent.send();
        final Activity match = Host.launchNext();
        assertEquals(MatchActivity.class, match.getClass());
        assertEquals("1001", match.getIntent().getStringExtra("MatchId"));
        assertTrue(match.getIntent().getBooleanExtra("compo", false));
        assertTrue(Host.settle(() -> "Norte FC".equals(((TextView) match.findViewById(R.id.home_team_name)).getText().toString()),
                10000));
        // A message typed compo opens the match on pager page 1 rather than page 0.
        assertEquals(1, ((ViewPager) match.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void badJsonNotifiesNothingAndNoMatchIdOpensHome() throws Exception {
        // Truncated JSON must post nothing; receive then waits out its time and returns null.
        receive("{\"aps\":");
        assertEquals(0, notifications.size());
        // A message with no xid carries no match id, so its tap intent targets HomeActivity.
        final Notification notification = receive("{\"aps\":{\"alert\":\"Bom dia\"}}");
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void onlyTheFavouriteTeamHasItsOwnSound() {
        final ContentValues values = new ContentValues();
        values.put("id", 501L);
        values.put("team_name", "Norte FC");
        values.put("has_photo", 1);
        // Storing team 501 as the favourite makes club_501 the favourite's sound; club_502 then
        // gets no sound and falls back to DEFAULT_ALL.
        Host.app().getContentResolver().insert(DbQueries.buildUri(Host.app(), "FavoriteTeam"), values);
        final Notification own = receive("{\"aps\":{\"alert\":\"Gol\",\"xid\":\"1001\",\"sound\":\"club_501\"}}");
        assertEquals(Uri.fromFile(new File(Host.app().getFilesDir(), "club_501.mp3")), own.sound);
        final Notification other = receive("{\"aps\":{\"alert\":\"Gol\",\"xid\":\"1001\",\"sound\":\"club_502\"}}");
        assertNull(other.sound);
        assertEquals(Notification.DEFAULT_ALL, other.defaults);
    }

    /**
     * Clears every notification first, so an earlier one can neither end the wait nor come back as
     * get(0); returns null when nothing is posted within 5 s.
     */
    private Notification receive(String content) {
        ((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        Host.app().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(Host.app().getPackageName()).putExtra("content", content));
        Host.settle(() -> notifications.size() > 0, 5000);
        return notifications.size() > 0 ? notifications.getAllNotifications().get(0) : null;
    }
}
