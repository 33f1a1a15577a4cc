/*
 * Checks the start sequence of splash, then the SplashPub interstitial, then HomeActivity, using
 * Host's clock and launch helpers. It also checks that backing out of the interstitial starts
 * nothing and that AppFonts loads two distinct typefaces.
 */
package com.galvimex.andhoradogol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.galvimex.andhoradogol.home.HomeActivity;

import fr.seltador.netcomob.interstitiel.SplashPub;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashReachesTheInterstitialThenTheHomeAction() throws Exception {
        final Activity splash = Host.launch(SplashActivity.class, null);
        // By 1700 ms on the looper clock the splash must have finished and asked for the next
        // screen.
        Host.pass(1700);
        assertTrue(splash.isFinishing());
        final Activity pub = Host.launchNext();
        assertEquals(SplashPub.class, pub.getClass());
        Host.pass(3000);
        assertTrue(pub.isFinishing());
        assertEquals(HomeActivity.class, Host.launchNext().getClass());
    }

    @Test
    public void backOnTheInterstitialOpensNoHomeScreen() {
        Host.launch(SplashActivity.class, null);
        Host.pass(1700);
        // Built here rather than through Host.launchNext, so the controller can be paused, stopped
        // and destroyed after back is pressed.
        final ActivityController<SplashPub> pub = Robolectric.buildActivity(SplashPub.class,
                shadowOf(Host.app()).getNextStartedActivity()).setup();
        pub.get().onBackPressed();
        pub.pause().stop().destroy();
        // The clock is advanced by the same 3000 ms after which the first test expects the
        // interstitial to open the home screen, so any delayed start would already have happened.
        Host.pass(3000);
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void fontAssetsLoadThroughAppFonts() {
        final Typeface regular = AppFonts.getRegularFont(Host.app());
        assertNotNull(regular);
        // assertNotSame requires two different Typeface objects.
        assertNotSame(regular, AppFonts.getSemiBoldFont(Host.app()));
    }
}
