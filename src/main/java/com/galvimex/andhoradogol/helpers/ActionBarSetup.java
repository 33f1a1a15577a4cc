/*
 * Enables the title, logo, home icon and clickable home button on the given action bar.
 */
package com.galvimex.andhoradogol.helpers;

import com.actionbarsherlock.app.ActionBar;

public final class ActionBarSetup {
    
    public static void setupActionBar(final ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }
}
