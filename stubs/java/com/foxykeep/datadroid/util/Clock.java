// Stands in for DataDroid's clock helper.
package com.foxykeep.datadroid.util;

public final class Clock {

    /** Now, in milliseconds. */
    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /** Now, in seconds. */
    public static long nowSeconds() {
        return nowMillis() / 1000L;
    }
}
