// Stands in for DataDroid's (obfuscated fork) JSON request base class: parses the body into a JSONObject.
package com.foxykeep.datadroid.c;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class a_2 extends b {

    public a_2(Context context) {
        super(context);
    }

    @Override
    public Bundle a(String body, Bundle params) throws JSONException {
        return a(new JSONObject(body));
    }

    public abstract Bundle a(JSONObject json);
}
