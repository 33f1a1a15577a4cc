/*
 * Exposes the app-name string resource id as a fixed integer.
 */
package com.galvimex.andpush;

public final class PushStringIds {

    public static final int app_name = 2130968577;
}
