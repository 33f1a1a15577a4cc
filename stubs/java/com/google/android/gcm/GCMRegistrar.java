// Stands in for the GCM client's GCMRegistrar: push is not rebuilt; register makes a local id and hands it to the app's GCMIntentService.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

    private static final String KEY = "regId";

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    /** The stored registration id, or "" when not registered. */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString(KEY, "");
    }

    /**
     * Makes a random local id, unlike the GCM library, which asks Google's servers for one.
     */
    public static void register(Context context, String... senderIds) {
        String id = "local-" + UUID.randomUUID();
        prefs(context).edit().putString(KEY, id).commit();
        context.startService(GCMBroadcastReceiver.toService(context, new Intent(GCMBaseIntentService.REGISTRATION).putExtra("registration_id", id)));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
    }
}
