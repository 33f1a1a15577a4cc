// Stands in for DataDroid's request base class: builds the URL and parses the response body.
package com.foxykeep.datadroid.request;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;

public abstract class Request {

    protected Context mContext;

    public Request(Context context) {
        mContext = context;
    }

    public abstract Bundle parse(String body, Bundle params) throws JSONException;

    public abstract String buildUrl(Bundle params);
}
