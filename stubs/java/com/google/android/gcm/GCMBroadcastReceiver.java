// Stands in for the GCM client's GCMBroadcastReceiver: forwards what it receives to the app's <package>.GCMIntentService.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Takes no wake lock here, unlike the GCM library's receiver.
        context.startService(toService(context, new Intent(intent)));
    }

    static Intent toService(Context context, Intent intent) {
        return intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
    }
}
