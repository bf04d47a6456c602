// Stand-in for the UC game SDK (a sign-in and billing service no registry serves), written from its callers.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

/**
 * Answers at once, with no server: sign-in makes a new session id, a pay is left unpaid unless a
 * test called payNextOrder, and the float button is a plain "UC" button in the activity's window.
 */
public class UCGameSDK {
    private static final UCGameSDK SDK = new UCGameSDK();

    private GameParamInfo gameParams;
    private UCOrientation orientation;
    private UCLoginFaceType loginFace;
    private UCCallbackListener<String> logoutListener;
    private String sid;
    private Button floatButton;
    private boolean nextPayPaid;
    private int orders;

    public static UCGameSDK defaultSDK() {
        return SDK;
    }

    private static <T> UCCallbackListener<T> required(UCCallbackListener<T> listener)
            throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("listener is null");
        }
        return listener;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }

    public void setLoginUISwitch(UCLoginFaceType loginFace) {
        this.loginFace = loginFace;
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        logoutListener = required(listener);
    }

    /**
     * Starts a new run of the SDK for the game, with nobody signed in.
     */
    public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo params,
            UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        required(listener);
        gameParams = params;
        sid = null;
        listener.callback(0, "initialised for game " + params.getGameId());
    }

    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        required(listener);
        if (gameParams == null) {
            listener.callback(-10, "not initialised");
            return;
        }
        sid = UUID.randomUUID().toString();
        listener.callback(0, "signed in");
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        required(logoutListener);
        if (gameParams == null) {
            logoutListener.callback(-10, "not initialised");
        } else if (sid == null) {
            logoutListener.callback(-11, "nobody is signed in");
        } else {
            sid = null;
            logoutListener.callback(0, "signed out");
        }
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        required(listener);
        if (sid == null) {
            throw new UCFloatButtonCreateException("nobody is signed in");
        }
        destoryFloatButton(activity);
        floatButton = new Button(activity);
        floatButton.setText("UC");
        floatButton.setTextColor(Color.WHITE);
        floatButton.setBackgroundColor(0xFF1565C0);
        floatButton.setVisibility(View.GONE);
        activity.addContentView(floatButton, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listener.callback(0, "created");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        if (floatButton != null) {
            floatButton.setX((float) x);
            floatButton.setY((float) y);
            floatButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void destoryFloatButton(Activity activity) {
        if (floatButton != null) {
            ((ViewGroup) floatButton.getParent()).removeView(floatButton);
            floatButton = null;
        }
    }

    /**
     * Only a test calls this: the next pay succeeds instead of being closed unpaid.
     */
    public void payNextOrder() {
        nextPayPaid = true;
    }

    public void pay(Context context, PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        required(listener);
        if (gameParams == null) {
            listener.callback(-10, null);
        } else if (!nextPayPaid) {
            listener.callback(-500, null);
        } else {
            nextPayPaid = false;
            orders++;
            listener.callback(0, new OrderInfo("UC" + orders, paymentInfo.getAmount(), 1, "stand-in pay"));
        }
    }

    public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Leave the game?")
                .setPositiveButton("Leave", (dialog, which) -> listener.callback(-702, "leave"))
                .setNegativeButton("Stay", (dialog, which) -> listener.callback(-703, "stay"))
                .show();
    }
}
