/*
 * Receives payment results from the SDK for UC.pay. It reports them to the game as a UC_Purchased
 * event with result, errCode, errMsg and tid fields. Code -10 instead re-initializes the SDK and
 * sends nothing.
 */
package com.zalnero.copra.features;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseListener implements UCCallbackListener<OrderInfo> {
    final UC owner;

    PurchaseListener(UC uc) {
        owner = uc;
    }

    @Override
    public void callback(int code, OrderInfo orderInfo) {
        handlePurchaseResult(code, orderInfo);
    }

    public void handlePurchaseResult(int code, OrderInfo orderInfo) {
        JSONObject json = new JSONObject();
        try {
            int result = 0;
            String transactionNum = "";

            if (code == -10) {
                owner.initSdk();
            } else {
                String msg;
                // Code 0 gives result 0 and takes tid from the order id when an order is present.
                // Code -500 also keeps result 0, with a cancellation message, and any other code
                // sets result -1.
                if (code == 0) {
                    if (orderInfo != null) {
                        transactionNum = orderInfo.getOrderId();
                        float orderAmount = orderInfo.getOrderAmount();
                        int payWay = orderInfo.getPayWay();
                        String payWayName = orderInfo.getPayWayName();
                        owner.logDebug("copra UC" + transactionNum + "," + orderAmount + "," + payWay + "," + payWayName);
                    }

                    msg = "充值成功";
                }
                else if (code == -500) {
                    msg = "用户取消充值";
                }
                else {
                    msg = "充值失败";
                    result = -1;
                }

                json.put("result", result);
                json.put("errCode", code);
                json.put("errMsg", msg);
                // tid stays an empty string unless a successful order supplied an id.
                json.put("tid", transactionNum);
                owner.sendEvent("UC_Purchased", json);
            }
        } catch (JSONException e) {
            owner.logError("copra UC" + e);
        }
    }
}
