/*
 * Runs a payment as an invisible intermediate activity. onCreate reads the charge JSON and request
 * code from its intent and starts the in-app WXPayEntryActivity with that charge, and
 * onActivityResult inspects the pay_result it returns. An invalid result on the upacp channel is
 * retried once if the UnionPay app is installed, and an invalid result on the wx channel shows an
 * error hint. In all other cases the received intent is returned as RESULT_OK and the activity
 * finishes. Without a charge it finishes with RESULT_CANCELED.
 */
package com.ixvirio.app.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.sdk.pingpp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHandleActivity extends BaseActivity {

    /**
     * Cleared after the first retry, so an invalid upacp result relaunches the payment at most
     * once.
     */
    private boolean mUpmpFirstPay = true;//只支持优先走第一次，没安装银联时再安装

    private String mCharge = "";
    /**
     * Kept as the default when the launching intent has no request code extra.
     */
    private int mRequestCode = PayConstant.PAY_REQUEST_CODE_PAYMENT;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-size transparent view is used as content so this activity shows nothing of its
        // own while the payment screen runs on top.
        View v = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        v.setBackgroundResource(android.R.color.transparent);
        v.setLayoutParams(params);
        setContentView(v);
        Intent intent = getIntent();
        mCharge = intent.getStringExtra(PayConstant.PAY_CHARGE);
        mRequestCode = intent.getIntExtra(PayConstant.PAY_REQUEST_CODE,
                PayConstant.PAY_REQUEST_CODE_PAYMENT);
        LogUtil.d("charge = {} request code = {}", mCharge, mRequestCode);
        // An empty or missing charge ends at once with RESULT_CANCELED instead of launching the
        // payment screen.
        if (!TextUtils.isEmpty(mCharge)) {
            toPay(mCharge, mRequestCode);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("pay finish requestCode = {} resultCode = {} data = {}", requestCode, resultCode, data);

        if (requestCode == PayConstant.PAY_REQUEST_CODE_PAYMENT) {
            boolean isPayFinish = true;
            // data is read here only after RESULT_OK. Any other result code skips these checks and
            // reaches payFinish with data as received.
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                String result = data.getExtras().getString("pay_result");
                LogUtil.d("pay finish result = {}", result);

                boolean success = PayConstant.PAY_SUCCESS.equals(result);
                // Only an invalid result is examined further; success, fail and cancel go straight
                // to payFinish. The channel is read again from the stored charge, and a parse
                // error leaves it empty, so no retry or hint follows.
                if (!success && PayConstant.PAY_INVALID.equals(result)) {
                    String channel = "";
                    try {
                        JSONObject charge = new JSONObject(mCharge);
                        channel = charge.optString("channel");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(channel)) {
                        if (channel.equalsIgnoreCase(PayConstant.CHANNEL_UPMP)) { //需要应用接入银联移动支付控件 -- 会吊起银联控件
                            // The retry relaunches the same charge and request code, and setting
                            // isPayFinish to false keeps this activity open to receive the second
                            // result.
                            if (mUpmpFirstPay && isAppInstalled(this, PayConstant.CHANNEL_UPMP_APP)) {//只支持优先走第一次，没安装银联时再安装
                                mUpmpFirstPay = false;
                                toPay(mCharge, mRequestCode);
                                isPayFinish = false;
                            }
                        } else if (channel.equalsIgnoreCase(PayConstant.CHANNEL_WECHAT)) {
                            HintDialog.showError(this, R.string.pay_wx_error,
                                    1500L);
                        }
                    }
                }
            }
            LogUtil.e("isPayFinish {}", isPayFinish);
            if (isPayFinish) {
                payFinish(data);
            }
        } else {
            // An unexpected request code finishes without calling setResult, so the caller gets
            // the Activity default of RESULT_CANCELED.
            LogUtil.e("error");
            finish();
        }
    }

    private void toPay(String charge, int requestCode) {
        Intent intent = new Intent();
        String packageName = getPackageName();
        // The target is resolved by convention as packageName plus .wxapi.WXPayEntryActivity in
        // this app's own package.
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra(PayConstant.PAY_CHARGE, charge);
        startActivityForResult(intent, requestCode);
    }

    private void payFinish(Intent data) {
        // The caller receives RESULT_OK together with the payment screen's intent, and reads
        // pay_result from it itself.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 判断是否安装了指定包名的应用
     */
    private boolean isAppInstalled(Context context, String packageName) {
        // Lists every installed package with flags 0 and checks for an exact package-name match. A
        // null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }
}
