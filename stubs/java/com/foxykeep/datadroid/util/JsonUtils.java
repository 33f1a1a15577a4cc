// Stands in for DataDroid's JSON helpers: lenient getters with defaults (missing or null: "", -1, false).
package com.foxykeep.datadroid.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    public static String getString(JSONObject json, String key) {
        return json == null || json.isNull(key) ? "" : json.optString(key);
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? -1L : json.optLong(key, -1L);
    }

    /** true, a non-zero number, "1" or "true". */
    public static boolean getBoolean(JSONObject json, String key) {
        Object value = json == null ? null : json.opt(key);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).intValue() != 0;
        return "1".equals(value) || "true".equalsIgnoreCase(String.valueOf(value));
    }

    public static JSONObject parse(String body, Context context) throws JSONException {
        return new JSONObject(body);
    }
}
