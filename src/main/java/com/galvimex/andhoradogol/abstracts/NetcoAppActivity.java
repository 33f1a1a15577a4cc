/*
 * Base activity for screens that make no data requests. In onCreate it loads the regular font and
 * runs the subclass's initLayout either before or after the action bar setup, depending on
 * platform version. It then starts an analytics session and, if hasTopBar is true, wires the top
 * bar into the root view that initLayout placed in the content frame. The home menu item and view
 * clicks go to NavigationHelper. Each resume records a page view built from getPageName, and
 * onDestroy stops the session. Subclasses provide the PageHost hooks, and initLayout must set the
 * content view, because the top bar setup reads child 0 of android.R.id.content.
 */
package com.galvimex.andhoradogol.abstracts;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.helpers.ActionBarSetup;
import com.galvimex.andhoradogol.helpers.NavigationHelper;

public abstract class NetcoAppActivity extends SherlockFragmentActivity implements View.OnClickListener, PageHost {

    /**
     * Obtained from the shared getInstance in onCreate and null before then, which is why onResume
     * and onDestroy check it.
     */
    protected GoogleAnalyticsTracker mAppTrack;

    /**
     * Assigned before initLayout runs, so subclasses can apply it to their views inside
     * initLayout.
     */
    protected Typeface mFont;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFont = AppFonts.getRegularFont(this);

        // The layout is set before the action bar setup on Honeycomb and later, after it on older versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            initLayout();
        }

        ActionBarSetup.setupActionBar(getSupportActionBar());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            initLayout();
        }

        mAppTrack = GoogleAnalyticsTracker.getInstance();
        // Every instance of this activity starts its own session with itself as the context, and
        // onDestroy stops that session.
        mAppTrack.startNewSession("UA-00000000-0", 20, this);

        if (hasTopBar()) {
            // Child 0 of the content frame is the root view that initLayout set, so the top bar is
            // found inside the subclass's layout.
            NavigationHelper.setupTopBar(getSection(), this, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                    mFont);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // If NavigationHelper reports the item as handled, the superclass never sees it.
        return NavigationHelper.handleHomeMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(final View v) {
        NavigationHelper.handleTopBarClick(this, v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAppTrack != null) {
            mAppTrack.stopSession();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final String pageName = getPageName();
        // Null names and names of zero or one character are not tracked.
        if (mAppTrack != null && pageName != null && pageName.length() > 1) {
            // The tracked path is the last package segment, a slash and the page name. For
            // example, "com.galvimex.andhoradogol" and "Alerts" give "andhoradogol/Alerts".
            final StringBuilder builder = new StringBuilder(getPackageName().substring(getPackageName().lastIndexOf('.') + 1));
            builder.append("/").append(pageName);
            mAppTrack.trackPageView(builder.toString());
        }
    }

}
