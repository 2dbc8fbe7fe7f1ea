/*
 * Starts a payment from a caller activity and turns the returned pay_result into PayListener
 * callbacks. pay launches the in-app WXPayEntryActivity directly, while payWithActivity goes
 * through PayHandleActivity and also keeps the raw charge for getCharge. Both record the charge's
 * channel first. The caller must forward its onActivityResult to parsePayResult, which maps
 * success, fail, cancel and invalid to the matching listener method along with the stored channel.
 */
package com.ixvirio.app.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.dorrotro.lib.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pay helper
 */
public class PaymentHelper {

    private final PayListener mListener;

    /**
     * Set by pay or payWithActivity. It keeps its previous value if the new charge is not valid
     * JSON, and is empty when the JSON has no channel key.
     */
    private String mChannel;
    /**
     * Only payWithActivity sets this. pay leaves it unchanged, so getCharge returns null until
     * payWithActivity has run.
     */
    private String charge;

    public PaymentHelper(PayListener listener) {
        mListener = listener;
    }

    /**
     * pay
     *
     * @param data     charge
     */
    public void pay(Activity activity, String data) {
        LogUtil.d("data = {}", data);
        try {
            JSONObject charge = new JSONObject(data);
            mChannel = charge.optString("channel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        String packageName = activity.getPackageName();
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra(PayConstant.PAY_CHARGE, data);
        // Both launch paths use PAY_REQUEST_CODE_PAYMENT, the only request code that
        // parsePayResult accepts.
        activity.startActivityForResult(intent, PayConstant.PAY_REQUEST_CODE_PAYMENT);
    }

    /**
     * 支付,自定义Activity
     *
     * @param data     ping++ 生成的支付凭证
     */
    public void payWithActivity(Activity activity, String data) {
        LogUtil.d("data = {}", data);
        charge = data;
        try {
            JSONObject charge = new JSONObject(data);
            mChannel = charge.optString("channel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setClass(activity, PayHandleActivity.class);
        intent.putExtra(PayConstant.PAY_CHARGE, data);
        activity.startActivityForResult(intent,PayConstant.PAY_REQUEST_CODE_PAYMENT);
    }

    public void parsePayResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("paymentResultAction requestCode = {} resultCode = {}", requestCode, resultCode);
        // Results with another request code, a non-OK result code or no extras are ignored. data
        // must be non-null whenever the first two checks pass.
        if (requestCode == PayConstant.PAY_REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK
                && data.getExtras() != null) {
            String result = data.getExtras().getString("pay_result");
            LogUtil.i("=========paymentResultAction====pay_result===== {}", result);
            if (result != null) {
                onPayResult(result);
            }
        }
    }

    /**
     * 回调处理
     *
     * @param result pay_result
     */
    private void onPayResult(String result) {
        if (mListener != null) {
            // A switch on a null string would throw, which is why parsePayResult checks for null
            // first. Unknown values match no case and are dropped without a callback.
            switch (result) {
                case PayConstant.PAY_SUCCESS:
                    mListener.onPaySuccess(mChannel);
                    break;
                case PayConstant.PAY_FAIL:
                    mListener.onPayFail(mChannel);
                    break;
                case PayConstant.PAY_CANCEL:
                    mListener.onPayCancel(mChannel);
                    break;
                case PayConstant.PAY_INVALID:
                    mListener.onPayInvalid(mChannel);
                    break;
            }
        }
    }

    public String getCharge(){
        return charge;
    }
}
