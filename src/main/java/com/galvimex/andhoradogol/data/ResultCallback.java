/*
 * Receives a result Bundle or an error for one WorkerType.
 */
package com.galvimex.andhoradogol.data;

import android.os.Bundle;

public interface ResultCallback {
    public void onResult(WorkerType operationType, Bundle result);

    public void onError(WorkerType operationType);
}
