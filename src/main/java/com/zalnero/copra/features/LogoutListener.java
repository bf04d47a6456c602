/*
 * UC.initSdk registers this as the SDK logout notification listener. It logs each notification and
 * then sends it back into its owning UC.
 */
package com.zalnero.copra.features;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

/**
 * Code -10 re-runs init, -11 starts login, 0 removes the float button, -2 runs logout; other
 * codes are only logged.
 */
class LogoutListener implements UCCallbackListener<String> {
    final UC owner;

    LogoutListener(UC uc) {
        owner = uc;
    }

    @Override
    public void callback(int code, String msg) {
        handleNotify(code, msg);
    }

    /**
     * The checks are separate ifs, but at most one matches because each tests a different code.
     * Code -2 calls UC.logout, which also sends UC_OnLogoutFinished.
     */
    public void handleNotify(int code, String msg) {
        Log.e("UCGameSDK", "游戏接收到用户退出通知。" + msg + code);
        if (code == -10) {
            owner.initSdk();
        }

        if (code == -11) {
            owner.login();
        }
        if (code == 0) {
            owner.destroyFloatButton();
            owner.logDebug("=====>>>>");
        }
        if (code == -2) {
            owner.logout();
        }
    }
}
