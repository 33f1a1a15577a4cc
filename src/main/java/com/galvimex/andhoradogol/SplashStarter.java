/*
 * Runnable fired after the splash delay: it starts the intent SplashPub builds from an id, a URL
 * and the HomeActivity class name, then finishes the splash so Back skips it.
 */
package com.galvimex.andhoradogol;

import android.content.Intent;

import fr.seltador.netcomob.interstitiel.SplashPub;

final class SplashStarter implements Runnable {

    final SplashActivity activity;

    SplashStarter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Intent intent = SplashPub.getIntent(activity, "YOUR_INTERSTITIAL_ID",
                "http://publisher.example", "com.galvimex.andhoradogol.HomeActivity");
        activity.startActivity(intent);
        activity.finish();
    }
}
