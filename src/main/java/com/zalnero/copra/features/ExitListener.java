/*
 * Receives the SDK exit flow result for ExitTask. Code -703 returns with no action, and -702
 * queues the float button's removal and ends the process; any other code is ignored.
 */
package com.zalnero.copra.features;

import cn.uc.gamesdk.UCCallbackListener;

class ExitListener implements UCCallbackListener<String> {
    final ExitTask exitRunnable;
    ExitListener(ExitTask runnable) {
        exitRunnable = runnable;
    }
    @Override
    public void callback(int code, String msg) {
        handleExitResult(code, msg);
    }

    public void handleExitResult(int code, String msg) {
        if (-703 == code)
        {
            return;
        }
        if (-702 == code)
        {
            exitRunnable.owner.destroyFloatButton();
            System.exit(0);
        }
    }
}
