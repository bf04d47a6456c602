// Stand-in for the Xiaomi push client (a push server that can't be had here), written from its caller.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Registers nothing remotely: it logs the registration that a push server would receive.
 */
public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Log.i("MiPushClient", "registerPush " + context.getPackageName() + " app_id=" + appId + " app_key=" + appKey);
    }
}
