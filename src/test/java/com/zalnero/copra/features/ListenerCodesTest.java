/*
 * Drives the UC login, logout, purchase and exit listeners directly with chosen result codes and
 * checks how each reacts. It records which events reach the game through the listener set on
 * CopraActivity. It also counts how often the SDK logged its init message. The count is expected
 * to be 1 after the activity starts, and each -10 code is expected to add one more init.
 */
package com.zalnero.copra.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import cn.uc.gamesdk.info.OrderInfo;

import com.zalnero.copra.CopraActivity;
import com.zalnero.empire.uc.EmpireActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The codes that the UC listeners tell apart, beside those the jobs in EmpireActivityTest take.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenerCodesTest {
    private final List<String> events = new ArrayList<>();
    private EmpireActivity activity;
    private UC uc;

    @Before
    public void start() {
        // Each event is recorded as its name, a space and its JSON, so a whole event can be
        // compared as one string; the listener is static, so each test sets it again before
        // starting.
        CopraActivity.setEventListener((name, json) -> events.add(name + " " + json));
        activity = Robolectric.setupActivity(EmpireActivity.class);
        uc = new UC();
        uc.activity = activity;
    }

    /**
     * Counts the UCGameSDK log lines that contain the init message text; ShadowLog holds the lines
     * Robolectric captured during the test.
     */
    private static long inits() {
        return ShadowLog.getLogsForTag("UCGameSDK").stream().filter(item -> item.msg.contains("初始化")).count();
    }

    @Test
    public void loginSendsNothingUnlessCodeIsZeroAndReinitsOnMinusTen() {
        LoginListener listener = new LoginListener(new LoginTask(uc));
        // -600 is neither 0 nor -10, so it is expected to send no event and cause no new init.
        listener.callback(-600, "failed");
        assertEquals(1, inits());
        listener.callback(-10, "not initialised");
        assertEquals(2, inits());
        assertTrue(events.isEmpty());
    }

    @Test
    public void logoutReinitsOnMinusTenLogsOutOnMinusTwoAndIgnoresOthers() {
        LogoutListener listener = new LogoutListener(uc);
        listener.callback(7, "other");
        assertTrue(events.isEmpty());
        listener.callback(-10, "not initialised");
        assertEquals(2, inits());
        listener.callback(-2, "logout");
        assertTrue(events.contains("UC_OnLogoutFinished "));
    }

    @Test
    public void purchaseFailsOnOtherCodesAndReinitsWithoutEventOnMinusTen() {
        PurchaseListener listener = new PurchaseListener(uc);
        // -10 is expected to cause only a re-init with no event. Code 0 with null data still
        // reports success, and -1 with an order reports failure, both with an empty tid.
        listener.callback(-10, null);
        assertEquals(2, inits());
        listener.callback(0, null);
        listener.callback(-1, new OrderInfo("o1", 6, 1, "way"));
        assertEquals(List.of("UC_Purchased {\"result\":0,\"errCode\":0,\"errMsg\":\"充值成功\",\"tid\":\"\"}",
                "UC_Purchased {\"result\":-1,\"errCode\":-1,\"errMsg\":\"充值失败\",\"tid\":\"\"}"), events);
    }

    @Test
    public void exitKeepsTheGameOnStayAndOtherCodes() {
        // Logging in first puts one float button in the content view, so a child count of 1
        // afterwards shows that neither exit code removed it.
        activity.callFeature("UC_Login", "{}");
        ExitListener listener = new ExitListener(new ExitTask(uc));
        listener.callback(-703, "stay");
        listener.callback(-1, "other");
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
