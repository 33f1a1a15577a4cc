// Part of the DataDroid stand-in: the requests one caller has in progress. The same request (type and params) sends nothing new
// while it is in progress, so the caller gets its one answer; a cancelled request leaves the list and its answer is dropped.
package com.foxykeep.datadroid.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.foxykeep.datadroid.service.WorkerService;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

abstract class Requests {

    private final Map<String, ResultReceiver> inProgress = new HashMap<String, ResultReceiver>();

    /** Called on the main thread with the answer of a request that is still in the list. */
    abstract void answer(int requestType, int resultCode, Bundle resultData);

    void send(Context context, final int requestType, Bundle params, boolean fromCache) {
        final String key = key(requestType, params);
        if (inProgress.containsKey(key)) return;
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (!inProgress.remove(key, this)) return;
                answer(requestType, resultCode, resultData);
            }
        };
        inProgress.put(key, receiver);
        context.startService(WorkerService.intent(context, requestType, params, fromCache, receiver));
    }

    void cancel(int requestType) {
        inProgress.keySet().removeIf(key -> key.startsWith(requestType + "?"));
    }

    private static String key(int requestType, Bundle params) {
        StringBuilder key = new StringBuilder().append(requestType).append('?');
        if (params != null) {
            for (String name : new TreeSet<String>(params.keySet())) key.append(name).append('=').append(params.get(name)).append('&');
        }
        return key.toString();
    }
}
