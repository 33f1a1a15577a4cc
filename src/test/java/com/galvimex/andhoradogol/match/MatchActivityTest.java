/*
 * Robolectric tests for the match sheet: a header with teams, score and ticker over a three-tab
 * pager of timeline, lineups and head-to-head pages. Sheets open either from the live screen's
 * second row through fromLiveRow, which waits for the ticker to fill, or from a push alert through
 * fromPush. page selects a tab and waits for its fragment view. The tests check each tab's content
 * and the screens its taps open, the share chooser, sheets for upcoming and unreadable match ids,
 * row recycling in TimelineAdapter, and refilling after recreation. One test runs the worker
 * service intents by hand to force the order of replies.
 */
package com.galvimex.andhoradogol.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.foxykeep.datadroid.service.WorkerService;
import com.galvimex.andhoradogol.GCMIntentService;
import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.TimelineAdapter;
import com.galvimex.andhoradogol.aovivo.AoVivoActivity;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.model.TimelineEvent;
import com.galvimex.andpush.PushAlert;
import com.galvimex.andhoradogol.players.PlayersActivity;
import com.galvimex.andhoradogol.team.TeamActivity;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {

    @Before
    public void feed() throws Exception {
        Host.feed();
    }

    @Test
    public void sheetFromLiveRowShowsHeaderTickerAndTimeline() throws Exception {
        final MatchActivity sheet = fromLiveRow();
        assertEquals("Norte FC", text(sheet, R.id.home_team_name));
        assertEquals("1", text(sheet, R.id.home_team_score));
        assertEquals("0", text(sheet, R.id.away_team_score));
        // The date line is the second-half string formatted with minute 22.
        assertEquals(sheet.getString(R.string.segundo_tempo_match, 22), text(sheet, R.id.date));
        // The ticker joins live scores, each followed by four spaces.
        assertEquals("Norte FC 1 x 0 Sul EC    Serra FC 0 x 1 Vale EC    ", text(sheet, R.id.alerts_bar));
        final ListView timeline = (ListView) page(sheet, 0).findViewById(R.id.timeline);
        Host.settle(() -> timeline.getCount() > 0, 5000);
        // This match's timeline holds six events once loaded.
        assertEquals(6, timeline.getCount());
        // Tapping the home team name must open TeamActivity for competition 10.
        sheet.findViewById(R.id.home_team_name).performClick();
        final Intent team = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(10, team.getLongExtra("compIdExtra", -1));
    }

    @Test
    public void timelineTapOpensThePlayerOfTheEvent() throws Exception {
        final ListView timeline = (ListView) page(fromLiveRow(), 0).findViewById(R.id.timeline);
        Host.settle(() -> timeline.getCount() > 0, 5000);
        // Each pair is a timeline position and the player id its tap must open. performItemClick
        // gets no view, so the sheet's handler must work from the position alone.
        for (int[] event : new int[][] {{0, 3004}, {3, 3005}, {4, 3003}}) {
            timeline.performItemClick(null, event[0], 0);
            final Intent player = shadowOf(Host.app()).getNextStartedActivity();
            assertEquals(PlayersActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(event[1], player.getLongExtra("PlayerId", -1));
        }
    }

    @Test
    public void lineupsTabListsBothTeamsAndOpensAPlayer() throws Exception {
        final ListView lineup = (ListView) page(fromLiveRow(), 1).findViewById(R.id.timeline);
        Host.settle(() -> lineup.getCount() > 0, 5000);
        // Lineup rows start after the header views, so the fourth row is requested past them.
        // Tapping its home player must open player 3004.
        final View row = lineup.getAdapter().getView(lineup.getHeaderViewsCount() + 3, null, lineup);
        assertEquals("Igor Pires", ((TextView) row.findViewById(R.id.away_player)).getText().toString());
        row.findViewById(R.id.home_player).performClick();
        assertEquals(3004, shadowOf(Host.app()).getNextStartedActivity().getLongExtra("PlayerId", -1));
    }

    @Test
    public void comparativoTabShowsPastMeetingsAndTable() throws Exception {
        final View page = page(fromLiveRow(), 2);
        final ExpandableListView list = (ExpandableListView) page.findViewById(R.id.list);
        Host.settle(() -> list.getAdapter() != null, 5000);
        // The head-to-head page needs two groups and one footer, loaded through a request for
        // teams 501 and 502.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, list.getFooterViewsCount());
        assertTrue(Host.feed().requests().contains("GET /gsmsoccerexp/get_team_head_to_head/501/502.ijson"));
    }

    @Test
    public void shareOpensTheChooserWithTheLiveText() throws Exception {
        final MatchActivity sheet = fromLiveRow();
        // Share wraps a send intent in ACTION_CHOOSER, and the inner intent's text must be the
        // live share string.
        shadowOf(sheet).clickMenuItem(R.id.menu_share);
        final Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(sheet.getString(R.string.share_live), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upcomingSheetShowsTheLineupsHeadingOnceAndTheTimelineLoadedWhileAway() throws Exception {
        // Built by hand with fk_status_id 0 and is_live 0, unlike the matches on the live screen.
        final Match upcoming = new Match(new JSONObject("{\"id\":1005,\"fk_status_id\":0,\"part_a1_id\":509,"
                + "\"part_a1_name\":\"Rio AC\",\"part_b1_id\":510,\"part_b1_name\":\"Mar SC\",\"is_live\":0}"));
        final MatchActivity sheet = Robolectric.buildActivity(MatchActivity.class,
                new Intent(Host.app(), MatchActivity.class).putExtra("Match", upcoming)).setup().get();
        // Running the main looper's queue makes sure work queued during setup has run before the
        // started services are drained.
        shadowOf(Looper.getMainLooper()).idle();
        // The match info answers first: the sheet turns to the head-to-head tab while the others are on their way.
        final List<Intent> later = new ArrayList<>();
        // Every started service intent is taken off the shadow. Only the GET_MATCH_INFO one runs
        // now; the rest are held for later.
        for (Intent next; (next = shadowOf(Host.app()).getNextStartedService()) != null;) {
            if (next.getIntExtra(WorkerService.EXTRA_TYPE, -1) == WorkerType.GET_MATCH_INFO.ordinal()) {
                Host.run(next);
            } else {
                later.add(next);
            }
        }
        final ViewPager pager = (ViewPager) sheet.findViewById(R.id.viewPager);
        // With only match info answered, the pager must already have moved to the head-to-head
        // tab.
        assertTrue(Host.settle(() -> pager.getCurrentItem() == 2, 5000));
        // Running the held intents now delivers the remaining replies while tab 2 is showing.
        later.forEach(Host::run);
        final ListView lineup = (ListView) sheet.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView().findViewById(R.id.timeline);
        assertTrue(Host.settle(() -> lineup.getAdapter() != null, 5000));
        // The 300 ms wait gives any repeated lineups heading time to be added before the header
        // count is checked; exactly one header must remain.
        Host.settle(() -> false, 300);
        assertTrue(Host.feed().requests().contains("GET /gsmsoccerexp/match_sheet_timeline/1005.ijson"));
        assertEquals(1, lineup.getHeaderViewsCount());
        final ListView timeline = (ListView) page(sheet, 0).findViewById(R.id.timeline);
        // The timeline loaded while another tab was showing must still fill to six rows.
        assertTrue(Host.settle(() -> timeline.getCount() == 6, 5000));
    }

    @Test
    public void nonNumericMatchIdAsksForMatchMinusOne() throws Exception {
        // A non-numeric xid ends up as match -1 in the head request, and the home team name stays
        // empty.
        final MatchActivity sheet = fromPush("{\"xid\":\"abc\"}");
        Host.settle(() -> false, 1000);
        assertTrue(Host.feed().requests().contains("GET /gsmsoccerexp/get_match_sheet_head/-1/en.ijson"));
        assertEquals("", text(sheet, R.id.home_team_name));
    }

    @Test
    public void upcomingMatchHidesScoreOneEntryTickerAndEmptyTimeline() throws Exception {
        // Match 1002 is upcoming: an empty score, a hidden ticker, and a timeline page showing the
        // no-results text.
        final MatchActivity sheet = fromPush("{\"xid\":\"1002\"}");
        Host.settle(() -> "Leste AC".equals(text(sheet, R.id.home_team_name)), 5000);
        assertEquals("", text(sheet, R.id.home_team_score));
        assertEquals(View.GONE, sheet.findViewById(R.id.alerts_bar).getVisibility());
        final TextView loader = (TextView) page(sheet, 0).findViewById(R.id.loader_text);
        assertTrue(Host.settle(() -> sheet.getString(R.string.progress_no_results).equals(loader.getText().toString()), 5000));
    }

    @Test
    public void aRecycledTimelineRowDropsTheIconOfItsEarlierEvent() throws Exception {
        final ArrayList<TimelineEvent> events = new ArrayList<>();
        events.add(new TimelineEvent(new JSONObject("{\"minute\":23,\"type\":\"Goals\",\"team_name\":\"Norte FC\"}")));
        events.add(new TimelineEvent(new JSONObject("{\"minute\":40,\"type\":\"Bookings\",\"type_code\":\"\",\"team_name\":\"Sul EC\"}")));
        final TimelineAdapter adapter = new TimelineAdapter(null, events);
        final ListView parent = new ListView(Host.app());
        // Row 0 is a goal and gets an icon. Rebinding the same view to a booking with an empty
        // type_code must clear the icon rather than keep the goal's.
        final View row = adapter.getView(0, null, parent);
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        adapter.getView(1, row, parent);
        assertNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void aRecreatedSheetRefillsItsPagesAndStillReloadsTheTimeline() throws Exception {
        // The sheet is built from the launch intent of the live screen's second row, so the
        // controller can recreate it.
        final AoVivoActivity live = Host.launch(AoVivoActivity.class, null);
        final ExpandableListView rows = (ExpandableListView) live.findViewById(R.id.list);
        Host.settle(() -> rows.getCount() > 1, 5000);
        rows.performItemClick(null, 1, 0);
        final ActivityController<MatchActivity> controller = Robolectric.buildActivity(MatchActivity.class,
                shadowOf(Host.app()).getNextStartedActivity()).setup();
        // Each of the three tabs is waited on until its switcher shows child 1, the loaded
        // content.
        for (int position = 0; position < 3; position++) {
            final View loaded = page(controller.get(), position);
            Host.settle(() -> ((android.widget.ViewAnimator) loaded.findViewById(R.id.viewSwitcher)).getDisplayedChild() == 1, 5000);
        }
        // After recreation the head-to-head adapter must come back.
        controller.recreate();
        final MatchActivity sheet = controller.get();
        final ExpandableListView comparativo = (ExpandableListView) page(sheet, 2).findViewById(R.id.list);
        assertTrue(Host.settle(() -> comparativo.getAdapter() != null, 5000));
        // Selecting tab 1 makes sure the lineups fragment has a view before it is looked up.
        page(sheet, 1);
        // The supplier finds the lineups list afresh on each call, instead of holding one list
        // from a single lookup.
        final Supplier<ListView> lineup = () -> (ListView) sheet.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView().findViewById(R.id.timeline);
        assertTrue(Host.settle(() -> lineup.get().getCount() > 0, 5000));
        // The home player tap on row 1 must carry the team name Norte FC as an extra.
        lineup.get().getAdapter().getView(1, null, lineup.get()).findViewById(R.id.home_player).performClick();
        assertEquals("Norte FC", shadowOf(Host.app()).getNextStartedActivity().getStringExtra("TeamName"));
        final String timelineRequest = "GET /gsmsoccerexp/match_sheet_timeline/1001.ijson";
        final ListView timeline = (ListView) page(sheet, 0).findViewById(R.id.timeline);
        // The 500 ms wait lets startup loads finish before the baseline count is taken. Refresh
        // must then issue at least one more timeline request and keep six rows.
        Host.settle(() -> false, 500);
        final FeedServer feed = Host.feed();
        final long before = feed.requests().stream().filter(timelineRequest::equals).count();
        shadowOf(sheet).clickMenuItem(R.id.menu_refresh);
        assertTrue(Host.settle(() -> feed.requests().stream().filter(timelineRequest::equals).count() > before, 5000));
        assertEquals(6, timeline.getCount());
    }

    /**
     * Row 1 is the first match under the first league. The wait on the ticker's length stands in
     * for the header data having arrived.
     */
    private static MatchActivity fromLiveRow() throws Exception {
        final AoVivoActivity live = Host.launch(AoVivoActivity.class, null);
        final ExpandableListView list = (ExpandableListView) live.findViewById(R.id.list);
        Host.settle(() -> list.getCount() > 1, 5000);
        list.performItemClick(null, 1, 0);
        final MatchActivity sheet = (MatchActivity) Host.launchNext();
        Host.settle(() -> ((TextView) sheet.findViewById(R.id.alerts_bar)).length() > 0, 5000);
        return sheet;
    }

    /**
     * The alert JSON goes through GCMIntentService.createAlertIntent, so the sheet starts from the
     * intent the push handler builds.
     */
    private static MatchActivity fromPush(String alert) throws Exception {
        return Host.launch(MatchActivity.class,
                new GCMIntentService().createAlertIntent(Host.app(), new PushAlert(new JSONObject(alert))));
    }

    /**
     * setCurrentItem lets the pager create the page fragment, and the wait ends once it has a
     * view. A page that never appears fails with a NullPointerException on return.
     */
    private static View page(MatchActivity sheet, int position) {
        ((ViewPager) sheet.findViewById(R.id.viewPager)).setCurrentItem(position);
        final String tag = "android:switcher:" + R.id.viewPager + ":" + position;
        Host.settle(() -> {
            final Fragment page = sheet.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null;
        }, 5000);
        return sheet.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String text(MatchActivity sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }
}
