/*
 * Robolectric tests for the forum intro pager. One opens it from the live screen's forum button,
 * then checks that it has three pages and shows the page indicator after moving to the last page.
 * The other recreates the intro while it is on its last page and checks that the page and the
 * attached children are kept.
 */
package com.galvimex.andhoradogol.forum;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.aovivo.AoVivoActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreForumTest {

    @Test
    public void aoVivoForumButtonShowsThreeIntroPages() throws Exception {
        Host.feed();
        Host.launch(AoVivoActivity.class, null).findViewById(R.id.forumButton).performClick();
        final Activity intro = Host.launchNext();
        assertEquals(PreForumActivity.class, intro.getClass());
        final ViewPager pager = (ViewPager) intro.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to the last page and waiting 100 ms lets the pager settle before the current item
        // and the indicator are read.
        pager.setCurrentItem(2);
        Host.settle(() -> false, 100);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.page_indicator).getVisibility());
    }

    @Test
    public void introRecreatedOnItsLastPageShowsThatPage() {
        final ActivityController<PreForumActivity> controller = Robolectric.buildActivity(PreForumActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        Host.settle(() -> false, 100);
        // After recreation the pager must still show page 2. With the pager's default offscreen
        // limit of one, only pages 1 and 2 are attached, so it holds two children.
        controller.recreate();
        Host.settle(() -> false, 100);
        final ViewPager pager = (ViewPager) controller.get().findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, pager.getChildCount());
    }
}
