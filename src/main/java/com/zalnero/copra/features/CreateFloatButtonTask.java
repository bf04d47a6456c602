/*
 * Asks the UC game SDK to create its float button on the owner's activity once
 * UC.createFloatButton posts this task to the UI thread. Either SDK exception is only printed.
 */
package com.zalnero.copra.features;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

class CreateFloatButtonTask implements Runnable {
    final UC owner;

    CreateFloatButtonTask(UC uc) { this.owner = uc; }

    @Override
    public void run() {
        try {
            UCGameSDK.defaultSDK().createFloatButton(this.owner.activity, new FloatButtonListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (UCFloatButtonCreateException e) {
            e.printStackTrace();
        }
    }
}
