// Stands in for DataDroid's (obfuscated fork) SherlockDataActivity: sends requests to the app's worker service, results come back on the main thread.
package com.foxykeep.datadroid.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.foxykeep.datadroid.service.WorkerService;

public abstract class SherlockDataActivity extends SherlockFragmentActivity {

    protected void a(final int requestType, Bundle params, boolean fromCache) {
        startService(WorkerService.intent(this, requestType, params, fromCache, new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == WorkerService.SUCCESS) b(requestType, resultData); else b(requestType);
            }
        }));
    }

    public abstract void b(int requestType);

    public abstract void b(int requestType, Bundle resultData);

    public abstract boolean c(int requestType);
}
