/*
 * CreateFloatButtonTask gives this callback to the SDK's createFloatButton. It only writes the
 * returned status code and data to the Android debug log.
 */
package com.zalnero.copra.features;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

class FloatButtonListener implements UCCallbackListener<String> {
    final CreateFloatButtonTask floatRunnable;
    FloatButtonListener(CreateFloatButtonTask runnable) {
        floatRunnable = runnable;

    }

    @Override
    public void callback(int code, String msg) {
        logFloatResult(code, msg);
    }

    public void logFloatResult(int code, String msg) {
        Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + code + "  data == " + msg);
    }
}
