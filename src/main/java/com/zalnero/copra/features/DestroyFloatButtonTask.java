/*
 * Removes the SDK float button from the owner's activity once UC.destroyFloatButton posts this
 * task to the UI thread.
 */
package com.zalnero.copra.features;

import cn.uc.gamesdk.UCGameSDK;

class DestroyFloatButtonTask implements Runnable {
    final UC owner ;
    DestroyFloatButtonTask(UC uc) {
        owner = uc;
    }

    @Override
    public void run() {
        UCGameSDK.defaultSDK().destoryFloatButton(owner.activity);
    }
}
