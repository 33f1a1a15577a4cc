// Stands in for DataDroid's (obfuscated fork) DataFragment: sends requests to the app's worker service, results come back on the main thread while the fragment is added.
package com.foxykeep.datadroid.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v4.app.Fragment;

import com.foxykeep.datadroid.service.WorkerService;

public abstract class DataFragment extends Fragment {

    protected void a(int requestType) {
        a(requestType, null);
    }

    protected void a(final int requestType, Bundle params) {
        getActivity().startService(WorkerService.intent(getActivity(), requestType, params, false, new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (!isAdded()) return;
                if (resultCode == WorkerService.SUCCESS) b(requestType, resultData); else b(requestType);
            }
        }));
    }

    public abstract void b(int requestType);

    public abstract void b(int requestType, Bundle resultData);

    public abstract boolean c(int requestType);
}
