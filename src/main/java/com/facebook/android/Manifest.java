/*
 * Holds one permission name as a compile-time constant, read as Manifest.permission.C2D_MESSAGE.
 */
package com.facebook.android;

public final class Manifest {
    public static final class permission {
        /**
         * Must match the permission name declared in the app's manifest.
         */
        public final static java.lang.String C2D_MESSAGE = "com.galvimex.andhoradogol.permission.C2D_MESSAGE";
    }
}
