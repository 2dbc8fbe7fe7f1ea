/*
 * Bridge handler for "ads/preLoadAds". It asks the ads manager to preload the ads described by the
 * page's params and reports back through a load listener. Unlike the sibling handlers, action
 * returns true before any result exists. The page's callback fires later, from onADLoad with the
 * loaded param string or from onLoadError with the error message. Empty params get an error
 * payload at once. A finishing activity, or a context that is not a BaseCompatActivity, returns
 * false with no callback.
 */
package com.ixvirio.app.classes.common.webview.sdkVideo;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.lib.ads.orchard.OAdsLoadListener;
import com.dorrotro.lib.ads.orchard.OAdsManagerFactory;
import com.dorrotro.lib.ads.orchard.oentity.OAdError;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

public class JsSdkPreloadAdApi extends BaseJsBridgeApi {
    private final AdApi adApi;

    public JsSdkPreloadAdApi() {
        super();

        adApi = new AdApi();
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback jsBridgeCallback, SparseArray<Object> extras) {
        super.action(context, uri, jsBridgeCallback, extras);

        if (context instanceof BaseCompatActivity) {
            final BaseCompatActivity activity = (BaseCompatActivity) context;
            if (!activity.isFinishing()) {
                activity.showBlockLoading();
                //获取广告数据
                LogUtil.d("XAD Params-> {}", params);
                if (!StringUtils.isEmpty(params)) {
                    LogUtil.e("params+"+params);
                    // The loader is hidden before the preload starts, so no blocking UI covers the
                    // asynchronous load.
                    activity.hideBlockLoading();
                    OAdsManagerFactory.createXAdsManagerApiImpl().preLoadOAds(params, new OAdsLoadListener() {
                        @Override
                        public void onADLoad(String param) {
                            LogUtil.e("onADLoad+"+param);
                            jsBridgeCallback.onResult(createCallbackData(param));
                        }

                        @Override
                        public void onVideoCached() {
                        }

                        @Override
                        public void onLoadError(OAdError oAdError) {
                            LogUtil.e("onLoadError+"+oAdError.getMessage());
                            // The message goes to createCallbackData as a bare string, not through
                            // createErrorJson, so its shape differs from the empty-params error.
                            jsBridgeCallback.onResult(createCallbackData(oAdError.getMessage()));
                        }
                    });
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
        return "ads/preLoadAds";
    }

}
