package com.zalnero.copra;

import android.util.Log;

import org.json.JSONObject;

/**
 * A part of the app that the game calls by name through CopraActivity.callFeature.
 */
public abstract class Feature {
    public CopraActivity activity;

    public abstract String getName();

    public abstract boolean isEnabled();

    /**
     * Answers a call that this feature knows, or null to leave it to the other features.
     */
    public abstract String handleCall(String name, String json) throws Exception;

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void logDebug(String msg) {
        Log.d(getName(), msg);
    }

    public void logError(String msg) {
        Log.e(getName(), msg);
    }

    public void sendEvent(String name, JSONObject data) {
        CopraActivity.sendEvent(name, Util.toJsonString(data));
    }

    public void sendStringEvent(String name, String data) {
        CopraActivity.sendEvent(name, data);
    }
}
