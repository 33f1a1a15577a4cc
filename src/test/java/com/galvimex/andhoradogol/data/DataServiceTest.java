/*
 * Robolectric tests for DataService, the worker service that answers each request intent through a
 * ResultReceiver with a result code and a Bundle. intent builds a request through
 * WorkerService.intent with a receiver on the main looper; that receiver records every code and
 * the last data. run starts a fresh service with such an intent and waits for the first code. The
 * tests cover an absent or out-of-range worker type, fetch and data failures, and the five-minute
 * reuse of a cached live-match count, which they age by editing the cache entry's timestamp.
 */
package com.galvimex.andhoradogol.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.foxykeep.datadroid.service.WorkerService;
import com.galvimex.andhoradogol.Host;
import com.galvimex.andhoradogol.data.request.LiveMatchCountRequest;

@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {

    /**
     * Exact request line the feed logs for the live-count fetch; count compares whole lines with
     * equals.
     */
    private static final String LIVE_COUNT = "GET /gsmsoccerexp/get_live_match_num/640.ijson";
    /**
     * Codes in arrival order and the most recent result data, both filled by the receiver built in
     * intent.
     */
    private final List<Integer> codes = new ArrayList<>();
    private Bundle data;

    @Before
    public void feed() throws Exception {
        Host.feed();
    }

    private Intent intent(WorkerType type, Bundle params, boolean fromCache) {
        return WorkerService.intent(Host.app(), type.ordinal(), params, fromCache, new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                codes.add(resultCode);
                data = resultData;
            }
        });
    }

    private int run(Intent intent) {
        // Cleared first so the wait below only sees replies to this intent, and codes.get(0) is
        // its first reply.
        codes.clear();
        Robolectric.buildService(DataService.class, intent).create().startCommand(0, 1);
        assertTrue(Host.settle(() -> !codes.isEmpty(), 10000));
        return codes.get(0);
    }

    private static Bundle params(String key, long value) {
        final Bundle params = new Bundle();
        params.putLong(key, value);
        return params;
    }

    @Test
    public void absentOrUnknownWorkerTypeThrowsBeforeAnyReply() {
        final DataService service = Robolectric.buildService(DataService.class).create().get();
        final Intent absent = intent(WorkerType.GET_COMPLIST, null, false);
        // Removing the type extra, and then setting it to values().length (one past the last
        // ordinal), must both throw before the service replies.
        absent.removeExtra(WorkerService.EXTRA_TYPE);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> service.onHandleIntent(absent, false));
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> service.onHandleIntent(absent.putExtra(WorkerService.EXTRA_TYPE, WorkerType.values().length), false));
        // A condition that never holds makes settle wait the full 200 ms, giving any stray reply
        // time to reach the receiver before codes is checked.
        Host.settle(() -> false, 200);
        assertTrue(codes.isEmpty());
    }

    @Test
    public void failedFetchAndBadDataReplyTheirFailureKinds() {
        // Match 9999 must fail at the fetch, while an alert registration with no parameters must
        // fail on its data.
        assertEquals(WorkerService.CONNECTION_FAILURE, run(intent(WorkerType.GET_MATCH_INFO, params("matchId", 9999), false)));
        assertEquals(WorkerService.DATA_FAILURE, run(intent(WorkerType.REGISTER_MATCH_ALERT, null, false)));
    }

    @Test
    public void liveCountFromCacheIsReusedForFiveMinutes() throws Exception {
        // The first run skips the cache and fetches. The second asks for the cache and must answer
        // 2 without a new request.
        assertEquals(WorkerService.SUCCESS, run(intent(WorkerType.GET_CURRENT_LIVE_NUMBER, null, false)));
        final int fetched = count();
        assertEquals(WorkerService.SUCCESS, run(intent(WorkerType.GET_CURRENT_LIVE_NUMBER, null, true)));
        assertEquals(2, data.getInt("result"));
        assertEquals(fetched, count());
        // An anonymous subclass reaches getCachedData from inside DataService and keys it by the
        // URL that the live-count request builds.
        final var cache = new DataService() {
            Bundle entry() {
                return getCachedData(new LiveMatchCountRequest(this).buildUrl(null));
            }
        };
        // Ageing the entry by 300000 ms (five minutes) only takes effect if getCachedData returns
        // the stored Bundle itself. The next cached run must then fetch again, adding one request.
        cache.entry().putLong("timestamp", cache.entry().getLong("timestamp") - 300_000);
        assertEquals(WorkerService.SUCCESS, run(intent(WorkerType.GET_CURRENT_LIVE_NUMBER, null, true)));
        assertEquals(2, data.getInt("result"));
        assertEquals(fetched + 1, count());
    }

    /**
     * Counts exact live-count request lines in the log of the feed returned by Host.feed.
     */
    private static int count() throws Exception {
        return (int) Host.feed().requests().stream().filter(LIVE_COUNT::equals).count();
    }
}
