/*
 * Bridge handler for "ads/freedAds". It forwards the page's params string to the ads manager's
 * freedAds and returns that result at once through the callback, or returns an error payload when
 * params is empty. It handles the call, returning true, only for a BaseCompatActivity that is not
 * finishing; otherwise it returns false with no callback.
 */
package com.ixvirio.app.classes.common.webview.sdkVideo;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.lib.ads.orchard.OAdsManagerFactory;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

public class JsSdkFreedAdApi extends BaseJsBridgeApi {
    private final AdApi adApi;

    public JsSdkFreedAdApi() {
        super();

        adApi = new AdApi();
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback jsBridgeCallback, SparseArray<Object> extras) {
        // params is an inherited field and is read only after super.action has run for this call's
        // uri.
        super.action(context, uri, jsBridgeCallback, extras);

        if (context instanceof BaseCompatActivity) {
            final BaseCompatActivity activity = (BaseCompatActivity) context;
            if (!activity.isFinishing()) {
                activity.showBlockLoading();
                //获取广告数据
                LogUtil.d("XAD Params-> {}", params);
                if (!StringUtils.isEmpty(params)) {
                    activity.hideBlockLoading();
                    jsBridgeCallback.onResult(createCallbackData(OAdsManagerFactory.createXAdsManagerApiImpl().freedAds(params)));
                } else {
                    activity.hideBlockLoading();
                    jsBridgeCallback.onResult(createCallbackData(createErrorJson("params is empty")));
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String apiName() {
        return "ads/freedAds";
    }

}
