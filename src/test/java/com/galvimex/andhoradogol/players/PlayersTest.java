/*
 * Drives the player screen against the local feed server that Host.feed starts, checking the squad
 * gallery, the career list and the last-matches tab. The open helper starts PlayersActivity with
 * the team and player extras that the app's rows send, and it returns once the sheet's views
 * exist. The text and lastMatchesName helpers then read labels from that page. Tests change the
 * selected player or recreate the activity, then wait on the feed's request log or on view
 * contents before asserting.
 */
package com.galvimex.andhoradogol.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private FeedServer feed;

    @Before
    public void feed() throws Exception {
        feed = Host.feed();
    }

    /** Opens a player's page as a squad, line-up or timeline row does. */
    static Activity open(long playerId, String name) {
        final Activity page = Host.launch(PlayersActivity.class, new Intent(Host.app(), PlayersActivity.class)
                .putExtra("TeamId", 501L).putExtra("TeamName", "Norte FC")
                .putExtra("PlayerId", playerId).putExtra("PlayerName", name));
        // Host.settle returns whether the condition came true within the time given; both
        // player_name and pe must exist before any label is read.
        assertTrue(Host.settle(() -> page.findViewById(R.id.player_name) != null
                && page.findViewById(R.id.pe) != null, 5000));
        return page;
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static String lastMatchesName(Activity page) {
        // player_name appears on both the sheet and the last-matches page, so the lookup starts
        // from the parent of R.id.list to read the last-matches copy rather than the first match
        // in the activity.
        return ((TextView) ((View) page.findViewById(R.id.list).getParent()).findViewById(R.id.player_name)).getText().toString();
    }

    @Test
    public void galleryOfTheSquadAndTheCareerFollowThePickedPlayer() {
        final Activity page = open(3004, "Davi Rocha");
        assertEquals("Norte FC", page.getTitle().toString());
        final Gallery gallery = (Gallery) page.findViewById(R.id.team_gallery);
        assertEquals(5, gallery.getCount());
        assertEquals("Direito", text(page, R.id.pe));
        // ListView.getCount includes header views, so this 3 counts the header row together with
        // the career rows.
        assertEquals(3, ((ListView) page.findViewById(R.id.historic)).getCount());
        gallery.setSelection(2);
        Host.pass(600);
        // Picking gallery index 2 must load player 3003's career and last matches, which shows up
        // as both GETs in the feed log.
        assertTrue(Host.settle(() -> feed.requests().contains("GET /gsmsoccerexp/player_sheet_career/3003/en.ijson")
                && feed.requests().contains("GET /gsmsoccerexp/get_last_match_player/3003.ijson"), 5000));
        assertEquals(View.VISIBLE, page.findViewById(R.id.left_arrow).getVisibility());
        assertEquals("Caio Lima", lastMatchesName(page));
        gallery.setSelection(4);
        Host.pass(600);
        assertTrue(Host.settle(() -> "Elias Prado".equals(text(page, R.id.player_name)), 5000));
        // The condition never holds, so this waits the full 300 ms for late updates before the
        // header count is read.
        Host.settle(() -> false, 300);
        // Exactly one header after two player switches shows that headers are not added again for
        // each player.
        assertEquals(1, ((ListView) page.findViewById(R.id.historic)).getHeaderViewsCount());
        assertEquals("Esquerdo", text(page, R.id.pe));
    }

    @Test
    public void aRecreatedPageKeepsTheCareerHistory() {
        final ActivityController<PlayersActivity> controller = Robolectric.buildActivity(PlayersActivity.class,
                new Intent(Host.app(), PlayersActivity.class).putExtra("TeamId", 501L).putExtra("TeamName", "Norte FC")
                        .putExtra("PlayerId", 3004L).putExtra("PlayerName", "Davi Rocha")).setup();
        assertTrue(Host.settle(() -> controller.get().findViewById(R.id.goals_head) != null, 5000));
        // recreate destroys and rebuilds the activity, so controller.get() below returns the new
        // instance, whose career list must come back with the same 3 rows.
        controller.recreate();
        final Activity page = controller.get();
        Host.settle(() -> false, 300);
        assertEquals(3, ((ListView) page.findViewById(R.id.historic)).getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.goals_head).getVisibility());
    }

    @Test
    public void lastMatchesTabListsThePlayersMatches() {
        final Activity page = open(3004, "Davi Rocha");
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        final ExpandableListView list = (ExpandableListView) page.findViewById(R.id.list);
        assertTrue(Host.settle(() -> list.getExpandableListAdapter() != null, 5000));
        assertEquals("Davi Rocha", lastMatchesName(page));
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void playerWithNoHistoryHidesTheStatHeadings() {
        final Activity page = open(3005, "Elias Prado");
        assertEquals("Esquerdo", text(page, R.id.pe));
        assertEquals("-", text(page, R.id.altura));
        assertEquals(View.GONE, page.findViewById(R.id.goals_head).getVisibility());
        // With no career rows, the single counted row is the list header.
        assertEquals(1, ((ListView) page.findViewById(R.id.historic)).getCount());
    }
}
