// Stands in for the GCM client's GCMBaseIntentService: dispatches the REGISTRATION and RECEIVE intents to the app's callbacks.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    public static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (REGISTRATION.equals(intent.getAction())) {
            String id = intent.getStringExtra("registration_id");
            // Never calls onUnregistered, unlike the GCM library, which does so when the intent
            // carries an unregistered extra.
            if (id != null) onRegistered(this, id); else onError(this, intent.getStringExtra("error"));
        } else if (RECEIVE.equals(intent.getAction())) {
            onMessage(this, intent);
        }
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);
}
