/*
 * Starts the SDK exit flow on the owner's activity and hands the result to a new ExitListener.
 */
package com.zalnero.copra.features;

import cn.uc.gamesdk.UCGameSDK;

class ExitTask implements Runnable {
    final UC owner;

    ExitTask(UC uc) {
        this.owner = uc;
    }

    @Override
    public void run() {
        UCGameSDK.defaultSDK().exitSDK(this.owner.activity, new ExitListener(this));
    }

}
