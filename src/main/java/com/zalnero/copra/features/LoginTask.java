/*
 * UC.login posts this task to the UI thread. It calls the SDK login on the owner's activity with a
 * new LoginListener, and a null-listener exception is only printed.
 */
package com.zalnero.copra.features;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

class LoginTask implements Runnable {
    final UC owner;

    LoginTask(UC uc) {
        this.owner = uc;
    }

    @Override
    public void run() {
        try {
            UCGameSDK.defaultSDK().login(this.owner.activity, new LoginListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }
}
