/*
 * Reacts to SessionEvents for one LoginButton. On success it saves the session and then opens the
 * feed dialog. Failures are only logged, and the logout callbacks do nothing.
 */
package com.galvimex.libs.netcosharelib.facebook;

import android.util.Log;

/**
 * Saves the session once the login succeeds and then opens the feed dialog with the button's
 * bundle.
 */
final class SessionListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener {

    private final LoginButton mButton;

    SessionListener(LoginButton button) {
        mButton = button;
    }

    @Override
    public void onAuthSucceed() {
        // Saving comes first, so the token is stored before the dialog opens.
        SessionStore.save(mButton.mFb, mButton.getContext());
        mButton.shareDialog(mButton.mBundle);
    }

    @Override
    public void onAuthFail(String error) {
        // String.valueOf turns a null error into "null", so the log call always gets a message.
        Log.e("Facebook error", String.valueOf(error));
    }

    @Override
    public void onLogoutBegin() {
    }

    @Override
    public void onLogoutFinish() {
    }
}
