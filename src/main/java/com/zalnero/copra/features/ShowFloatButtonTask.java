/*
 * Posted to the UI thread after login, this task shows the SDK float button on the owner's
 * activity with the fixed arguments 100.0, 50.0 and true.
 */
package com.zalnero.copra.features;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

class ShowFloatButtonTask implements Runnable {
    final UC owner ;
    ShowFloatButtonTask(UC uc) { owner = uc; }

    @Override
    public void run() {
        try {
            UCGameSDK.defaultSDK().showFloatButton(owner.activity, 100.0, 50.0, true);
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }
}
