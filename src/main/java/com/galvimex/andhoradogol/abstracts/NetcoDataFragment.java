/*
 * Fragment base that loads the regular and semi-bold fonts in onCreate and hides the WorkerType
 * ordinals behind typed start and cancel calls. Request results and errors are handed to
 * NavigationHelper together with this fragment. Ordinals travel as ints, so isRequestEnabled maps
 * them back through WorkerType.values().
 */
package com.galvimex.andhoradogol.abstracts;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.foxykeep.datadroid.activity.DataFragment;
import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.data.ResultCallback;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.helpers.NavigationHelper;

public abstract class NetcoDataFragment extends DataFragment implements ResultCallback {

    protected Typeface mFont;
    protected Typeface titleFont;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by the time onCreate runs, so getActivity supplies the context
        // for loading both fonts.
        mFont = AppFonts.getRegularFont(getActivity());
        titleFont = AppFonts.getSemiBoldFont(getActivity());
    }

    @Override
    public final void onRequestError(final int requestType) {
        NavigationHelper.dispatchError(this, requestType);
    }

    @Override
    public final void onRequestSuccess(final int requestType, final Bundle resultData) {
        NavigationHelper.dispatchResult(this, requestType, resultData);
    }

    /** Results of this type already in flight are dropped when they arrive. */
    public final void cancelRequest(final WorkerType worker) {
        cancel(worker.ordinal());
    }

    /**
     * Searches only this fragment's own view, and getView is null before onCreateView returns or
     * after the view is destroyed.
     */
    public final View findViewById(final int id) {
        return getView().findViewById(id);
    }

    public final void startRequest(final WorkerType worker, final Bundle extraBundle) {
        sendRequest(worker.ordinal(), extraBundle);
    }

    public final void startRequestNoArgs(final WorkerType worker) {
        sendRequest(worker.ordinal());
    }

    @Override
    public final boolean isRequestEnabled(final int requestType) {
        // An int outside the WorkerType range throws ArrayIndexOutOfBoundsException here instead
        // of returning false.
        return WorkerType.values()[requestType].getEnabled();
    }

}
