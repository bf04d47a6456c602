/*
 * Builds a JSON object holding only a result code and turns JSON objects into text; for example,
 * makeResultString(0) gives {"result":0}.
 */
package com.zalnero.copra;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {
    private Util() {
    }

    public static JSONObject makeResult(int result) throws JSONException {
        return new JSONObject().put("result", result);
    }

    public static String makeResultString(int result) throws JSONException {
        return toJsonString(makeResult(result));
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }
}
