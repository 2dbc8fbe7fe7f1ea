/*
 * Loads and holds the ad settings fetched from the server, and decides whether a splash or "chp"
 * ad may be shown. A process-wide singleton keeps the parsed Config, a running flag and an attempt
 * counter. Both request methods build the URL from the HTTP executor's server address and pass it
 * to AdManager; on success saveConfig replaces the whole Config with one parsed by Gson from the
 * entity's datum. Config's needShow methods combine account state, user preferences and the
 * configured interval with the pause time, which is stored on the singleton and read through
 * Config.
 */
package com.dorrotro.common.manager;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.ads.AdConfigResponse;
import com.dorrotro.lib.ads.AdManager;
import com.dorrotro.lib.ads.entity.AdConfigEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * description: 获取广告配置信息帮助类
 */
public final class AdConfigManager {

    /**
     * Lazily created by getInstance with double-checked locking; volatile so that a thread which
     * sees it non-null also sees the fully built manager.
     */
    private volatile static AdConfigManager instance;
    /**
     * Null until getConfig fills it with defaults or saveConfig replaces it with a parsed copy, so
     * callers holding an older Config keep the old values after a refresh.
     */
    private Config config = null;

    //app进入后台时间
    private long lastActivityPauseTime;

    /**
     * Shared by both request paths: true while a request is in flight, so a second call made
     * meanwhile returns early or is cancelled instead of starting another request.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Counts attempts in the retrying path only; reset to 0 at each new call and compared with
     * MAX_RETRY_COUNT in the retry callback.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Upper bound on requests per call of requestAdConfigAtMostThreeTimes; with the counter
     * handling there, it allows exactly three.
     */
    private static final int MAX_RETRY_COUNT = 3;

    private AdConfigManager(){

    }

    /**
     * The outer null check avoids locking once the instance exists; the inner one stops two
     * threads that both saw null from creating two managers.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null: before any successful fetch it returns a Config holding the field
     * defaults, such as 60 seconds for both ad intervals.
     */
    public Config getConfig(){
        LogUtil.d("getConfig:{}", config);
        if (config == null){
            config = new Config();
        }
        return config;
    }

    /**
     * Fire-and-forget refresh that does nothing when the user is not logged in and reports nothing
     * back to the caller.
     */
    public void requestAdConfig() {
        LogUtil.d("更新广告配置 requestAdConfig running:{} login:{}", running, AccountManager.isLogin());
        if (AccountManager.isLogin()) {
            // Reading and setting the running flag inside the main-thread task keeps concurrent
            // calls from starting overlapping requests.
            AppTools.runOnMainThread(() -> {
                if (running.get()) {
                    return;
                }
                running.set(true);
                LogUtil.d("获取广告配置 requestAdConfig running:{}", running);
                String serverAddress = AppTools.getNetExecutors().getHttpExecutor().getServerAddress();
                String mUrl = serverAddress + "/ads/v1/conf/get";
                AdManager.getInstance().requestAdConfig(mUrl, TimeTools.getAdjustCurrentSeconds(), false,  new AdConfigResponse() {
                    @Override
                    public void onSuccess(AdConfigEntity entity) {
                        AppTools.runOnMainThread(() -> {
                            LogUtil.d("ad config:{}", entity);
                            // Keeps the current config unless the server marks it changed or the
                            // build is debug, and always skips when the entity carries no conf.
                            if ((AppTools.isDebug() || entity.isChanged()) && entity.getConf() != null){
                                saveConfig(entity);
                            }
                            AdConfigManager.this.running.set(false);
                        });
                    }

                    @Override
                    public void onError(int error, Exception exception) {
                        // Clears the flag on whatever thread delivers the error, so a later call
                        // can try again.
                        LogUtil.e("ad config error:{} {}", error, exception.getMessage());
                        AdConfigManager.this.running.set(false);
                    }
                });
            });
        }
    }

    /**
     * Gson fills a new Config through its no-arg constructor, so keys absent from the datum keep
     * their field defaults, while keys present overwrite them.
     */
    private void saveConfig(AdConfigEntity entity){
        config = AppTools.getGson().fromJson(entity.getConf().getDatum(), Config.class);
    }

    /**
     * Caller-facing refresh with retries: the callback gets exactly one of onSuccess, onFailure or
     * onCancelled. It is cancelled when not logged in or when a request is already running.
     */
    public void requestAdConfigAtMostThreeTimes(onRequestAdConfigCb cb) {
        if (AccountManager.isLogin()) {
            // Unlike requestAdConfig, this check and set run on the caller's thread rather than
            // being posted to the main thread.
            if (running.get()) {
                if (cb != null) {
                    cb.onCancelled();
                }
                return;
            }
            running.set(true);

            retryCount.getAndSet(0);

            LogUtil.d("获取广告配置 requestAdConfig running:{}", running);
            String serverAddress = AppTools.getNetExecutors().getHttpExecutor().getServerAddress();
            String mUrl = serverAddress + "/ads/v1/conf/get";
            // The first request is counted here, so the counter is 1 while it is in flight.
            retryCount.incrementAndGet();
            AdManager.getInstance().requestAdConfig(mUrl, TimeTools.getAdjustCurrentSeconds(), true, new RetryAdConfigResponseCb(cb, mUrl));
        }else{
            if (cb != null) {
                cb.onCancelled();
            }
        }
    }

    /**
     * Each attempt gets a fresh instance carrying the same caller callback and URL; the shared
     * retryCount in the enclosing manager is what limits the chain.
     */
    private class RetryAdConfigResponseCb implements AdConfigResponse {

        private final String mUrl;
        private final onRequestAdConfigCb mCb;

        public RetryAdConfigResponseCb(onRequestAdConfigCb cb, String url) {
            this.mUrl = url;
            this.mCb = cb;
        }

        @Override
        public void onSuccess(AdConfigEntity entity) {
            // Saving and reporting run on the main thread, so mCb.onSuccess sees the new config
            // already stored.
            AppTools.runOnMainThread(() -> {
                LogUtil.d("ad config:{}", entity);
                if ((AppTools.isDebug() || entity.isChanged()) && entity.getConf() != null){
                    saveConfig(entity);
                }
                // Cleared before the caller is told, so the caller may start another request from
                // inside onSuccess.
                running.set(false);
                if ( mCb != null ){
                    mCb.onSuccess(entity);
                }
            });
        }

        @Override
        public void onError(int error, Exception exception) {
            LogUtil.e("ad config error:{} {}", error, exception.getMessage());
            running.set(false);

            // Trace: after the first failure currentCount is 1 and retry two starts; after the
            // second it is 2 and retry three starts; after the third it is 3, so onFailure is
            // reported. Three requests in total.
            int currentCount = retryCount.getAndIncrement();

            if ( currentCount < MAX_RETRY_COUNT ){
                // Set again right away so no other call can start a request between this failure
                // and the retry.
                running.set(true);
                AdManager.getInstance()
                         .requestAdConfig(mUrl, TimeTools.getAdjustCurrentSeconds(),
                                 true,  new RetryAdConfigResponseCb(mCb, mUrl));
            }else{
                // Only the final error is passed on, on the thread that delivered it; earlier
                // errors are logged only.
                if ( mCb != null ){
                    mCb.onFailure(error, exception);
                }
            }
        }
    }


    /**
     * Result contract for requestAdConfigAtMostThreeTimes.
     */
    public interface onRequestAdConfigCb{
        void onSuccess(AdConfigEntity entity);
        void onFailure(int error, Exception exception);
        void onCancelled();
    }


    /**
     * Gson target for the server datum; the key names come from the SerializedName annotations,
     * and any field without one is matched by its own name.
     */
    public static class Config{

        /**
         * 开屏广告发送间隔， 单位：秒
         */
        @SerializedName("home_screen_interval_v2")
        private long splashshowInterval = 60;

        /**
         * 广告发送间隔， 单位：秒
         */
        @SerializedName("chp_screen_interval_v2")
        private long chpShowInterval = 60;

        @SerializedName("pre_load_position")
        private int preLoadPosition = 6;

        public long getChpShowInterval() {
            return chpShowInterval;
        }

        public void setChpShowInterval(long chpShowInterval) {
            this.chpShowInterval = chpShowInterval;
        }

        public long getSplashShowInterval() {
            return splashshowInterval;
        }

        /**
         * Net rule: true only when the account has a lover, the user is either not a member or has
         * the ad package (status 0, where a missing key counts as 1), and more time than the
         * splash interval has passed since the last pause.
         */
        public boolean needShowSplashAd() {
            //首先判断是否绑定情侣
            boolean hasBindCouple = AccountManager.getAccount().getCoupleInfo().hasLover();
            //判断是否是vip会员
            boolean isVipUser = SPTools.getUserSP().getBoolean("launch_bg_key_valid_member", false);
            //判断是否是已购广告套餐
            boolean isPayedAdpackage = SPTools.getUserSP().getInt("sp_ad_free_status", 1) == 0;
            //是否展示
            boolean result = false;
            // This value only survives for a bound member; the couple branch below overrides it in
            // every other case.
            if(isPayedAdpackage){
                result = true;
            }
            //绑定情侣且非vip用户 展示；vip用户取决于广告套餐状态
            if(hasBindCouple){
                if(!isVipUser){
                    result = true;
                }
            }else{
                //未绑定 不开屏
                result = false;
            }

            // Example: interval 60 and a pause 61000 ms ago gives 61000 > 60000, so the ad shows;
            // exactly 60000 ms does not.
            if (result){
                LogUtil.d("XAD needShowSplashAd result: {}", result);
                long adSeconds = AdConfigManager.getInstance().getConfig().getSplashShowInterval();
                LogUtil.d("XAD 配置中心广告间隔: {}", adSeconds);
                long timeInterval = TimeUtils.getNowMills() - getLastActivityPauseTime();
                if (timeInterval > adSeconds * 1000){
                    result =  true;
                } else {
                    result =  false;
                }
                LogUtil.d("XAD 展示广告 activity pause time: {} interval: {}", getLastActivityPauseTime(), timeInterval);
            }

            LogUtil.d("XAD 是否展示广告 result: {} activity pause time: {}", result, getLastActivityPauseTime());
            return result;
        }

        /**
         * Same rule as needShowSplashAd, written as one nested branch and timed with the chp
         * interval instead.
         */
        public boolean needShowChpAd() {
            //首先判断是否绑定情侣
            boolean hasBindCouple = AccountManager.getAccount().getCoupleInfo().hasLover();
            //判断是否是vip会员
            boolean isVipUser = SPTools.getUserSP().getBoolean("launch_bg_key_valid_member", false);
            //判断是否是已购广告套餐
            boolean isPayedAdpackage = SPTools.getUserSP().getInt("sp_ad_free_status", 1) == 0;

            //是否展示
            boolean result = false;
            //绑定情侣且非vip用户 展示；vip用户取决于广告套餐状态
            if(hasBindCouple){
                // A bound non-member always qualifies; a bound member qualifies only with ad-free
                // status 0.
                if(!isVipUser){
                    result = true;
                }else if(isPayedAdpackage){
                    result = true;
                }else{
                    result = false;
                }
            }else{
                //未绑定 不开屏
                result = false;
            }

            if (result){
                LogUtil.d("XAD needShowChpAd result: {}", result);
                long adSeconds = AdConfigManager.getInstance().getConfig().getChpShowInterval();
                LogUtil.d("XAD needShowChpAd 配置中心广告间隔: {}", adSeconds);
                long timeInterval = TimeUtils.getNowMills() - getLastActivityPauseTime();
                // Example: with an interval of 0, any positive time since the pause lets the ad
                // show.
                if (timeInterval > adSeconds * 1000){
                    result =  true;
                } else {
                    result =  false;
                }
                LogUtil.d("XAD needShowChpAd 展示广告 activity pause time: {} interval: {}", getLastActivityPauseTime(), timeInterval);
            }

            LogUtil.d("XAD needShowChpAd 是否展示广告 result: {} activity pause time: {}", result, getLastActivityPauseTime());
            return result;
        }

        /**
         * Created on first getSite call and kept, so later calls return the same Site.
         */
        private Site site = null;

        public Site getSite() {
            if (site == null){
                site = new Site();
            }
            return site;
        }

        /**
         * Pause time lives on the singleton, not on this Config, so it outlives config refreshes
         * and every Config instance sees the same value.
         */
        public long getLastActivityPauseTime() {
            return instance.lastActivityPauseTime;
        }

        public void setLastActivityPauseTime(long lastActivityPauseTime) {
            AdConfigManager.instance.lastActivityPauseTime = lastActivityPauseTime;
        }

        public int getPreLoadPosition(){
            return preLoadPosition;
        }

        public AdLauncherDiversion getAdLauncherDiversion() {
            return adLauncherDiversion;
        }

        public void setAdLauncherDiversion(AdLauncherDiversion adLauncherDiversion) {
            this.adLauncherDiversion = adLauncherDiversion;
        }


        public void setSecret(Secret secret) {
            this.secret = secret;
        }

        /**
         * A missing secret yields a new empty Secret on each call without storing it, so setters
         * called on that result change nothing held here.
         */
        public Secret getSecret() {
            if ( secret == null ){
                return new Secret();
            }
            return secret;
        }

        /**
         * These three objects stay null when the datum lacks their keys; only getSecret
         * substitutes an object.
         */
        @SerializedName("ad_launcher_diversion")
        private AdLauncherDiversion adLauncherDiversion;

        @SerializedName("secret")
        private Secret secret;

        @SerializedName("bank_video")
        private BankVideo bankVideo;

        public BankVideo getBankVideo() {
            return bankVideo;
        }

        public void setBankVideo(BankVideo bankVideo) {
            this.bankVideo = bankVideo;
        }

        /**
         * Video link pair filled straight from the datum; either field is null when its key is
         * absent.
         */
        public static class BankVideo{
            @SerializedName("url")
            private String url;
            @SerializedName("landing_url")
            private String landingUrl;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLandingUrl() {
                return landingUrl;
            }

            public void setLandingUrl(String landingUrl) {
                this.landingUrl = landingUrl;
            }
        }

        /**
         * Keys and ids for the ad SDKs; three of the app-id getters fall back to fixed strings
         * when the value is null or empty, and the rest return the raw value, which may be null.
         */
        public static class Secret{
            @SerializedName("csj_appkey")
            private String csjAppkey;

            @SerializedName("csj_appid")
            private String csjAppid;

            @SerializedName("mtg_appkey")
            private String mtgAppkey;

            @SerializedName("mtg_appid")
            private String mtgAppid;

            @SerializedName("gdt_appid")
            private String gdtAppid;

            @SerializedName("xunfei_appid")
            private String xunfeiAppid;

            @SerializedName("meishu_appid")
            private String msAppid;

            @SerializedName("mob_appkey")
            private String mobAppkey;

            @SerializedName("mob_appsecret")
            private String mobAppsecret;
            @SerializedName("tuia_appid")
            private String tuiaAppId;

            @SerializedName("hdk_appkey")
            private String hdkAppkey;

            public String getCsjAppkey() {
                return csjAppkey;
            }

            public void setCsjAppkey(String csjAppkey) {
                this.csjAppkey = csjAppkey;
            }

            public String getCsjAppid() {
                // TextUtils.isEmpty treats null and "" alike, so both give the fallback string.
                return TextUtils.isEmpty(csjAppid) ? "YOUR_CSJ_APP_ID" : csjAppid;
            }

            public void setCsjAppid(String csjAppid) {
                this.csjAppid = csjAppid;
            }

            public String getMtgAppkey() {
                return mtgAppkey;
            }

            public void setMtgAppkey(String mtgAppkey) {
                this.mtgAppkey = mtgAppkey;
            }

            public String getMtgAppid() {
                return mtgAppid;
            }

            public void setMtgAppid(String mtgAppid) {
                this.mtgAppid = mtgAppid;
            }

            public String getGdtAppid() {
                return TextUtils.isEmpty(gdtAppid) ? "YOUR_GDT_APP_ID" : gdtAppid;
            }

            public void setGdtAppid(String gdtAppid) {
                this.gdtAppid = gdtAppid;
            }

            public String getXunfeiAppid() {
                return xunfeiAppid;
            }

            public void setXunfeiAppid(String xunfeiAppid) {
                this.xunfeiAppid = xunfeiAppid;
            }

            public String getMsAppid() {
                return TextUtils.isEmpty(msAppid) ? "YOUR_MEISHU_APP_ID" : msAppid;
            }

            public void setMsAppid(String msAppid) {
                this.msAppid = msAppid;
            }

            public String getMobAppkey() {
                return mobAppkey;
            }

            public void setMobAppkey(String mobAppkey) {
                this.mobAppkey = mobAppkey;
            }

            public String getMobAppsecret() {
                return mobAppsecret;
            }

            public void setMobAppsecret(String mobAppsecret) {
                this.mobAppsecret = mobAppsecret;
            }

            public String getTuiaAppId() {
                return tuiaAppId;
            }

            public void setTuiaAppId(String tuiaAppId) {
                this.tuiaAppId = tuiaAppId;
            }

            public String getHdkAppkey() {
                return hdkAppkey;
            }

            public void setHdkAppkey(String hdkAppkey) {
                this.hdkAppkey = hdkAppkey;
            }
        }


        /**
         * Title and click URI pair read from the datum, null when absent.
         */
        public static class AdLauncherDiversion{
            @SerializedName("title")
            private String title;
            @SerializedName("click_uri")
            private String clickUri;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getClickUri() {
                return clickUri;
            }

            public void setClickUri(String clickUri) {
                this.clickUri = clickUri;
            }
        }

        /**
         * Integer lists per page, with the Chinese comment marking the home intimacy-track list.
         * Each getter fills in fixed defaults the first time its list is missing.
         */
        public static class Site{

            @SerializedName("forum_follow")
            private List<Integer> forumFollow;

            @SerializedName("forum_recommend")
            private List<Integer> forumRecommend;

            @SerializedName("forum_new")
            private List<Integer> forumNew;

            @SerializedName("forum_reply")
            private List<Integer> forumReply;

            // 首页 - 亲密轨迹
            @SerializedName("home_love_track")
            private List<Integer> loveTrack;

            /**
             * The default is stored, so later calls reuse it. Each call returns a new ArrayList
             * copy, so a caller changing the result leaves the stored list untouched.
             */
            public List<Integer> getForumFollow() {
                if ( forumFollow == null){
                    forumFollow = new ArrayList<>();
                    forumFollow.add(2);
                    forumFollow.add(7);
                }
                return new ArrayList<>(forumFollow);
            }

            public List<Integer> getForumNew() {
                if ( forumNew == null){
                    forumNew = new ArrayList<>();
                    forumNew.add(3);
                    forumNew.add(7);
                    forumNew.add(13);

                }
                return new ArrayList<>(forumNew);
            }

            public List<Integer> getForumRecommend() {
                if ( forumRecommend == null){
                    forumRecommend = new ArrayList<>();
                    forumRecommend.add(3);
                    forumRecommend.add(7);
                    forumRecommend.add(13);
                    forumRecommend.add(16);
                    forumRecommend.add(20);

                }
                return new ArrayList<>(forumRecommend);
            }

            public List<Integer> getForumReply() {
                if ( forumReply == null){
                    forumReply = new ArrayList<>();
                    forumReply.add(2);

                }
                return new ArrayList<>(forumReply);
            }

            public List<Integer> getLoveTrack() {
                if ( loveTrack == null){
                    loveTrack = new ArrayList<>();
                    loveTrack.add(2);

                }
                return new ArrayList<>(loveTrack);
            }

        }
    }

}
