package com.galvimex.andhoradogol.abstracts;

import com.galvimex.andhoradogol.data.WorkerType;

/**
 * Notified with the WorkerType of each request once queued.
 */
public interface DataRequestListener {
    public void onRequestQueued(WorkerType type);
}
