/*
 * Runs the Unity game in its own Activity and bridges it to native payment. onCreate registers
 * MyXeaData, which hands the SDK the game server address, clock offset, account token and secret,
 * and channel. sendPay keeps the charge and opens the payment screen; onActivityResult reads the
 * result and, depending on the charge's channel, retries an upacp payment once, shows a wx error,
 * or reports to Unity through payFinish. The back key is swallowed, so the game leaves through
 * stopUnity.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.ixvirio.app.R;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.model.AppSettings;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.sdk.auth.IXeaDataInterface;
import com.ixvirio.sdk.auth.XeaDataWrapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端其他模块均是多个Activity
 * ouhome是利用unity引擎，做为一个单独的Activity
 * 此将重写一些调用
 */
public class OurHomeGameActivity extends UnityPlayerActivity {
    /**
     * Checked before an upacp payment is started again, and cleared after that retry's sendPay,
     * which sets it to true for each payment.
     */
    private boolean mIsFirstUPMP = true;  //第一次发送银联支付
    private String mCharge = "";
    public static final int REQUEST_CODE_PAYMENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //传递基础数据
        XeaDataWrapper.getInstance().setDataInterface(new MyXeaData());
    }

    /**
     * 游戏中唤起支付
     *
     * @param charge 支付凭据
     */
    @SuppressWarnings("unused")
    public void sendPay(String charge) {
        // Kept so that onActivityResult can read the channel and forward the same charge to Unity.
        mCharge = charge;
        LogUtil.d("sendPay {}", charge);
        mIsFirstUPMP = true;
        //调起ping++sdk的页面
        Intent intent = new Intent();
        String packageName = getPackageName();
        // Resolved inside this app's own package, e.g. package com.x opens
        // com.x.wxapi.WXPayEntryActivity.
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
    /**
     * 支付完成回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == REQUEST_CODE_PAYMENT) {
            // Results other than RESULT_OK, or results with no extras, send nothing to Unity.
            if (resultCode == RESULT_OK && data.getExtras() != null) {
                String result = data.getExtras().getString("pay_result");
                LogUtil.d("pay finish result = {}", result);
                // A null or "invalid" result is sorted by the charge's channel; any other result
                // goes straight to Unity.
                if (result == null || result.equals("invalid")) {
                    //判断是否支付
                    String channel = "";
                    // If mCharge is not valid JSON, channel stays empty and the result is passed
                    // to Unity as it is.
                    try {
                        JSONObject jsonObject = new JSONObject(mCharge);
                        channel = jsonObject.optString("channel");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (channel != null && channel.length() > 0) {
                        if (channel.equalsIgnoreCase("upacp")) {
                            //判断是否安装银联支付控件
                            if (mIsFirstUPMP && IxvirioUtils.isAppInstalled(this, "com.unionpay.uppay")) {
                                //再调起一次支付
                                sendPay(mCharge);
                                mIsFirstUPMP = false;
                            } else {
                                payFinish(mCharge, result);
                            }
                        } else if (channel.equalsIgnoreCase("wx")) {
                            // For wx the user sees an error hint for 1500 ms, and Unity receives
                            // no pay callback.
                            HintDialog.showError(this, R.string.mall_order_pay_wx_error, 1500L);
                        }
                    } else {
                        payFinish(mCharge, result);
                    }
                } else {
                    payFinish(mCharge, result);
                }
            }
        }
    }

    private void payFinish(final String charge, final String result) {
        // Posted to the UI thread, and skipped once the activity is finishing so that no message
        // reaches a closing player.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // charge is spliced in without quotes, so it must itself be JSON object text;
                    // result is wrapped in quotes, so a null result arrives as the string "null".
                    UnityPlayer.UnitySendMessage(
                            "PlatformManager",
                            "NativeCallUnity",
                            ("{\"method\":\"paycallback\",\"body\":{\"charge\":" + charge + ",\"pay_result\":\"" + result) + "\"}}");
                }
            }
        });
    }

    /**
     * 禁用掉返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so it never reaches the Unity player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void stopUnity() {
        finish();
    }

    private static class MyXeaData implements IXeaDataInterface {
        /**
         * 服务器地址
         */
        @Override
        public String getServiceAddr() {
            return ((BaseApplication) Utils.getApp()).getComponent().urlCreator().creatorGameApi("");
        }

        /**
         * 服务器时间调整
         */
        @Override
        public String getServerAjust() {
            return String.valueOf(AppSettings.getInt("client_server_adjust", 0));
        }

        /**
         * 用户的token
         */
        @Override
        public String getUserToken() {
            return AccountManager.getAccount().getAccessToken();
        }

        /**
         * 用户的秘钥
         */
        @Override
        public String getUserSecret() {
            return AccountManager.getAccount().getSigSecret();
        }

        /**
         * 渠道号
         */
        @Override
        public String getChannel() {
            return AppTools.getFlavor();
        }
    }
}
