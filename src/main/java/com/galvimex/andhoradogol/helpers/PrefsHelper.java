/*
 * Stores the alerts first-run flag in the private PREFS file and reads the platform ANDROID_ID.
 */
package com.galvimex.andhoradogol.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

public final class PrefsHelper {
    public static void setAlertsFirstTimeDone(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ALERTS_FIRST_TIME_PREF", false);
        // commit writes synchronously and reports success, which is ignored here; false marks the
        // first run as done.
        editor.commit();
    }

    public static String getDeviceId(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
