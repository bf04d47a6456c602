/*
 * Handles the SDK login result for LoginTask. Each result is logged and wrapped in a JSON object
 * with code and msg. On code 0 the session id is added, the float button is created and then
 * shown, and UC_OnLoginFinished is sent to the game.
 */
package com.zalnero.copra.features;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

class LoginListener implements UCCallbackListener<String> {
    LoginListener(LoginTask runnable) {
        loginRunnable = runnable;
    }
    final LoginTask loginRunnable;
    @Override
    public void callback(int code, String msg) {
        handleLoginResult(code, msg);
    }

    public void handleLoginResult(int code, String msg) {
        Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg=" + msg);
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            if (code == 0) {
                json.put("sid", UCGameSDK.defaultSDK().getSid());
                loginRunnable.owner.createFloatButton();
                loginRunnable.owner.showFloatButton();
                loginRunnable.owner.sendEvent("UC_OnLoginFinished", json);
            }
            // On -10 the SDK is initialized again. No event is sent for this code or for any other
            // non-zero code.
            if (code == -10)
                loginRunnable.owner.initSdk();
        } catch (JSONException e) {
            loginRunnable.owner.logError("copra UC" + e);
        }
    }
}
