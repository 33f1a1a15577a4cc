package com.galvimex.andhoradogol.abstracts;

import com.galvimex.andhoradogol.data.WorkerType;

/**
 * Requests in flight per WorkerType ordinal, so that a cancel drops the results already on their way.
 */
final class PendingRequests {

    private final int[] pending = new int[WorkerType.values().length];
    private final int[] dropped = new int[WorkerType.values().length];

    void started(final int requestType) {
        pending[requestType]++;
    }

    void cancel(final int requestType) {
        dropped[requestType] = pending[requestType];
    }

    /** Whether the result that just arrived is to be handed on. */
    boolean deliver(final int requestType) {
        pending[requestType]--;
        if (dropped[requestType] == 0) {
            return true;
        }
        dropped[requestType]--;
        return false;
    }
}
