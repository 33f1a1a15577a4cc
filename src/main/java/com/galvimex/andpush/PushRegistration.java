/*
 * Writes the server-registration flag to the GCM_PREFS preferences as an int: 1 when registered, 0
 * otherwise.
 */
package com.galvimex.andpush;

import android.content.Context;

/**
 * Stores whether the registration id reached the server; HomeActivity re-sends it when this is 0.
 */
public final class PushRegistration {

    public static void setRegistered(Context context, boolean registered) {
        // commit() writes synchronously, so the flag is stored before the method returns.
        context.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE).edit()
                .putInt("IS_REGISTERED", registered ? 1 : 0).commit();
    }
}
