/*
 * Result callback for the SDK initialization in UC.initSdk. It only logs the returned message, the
 * code and the static UC.debugMode flag at error level.
 */
package com.zalnero.copra.features;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

class InitListener implements UCCallbackListener<String> {
    final UC owner;

    InitListener(UC uc) {
        owner = uc;
    }

    @Override
    public void callback(int code, String msg) {
        logInitResult(code, msg);
    }

    public void logInitResult(int code, String msg) {
        Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + msg + ",code:" + code + ",debug:" + UC.debugMode + "\n");
    }
}
