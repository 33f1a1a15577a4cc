// Stands in for DataDroid's (obfuscated fork) clock helper.
package com.foxykeep.datadroid.b;

public final class d {

    /** Now, in milliseconds. */
    public static long d() {
        return System.currentTimeMillis();
    }

    /** Now, in seconds. */
    public static long e() {
        return d() / 1000L;
    }
}
