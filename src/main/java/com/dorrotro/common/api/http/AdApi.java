/*
 * Builds the app's ad requests and wraps each reply in an RxJava 1 Observable. Most ad fetches go
 * through AdManager with an AdRequestEntity that createAdRequestEntity fills from device, app,
 * network and location data. Config, delete, billing and status calls go straight through the
 * inherited httpExecutor. Every URL is the executor's server address plus a path constant from
 * this class. Several fetches first check a boolean in the app SharedPreferences and fail when it
 * is off, and many post fetch and success events through EventBus. The latitude and longitude
 * fields carry the last known location from one request entity to the next.
 */
package com.dorrotro.common.api.http;

import android.location.Location;

import com.google.gson.reflect.TypeToken;
import com.meishu.sdk.core.AdSdk;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.common.entity.ad.JsSdkVideoAdEntity;
import com.dorrotro.common.entity.ad.RewardAdTacticsEntity;
import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.HttpTool;
import com.dorrotro.common.tools.NetworkTools;
import com.dorrotro.common.tools.PhoneTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.ads.AdDeleteResponse;
import com.dorrotro.lib.ads.AdManager;
import com.dorrotro.lib.ads.AdResponse;
import com.dorrotro.lib.ads.AdsResponse;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.AdRequestEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.DeviceUtils;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public class AdApi extends BaseApi {
    public static final int PLATFORM_JH_CODE = 201;
    public static final int PLATFORM_CSJ_CODE = 202;
    public static final int PLATFORM_GDT_CODE = 203;
    public static final int PLATFORM_MEISHU_CODE = 204;
    public static final int PLATFORM_MOB_CODE = 205;
    public static final int PLATFORM_MSJMKS_CODE = 301;
    public static final int PLATFORM_TUIA_CODE = 206;
    public static final String HOME_AD = "home_index_action";
    public static final String TOPIC_REPLY = "topic_reply";
    public static final String ME_AD = "taobao_live";
    public static final String LOVE_TRACK = "love_track";
    public static final String FORUM_REC = "forum_rec";
    public static final String FORUM_NEW = "forum_new";
    public static final String FORUM_FOLLOW = "forum_follow";
    /**
     * Ad-free status values matching the meanings listed on queryAdFreeStatus: 0 means ads are
     * shown, 1 means they are turned off.
     */
    public static final int AD_FREE_STATUS_OPEN = 0;
    public static final int AD_FREE_STATUS_CLOSE = 1;
    /**
     * Bill types for saveBill's bill_type parameter, one per ad format listed on that method:
     * splash, interstitial, reward video and series reward video.
     */
    public static final int BILL_TYPE_SPLASH = 1;
    public static final int BILL_TYPE_INTERSTITIAL = 2;
    public static final int BILL_TYPE_REWARD = 3;
    public static final int BILL_TYPE_REWARD_SERIES = 4;
    public static final String AD_APPID_JU_HE = "YOUR_JUHE_APP_ID";
    public static final String CSJ_APPID = "YOUR_CSJ_APP_ID";
    public static final String TUIA_AD_APPID = "YOUR_TUIA_APP_ID";
    public static final String GDT_APP_ID = "YOUR_GDT_APP_ID";
    public static final String MS_AD_APPID = "YOUR_MS_APP_ID";
    public static final String MTG_AD_APPID = "YOUR_MTG_APP_ID";

    /**
     * Endpoint paths that createUrl appends to the server address. API_DELETE and
     * API_FEED_SDK_CLOSE hold the same path, and both deleteAd and deleteSdkAd post to API_DELETE.
     */
    private final String API_LAUNCHER = "/ads/v2/home/screen";
    private final String API_TRACK = "/ads/v1/home/love_track";
    private final String API_FORUM_RECOMMEND = "/ads/v1/forum/recommend";
    private final String API_FORUM_NEW = "/ads/v1/forum/new";
    private final String API_FORUM_FOLLOW = "/ads/v1/forum/follow";
    private final String API_FORUM_REPLY = "/ads/v1/forum/reply";
    private final String API_FORUM_BANNER = "/ads/v1/forum/banner";
    private final String API_HOME_SINGLE = "/ads/v1/single/home_list";
    private final String API_DELETE = "/ads/v1/delete/do";
    public final String API_MUSIC_SCREEN = "/ads/v1/college/screen";
    public final String API_MUSIC_FEED = "/ads/v1/college/feed";
    private final String API_SDK_CONFIG = "/ads/v1/sdk/tactics";
    private final String API_FEED_SDK_CONFIG = "/ads/v1/sdk/feed_tactics";
    private final String API_FEED_SDK_CLOSE = "/ads/v1/delete/do";
    private final String API_HOME_SHOW_AD = "/ads/v1/adfree/show_adfree";
    private final String API_OPPO_REPORT = "/ads/v1/oppo/report";
    private final String API_SAVE_BILL = "/ad_reward/v1/ad/save_bill";
    private final String API_FREE_STATUS = "/ad_reward/v1/handle/query_user_free_status";
    /**
     * These paths are public static, so other classes can read them without an instance.
     */
    public static final String API_GET_VIDEO_TACTICS = "/ads/v1/bank/video_tactics";
    public static final String API_GET_COLLEGE_AD = "/ads/v1/sdk/tactics_video";
    public static final String API_GET_BANK_BANNER = "/ads/v1/bank/banner";
    public static final String API_GET_CONFIG = "/ads/v1/conf/get";
    public static final String API_GET_VIDEO_LIST = "/ads/v1/bank/video_list";
    public static final String API_GET_TUIA_AD = "/ads/v1/bank/lottery";
    public static final String API_FORUM_REVIEW_INFO = "/xforum/v2/check/get_profile";
    /**
     * Last coordinates seen by createAdRequestEntity. They start at 0.0 and are reused whenever no
     * location is available, so a request built before any fix reports 0.0, 0.0.
     */
    private double latitude = 0.0d;
    private double longitude = 0.0d;

    @Override
    protected String createUrl(String api) {
        // Joins the executor's server address and a path such as API_LAUNCHER with no separator
        // added, so every path constant must begin with a slash.
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * Fetches one splash ad. The fetch event is posted once, when this method is called. The
     * toggle check and the request run inside Observable.create, so they repeat on every
     * subscription and read the toggle at subscribe time, not at call time.
     */
    public Observable<AdEntity> requestLauncher() {
        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), API_LAUNCHER, 0, "com.ixvirio.ads.get");
        return Observable.create(subscriber -> {
            subscriber.onStart();
            // The launcher toggle defaults to false. Until the preference is written as true,
            // every subscriber gets the "service toggle is turn off" error and no request is made.
            if (SPTools.getAppSP().getBoolean("afp_ad_launcher_request", false)) {
                LogUtil.d("requestLauncher");
                AdManager.getInstance().requestAds(createUrl(API_LAUNCHER), createAdRequestEntity(), new AdResponse() {
                    @Override
                    public void onSuccess(AdEntity ad) {
                        // A null ad is still emitted and the stream completes; only the success
                        // report is skipped.
                        if (ad != null) {
                            EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ad, "com.ixvirio.ads.get.success");
                        }
                        subscriber.onNext(ad);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        // The numeric error code is dropped, so subscribers see only the
                        // exception.
                        subscriber.onError(e);
                    }
                });
            } else {
                LogUtil.d("requestLauncher toggle is turn off");
                subscriber.onError(new Exception("service toggle is turn off"));
            }
        });
    }

    /**
     * Same flow, toggle and screen path as requestLauncher, except that the request's orderVal is
     * set to order, for example 2 instead of the 0 that createAdRequestEntity sets.
     */
    public Observable<AdEntity> requestAd(int order) {
        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), API_LAUNCHER, 0, "com.ixvirio.ads.get");
        return Observable.create(subscriber -> {
            subscriber.onStart();
            if (SPTools.getAppSP().getBoolean("afp_ad_launcher_request", false)) {
                AdRequestEntity adRequestEntity = createAdRequestEntity();
                // This must follow createAdRequestEntity, because that method resets orderVal to
                // 0. createAdRequestOrderEntity gives the same entity.
                adRequestEntity.setOrderVal(order);
                AdManager.getInstance().requestAds(createUrl(API_LAUNCHER), adRequestEntity, new AdResponse() {
                    @Override
                    public void onSuccess(AdEntity ad) {
                        if (ad != null) {
                            EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ad, "com.ixvirio.ads.get.success");
                        }
                        subscriber.onNext(ad);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        subscriber.onError(e);
                    }
                });
            } else {
                LogUtil.d("requestLauncher toggle is turn off");
                subscriber.onError(new Exception("service toggle is turn off"));
            }
        });
    }

    /**
     * Fetches a list of track ads. It is gated by the home feed toggle, which the two music
     * requests also check, so turning that preference off blocks all three.
     */
    public Observable<List<AdEntity>> requestTrack() {
        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), API_TRACK, 0, "com.ixvirio.ads.get");
        return Observable.create(subscriber -> {
            subscriber.onStart();
            if (SPTools.getAppSP().getBoolean("afp_ad_home_feed_request", false)) {
                AdManager.getInstance().requestAds(createUrl(API_TRACK), createAdRequestEntity(), new AdsResponse() {
                    @Override
                    public void onSuccess(List<AdEntity> ad) {
                        // Only the first ad of a non-empty list is reported as a success. An empty
                        // list is still emitted and completes normally.
                        if (!ad.isEmpty()) {
                            EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ad.get(0), "com.ixvirio.ads.get.success");
                        }
                        subscriber.onNext(ad);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        subscriber.onError(e);
                    }
                });
            } else {
                subscriber.onError(new Exception("service toggle is turn off"));
            }
        });
    }

    /**
     * Requests ads from the music screen path without posting a fetch event first. The toggle and
     * the first-item success report match requestTrack.
     */
    public Observable<List<AdEntity>> requestMusicPlayAd() {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            if (SPTools.getAppSP().getBoolean("afp_ad_home_feed_request", false)) {
                AdManager.getInstance().requestAds(createUrl(API_MUSIC_SCREEN), createAdRequestEntity(), new AdsResponse() {
                    @Override
                    public void onSuccess(List<AdEntity> ads) {
                        if (!ads.isEmpty()) {
                            EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ads.get(0), "com.ixvirio.ads.get.success");
                        }
                        subscriber.onNext(ads);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        subscriber.onError(e);
                    }
                });
            } else {
                subscriber.onError(new Exception("service toggle is turn off"));
            }
        });
    }

    /**
     * Same flow as requestMusicPlayAd, but against the music feed path.
     */
    public Observable<List<AdEntity>> requestMusicPauseAd() {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            if (SPTools.getAppSP().getBoolean("afp_ad_home_feed_request", false)) {
                AdManager.getInstance().requestAds(createUrl(API_MUSIC_FEED), createAdRequestEntity(), new AdsResponse() {
                    @Override
                    public void onSuccess(List<AdEntity> ads) {
                        if (!ads.isEmpty()) {
                            EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ads.get(0), "com.ixvirio.ads.get.success");
                        }
                        subscriber.onNext(ads);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        subscriber.onError(e);
                    }
                });
            } else {
                subscriber.onError(new Exception("service toggle is turn off"));
            }
        });
    }

    /**
     * Fetches recommend-tab forum ads for the given site. createAdRequestEntity(site) writes the
     * site into the request, and the same site goes out with the fetch event.
     */
    public Observable<List<AdEntity>> requestForumRecommend(int site) {
        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), API_FORUM_RECOMMEND, site, "com.ixvirio.ads.get");
        return Observable.create(subscriber -> {
            subscriber.onStart();
            // This forum toggle is separate from the topic toggle that requestForumReplay checks,
            // so each can be switched off alone.
            if (SPTools.getAppSP().getBoolean("afp_recommend_forum_topic_toggle", false)) {
                AdManager.getInstance().requestAds(createUrl(API_FORUM_RECOMMEND), createAdRequestEntity(site), new AdsResponse() {
                    @Override
                    public void onSuccess(List<AdEntity> ads) {
                        if (!ads.isEmpty()) {
                            EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ads.get(0), "com.ixvirio.ads.get.success");
                        }
                        subscriber.onNext(ads);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        subscriber.onError(e);
                    }
                });
            } else {
                subscriber.onError(new Exception("service toggle is turn off"));
            }
        });
    }

    /**
     * No toggle is checked, so once subscribed this always calls AdManager, and onError comes only
     * from AdManager's error callback.
     */
    public Observable<List<AdEntity>> requestForumNew(int site) {
        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), API_FORUM_NEW, site, "com.ixvirio.ads.get");
        return Observable.create(subscriber -> {
            subscriber.onStart();
            AdManager.getInstance().requestAds(createUrl(API_FORUM_NEW), createAdRequestEntity(site), new AdsResponse() {
                @Override
                public void onSuccess(List<AdEntity> ads) {
                    if (!ads.isEmpty()) {
                        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ads.get(0), "com.ixvirio.ads.get.success");
                    }
                    subscriber.onNext(ads);
                    subscriber.onCompleted();
                }

                @Override
                public void onError(int code, Exception e) {
                    subscriber.onError(e);
                }
            });
        });
    }

    /**
     * Same ungated flow as requestForumNew, on the follow path with the given site.
     */
    public Observable<List<AdEntity>> requestForumFollow(int site) {
        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), API_FORUM_FOLLOW, site, "com.ixvirio.ads.get");
        return Observable.create(subscriber -> {
            subscriber.onStart();
            AdManager.getInstance().requestAds(createUrl(API_FORUM_FOLLOW), createAdRequestEntity(site), new AdsResponse() {
                @Override
                public void onSuccess(List<AdEntity> ads) {
                    if (!ads.isEmpty()) {
                        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ads.get(0), "com.ixvirio.ads.get.success");
                    }
                    subscriber.onNext(ads);
                    subscriber.onCompleted();
                }

                @Override
                public void onError(int code, Exception e) {
                    subscriber.onError(e);
                }
            });
        });
    }

    /**
     * Requests banner ads without a site; the request uses the base entity from
     * createAdRequestEntity().
     */
    public Observable<List<AdEntity>> requestForumBanner() {
        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), API_FORUM_BANNER, 0, "com.ixvirio.ads.get");
        return Observable.create(subscriber -> {
            subscriber.onStart();
            AdManager.getInstance().requestAds(createUrl(API_FORUM_BANNER), createAdRequestEntity(), new AdsResponse() {
                @Override
                public void onSuccess(List<AdEntity> ads) {
                    if (!ads.isEmpty()) {
                        // Every banner in the list is reported, not just the first as in the other
                        // list requests, so three banners post three success events.
                        for (AdEntity adEntity : ads) {
                            EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), adEntity, "com.ixvirio.ads.get.success");
                        }
                    }
                    subscriber.onNext(ads);
                    subscriber.onCompleted();
                }

                @Override
                public void onError(int code, Exception e) {
                    subscriber.onError(e);
                }
            });
        });
    }

    /**
     * Fetches reply ads for a site, gated by the forum topic toggle, with a first-item success
     * report.
     */
    public Observable<List<AdEntity>> requestForumReplay(int site) {
        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), API_FORUM_REPLY, site, "com.ixvirio.ads.get");
        return Observable.create(subscriber -> {
            subscriber.onStart();
            if (SPTools.getAppSP().getBoolean("afp_ad_forum_topic_toggle", false)) {
                AdManager.getInstance().requestAds(createUrl(API_FORUM_REPLY), createAdRequestEntity(site), new AdsResponse() {
                    @Override
                    public void onSuccess(List<AdEntity> ads) {
                        if (!ads.isEmpty()) {
                            EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ads.get(0), "com.ixvirio.ads.get.success");
                        }
                        subscriber.onNext(ads);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        subscriber.onError(e);
                    }
                });
            } else {
                subscriber.onError(new Exception("service toggle is turn off"));
            }
        });
    }

    /**
     * Fetches a single home list ad with no toggle check. A null ad is emitted without a success
     * report.
     */
    public Observable<AdEntity> requestHomeSingle() {
        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), API_HOME_SINGLE, 0, "com.ixvirio.ads.get");
        return Observable.create(subscriber -> {
            subscriber.onStart();
            AdManager.getInstance().requestAds(createUrl(API_HOME_SINGLE), createAdRequestEntity(), new AdResponse() {
                @Override
                public void onSuccess(AdEntity ad) {
                    if (ad != null) {
                        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ad, "com.ixvirio.ads.get.success");
                    }
                    subscriber.onNext(ad);
                    subscriber.onCompleted();
                }

                @Override
                public void onError(int code, Exception e) {
                    subscriber.onError(e);
                }
            });
        });
    }

    /**
     * Sends the ad's removal through AdManager and emits its boolean result. Unlike the fetch
     * methods, this does not call the subscriber's onStart.
     */
    public Observable<Boolean> deleteAd(AdEntity ads) {
        return Observable.create(subscriber -> AdManager.getInstance().deleteAd(createUrl(API_DELETE), ads, new AdDeleteResponse() {
            @Override
            public void onSuccess(boolean b) {
                subscriber.onNext(b);
                subscriber.onCompleted();
            }

            @Override
            public void onError(int code, Exception e) {
                subscriber.onError(e);
            }
        }));
    }

    /**
     * Posts the removal of an SDK-served ad as a parameter map to the same delete path that
     * deleteAd uses. Site and platform go in as ints, the ids as strings, and the raw response
     * body is emitted.
     */
    public Observable<String> deleteSdkAd(String id, String adid, String mid, int site, int platform) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("id", id);
        parms.put("adid", adid);
        parms.put("mid", mid);
        parms.put("site", site);
        parms.put("platform", platform);

        return httpExecutor.postWithObservable(createUrl(API_DELETE), parms, String.class, false, false);

    }

    /**
     * Fetches the ad-free display setting as a raw string and leaves parsing to the caller.
     */
    public Observable<String> getHomeMineAdShow() {
        return httpExecutor.getWithObservable(createUrl(API_HOME_SHOW_AD), null, String.class, false, true);
    }

    /**
     * Fetches reward video tactics from API_GET_COLLEGE_AD, then parses the reply's "list" field
     * into entities inside map.
     */
    public Observable<List<RewardAdTacticsEntity>> getVideoTactics(Map<String, Integer> parms) {
        return httpExecutor.getWithObservable(createUrl(API_GET_COLLEGE_AD), parms, String.class, false, false).map(s -> {
            LogUtil.d("getVideoTactics : {}", s);
            List<RewardAdTacticsEntity> adEntities = new ArrayList<>();
            // An empty body skips parsing and gives an empty list. Malformed JSON or a Gson
            // failure is logged, not rethrown, and also leaves the empty list, so bad content does
            // not reach onError.
            if (!StringUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString returns an empty string when "list" is absent. A null result
                    // from Gson is emitted as an empty list.
                    String jsonArr = jsonObject.optString("list");
                    adEntities = AppTools.getGson().fromJson(jsonArr, new TypeToken<List<RewardAdTacticsEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }
            return adEntities != null ? adEntities : new ArrayList<>();
        });
    }

    /**
     * Same parsing as getVideoTactics, but against API_GET_VIDEO_TACTICS and into
     * JsSdkVideoAdEntity. The debug log reuses the getVideoTactics label.
     */
    public Observable<List<JsSdkVideoAdEntity>> getJsVideoStatus(Map<String, Integer> parms) {
        return httpExecutor.getWithObservable(createUrl(API_GET_VIDEO_TACTICS), parms, String.class, false, false).map(s -> {
            LogUtil.d("getVideoTactics : {}", s);
            List<JsSdkVideoAdEntity> videoAdEntities = new ArrayList<>();
            if (!StringUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String jsonArr = jsonObject.optString("list");
                    videoAdEntities = AppTools.getGson().fromJson(jsonArr, new TypeToken<List<JsSdkVideoAdEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }
            // Covers the null that Gson returns for an empty "list" string, so subscribers receive
            // a list, not null.
            return videoAdEntities != null ? videoAdEntities : new ArrayList<>();
        });
    }

    /**
     * Gets the SDK tactics config, which the executor maps straight to SDKAdEntity.
     */
    public Observable<SDKAdEntity> getSdkAdTactics() {
        return httpExecutor.getWithObservable(createUrl(API_SDK_CONFIG), null, SDKAdEntity.class, false, false);
    }


    /**
     * Fetches one entity from the video list path through AdManager, with the same fetch and
     * success reports as requestHomeSingle.
     */
    public Observable<AdEntity> getVideoList() {
        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), API_GET_VIDEO_LIST, 0, "com.ixvirio.ads.get");
        return Observable.create(subscriber -> {
            subscriber.onStart();
            AdManager.getInstance().requestAds(createUrl(API_GET_VIDEO_LIST), createAdRequestEntity(), new AdResponse() {
                @Override
                public void onSuccess(AdEntity ad) {
                    if (ad != null) {
                        EventBus.postMain(AdReportEvent.class).onUmengReport(Utils.getApp(), ad, "com.ixvirio.ads.get.success");
                    }
                    subscriber.onNext(ad);
                    subscriber.onCompleted();
                }

                @Override
                public void onError(int code, Exception e) {
                    subscriber.onError(e);
                }
            });
        });
    }

    /**
     * Fetches a lottery ad for a site with no toggle check and no reports, and passes the ad on
     * unchanged.
     */
    public Observable<AdEntity> getTuiAAd(int site) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            AdManager.getInstance().requestAds(createUrl(API_GET_TUIA_AD), createAdRequestEntity(site), new AdResponse() {
                @Override
                public void onSuccess(AdEntity ad) {
                    subscriber.onNext(ad);
                    subscriber.onCompleted();
                }

                @Override
                public void onError(int code, Exception e) {
                    subscriber.onError(e);
                }
            });
        });
    }

    /**
     * Posts the site as a string rather than the int used by the AdManager requests, and maps the
     * reply to FeedSdkAdEntity.
     */
    public Observable<FeedSdkAdEntity> getFeedSdkCofing(String site) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("site", site);
        return httpExecutor.postWithObservable(createUrl(API_FEED_SDK_CONFIG), parms, FeedSdkAdEntity.class, false, true);
    }

    /**
     * Reads the uid directly from AccountManager.getAccount(), so an account must be available
     * when this is called.
     */
    public Observable<String> getReviewInfo() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("uid", AccountManager.getAccount().getUid());
        return httpExecutor.getWithObservable(createUrl(API_FORUM_REVIEW_INFO), parms, String.class, false, false);
    }

    /**
     * Sends three device identifiers: the OAID from AdSdk, the device id and the MAC address. The
     * raw reply is emitted.
     */
    public Observable<String> getOppoReport() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("oaid", AdSdk.getOaid());
        parms.put("imei", AppTools.getDeviceId());
        parms.put("mac", DeviceUtils.getMacAddress());
        return httpExecutor.getWithObservable(createUrl(API_OPPO_REPORT), parms, String.class, false, false);
    }


    /**
     * Builds the base entity and adds the site; orderVal stays at the 0 that the base sets.
     */
    public AdRequestEntity createAdRequestEntity(int site) {
        AdRequestEntity adRequestEntity = createAdRequestEntity();
        adRequestEntity.setSite(site);
        return adRequestEntity;
    }

    /**
     * Builds the base entity with a given order. For order 3 the request carries orderVal 3 and no
     * site.
     */
    public AdRequestEntity createAdRequestOrderEntity(int order) {
        AdRequestEntity adRequestEntity = createAdRequestEntity();
        adRequestEntity.setOrderVal(order);
        return adRequestEntity;
    }

    /**
     * Fills a fresh request on each call, so every request carries the current network type,
     * screen size and location rather than values fixed at startup.
     */
    public AdRequestEntity createAdRequestEntity() {
        Location location = AppTools.getLastKnownLocation();
        AdRequestEntity adRequestEntity = new AdRequestEntity();
        adRequestEntity.setAndroidId(AppTools.getAppInfo().getAndroidId());
        adRequestEntity.setAppVer(AppTools.getAppInfo().getAppVersionName());
        adRequestEntity.setBrand(AppTools.getAppInfo().getBrand());
        // Falls back to the cached fields when there is no fix. Example: a first call with no fix
        // sends 0.0, 0.0. A later call with a fix at 31.2, 121.5 sends and stores those values. A
        // following call without a fix sends 31.2, 121.5 again.
        adRequestEntity.setGeoLat(location != null ? location.getLatitude() : latitude);
        adRequestEntity.setGeoLon(location != null ? location.getLongitude() : longitude);
        latitude = location != null ? location.getLatitude() : latitude;
        longitude = location != null ? location.getLongitude() : longitude;
        adRequestEntity.setImei(AppTools.getAppInfo().getDeviceId());
        // IMSI, the iOS identifiers IDFA and IDFV, and OpenUDID are always sent as empty strings.
        adRequestEntity.setImsi("");
        adRequestEntity.setIdfa("");
        adRequestEntity.setIdfv("");
        adRequestEntity.setLang(AppTools.getAppInfo().getLang());
        adRequestEntity.setMnc(PhoneTools.getSimOperatorByMnc());
        adRequestEntity.setMac(AppTools.getAppInfo().getMac());
        adRequestEntity.setModel(AppTools.getAppInfo().getDevice());
        adRequestEntity.setNet(NetworkTools.getNetworkType());
        adRequestEntity.setOpenUDID("");
        adRequestEntity.setOsVer(AppTools.getAppInfo().getDeviceVersion());
        // Screen density is sent as a string, so 480 dpi becomes "480".
        adRequestEntity.setPpi(String.valueOf(AppTools.getAppInfo().getDensityDpi()));
        // Root status is encoded as 1 for a rooted device and 0 otherwise.
        adRequestEntity.setRoot(AppTools.getAppInfo().isRoot() ? 1 : 0);
        adRequestEntity.setScreenHeight(ScreenUtils.getScreenHeight());
        adRequestEntity.setScreenWidth(ScreenUtils.getScreenWidth());
        adRequestEntity.setUserAgent(HttpTool.getUserAgent());
        // Resets the order to 0, so callers that need another order or a site must set it after
        // this returns.
        adRequestEntity.setOrderVal(0);
        return adRequestEntity;
    }

    /**
     * 保存广告账单
     *
     * @param billType 账单类型 1-开屏 2-插屏 3-激励视频 4-连续激励视频
     * @return Observable
     */
    public Observable<String> saveBill(int billType) {
        // Uses the OAID from AdSdk as device_id, not the device id placed in the ad request
        // entities.
        Map<String, Object> parms = new HashMap<>();
        parms.put("device_id", AdSdk.getOaid());
        parms.put("bill_type", billType);
        return httpExecutor.postWithObservable(createUrl(API_SAVE_BILL), parms, String.class, false, false);
    }

    /**
     * 查询用户去广告状态
     *
     * @return 0-开启广告 1-关闭广告
     */
    public Observable<String> queryAdFreeStatus() {
        // Emits the raw status body. Callers compare the 0 or 1 it carries with
        // AD_FREE_STATUS_OPEN and AD_FREE_STATUS_CLOSE.
        return httpExecutor.getWithObservable(createUrl(API_FREE_STATUS), null, String.class, false, false);
    }
}
