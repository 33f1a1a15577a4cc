package com.galvimex.libs.netcosharelib.facebook;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.facebook.android.Facebook;

/**
 * Provides a button that can be used to login to Facebook. It is based on
 * ImageButton, listens to the session auth and logout events and can open the
 * feed dialog.
 */
public class LoginButton extends ImageButton {

    Facebook mFb;
    Activity mActivity;
    String[] mPermissions;
    Bundle mBundle;
    private SessionListener mSessionListener = new SessionListener(this);

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Initializes the FBLogin button.
     * 
     * @param activity
     *            The Activity that is starting the graphical Facebook log in
     *            dialog.
     * @param facebook
     *            The Facebook instance that the Facebook Login Button should
     *            use.
     */
    public void init(Activity activity, Facebook facebook, Bundle bundle) {
        // Delegates with an empty permission array, so the login requests no extra permissions
        // beyond what the Facebook instance applies by default.
        init(activity, facebook, new String[] {}, bundle);
    }

    /**
     * Initializes the FBLogin button.
     * 
     * @param activity
     *            The Activity that is starting the graphical Facebook log in
     *            dialog.
     * @param facebook
     *            The Facebook instance that the Facebook Login Button should
     *            use.
     */
    public void init(Activity activity, Facebook facebook, String[] permissions, Bundle bundle) {
        // Must run before the button is clicked or shareDialog is called, since both rely on mFb
        // and mActivity being set here.
        mActivity = activity;
        mFb = facebook;
        mPermissions = permissions;
        mBundle = bundle;
        setBackgroundColor(Color.TRANSPARENT);
        setAdjustViewBounds(true);
        // The same listener object is registered for both auth and logout events.
        SessionEvents.addAuthListener(mSessionListener);
        SessionEvents.addLogoutListener(mSessionListener);
        setOnClickListener(new ButtonOnClickListener(this));
    }

    /**
     * Opens the "feed" dialog on the Activity given to init, so init must have been called first.
     */
    final void shareDialog(Bundle params) {
        mFb.dialog(mActivity, "feed", params, new SampleDialogListener(this));
    }

}
