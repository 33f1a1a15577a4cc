/*
 * Static accessors for the two typefaces that NetcoApplication loads at startup, so views share
 * them instead of reloading fonts from assets.
 */
package com.galvimex.andhoradogol;

import android.content.Context;
import android.graphics.Typeface;

public final class AppFonts {

    public static Typeface getRegularFont(Context context) {
        return ((NetcoApplication) context.getApplicationContext()).regularFont;
    }

    public static Typeface getSemiBoldFont(Context context) {
        return ((NetcoApplication) context.getApplicationContext()).semiBoldFont;
    }
}
