/*
 * Handles 'event/showRewardVideoAd'. It reads an ad site from the "type" param, fetches
 * reward-video tactics for that site from AdApi, then lets RewardVideoHelper play a video. The
 * page is told whether a reward was earned and from which platform, or gets an error. A blocking
 * loading view covers the tactics request.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.entity.ad.RewardAdTacticsEntity;
import com.dorrotro.common.tools.RewardVideoHelper;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 说明
 * <p>
 * bridge.call('event/showRewardVideoAd'), {params: {}}, function(result){})
 * </p>
 */
public class JsRewardVideoAdApi extends BaseJsBridgeApi {


    /**
     * Both helpers live as long as the API instance and are shared by all its calls.
     */
    private final AdApi adApi = new AdApi();
    private final RewardVideoHelper rewardVideoHelper = new RewardVideoHelper();

    @Override
    public boolean action(Context context, String params, JsBridgeCallback jsBridgeCallback, SparseArray<Object> sparseArray) {
        super.action(context, params, jsBridgeCallback, sparseArray);

        if (!(context instanceof BaseCompatActivity)) {
            return false;
        }

        BaseCompatActivity pActivity = (BaseCompatActivity) context;

        if (pActivity.isFinishing()) {
            return false;
        }
        // Loading is shown first, so the empty-params branch, the catch block and both subscriber
        // callbacks each hide it.
        pActivity.showBlockLoading();
        if (!StringUtils.isEmpty(this.params)) {
            try {
                JSONObject jsonObject = new JSONObject(this.params);
                // optInt gives 0 when "type" is missing or not numeric, and that value is posted
                // as "site".
                int adSite = jsonObject.optInt("type");
                LogUtil.e("广告位置={}", adSite);

                HashMap<String, Integer> postParams = new HashMap<>();
                postParams.put("site", adSite);
                // The request is started with subscribe, and the results arrive in the callbacks
                // below rather than in the return value.
                adApi.getVideoTactics(postParams).subscribe(new Subscriber<List<RewardAdTacticsEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pActivity.hideBlockLoading();
                        // The exception message goes to the page as the error text and may be
                        // null.
                        jsBridgeCallback.onResult(createCallbackData(createErrorJson(e.getMessage())));
                    }

                    @Override
                    public void onNext(List<RewardAdTacticsEntity> rewardAdTacticsEntities) {
                        // Loading is hidden before the video starts, and the video result is
                        // reported through the listener.
                        pActivity.hideBlockLoading();
                        RewardVideoHelper.OnResultListener listener = new RewardVideoHelper.OnResultListener() {
                            @Override
                            public void onSuccess(boolean isReward, int platfrom) {
                                // When no reward is earned the reply is {"type":"invalid"}. When a
                                // reward is earned "type" holds the platform int, for example
                                // {"type":2}. Both are sent as JSON strings inside the success
                                // envelope.
                                if (!isReward) {
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("type", "invalid");
                                        jsBridgeCallback.onResult(createCallbackData(createSuccessJson(jsonObject.toString())));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("type", platfrom);
                                        jsBridgeCallback.onResult(createCallbackData(createSuccessJson(jsonObject.toString())));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // A playback error from the helper is passed to the page as the
                                // error message.
                                jsBridgeCallback.onResult(createCallbackData(createErrorJson(errorMsg)));
                            }
                        };
                        rewardVideoHelper.showRewardVideo(pActivity, rewardAdTacticsEntities, listener);
                    }
                });


            } catch (Exception e) {
                // Catches a JSON parse failure of params and anything thrown while setting up the
                // request, and answers with an error.
                e.printStackTrace();
                pActivity.hideBlockLoading();
                jsBridgeCallback.onResult(createCallbackData(createErrorJson(e.getMessage())));
            }
        } else {
            // Empty params answer with an error without making any request.
            pActivity.hideBlockLoading();
            jsBridgeCallback.onResult(createCallbackData(createErrorJson("params is empty")));
        }
        return true;
    }

    @Override
    public String apiName() {
        return "event/showRewardVideoAd";
    }

    @Override
    public boolean isInternal() {
        // Marks the API as internal.
        return true;
    }
}
