// Stands in for DataDroid's connection exception: the request failed or the server answered with a non-2xx status.
package com.foxykeep.datadroid.network;

public class ConnectionException extends Exception {

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(Throwable cause) {
        super(cause);
    }
}
