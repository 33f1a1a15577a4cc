/*
 * Registers this device with a push server by posting the registration id, the default language
 * code, the package name and the device's ANDROID_ID as form fields. The JSON reply decides the
 * outcome, which is stored through PushRegistration.setRegistered either way.
 */
package com.galvimex.andpush;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class PushRegistrar {

    /**
     * Performs a blocking network post, so it should run off the main thread.
     */
    public static void onRegistered(Context context, String registrationId) {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        // The bracketed keys are form field names expected by the server.
        parameters.add(new BasicNameValuePair("data[alert_token]", registrationId));
        // getLanguage gives the default locale's language code, for example "en" or "pt".
        parameters.add(new BasicNameValuePair("Apps_lang[apps_lng_iso2]", Locale.getDefault().getLanguage()));
        parameters.add(new BasicNameValuePair("data[Applis][u_key]", context.getPackageName()));
        // ANDROID_ID identifies this device to the server.
        parameters.add(new BasicNameValuePair("data[Devices][u_key]", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));

        boolean subscribed = false;
        try {
            JSONObject json = com.foxykeep.datadroid.util.JsonUtils.parse(com.foxykeep.datadroid.network.NetworkConnection.getInstance().post("http://push.example/alerteandroid/register.ijson", parameters), context);
            // Success needs flux.valid equal to 1 and an "ok" in the response.
            if (com.foxykeep.datadroid.util.JsonUtils.getInt(json.optJSONObject("flux"), "valid", -1) == 1) {
                if (json.has("ok")) {
                    Log.i("GCMIntentService", "successfully subscribed");
                    subscribed = true;
                } else {
                    Log.i("GCMIntentService", "subscription unsuccessful");
                }
            } else {
                Log.i("GCMIntentService", "subscription unsuccessful");
            }
            // Only a successful subscription marks the device registered, so HomeActivity retries
            // any other outcome.
            PushRegistration.setRegistered(context, subscribed);
        } catch (Exception e) {
            // Any exception, whether from the network call, parsing or reading the reply, leaves
            // the device marked unregistered.
            e.printStackTrace();
            PushRegistration.setRegistered(context, false);
        }
    }
}
