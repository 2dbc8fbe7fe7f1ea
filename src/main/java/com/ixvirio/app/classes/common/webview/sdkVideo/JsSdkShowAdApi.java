/*
 * Bridge handler for "ads/showAds". It shows an ad described by the page's params in the current
 * activity and answers the page when the ad closes or fails. A reward flag shared between listener
 * callbacks decides what the close reports. If a reward was signalled, the close sends the close
 * params and posts a bill; otherwise it sends a fixed failure message. Empty params get an error
 * payload at once. A finishing activity, or a context that is not a BaseCompatActivity, returns
 * false with no callback.
 */
package com.ixvirio.app.classes.common.webview.sdkVideo;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.lib.ads.orchard.OAdsManagerFactory;
import com.dorrotro.lib.ads.orchard.OAdsShowListener;
import com.dorrotro.lib.ads.orchard.oentity.OAdError;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.utils.AdHelper;

public class JsSdkShowAdApi extends BaseJsBridgeApi {
    private final AdApi adApi;

    public JsSdkShowAdApi() {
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
                    activity.hideBlockLoading();
                    // This is a one-element array because anonymous-class callbacks can only
                    // capture effectively final locals. onADReward sets the element and onAdClose
                    // reads it.
                    final boolean [] hasReward={false};
                    OAdsManagerFactory.createXAdsManagerApiImpl().showOAds(activity, params, new OAdsShowListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClose(String params) {
                            if(hasReward[0]) {
                                jsBridgeCallback.onResult(createCallbackData(params));
                                AdHelper.postAdBill(3);
                            }else{
                                jsBridgeCallback.onResult(createCallbackData("没有观看完成，奖励领取失败"));
                            }
                        }

                        @Override
                        public void onVideoComplete(String param) {

                        }

                        @Override
                        public void onVideoError(OAdError oAdError) {
                            // A video error sends its message directly; the reward flag plays no
                            // part.
                            jsBridgeCallback.onResult(createCallbackData(oAdError.getMessage()));
                        }

                        @Override
                        public void onADClick() {

                        }

                        @Override
                        public void onADReward() {
                            hasReward[0]=true;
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
        return "ads/showAds";
    }

}
