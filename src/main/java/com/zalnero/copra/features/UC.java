/*
 * Feature that connects the game to the UC game SDK. onCreate initializes the SDK. handleCall
 * routes UC_Login, UC_Logout, UC_Purchase and UC_Exit to methods that start an SDK flow and at
 * once return a success result. Outcomes arrive later through listener classes, which send events
 * such as UC_OnLoginFinished and UC_Purchased. UI-bound SDK calls are wrapped in Runnable tasks
 * posted with runOnUiThread.
 */
package com.zalnero.copra.features;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.zalnero.copra.Feature;
import com.zalnero.copra.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class UC extends Feature {
    /**
     * initSdk reads these ids on every call, so a change takes effect from the next
     * initialization.
     */
    public static int cpId = 0;
    public static int gameId = 561607;
    public static int serverId = 0;

    public static boolean debugMode = false;

    private float floatSize = 0.0F;
    /**
     * This one listener is reused for every payment.
     */
    private UCCallbackListener<OrderInfo> purchaseListener = new PurchaseListener(this);

    @Override
    public void onCreate() {
        initSdk();
    }

    @Override
    public String handleCall(String name, String json) throws Exception {
        // Names without the UC_ prefix return null. UC_ names that match no branch, or whose
        // handler caught a JSONException, also return null. The argument is parsed for every UC_
        // call, so malformed JSON throws out of handleCall.
        String result = null;

        logDebug("copra UC:" + name + ":" + json);

        if (name.startsWith("UC_")) {
            JSONObject data = new JSONObject(json);
            JSONObject jresult = null;

            if (name.equals("UC_Login")) {
                jresult = handleLogin();
            }
            else if (name.equals("UC_Logout")) {
                jresult = handleLogout();
            }
            else  if (name.equals("UC_Purchase")) {
                jresult = handlePurchase(data);
            }
            else if (name.equals("UC_Exit")) {
                jresult = handleExit();
            }
            if (jresult != null) {
                result = Util.toJsonString(jresult);
            }
        }
        return result;
    }

    /**
     * Success here only means the login task was posted. The real outcome arrives through
     * LoginListener.
     */
    private JSONObject handleLogin() {
        JSONObject jresult = null;
        try {
            login();
            jresult = Util.makeResult(0);
        } catch (JSONException e) {
            logError("====>>>handleLogin" + e.toString());
        }
        return jresult;
    }

    private JSONObject handleLogout() {
        JSONObject jresult = null;
        try {
            logout();
            jresult = Util.makeResult(0);
        } catch (JSONException e) {
            logError("====>>>handleLogout" + e.toString());
        }
        return jresult;
    }

    private JSONObject handleExit() {
        JSONObject jresult = null;
        try {
            logDebug("====>>>handleExit");
            exit();
            jresult = Util.makeResult(0);
        } catch (JSONException e) {
            logError("====>>>handleExit" + e.toString());
        }
        return jresult;
    }

    /**
     * A missing or wrongly typed field in data makes pay throw before the SDK is called, so
     * handleCall returns null instead of a result.
     */
    private JSONObject handlePurchase(JSONObject data) {
        JSONObject jresult = null;
        try {
            pay(data);
            jresult = Util.makeResult(0);
        } catch (JSONException e) {
            logError("====>>>handlePurchase" + e.toString());

        }
        return jresult;
    }

    /**
     * Registers the logout listener before initialization, then sets portrait orientation, the
     * widget login UI and the static ids. It runs from onCreate and again when a listener gets
     * code -10. Exceptions are printed, not rethrown.
     */
    final void initSdk() {
        try {
            UCGameSDK.defaultSDK().setLogoutNotifyListener(new LogoutListener(this));
        } catch (UCCallbackListenerNullException ignored) {

        }
        try {
            GameParamInfo paramInfo = new GameParamInfo();

            paramInfo.setCpId(cpId);
            paramInfo.setGameId(gameId);
            paramInfo.setServerId(serverId);
            paramInfo.setFeatureSwitch(new FeatureSwitch(true, false));

            UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
            UCGameSDK.defaultSDK().initSDK(this.activity, UCLogLevel.DEBUG, debugMode, paramInfo, new InitListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void login() {
        this.activity.runOnUiThread(new LoginTask(this));
    }

    private void exit() {
            this.activity.runOnUiThread(new ExitTask(this));
    }

    /**
     * Runs on the caller's thread and sends UC_OnLogoutFinished with an empty payload after the
     * SDK call returns. If the SDK throws, no event is sent.
     */
    final void logout() {
        try {
            UCGameSDK.defaultSDK().logout();
            sendStringEvent("UC_OnLogoutFinished","");
        } catch (UCCallbackListenerNullException ignored) {
        }
    }

    /**
     * LoginListener calls this and then showFloatButton, so the show task is queued after the
     * create task.
     */
    final void createFloatButton() {
        this.activity.runOnUiThread(new CreateFloatButtonTask(this));
    }

    final void showFloatButton() {
        this.activity.runOnUiThread(new ShowFloatButtonTask(this));
    }


    final void destroyFloatButton() {
        this.activity.runOnUiThread(new DestroyFloatButtonTask(this));
    }

    /**
     * The payment uses empty custom info and server id 0. The SDK reports the result to the shared
     * purchaseListener.
     */
    private void pay(JSONObject data) throws JSONException {
        logDebug("copra UC====" + data.toString());
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setCustomInfo("");
        paymentInfo.setServerId(0);
        paymentInfo.setRoleId(data.getString("role_id"));
        paymentInfo.setRoleName(data.getString("role_name"));
        paymentInfo.setGrade(data.getString("grade"));
        paymentInfo.setNotifyUrl(data.getString("notify_url"));
        paymentInfo.setAmount(data.getInt("amount"));

        paymentInfo.setTransactionNumCP(data.getString("tid"));
        try {
            UCGameSDK.defaultSDK().pay(this.activity.getApplicationContext(), paymentInfo, this.purchaseListener);
        } catch (UCCallbackListenerNullException ignored) {
        }
    }

    /**
     * Destroys the float button directly, without posting to the UI thread the way
     * destroyFloatButton does.
     */
    @Override
    public void onDestroy() {
        UCGameSDK.defaultSDK().destoryFloatButton(this.activity);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "UC";
    }
}
