/*
 * Default callback for HTTP requests, with hooks that subclasses can override. onSuccess logs the
 * JSON and onProgress logs the percentage. onError(int) shows a timed error tip, using the message
 * ErrorCode gives for the code. The held Context decides whether the tip can appear, and
 * showDialog lets a caller turn it off.
 */
package com.ixvirio.app.net;

import android.app.Activity;
import android.content.Context;

import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.net.lib.http.ErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络回调
 */

public class HttpResponse {
    private Context context;
    /**
     * 请求出错时默认弹出错误提示框
     */
    private boolean showDialog = true;

    public HttpResponse(Context context) {
        this.context = context;
    }

    /**
     * 请求成功
     *
     * @param data 数据
     */
    public void onSuccess(JSONObject data) throws JSONException {
        LogUtil.json(data);
    }

    /**
     * 开始消息
     */
    public void onStart() {

    }

    /**
     * 消息进度
     *
     * @param percent 消息进度
     */
    public void onProgress(int percent) {
        LogUtil.d("onProgress percent = {}", percent);
    }

    /**
     * 请求异常
     *
     * @param errCode 错误码
     */
    public void onError(int errCode) {
        try {
            if (!isSpecialCode(errCode)) {
                // The tip appears only when the context is an Activity that is not finishing and
                // dialogs are enabled, so an application context never shows one.
                if (context instanceof Activity && !((Activity) context).isFinishing() && isShowDialog()) {
                    TipDialogTools.showError(context, ErrorCode.getErrorMsg(errCode), 1500L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("http error errCode = {}", errCode);
    }

    /**
     * 请求异常
     *
     * @param errMsg 错误信息
     */
    public void onError(HttpErrMsg errMsg) {
        LogUtil.i("http error errMsg ", true);
    }

    public Context getContext() {
        return context;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    private boolean isSpecialCode(int errCode) {
        // Exactly -1, 10001 and 10002 count as special and get no tip; for example, 10000 and
        // 10003 still show one.
        return errCode == -1 || errCode > 10000 && errCode <= 10002;
    }
}
