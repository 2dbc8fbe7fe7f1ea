/*
 * Shows the pay channel sheet and turns the user's choice into a recharge request, reporting the
 * outcome to one PayResultListener as success, cancel or failure. showPayDialog builds the sheet
 * with LoveShowPayBuilder and, when a channel is chosen, calls pay; closing the sheet without a
 * choice counts as a cancel. pay reads module and product from the business JSON, runs the
 * recharge on an IO thread and maps its completion or error to the listener on the main thread.
 * The shared instance keeps the listener and the cancel flag across dialogs, so a later
 * setPayResultListener replaces the earlier one.
 */
package com.ixvirio.app.feature.forum.view.widget.showlove;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonSyntaxException;
import com.dorrotro.common.exception.PayException;
import com.dorrotro.common.executor.net.http.ErrorMessage;
import com.dorrotro.common.pay.PayManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.http.HttpException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoveShowPayUtil {
    private static LoveShowPayUtil sInstance;
    private PayResultListener mPayResultListener;
    /**
     * True until a channel is chosen. A dismiss while it is true is reported as payCancel. It is
     * set back to true each time a pay dialog is shown.
     */
    private boolean isOutSide = true;
    private final PayManager payManager;

    /**
     * Lazily creates the shared instance with double-checked locking; the constructor is public
     * too, so separate instances can still be made.
     */
    public static LoveShowPayUtil getInstance() {
        if (sInstance == null) {
            synchronized (LoveShowPayUtil.class) {
                if (sInstance == null) {
                    sInstance = new LoveShowPayUtil();
                }
            }
        }
        return sInstance;
    }

    public LoveShowPayUtil() {
        payManager = new PayManager();
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
    }

    /**
     * business must be a JSON object holding module and product; extData is handed to the recharge
     * call as given.
     */
    public void showPayDialog(Context context, String title, String amout, String channel, String business, String extData) {
        isOutSide = true;
        BottomSheet payDialog = new LoveShowPayBuilder(context)
                .title(title)
                .amount(amout)
                .channel(channel)
                .setOnBottomDialogDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (mPayResultListener != null) {
                            if (isOutSide)
                                mPayResultListener.payCancel();
                        }
                    }
                })
                .setActionListener((dialog, channel1) -> {
                    // The channel is the row tag string from the builder; clearing isOutSide tells
                    // the dismiss listener that this close came from a selection.
                    dialog.dismiss();
                    isOutSide = false;
                    pay(context, business, channel1, extData);
                }).build();
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.show();
    }

    private void pay(Context context, String business, String channel, String extData) {
        // Returns without any listener call when the context is not an Activity, the Activity is
        // finishing, or business is empty.
        if (context instanceof Activity && !((Activity) context).isFinishing() && !StringUtils.isEmpty(business)) {
            try {
                JSONObject object = new JSONObject(business);
                // optString yields an empty string for a missing key, so absent fields reach
                // recharge as empty strings instead of failing here.
                String module = object.optString("module");
                String product = object.optString("product");
                // The request runs on an IO thread and results are observed on the main thread, so
                // listener calls happen there.
                payManager.recharge((Activity) context, module, product, 1, channel, extData).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onCompleted() {
                                LogUtil.d("支付成功");
                                if (mPayResultListener != null)
                                    mPayResultListener.paySuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only a PayException with error type 1 counts as a cancel; every
                                // other error, business, HTTP or otherwise, ends in payFail.
                                if (e instanceof PayException && (((PayException) e).getErrorType() == 1)) {
                                    LogUtil.d("支付取消");
                                    if (mPayResultListener != null)
                                        mPayResultListener.payCancel();
                                } else if (e instanceof BizException) {
                                    LogUtil.d("支付失败");
                                    String errorMessage = ((BizException) e).getErrorBean().getMessage();
                                    parse(errorMessage);
                                    if (mPayResultListener != null)
                                        mPayResultListener.payFail();
                                } else if (e instanceof HttpException) {
                                    LogUtil.d("支付失败");
                                    HttpException httpException = (HttpException) e;
                                    if (mPayResultListener != null)
                                        mPayResultListener.payFail();
                                } else {
                                    LogUtil.d("支付失败");
                                    if (mPayResultListener != null)
                                        mPayResultListener.payFail();
                                }
                            }

                            @Override
                            public void onNext(Void aVoid) {

                            }
                        });
            } catch (Exception e) {
                // Reached when business is not valid JSON or the request setup throws; the user
                // sees an image toast with the message and the listener gets payFail.
                LogUtil.e(e.getMessage());
                LogUtil.d("支付失败");
                ShowLoveToastUtil.showImageToas(context, "支付失败 " + e.getMessage());
                if (mPayResultListener != null)
                    mPayResultListener.payFail();
            }
        }
    }

    /**
     * Turns a server error string into an ErrorMessage; text that is not valid JSON is kept whole
     * as the content of a new ErrorMessage, and Gson returns null for null or empty input.
     */
    public ErrorMessage parse(String json_string) {
        ErrorMessage errorMessage;
        try {
            errorMessage = AppTools.getGson().fromJson(json_string, ErrorMessage.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            errorMessage = new ErrorMessage();
            errorMessage.setContent(json_string);
        }
        return errorMessage;
    }

    public interface PayResultListener {
        void paySuccess();

        void payCancel();

        void payFail();
    }
}
