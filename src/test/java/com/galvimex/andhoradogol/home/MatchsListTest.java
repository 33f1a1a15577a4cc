/*
 * Robolectric tests for the round matches screen, a pager whose pages list a competition's matches
 * either flat or in expandable groups. The first test reaches it by tapping a competition at home.
 * It then follows the rows, the alert bell with the reload after a cancelled choice, and the
 * rankings button. The other tests launch the screen directly through open with a hand-built
 * competition. list finds a page's list by its pager fragment tag, texts gathers every shown
 * string, and roundLoads counts reloads in the feed's request log.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.alerts.ChooseAlertTypesActivity;
import com.galvimex.andhoradogol.match.MatchActivity;
import com.galvimex.andhoradogol.model.Competition;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.rankings.CompetitionRankingActivity;

import feed.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class MatchsListTest {

    @Test
    public void roundMatchesShownFromACompetitionTappedAtHome() throws Exception {
        final FeedServer feed = Host.feed();
        final Activity home = Host.launch(HomeActivity.class, null);
        // The wait's result is not asserted; the click below needs the list's first child to
        // exist.
        Host.settle(() -> home.findViewById(R.id.comps_list) instanceof ListView
                && ((ListView) home.findViewById(R.id.comps_list)).getCount() > 0, 15000);
        final ListView comps = (ListView) home.findViewById(R.id.comps_list);
        comps.performItemClick(comps.getChildAt(0), 0, 0);
        final MatchsListActivity screen = (MatchsListActivity) Host.launchNext();
        // Page 1 counts as loaded once its list is an ExpandableListView.
        assertTrue(Host.settle(() -> list(screen, 1) instanceof ExpandableListView, 15000));
        assertEquals("Brasil - Liga Norte", screen.getTitle().toString());
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        // texts gathers every TextView string, so the expected round names, headings and period
        // can be matched anywhere on screen.
        final String shown = texts(screen.getWindow().getDecorView(), new StringBuilder()).toString();
        for (String text : new String[] {"Rodada 1", "Rodada 3", "CLASSIFICAÇÃO", "Em andamento", "Próximos", "NOR", "2º T"}) {
            assertTrue(text, shown.contains(text));
        }
        final ExpandableListView list = (ExpandableListView) list(screen, 1);
        // Position 0 is a group header, so position 1 is the first match, 1001.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, ((Match) next.getParcelableExtra("Match")).id);

        // findViewById returns the first bell in the list, the one on match 1001.
        list.findViewById(R.id.image_alert).performClick();
        final ShadowActivity.IntentForResult bell = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChooseAlertTypesActivity.class.getName(), bell.intent.getComponent().getClassName());
        // The mask keeps the low 16 bits, so the code still matches when the request went out from
        // a fragment that sets bits above them.
        assertEquals(42, bell.requestCode & 0xffff);
        final Match match = bell.intent.getParcelableExtra("matchExtra");
        assertTrue(match.id == 1001 && match.flagBut && match.flagComp && match.flagTime);
        final long loads = roundLoads(feed);
        shadowOf(screen).receiveResult(bell.intent, Activity.RESULT_CANCELED, null);
        // Cancelling the alert choice must reload the round list once.
        assertTrue(Host.settle(() -> roundLoads(feed) == loads + 1, 10000));

        // The rankings button sits outside the list, so it is found from the root view. Its extras
        // carry competition 10, season 110 and the bare competition name.
        list.getRootView().findViewById(R.id.rankings).performClick();
        next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(CompetitionRankingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, next.getLongExtra("CompetitionIdExtra", -1));
        assertEquals(110, next.getLongExtra("SeasonIdExtra", -1));
        assertEquals("Liga Norte", next.getStringExtra("CompetitionNameExtra"));
    }

    @Test
    public void oneGroupGivesAFlatListAndSeveralGiveExpandedGroups() throws Exception {
        Host.feed();
        // Competition 10 must give a flat one-match list on page 0 and three expanded groups on
        // page 1.
        final MatchsListActivity screen = open(10);
        assertTrue(Host.settle(() -> list(screen, 0) != null && list(screen, 1) instanceof ExpandableListView, 15000));
        final ListView flat = (ListView) list(screen, 0);
        assertFalse(flat instanceof ExpandableListView);
        assertEquals(1, flat.getCount());
        assertEquals(1006, ((Match) flat.getItemAtPosition(0)).id);
        final ExpandableListView groups = (ExpandableListView) list(screen, 1);
        assertEquals(3, groups.getExpandableListAdapter().getGroupCount());
        assertTrue(groups.isGroupExpanded(0) && groups.isGroupExpanded(2));
    }

    @Test
    public void noRoundsShowsNoData() throws Exception {
        Host.feed();
        // Competition 30 has no rounds, so the loader must show the no-results text and the pager
        // must have no pages.
        final MatchsListActivity screen = open(30);
        final TextView loader = (TextView) screen.findViewById(R.id.loader_text);
        assertTrue(Host.settle(() -> loader.getText().toString().equals("Nenhum resultado"), 15000));
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    private static MatchsListActivity open(long compId) throws Exception {
        final Intent intent = new Intent(Host.app(), MatchsListActivity.class);
        // The season id is built by writing 1 before compId, so 10 gives sid 110 and 30 gives 130.
        intent.putExtra("Competition", new Competition(new JSONObject(
                "{\"cid\":" + compId + ",\"comp_name\":\"C\",\"sid\":1" + compId + ",\"area_name\":\"A\"}")));
        intent.putExtra("date", 1402833600L);
        return Host.launch(MatchsListActivity.class, intent);
    }

    private static View list(MatchsListActivity screen, int page) {
        final Fragment fragment = screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
        // Returns null until the fragment has a view; callers check whether the view is an
        // ExpandableListView.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.comps_list);
    }

    private static long roundLoads(FeedServer feed) {
        // Counts every request line containing the round list path for 7002.
        return feed.requests().stream().filter(r -> r.contains("get_round_match_list/7002/")).count();
    }

    /**
     * Appends each TextView's text and a newline to out, in depth-first order.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
