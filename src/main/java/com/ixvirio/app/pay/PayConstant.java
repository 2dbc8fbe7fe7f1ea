/*
 * Constants shared by the payment classes: channel names matched against a charge's channel field,
 * the intent extra key that carries the charge, the pay_result values, and the request code used
 * with startActivityForResult.
 */
package com.ixvirio.app.pay;

/**
 * Pingpp 支付常量
 */
public final class PayConstant {

    public final static String CHANNEL_ALIPAY = "alipay";
    public final static String CHANNEL_WECHAT = "wx";
    public final static String CHANNEL_UPMP = "upacp";
    public final static String CHANNEL_UPMP_APP = "com.unionpay.uppay";
    public final static String PAY_APP_UPMP = "com.unionpay.uppay";//UPMP银联支付在线支付APP名称

    public final static String PAY_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";
    /**
     * Package-private result values that PayHandleActivity and PaymentHelper compare against the
     * pay_result extra.
     */
    final static String PAY_SUCCESS = "success";
    final static String PAY_FAIL = "fail";
    final static String PAY_CANCEL = "cancel";
    final static String PAY_INVALID = "invalid";

    public final static String PAY_REQUEST_CODE = "com.ixvirio.app.pay.request_code";
    public final static int PAY_REQUEST_CODE_PAYMENT = 0x10;
}
