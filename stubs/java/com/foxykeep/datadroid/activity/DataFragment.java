// Stands in for DataDroid's DataFragment: sends requests to the app's worker service (one at a time for the same request, see Requests); each answer comes back on the main thread to a fragment attached to its activity, whether or not its view exists.
package com.foxykeep.datadroid.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.foxykeep.datadroid.service.WorkerService;

public abstract class DataFragment extends Fragment {

    private final Requests requests = new Requests() {
        @Override
        void answer(int requestType, int resultCode, Bundle resultData) {
            if (getActivity() == null) return;
            if (resultCode == WorkerService.SUCCESS) onRequestSuccess(requestType, resultData); else onRequestError(requestType);
        }
    };

    protected void sendRequest(int requestType) {
        sendRequest(requestType, null);
    }

    protected void sendRequest(final int requestType, Bundle params) {
        requests.send(getActivity(), requestType, params, false);
    }

    /** Answers of this type still in progress are dropped when they arrive. */
    protected void cancel(int requestType) {
        requests.cancel(requestType);
    }

    public abstract void onRequestError(int requestType);

    public abstract void onRequestSuccess(int requestType, Bundle resultData);

    public abstract boolean isRequestEnabled(int requestType);
}
