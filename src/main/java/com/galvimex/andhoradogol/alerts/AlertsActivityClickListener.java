/*
 * Handles a click by recording in preferences that the alerts first-time step is done, then hiding
 * the clicked view with GONE so it gives up its layout space.
 */
package com.galvimex.andhoradogol.alerts;

import android.view.View;

import com.galvimex.andhoradogol.helpers.PrefsHelper;

final class AlertsActivityClickListener implements View.OnClickListener {

    final AlertsActivity alertsActivity;

    AlertsActivityClickListener(AlertsActivity alertsActivity) {
        this.alertsActivity = alertsActivity;
    }

    @Override
    public final void onClick(final View v) {
        PrefsHelper.setAlertsFirstTimeDone(alertsActivity);
        v.setVisibility(View.GONE);
    }
}
