// Stands in for DataDroid's WorkerService: runs each request off the main thread (GET, parse), keeps the URL cache and replies on the intent's ResultReceiver.
package com.foxykeep.datadroid.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.request.Request;
import com.foxykeep.datadroid.util.Clock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class WorkerService extends Service {

    public static final String ACTION = "com.foxykeep.datadroid.action.WORK";
    public static final String EXTRA_TYPE = "com.foxykeep.datadroid.extras.workerType";
    public static final String EXTRA_FROM_CACHE = "com.foxykeep.datadroid.extras.fromCache";
    public static final String EXTRA_RECEIVER = "com.foxykeep.datadroid.extras.receiver";
    public static final int SUCCESS = 0, CONNECTION_FAILURE = -1, DATA_FAILURE = -2;

    private static final Map<String, Bundle> CACHE = new ConcurrentHashMap<String, Bundle>();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /** The request intent, made explicit to the app's service that filters ACTION. */
    public static Intent intent(Context context, int type, Bundle params, boolean fromCache, ResultReceiver receiver) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        if (info != null) intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
        if (params != null) intent.putExtras(params);
        return intent.putExtra(EXTRA_TYPE, type).putExtra(EXTRA_FROM_CACHE, fromCache).putExtra(EXTRA_RECEIVER, receiver);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        EXECUTOR.execute(() -> onHandleIntent(intent, intent.getBooleanExtra(EXTRA_FROM_CACHE, false)));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected abstract void onHandleIntent(Intent intent, boolean isFromCache);

    /** GET, parse, cache the body under its URL, reply. */
    protected void executeAndCache(Intent intent, Request request) throws Exception {
        String url = request.buildUrl(intent.getExtras());
        String body = NetworkConnection.getInstance().get(url);
        Bundle result = request.parse(body, intent.getExtras());
        Bundle cached = new Bundle();
        cached.putString("json", body);
        cached.putLong("timestamp", Clock.nowMillis());
        CACHE.put(url, cached);
        sendResult(intent, result);
    }

    /** GET, parse, reply; nothing is cached. */
    protected void execute(Intent intent, Request request) throws Exception {
        sendResult(intent, request.parse(NetworkConnection.getInstance().get(request.buildUrl(intent.getExtras())), intent.getExtras()));
    }

    /** A request that parses to no bundle (e.g. a ticker of fewer than two) is a data failure. */
    protected void sendResult(Intent intent, Bundle result) {
        reply(intent, result != null ? SUCCESS : DATA_FAILURE, result);
    }

    protected void sendConnectionFailure(Intent intent) {
        reply(intent, CONNECTION_FAILURE, null);
    }

    protected void sendDataFailure(Intent intent) {
        reply(intent, DATA_FAILURE, null);
    }

    /** The cached "json" body and its "timestamp" (ms) for this URL, or null. */
    protected Bundle getCachedData(String url) {
        return CACHE.get(url);
    }

    private static void reply(Intent intent, int code, Bundle data) {
        final ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
        if (receiver != null) new Handler(Looper.getMainLooper()).post(() -> receiver.send(code, data));
    }
}
