/*
 * Shows the splash layout without a title bar, then runs SplashStarter on the main thread after
 * 1.7 seconds.
 */
package com.galvimex.andhoradogol;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_splash);

        new Handler().postDelayed(new SplashStarter(this), 1700L);
    }

}
