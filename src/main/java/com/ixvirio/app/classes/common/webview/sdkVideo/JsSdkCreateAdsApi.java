/*
 * Bridge handler for "ads/createAdsInstance". It passes the page's params string and the current
 * activity to the ads manager's createOAds, and returns that result at once through the
 * JsBridgeCallback. Empty params produce an error payload instead. The call is handled, returning
 * true, only when the context is a BaseCompatActivity that is not finishing; otherwise it returns
 * false without calling back.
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

public class JsSdkCreateAdsApi extends BaseJsBridgeApi {
    private final AdApi adApi;

    public JsSdkCreateAdsApi() {
        super();

        adApi = new AdApi();
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback jsBridgeCallback, SparseArray<Object> extras) {
        super.action(context, uri, jsBridgeCallback, extras);

        if (context instanceof BaseCompatActivity) {
            final BaseCompatActivity activity = (BaseCompatActivity) context;
            if (!activity.isFinishing()) {
                // The blocking loader is shown and then hidden on both branches before the result
                // is sent, so it never stays up after this method returns.
                activity.showBlockLoading();
                //获取广告数据
                if (!StringUtils.isEmpty(params)) {
                    activity.hideBlockLoading();
                    LogUtil.d("XAD Params-> {}", params);
                    jsBridgeCallback.onResult(createCallbackData(OAdsManagerFactory.createXAdsManagerApiImpl().createOAds(activity, params)));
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
        return "ads/createAdsInstance";
    }

}
