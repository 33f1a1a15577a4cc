/*
 * Handles a click on a LoginButton. With a valid session it opens the feed dialog with the
 * button's bundle at once. Otherwise it starts authorization and passes the result to
 * SessionEvents, whose listeners, such as SessionListener, save the session and then open the
 * dialog.
 */
package com.galvimex.libs.netcosharelib.facebook;

import android.os.Bundle;
import android.view.View;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Opens the feed dialog when the session is valid; otherwise logs in first and reports the
 * outcome through SessionEvents.
 */
final class ButtonOnClickListener implements View.OnClickListener {

    private final LoginButton mButton;

    ButtonOnClickListener(LoginButton button) {
        mButton = button;
    }

    @Override
    public void onClick(View v) {
        if (mButton.mFb.isSessionValid()) {
            mButton.shareDialog(mButton.mBundle);
            return;
        }
        mButton.mFb.authorize(mButton.mActivity, new Facebook.DialogListener() {
            @Override
            public void onComplete(Bundle values) {
                SessionEvents.onLoginSuccess();
            }

            @Override
            public void onFacebookError(FacebookError e) {
                SessionEvents.onLoginError(e.getMessage());
            }

            @Override
            public void onError(DialogError e) {
                SessionEvents.onLoginError(e.getMessage());
            }

            @Override
            public void onCancel() {
                // A cancelled login is reported as a login error with the message "cancelled", so
                // listeners see it through onAuthFail.
                SessionEvents.onLoginError("cancelled");
            }
        });
    }
}
