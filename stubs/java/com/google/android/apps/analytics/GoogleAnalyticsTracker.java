// Stands in for the old Google Analytics (v1) tracker: analytics is not rebuilt, page views are only logged.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {

    private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

    public static GoogleAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void startNewSession(String accountId, int dispatchPeriod, Context context) {
    }

    /**
     * Only logs the page here; the library tracker queues the hit for dispatch.
     */
    public void trackPageView(String page) {
        Log.i("GoogleAnalyticsTracker", page);
    }

    public void stopSession() {
    }
}
