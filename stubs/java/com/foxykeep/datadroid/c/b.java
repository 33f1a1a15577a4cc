// Stands in for DataDroid's (obfuscated fork) request base class: builds the URL and parses the response body.
package com.foxykeep.datadroid.c;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;

public abstract class b {

    protected Context mContext;

    public b(Context context) {
        mContext = context;
    }

    public abstract Bundle a(String body, Bundle params) throws JSONException;

    public abstract String b(Bundle params);
}
