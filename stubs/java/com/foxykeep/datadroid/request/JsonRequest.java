// Stands in for DataDroid's JSON request base class: parses the body into a JSONObject.
package com.foxykeep.datadroid.request;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest extends Request {

    public JsonRequest(Context context) {
        super(context);
    }

    @Override
    public Bundle parse(String body, Bundle params) throws JSONException {
        return parseJson(new JSONObject(body));
    }

    public abstract Bundle parseJson(JSONObject json);
}
