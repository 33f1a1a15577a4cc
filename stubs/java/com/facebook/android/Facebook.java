// Stands in for the old Facebook Android SDK's Facebook class: sign-in is not rebuilt, the session is never valid and dialogs end cancelled.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Facebook {

    private String mAccessToken;
    private long mAccessExpires;

    /**
     * The app id is ignored, so a null one is accepted here, unlike the SDK, which throws
     * IllegalArgumentException.
     */
    public Facebook(String appId) {
    }

    public boolean isSessionValid() {
        return false;
    }

    public void authorize(Activity activity, DialogListener listener) {
        listener.onCancel();
    }

    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        listener.onCancel();
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String token) {
        mAccessToken = token;
    }

    public long getAccessExpires() {
        return mAccessExpires;
    }

    public void setAccessExpires(long time) {
        mAccessExpires = time;
    }

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }
}
