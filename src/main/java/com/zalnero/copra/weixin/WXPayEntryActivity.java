/*
 * Receives WeChat's answer to a pay request and forwards it as a Weixin_Purchased event carrying
 * result, errCode and errMsg. The activity closes itself once the answer is handled.
 */
package com.zalnero.copra.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalnero.copra.CopraActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened by WeChat with the result of a payment, which goes to the game as Weixin_Purchased.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the intent that opened this activity and calls back onReq or onResp
        // on this handler.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            try {
                JSONObject json = new JSONObject();
                // Only errCode 0 counts as paid, and every other code maps to result -1; for
                // example, -2 when the user cancels gives result -1 with errCode -2.
                json.put("result", resp.errCode == 0 ? 0 : -1);
                json.put("errCode", resp.errCode);
                // A null errStr becomes an empty string, so errMsg is always present in the event
                // JSON.
                json.put("errMsg", resp.errStr == null ? "" : resp.errStr);
                CopraActivity.sendEvent("Weixin_Purchased", json.toString());
            } catch (JSONException e) {
                Log.e("Weixin", "onResp " + e);
            }
        }
        // finish runs for every response, including non-pay types and JSON failures, so the entry
        // activity does not stay open after a response.
        finish();
    }
}
