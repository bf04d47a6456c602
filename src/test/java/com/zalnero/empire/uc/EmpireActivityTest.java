/*
 * Starts EmpireActivity under Robolectric and plays the game's side of the UC, Mipush and WeChat
 * pay paths. Each test calls callFeature as the game would and drains the main looper so work
 * posted during the call runs. It then checks the answer string, the events recorded through
 * CopraActivity's static listener, the float button in the content view and the log lines.
 * Accepted calls answer {"result":0}; bad input or a call no feature knows answers null.
 */
package com.zalnero.empire.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.uc.gamesdk.UCGameSDK;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalnero.copra.CopraActivity;
import com.zalnero.empire.uc.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts EmpireActivity as a phone would and plays the game's part: calls and events.
 */
@RunWith(RobolectricTestRunner.class)
public class EmpireActivityTest {
    /**
     * OK is the text makeResultString(0) produces, the answer expected from each accepted call
     * here.
     */
    private static final String OK = "{\"result\":0}";
    /**
     * A complete order; badUcCallsAnswerNullAndSendNothing keeps only role_id to get a null
     * answer.
     */
    private static final String ORDER = "{\"role_id\":\"r1\",\"role_name\":\"Ann\",\"grade\":\"3\","
            + "\"notify_url\":\"http://localhost/notify\",\"amount\":6,\"tid\":\"t1\"}";

    private final List<String> events = new ArrayList<>();
    private EmpireActivity activity;

    @Before
    public void start() {
        CopraActivity.setEventListener((name, json) -> events.add(name + " " + json));
        activity = Robolectric.setupActivity(EmpireActivity.class);
    }

    private String call(String name, String json) {
        String result = activity.callFeature(name, json);
        // Idling the main looper runs anything posted to the main thread during the call, so
        // events and views are in place before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private View floatButton() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The float button is the only view these tests expect under android.R.id.content, so an
        // empty content view means no button.
        return content.getChildCount() == 0 ? null : content.getChildAt(0);
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void startInitialisesUcAndLeavesUnknownCallsUnanswered() {
        assertTrue(logged("UCGameSDK", "msg:initialised for game 561607,code:0"));
        assertNull(call("Game_Unknown", "{}"));
    }

    @Test
    public void loginSendsSessionAndShowsFloatButton() {
        assertEquals(OK, call("UC_Login", "{}"));
        String sid = UCGameSDK.defaultSDK().getSid();
        // The sid is read back from the SDK singleton because each sign-in makes a new random one.
        assertEquals(List.of("UC_OnLoginFinished {\"code\":0,\"msg\":\"signed in\",\"sid\":\"" + sid + "\"}"), events);
        assertEquals(View.VISIBLE, floatButton().getVisibility());
    }

    @Test
    public void logoutRemovesFloatButtonAndTellsTheGame() {
        call("UC_Login", "{}");
        events.clear();
        assertEquals(OK, call("UC_Logout", "{}"));
        assertNull(floatButton());
        assertEquals(List.of("UC_OnLogoutFinished "), events);
    }

    @Test
    public void logoutWhenLoggedOutStartsLogin() {
        // With nobody signed in, logout is expected to lead to a new login, giving two events, the
        // first a successful login, and a float button.
        assertEquals(OK, call("UC_Logout", "{}"));
        assertEquals(2, events.size());
        assertTrue(events.get(0).startsWith("UC_OnLoginFinished {\"code\":0,"));
        assertNotNull(floatButton());
    }

    @Test
    public void purchaseIsUnpaidUnlessTheStandInIsPaid() {
        assertEquals(OK, call("UC_Purchase", ORDER));
        // payNextOrder makes only the following pay succeed. The first purchase closes with -500
        // yet still reports result 0 with an empty tid, while the paid one gets an order id such
        // as UC1 from the SDK's running order count.
        UCGameSDK.defaultSDK().payNextOrder();
        assertEquals(OK, call("UC_Purchase", ORDER));
        assertEquals("UC_Purchased {\"result\":0,\"errCode\":-500,\"errMsg\":\"用户取消充值\",\"tid\":\"\"}", events.get(0));
        assertTrue(events.get(1).matches("UC_Purchased \\{\"result\":0,\"errCode\":0,\"errMsg\":\"充值成功\",\"tid\":\"UC\\d+\"}"));
    }

    @Test
    public void badUcCallsAnswerNullAndSendNothing() {
        // A purchase missing most fields and a login with unparseable JSON are both expected to
        // answer null and send no event.
        assertNull(call("UC_Purchase", "{\"role_id\":\"r1\"}"));
        assertNull(call("UC_Login", "not json"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void exitAsksAndStayKeepsTheGame() {
        call("UC_Login", "{}");
        assertEquals(OK, call("UC_Exit", "{}"));
        // The exit dialog is the latest AlertDialog; its negative button is Stay, which sends
        // -703, after which the dialog is closed and the float button is still present.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNotNull(floatButton());
    }

    @Test
    public void mipushRegisterRegistersInTheMainProcess() {
        // The log line includes the package name and both keys, which shows they reached
        // MiPushClient.registerPush unchanged.
        assertEquals(OK, call("Mipush_Register", "{\"app_id\":\"2882\",\"app_key\":\"5551\"}"));
        assertTrue(logged("MiPushClient", "registerPush com.zalnero.empire.uc app_id=2882 app_key=5551"));
    }

    @Test
    public void mipushAnswersNullWithoutKeyAndEmptyForUnknownNames() {
        // Without app_key the call answers null and nothing is logged. An unknown Mipush_ name
        // answers an empty string rather than null, and since callFeature returns the first
        // non-null answer, that string comes back instead of null.
        assertNull(call("Mipush_Register", "{\"app_id\":\"2882\"}"));
        assertEquals("", call("Mipush_Unknown", "{}"));
        assertTrue(ShadowLog.getLogsForTag("MiPushClient").isEmpty());
    }

    @Test
    public void wechatPayEntrySendsResultsAndFinishes() {
        // onResp is called directly with PayResp objects; a fresh one has errCode 0 and errStr
        // null, giving result 0 and an empty errMsg.
        WXPayEntryActivity entry = Robolectric.setupActivity(WXPayEntryActivity.class);
        PayResp paid = new PayResp();
        entry.onResp(paid);
        PayResp unpaid = new PayResp();
        unpaid.errCode = -2;
        unpaid.errStr = "cancelled";
        entry.onResp(unpaid);
        assertEquals(List.of("Weixin_Purchased {\"result\":0,\"errCode\":0,\"errMsg\":\"\"}",
                "Weixin_Purchased {\"result\":-1,\"errCode\":-2,\"errMsg\":\"cancelled\"}"), events);
        // isFinishing is true because onResp calls finish after handling each response.
        assertTrue(entry.isFinishing());
    }
}
