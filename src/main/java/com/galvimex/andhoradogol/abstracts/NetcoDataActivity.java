package com.galvimex.andhoradogol.abstracts;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.foxykeep.datadroid.activity.SherlockDataActivity;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.data.ResultCallback;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.helpers.ActionBarSetup;
import com.galvimex.andhoradogol.helpers.NavigationHelper;

/**
 * Base for screens that issue data requests. Requests travel as WorkerType ordinals, so reordering
 * WorkerType constants changes the ints sent by startRequest and received in onRequestError,
 * onRequestSuccess and isRequestEnabled.
 */
public abstract class NetcoDataActivity extends SherlockDataActivity implements View.OnClickListener, PageHost, ResultCallback {

    protected GoogleAnalyticsTracker mAppTrack;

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
        mAppTrack.startNewSession("UA-00000000-0", 20, this);

        // This lookup can return null, in which case the title keeps its default typeface.
        final TextView title = (TextView) findViewById(R.id.abs__action_bar_title);
        if (title != null) {
            title.setTypeface(mFont);
        }

        setupTopBar();
    }

    /**
     * This sets up the top bar in whatever is the first child of the content frame at call time, so
     * it can be called again after a layout change.
     */
    protected final void setupTopBar() {
        if (hasTopBar()) {
            NavigationHelper.setupTopBar(getSection(), this, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                    mFont);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return NavigationHelper.handleHomeMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(final View v) {
        NavigationHelper.handleTopBarClick(this, v);
    }

    @Override
    public final void onRequestError(final int requestType) {
        NavigationHelper.dispatchError(this, requestType);
    }

    @Override
    public final void onRequestSuccess(final int requestType, final Bundle resultData) {
        NavigationHelper.dispatchResult(this, requestType, resultData);
    }

    /** Results of this type already in flight are dropped when they arrive. */
    public final void cancelRequest(final int requestType) {
        cancel(requestType);
    }

    public final void startRequest(final WorkerType workerType, final Bundle extraBundle, final boolean deferred) {
        sendRequest(workerType.ordinal(), extraBundle, deferred);
    }

    @Override
    public final boolean isRequestEnabled(final int requestType) {
        return WorkerType.values()[requestType].getEnabled();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAppTrack != null) {
            mAppTrack.stopSession();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final String pageName = getPageName();
        if (mAppTrack != null && pageName != null && pageName.length() > 1) {
            final StringBuilder builder = new StringBuilder(getPackageName().substring(getPackageName().lastIndexOf('.') + 1));
            builder.append("/").append(pageName);
            mAppTrack.trackPageView(builder.toString());
        }
        // Every resume queues a deferred GET_CURRENT_LIVE_NUMBER request, so subclasses should
        // expect that type in onResult.
        startRequest(WorkerType.GET_CURRENT_LIVE_NUMBER, null, true);
    }

}
