// Stands in for DataDroid's SherlockDataActivity: sends requests to the app's worker service (one at a time for the same request, see Requests), results come back on the main thread.
package com.foxykeep.datadroid.activity;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.foxykeep.datadroid.service.WorkerService;

public abstract class SherlockDataActivity extends SherlockFragmentActivity {

    private final Requests requests = new Requests() {
        @Override
        void answer(int requestType, int resultCode, Bundle resultData) {
            if (resultCode == WorkerService.SUCCESS) onRequestSuccess(requestType, resultData); else onRequestError(requestType);
        }
    };

    protected void sendRequest(final int requestType, Bundle params, boolean fromCache) {
        requests.send(this, requestType, params, fromCache);
    }

    /** Answers of this type still in progress are dropped when they arrive. */
    protected void cancel(int requestType) {
        requests.cancel(requestType);
    }

    public abstract void onRequestError(int requestType);

    public abstract void onRequestSuccess(int requestType, Bundle resultData);

    public abstract boolean isRequestEnabled(int requestType);
}
