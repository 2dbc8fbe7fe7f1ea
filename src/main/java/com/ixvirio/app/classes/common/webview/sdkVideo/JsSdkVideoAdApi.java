/*
 * Bridge handler for "ads/queryAdsStatus". It returns the ads manager's status for the page's
 * params at once through the callback. It handles the call, returning true, only for a
 * BaseCompatActivity that is not finishing; otherwise it returns false with no callback.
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

public class JsSdkVideoAdApi extends BaseJsBridgeApi {
    private final AdApi adApi;

    public JsSdkVideoAdApi() {
        super();

        adApi = new AdApi();
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback jsBridgeCallback, SparseArray<Object> extras) {
        super.action(context, uri, jsBridgeCallback, extras);

        if (context instanceof BaseCompatActivity) {
            final BaseCompatActivity activity = (BaseCompatActivity) context;
            if (!activity.isFinishing()) {
                // The loader is shown and hidden one right after the other, before the query runs.
                activity.showBlockLoading();
                activity.hideBlockLoading();
                //获取广告数据
                LogUtil.d("XAD Params-> {}", params);
                // Unlike the sibling handlers, this one does not check params for emptiness.
                // Whatever params holds, empty included, goes straight to queryAdsStatus.
                jsBridgeCallback.onResult(createCallbackData(OAdsManagerFactory.createXAdsManagerApiImpl().queryAdsStatus(params)));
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
        return "ads/queryAdsStatus";
    }

}
