// Stands in for DataDroid's (obfuscated fork) connection exception: the request failed or the server answered with a non-2xx status.
package com.foxykeep.datadroid.b;

public class b extends Exception {

    public b(String message) {
        super(message);
    }

    public b(Throwable cause) {
        super(cause);
    }
}
