package com.galvimex.andhoradogol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.galvimex.andhoradogol.home.HomeActivity;

import fr.seltador.netcomob.interstitiel.SplashPub;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashReachesTheInterstitialThenTheHomeAction() throws Exception {
        final Activity splash = Host.launch(SplashActivity.class, null);
        Host.pass(1700);
        assertTrue(splash.isFinishing());
        final Activity pub = Host.launchNext();
        assertEquals(SplashPub.class, pub.getClass());
        Host.pass(3000);
        assertTrue(pub.isFinishing());
        assertEquals(HomeActivity.class, Host.launchNext().getClass());
    }

    @Test
    public void fontAssetsLoadThroughAppFonts() {
        final Typeface regular = AppFonts.getRegularFont(Host.app());
        assertNotNull(regular);
        assertNotSame(regular, AppFonts.getSemiBoldFont(Host.app()));
    }
}
