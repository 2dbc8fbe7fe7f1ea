package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import android.text.TextUtils;

import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.jalrario.trade.android.sdk.base.PageConfig;

import org.json.JSONObject;

/** jalrario://open_in_webview: opens params.url in a new trade web page titled params.title. */
public class OpenWebViewApi extends AsyncBridgeApi {

    public OpenWebViewApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        try {
            JSONObject params = params();
            String url = params.optString("url");
            if (TextUtils.isEmpty(url)) {
                return error("url is null");
            }
            PageConfig pageConfig = new PageConfig();
            pageConfig.setDefaultTitle(params.optString("title"));
            pageConfig.setDisableRefresh(params.optBoolean("disable_refresh"));
            JuTradeSDK.show(mActivity, url, "", pageConfig);
            return success(null);
        } catch (Exception e) {
            return error(String.valueOf(e.getMessage()));
        }
    }
}
