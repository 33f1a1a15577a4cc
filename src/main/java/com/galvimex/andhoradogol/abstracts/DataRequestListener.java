package com.galvimex.andhoradogol.abstracts;

import com.galvimex.andhoradogol.data.WorkerType;

/**
 * Notified with the WorkerType of each request once it has finished, with a result or an error.
 */
public interface DataRequestListener {
    public void onRequestFinished(WorkerType type);
}
