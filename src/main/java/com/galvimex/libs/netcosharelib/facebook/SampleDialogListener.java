/*
 * Logs the feed dialog's result: the post id on success, and under the tag "Facebook error" the
 * message of any error or a cancel.
 */
package com.galvimex.libs.netcosharelib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Logs the outcome of the feed dialog opened by a LoginButton.
 */
final class SampleDialogListener implements Facebook.DialogListener {

    /**
     * The button is accepted but not kept.
     */
    SampleDialogListener(LoginButton button) {
    }

    @Override
    public void onComplete(Bundle values) {
        // A result without post_id logs "feed posted: null".
        Log.i("Facebook", "feed posted: " + values.getString("post_id"));
    }

    @Override
    public void onFacebookError(FacebookError e) {
        Log.e("Facebook error", e.getMessage());
    }

    @Override
    public void onError(DialogError e) {
        Log.e("Facebook error", e.getMessage());
    }

    @Override
    public void onCancel() {
        Log.e("Facebook error", "cancelled");
    }
}
