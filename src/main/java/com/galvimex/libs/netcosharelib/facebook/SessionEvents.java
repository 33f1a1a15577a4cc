/*
 * Keeps static, process-wide lists of listeners and calls every AuthListener, in registration
 * order, when a login succeeds or fails.
 */
package com.galvimex.libs.netcosharelib.facebook;

import java.util.LinkedList;

/**
 * Tells the registered listeners when a Facebook login succeeds or fails.
 */
public class SessionEvents {

    /**
     * Listeners are never removed here, so one added twice is called twice, and each stays
     * reachable for the life of the process.
     */
    private static final LinkedList<AuthListener> mAuthListeners = new LinkedList<AuthListener>();
    private static final LinkedList<LogoutListener> mLogoutListeners = new LinkedList<LogoutListener>();

    public static void addAuthListener(AuthListener listener) {
        mAuthListeners.add(listener);
    }

    public static void addLogoutListener(LogoutListener listener) {
        mLogoutListeners.add(listener);
    }

    static void onLoginSuccess() {
        for (AuthListener listener : mAuthListeners) {
            listener.onAuthSucceed();
        }
    }

    static void onLoginError(String error) {
        // Every listener gets the same error text, which may be null.
        for (AuthListener listener : mAuthListeners) {
            listener.onAuthFail(error);
        }
    }

    public interface AuthListener {
        void onAuthSucceed();

        void onAuthFail(String error);
    }

    public interface LogoutListener {
        void onLogoutBegin();

        void onLogoutFinish();
    }
}
