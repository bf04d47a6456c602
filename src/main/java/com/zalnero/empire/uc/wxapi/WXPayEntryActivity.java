package com.zalnero.empire.uc.wxapi;

/**
 * WeChat pay entry activity for this package; all handling is inherited.
 */

public class WXPayEntryActivity extends com.zalnero.copra.weixin.WXPayEntryActivity{

}
