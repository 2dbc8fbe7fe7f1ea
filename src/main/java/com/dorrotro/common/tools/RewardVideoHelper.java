/*
 * Plays a rewarded video by working through a strategy list: the first entry's platform is tried,
 * and a failure reported through onResult moves on to the entry after it until the list runs out.
 * The listener is kept in a static map keyed by a weak reference to the requesting activity. SDK
 * callbacks and returned screens look the listener up by that activity and remove it when they
 * report. The in-app and TuiA screens are started for a result, so the host must forward
 * onActivityResult to onActivityResultDispatcher or no result reaches the listener.
 */
package com.dorrotro.common.tools;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.BaseCompatFragment;
import com.dorrotro.common.entity.ad.RewardAdTacticsEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.RewardVideoAdStation;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.gdtsdk.GDTPreLoadVideoAdListener;
import com.dorrotro.lib.ads.gdtsdk.GDTSdkManager;
import com.dorrotro.lib.ads.unionsdk.UnionRewardVideoAdListener;
import com.dorrotro.lib.ads.unionsdk.UnionSdkManager;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardVideoHelper {

    /**
     * Platform codes compared against getPlatform() of each strategy entry. 101 is the in-app
     * video screen opened through the router, and it is also the code passed to onResult when the
     * list is empty.
     */
    public static final int PLATFORM_API = 101;
    //穿山甲
    private static final int PLATFORM_CSJ_REWARD = 102;
    private static final int PLATFORM_MTG_REWARD = 103;
    private static final int PLATFORM_MTG_INTERACTION = 104;
    //推啊
    private static final int PLATFROM_TUIA_REWARD = 105;
    //广点通
    private static final int PLATFROM_GDT_REWARD = 106;
    /**
     * Request code for the in-app video screen, which onActivityResultDispatcher routes to
     * onRealResultDispatcher. The TuiA screen uses 0x5002, and the activity dispatcher treats
     * every code other than 0x5001 as a TuiA result.
     */
    private static final int REQUEST_CODE = 0x5001;
    private static final int REQUEST_TUIA_CODE = 0x5002;
    /**
     * Pending listeners, keyed by a weak reference to the activity that asked. WeakReference keeps
     * Object identity equality, so each registration adds a new entry even for the same activity,
     * and lookups compare referents with == rather than calling get(key). Entries are removed once
     * their result is reported, and entries whose activity was collected are dropped by the result
     * dispatchers.
     */
    private static Map<WeakReference<Object>, OnResultListener> listenerMap = new ArrayMap<>();



    /**
     * Registers the listener first so that every later path can find it through onResult or the
     * result dispatchers, then starts the platform of the first entry only. A null or finishing
     * activity returns without registering the listener or calling it.
     */
    public void showRewardVideo(BaseCompatActivity activity,
                                List<RewardAdTacticsEntity> rewardAdTacticsEntityList,
                                OnResultListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        listenerMap.put(new WeakReference<>(activity), listener);
        // A null or empty list goes through onResult as a failure. The fallback then finds no next
        // entry, and the chain ends with listener.onError(null).
        if (rewardAdTacticsEntityList == null || rewardAdTacticsEntityList.isEmpty()) {
            Toast.makeText(activity, "网络不给力，请稍后再试", Toast.LENGTH_LONG).show();
            onResult(activity, false, PLATFORM_API, rewardAdTacticsEntityList);
            return;
        }
        RewardAdTacticsEntity rewardAdTacticsEntity = rewardAdTacticsEntityList.get(0);
        LogUtil.e("current reward ad platform:{} ", rewardAdTacticsEntity.getPlatform());

        switch (rewardAdTacticsEntity.getPlatform()) {
            case PLATFORM_API:
                showApiRewardVideo(activity, rewardAdTacticsEntityList);
                break;
            case PLATFORM_CSJ_REWARD:
                showUnionRewardVideo(activity, rewardAdTacticsEntity.getUnitId(), rewardAdTacticsEntityList, listener);
                break;
            case PLATFORM_MTG_REWARD:
            case PLATFORM_MTG_INTERACTION:
                showMTGRewardVideo(activity, rewardAdTacticsEntity.getUnitId(), rewardAdTacticsEntityList);
                break;
            case PLATFROM_TUIA_REWARD:
                showTuiaRewardAD(activity, rewardAdTacticsEntity.getUnitId(), rewardAdTacticsEntityList);
                break;
            case PLATFROM_GDT_REWARD:
                showGDTRewardVideo(activity, rewardAdTacticsEntity.getUnitId(), rewardAdTacticsEntityList);
                break;
            // An unknown platform code starts nothing and leaves the listener registered.
            default:
                break;
        }

    }

    /**
     * 当前平台失败后，尝试列表中排在它后面的下一个平台
     */
    private void showRewardVideo(BaseCompatActivity activity,
                                 int currentPlatform,
                                 List<RewardAdTacticsEntity> rewardAdTacticsEntityList,
                                 OnResultListener listener) {
        LogUtil.d("currentPlatform:{}", currentPlatform);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (rewardAdTacticsEntityList == null || rewardAdTacticsEntityList.isEmpty()) {
            Toast.makeText(activity, "网络不给力，请稍后再试", Toast.LENGTH_LONG).show();
            listener.onError(null);
            return;
        }
        // i ends as the index of the first entry whose platform equals currentPlatform. Example:
        // with the list [102, 101] and 102 failing, i = 0, so entry 1 (the API video) runs next.
        // With no match, i ends at size - 1 with nothing found. A platform listed twice always
        // resolves to its first occurrence.
        int i = -1;
        RewardAdTacticsEntity tempRewardAdTacticsEntity = null;
        for (RewardAdTacticsEntity rewardAdTacticsEntity : rewardAdTacticsEntityList) {
            i++;
            if (currentPlatform == rewardAdTacticsEntity.getPlatform()) {
                tempRewardAdTacticsEntity = rewardAdTacticsEntity;
                break;
            }
        }
        if (tempRewardAdTacticsEntity != null && i < rewardAdTacticsEntityList.size() - 1) {
            RewardAdTacticsEntity rewardAdTacticsEntity = rewardAdTacticsEntityList.get(i + 1);
            LogUtil.d("next platform:{}", rewardAdTacticsEntity.getPlatform());
            // onResult removed the listener before calling here, so it is registered again for the
            // next platform's callbacks.
            listenerMap.put(new WeakReference<>(activity), listener);
            switch (rewardAdTacticsEntity.getPlatform()) {
                case PLATFORM_API:
                    showApiRewardVideo(activity, rewardAdTacticsEntityList);
                    return;
                case PLATFORM_CSJ_REWARD:
                    showUnionRewardVideo(activity, rewardAdTacticsEntity.getUnitId(), rewardAdTacticsEntityList, listener);
                    return;
                case PLATFORM_MTG_REWARD:
                case PLATFORM_MTG_INTERACTION:
                    showMTGRewardVideo(activity, rewardAdTacticsEntity.getUnitId(), rewardAdTacticsEntityList);
                    return;
                case PLATFROM_TUIA_REWARD:
                    showTuiaRewardAD(activity, rewardAdTacticsEntity.getUnitId(), rewardAdTacticsEntityList);
                    return;
                // Any other code, 106 included, starts nothing and returns.
                default:
                    return;
            }
        }
        // Reached when the failed platform was last in the list or was not found in it, so the
        // chain ends with onError(null).
        Toast.makeText(activity, "网络不给力，请稍后再试", Toast.LENGTH_LONG).show();
        listener.onError(null);
    }

    /**
     * Reports a platform outcome to every listener registered for this exact activity instance.
     * The keys are copied first because entries are removed inside the loop. Each entry is removed
     * before its listener runs, so the fallback can register a fresh one. Success calls
     * onSuccess(true, platform); failure hands the same listener to the fallback for the next
     * entry. A null activity matches nothing.
     */
    private void onResult(BaseCompatActivity activity,
                          boolean isSuccess,
                          int currentPlatform,
                          List<RewardAdTacticsEntity> rewardAdTacticsEntityList) {

        for (WeakReference<Object> key : new ArrayList<>(listenerMap.keySet())) {
            if (key == null) {
                continue;
            }
            Object context = key.get();
            if (activity == null || activity != context) {
                continue;
            }
            OnResultListener listener = listenerMap.get(key);
            if (listener == null) {
                continue;
            }
            listenerMap.remove(key);
            if (isSuccess) {
                listener.onSuccess(true, currentPlatform);
            } else {
                showRewardVideo(activity, currentPlatform, rewardAdTacticsEntityList, listener);
            }
        }
    }

    /**
     * Needs the phone-state permission. With it, the method shows the blocking loader and reads
     * the configured app id. Without it, only the permission request is made, and no result is
     * reported here.
     */
    private void showMTGRewardVideo(BaseCompatActivity activity,
                                    String unitId,
                                    List<RewardAdTacticsEntity> rewardAdTacticsEntityList) {
        //检查手机状态权限
        if (activity.checkPermissionPhoneState()) {
            activity.showBlockLoading();
            String appid = AdConfigManager.getInstance().getConfig().getSecret().getMtgAppid();
            LogUtil.d("showMTGRewardVideo appId={},unitId={}", appid, unitId);

        } else {//请求权限
            activity.requestPermissionPhoneState();
        }
    }

    private void showUnionRewardVideo(BaseCompatActivity activity,
                                      String unitId,
                                      List<RewardAdTacticsEntity> rewardAdTacticsEntityList,
                                      OnResultListener listener) {
        // A one-element array serves as a mutable flag that the anonymous SDK listener can write,
        // since captured locals must be effectively final. It becomes true only through
        // onRewardVerify.
        final boolean[] isCompleteView = {false};
        String appId = AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid();
        LogUtil.d("showUnionRewardVideo appId={},unitId={}", appId, unitId);
        // The SDK is initialised with the configured app id, or with a fixed string when the
        // config has none.
        UnionSdkManager.init(activity.getApplicationContext(), appId == null ? "CSJ_APP_ID_PLACEHOLDER" : appId, true);
        showRewardVideo(activity, unitId, rewardAdTacticsEntityList, isCompleteView);
    }

    /**
     * Shows the SDK rewarded video for the current account's username and maps its callbacks. Load
     * errors fail over to the next platform, and close reports success only if onRewardVerify set
     * the flag to true first.
     */
    private void showRewardVideo(final BaseCompatActivity activity,
                                 String unitId,
                                 final List<RewardAdTacticsEntity> rewardAdTacticsEntityList,
                                 final boolean[] isCompleteView) {
        UnionSdkManager.getInstance()
                .showRewardVideo(
                        activity,
                        unitId,
                        AccountManager.getAccount().getUsername(),
                        new UnionRewardVideoAdListener() {
                            @Override
                            public void onLoadError(int code, String errorMsg) {
                                LogUtil.d("onLoadError: {}", errorMsg);
                                if (activity != null && !activity.isFinishing()) {
                                    activity.hideBlockLoading();
                                    // A load failure hides the loader and moves on to the next
                                    // entry through onResult.
                                    onResult(activity, false, PLATFORM_CSJ_REWARD, rewardAdTacticsEntityList);
                                }
                            }

                            @Override
                            public void onAdShow() {
                                LogUtil.d("onAdShow");
                                // Display and click events go to analytics with the platform code,
                                // e.g. {platform=102}.
                                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.rewardvideo.display", createUmengReportInfo(PLATFORM_CSJ_REWARD));
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                LogUtil.d("onAdVideoBarClick");
                                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.rewardvideo.click", createUmengReportInfo(PLATFORM_CSJ_REWARD));
                            }

                            @Override
                            public void onAdClose() {
                                LogUtil.d("onAdClose");
                                if (activity != null && !activity.isFinishing()) {
                                    // Closing without a verified reward counts as a failure, so
                                    // the next platform in the list is tried.
                                    onResult(activity, isCompleteView[0], PLATFORM_CSJ_REWARD, rewardAdTacticsEntityList);
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                LogUtil.d("onVideoComplete");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                LogUtil.d("onRewardVerify:{} {} {}", rewardVerify, rewardAmount, rewardName);
                                isCompleteView[0] = rewardVerify;
                            }

                            @Override
                            public void onVideoError() {
                                LogUtil.d("onVideoError");
                            }
                        }
                );
    }

    /**
     * 跳转到激励视频页播放视频
     */
    private void showApiRewardVideo(BaseCompatActivity activity, List<RewardAdTacticsEntity> rewardAdTacticsEntityList) {
        // With no video config, the API path fails over at once through onResult.
        if (AdConfigManager.getInstance().getConfig().getBankVideo() == null) {
            onResult(activity, false, PLATFORM_API, rewardAdTacticsEntityList);
            return;
        }

        String videoUrl = AdConfigManager.getInstance().getConfig().getBankVideo().getUrl();
        if (StringUtils.isEmpty(videoUrl)) {
            // An empty configured URL is replaced with a fixed video URL.
            videoUrl = "http://ecmb.bdimg.com/cae-legoup-video-target/ff8056ab-7409-479c-a025-fce7b94d2ca4.mp4";
        }
        LogUtil.d("videoUrl:{}", videoUrl);
        if (StringUtils.isEmpty(videoUrl)) {
            onResult(activity, false, PLATFORM_API, rewardAdTacticsEntityList);
            return;
        }
        RewardVideoAdStation station = Router.Home.createRewardVideoAdStation()
                .setVideoUrl(videoUrl);

        String landingUrl = AdConfigManager.getInstance().getConfig().getBankVideo().getLandingUrl();
        LogUtil.d("landingUrl:{}", landingUrl);
        if (!StringUtils.isEmpty(landingUrl)) {
            // A landing URL the router cannot turn into a station is printed and ignored, and the
            // video still starts without a jump target.
            try {
                station.setJumpStation(Router.createStationWithUri(landingUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The outcome comes back only when the host forwards onActivityResult with 0x5001 to the
        // dispatcher. That path reports straight to the listener and does not try later entries.
        station.startForResult(activity, REQUEST_CODE);
    }

    /**
     * Requests one TuiA ad and opens its landing URL in the TuiA screen with request code 0x5002.
     * Only onNext is handled here, and the outcome arrives through the activity result dispatcher.
     */
    private void showTuiaRewardAD(final BaseCompatActivity activity, String unitId, final List<RewardAdTacticsEntity> rewardAdTacticsEntityList) {
        new AdApi()
                .getTuiAAd(1)
                .subscribe(new DefaultSubscriber<AdEntity>() {
                    @Override
                    public void onNext(AdEntity adEntity) {
                        super.onNext(adEntity);
                        String tuiA_url = adEntity.getEffect().getLandingUrl();
                        LogUtil.e("tuia_url:" + tuiA_url);
                        Router.Home.createTuiAAdStation()
                                .setAdUrl(tuiA_url)
                                .startForResult(activity, REQUEST_TUIA_CODE);
                    }
                });
    }

    /**
     * Preloads the GDT video with the configured app id and shows it as soon as it has loaded.
     */
    private void showGDTRewardVideo(final BaseCompatActivity activity, String unitId, final List<RewardAdTacticsEntity> rewardAdTacticsEntityList) {
        String appid = AdConfigManager.getInstance().getConfig().getSecret().getGdtAppid();
        GDTSdkManager.getInstance().preLoadGDTVideoAd(activity.getApplicationContext(), appid, unitId, new GDTPreLoadVideoAdListener() {
            @Override
            public void onADLoad() {
                GDTSdkManager.getInstance().showGDTVideoAd();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward() {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onADClose() {
                if (activity != null && !activity.isFinishing()) {
                    activity.hideBlockLoading();
                    // Closing the GDT video reports success whether or not onReward fired.
                    onResult(activity, true, PLATFROM_GDT_REWARD, rewardAdTacticsEntityList);
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onError(AdError adError) {
                Toast.makeText(activity, adError.getErrorMsg(), Toast.LENGTH_LONG).show();
                LogUtil.e("广点通激励视频播放广告失败{} {}", adError.getErrorCode(), adError.getErrorMsg());
                if (activity != null && !activity.isFinishing()) {
                    activity.hideBlockLoading();
                    // A GDT error shows the SDK message, hides the loader and fails over to the
                    // next entry.
                    onResult(activity, false, PLATFROM_GDT_REWARD, rewardAdTacticsEntityList);
                }
            }
        }, true);
    }

    /**
     * onSuccess reports whether a reward was earned and which platform showed it. onError is
     * always called with null.
     */
    public interface OnResultListener {
        /**
         * isReward is true for every success from onResult and from the API screen. For TuiA it is
         * the screen's isReward extra, which defaults to false.
         */
        void onSuccess(boolean isReward, int platform);

        void onError(String message);
    }

    /**
     * baseFragment和 baseActivity重写onActivityResult以后，在onActivityResult方法里调用这个方法，才能获取到奖励
     */
    public static void onActivityResultDispatcher(BaseCompatFragment baseFragment, int requestCode, int resultCode, Intent data) {
        // Only the API video request code is handled for fragments. An entry matches only if it
        // was registered under this fragment object itself.
        if (REQUEST_CODE == requestCode) {
            if (listenerMap.isEmpty()) {
                return;
            }
            onRealResultDispatcher(baseFragment, requestCode, resultCode, data);
        }
    }

    /**
     * baseFragment和baseActivity重写onActivityResult以后，在onActivityResult方法里调用这个方法，才能获取到奖励
     */
    public static void onActivityResultDispatcher(BaseCompatActivity baseActivity, int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE == requestCode) {
            if (listenerMap.isEmpty()) {
                return;
            }
            onRealResultDispatcher(baseActivity, requestCode, resultCode, data);
        } else {
            // Every request code other than 0x5001 is read as a TuiA result.
            for (WeakReference<Object> key : new ArrayList<>(listenerMap.keySet())) {
                // With no data intent, every entry is removed, those of other activities included,
                // and no listener is called.
                if (key == null || data == null) {
                    listenerMap.remove(key);
                    continue;
                }
                LogUtil.e("tuia result------>" + data.getBooleanExtra("isReward", false));
                Object context = key.get();
                if (context == null) {
                    listenerMap.remove(key);
                    continue;
                }
                if (baseActivity == context) {
                    OnResultListener listener = listenerMap.get(key);
                    if (listener != null) {
                        // RESULT_OK reports the isReward extra with platform 105; any other result
                        // code reports onError(null). The entry is removed either way.
                        if (Activity.RESULT_OK == resultCode) {
                            boolean isReward = data.getBooleanExtra("isReward", false);
                            LogUtil.d("onRealResultDispatcher onSuccess");
                            listener.onSuccess(isReward, PLATFROM_TUIA_REWARD);
                        } else {
                            LogUtil.d("onRealResultDispatcher onError null");
                            listener.onError(null);
                        }
                    }
                    listenerMap.remove(key);
                }
            }
        }
    }


    /**
     * 根据返回结果回调
     */
    private static void onRealResultDispatcher(Object context, int requestCode, int resultCode, Intent data) {
        // Walks a copy of the keys so that entries can be removed during the loop, dropping
        // collected activities on the way. A match gets onSuccess(true, 101) on RESULT_OK and
        // onError(null) otherwise, and then its entry is removed.
        for (WeakReference<Object> key : new ArrayList<>(listenerMap.keySet())) {
            if (key == null) {
                listenerMap.remove(key);
                continue;
            }
            Object tempContext = key.get();
            if (tempContext == null) {
                listenerMap.remove(key);
                continue;
            }
            if (context == tempContext) {
                OnResultListener listener = listenerMap.get(key);
                if (listener != null) {
                    if (Activity.RESULT_OK == resultCode) {
                        LogUtil.d("onRealResultDispatcher onSuccess");
                        listener.onSuccess(true, PLATFORM_API);
                    } else {
                        LogUtil.d("onRealResultDispatcher onError null");
                        listener.onError(null);
                    }
                }
                listenerMap.remove(key);
            }
        }
    }


    /**
     * @param platform 平台
     */
    public static HashMap<String, String> createUmengReportInfo(int platform) {
        // Builds the analytics parameter map with the platform code as a string, e.g. 106 gives
        // {platform=106}.
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", String.valueOf(platform));
        return map;
    }
}
