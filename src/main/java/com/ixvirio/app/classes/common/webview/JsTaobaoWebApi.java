/*
 * Lets a web page open an Alibaba Baichuan page with a commission id (pid) and URL through
 * AppTools.openAliBaiChuan. The result is reported with the pay success and pay failure JSON
 * helpers.
 */
package com.ixvirio.app.classes.common.webview;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持H5打开淘宝联盟
 */
public class JsTaobaoWebApi extends BaseJsBridgeApi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public boolean action(Context context, String path, JsBridgeCallback callback, SparseArray<Object> otherParams) {
        super.action(context, path, callback, otherParams);
        if (!(context instanceof BaseCompatActivity) || ((Activity) context).isFinishing()) {
            return false;
        }
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject jsonParam = new JSONObject(params);
                // getString, unlike optString, throws JSONException for a missing key. For
                // example, {"url":"…"} without pid ends in the pay-fail result.
                String pid = jsonParam.getString("pid");
                String url = jsonParam.getString("url");
                LogUtil.d("淘宝分佣id： {} 跳转url：{}", pid, url);
                AppTools.openAliBaiChuan((Activity) context, pid, url);
                // Success is reported as soon as openAliBaiChuan returns.
                callback.onResult(createCallbackData(createPaySuccessJson()));
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(createCallbackData(createPayFailJson()));
            }
        }
        return true;
    }

    @Override
    public String apiName() {
        return "jumpTaobao";
    }
}
