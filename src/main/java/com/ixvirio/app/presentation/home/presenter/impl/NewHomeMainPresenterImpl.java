package com.ixvirio.app.presentation.home.presenter.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lzx.starrysky.StarrySky;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdEventListener;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.constant.UmengConstant;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.entity.MainCoupleLevelEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.location.LocationRequest;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.uploader.ImageResult;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.factory.LocationStatusMessageFactory;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.domain.interactor.CustomSubscriber;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherCacheUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherRemoteUseCase;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.model.forum.ForumUserInfo;
import com.ixvirio.app.domain.model.home.main.HomeMainCoupleInfo;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.model.CheckLoverVersionModel;
import com.ixvirio.app.model.HomeConfigModel;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.model.HomeAdModel;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeNewsData;
import com.ixvirio.app.presentation.home.model.ReplyModel;
import com.ixvirio.app.presentation.home.model.Sign365StatusModel;
import com.ixvirio.app.presentation.home.model.mapper.HomeMainCoupleInfoModelMapper;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.sleep.SleepUtil;
import com.ixvirio.app.utils.HomeNewsCacheUtils;
import com.ixvirio.app.utils.extras.DiskUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 新首页实现类
 */

@PerFragment
public class NewHomeMainPresenterImpl implements NewHomeMainPresenter {

    /**
     * The view every callback reports to; callbacks use it directly without a null check, so
     * setView must be called before any request method.
     */
    private NewHomeMainView mHomeMainView;
    private final UseCase mHomeMainCoupleInfoUseCase;
    /**
     * Guard that lets getCoupleInfo run at most one couple-info request at a time;
     * CoupleInfoSubscriber clears it in onNext, onError and onCompleted.
     */
    private boolean mIsLoadingCoupleInfo = false;
    private final UseCase mUserMainAlarmUseCase;
    private final UseCase mHomeMainGoToSleepUseCase;
    private final UseCase mGetForumUserInfoUseCase;
    private final HomeMainCoupleInfoModelMapper mCoupleInfoModelMapper;
    /**
     * Created on first use by uploadSharePhoto, getDefaultCouplePhoto or uploadCouplePhoto and
     * then reused by all three.
     */
    private AccountApi accountApi = null;

    /**
     * Built on first use by whichever repository-backed method runs first, with a remote and a
     * local data source; every later request shares this one instance.
     */
    private AccountRepository accountRepository;

    /**
     * Holds the in-flight location request started by refreshCurrentWeather; its own callback sets
     * it back to null once a location result arrives.
     */
    private LocationRequest locationRequest = null;

    /**
     * Each loadGDTFeedAd call replaces this reference with a new loader, so it always points at
     * the most recent one.
     */
    private NativeUnifiedAD nativeUnifiedAD;

    //首页动态遗留问题处理 将邀约分享、美图任务、开展宝典、恩爱有趣、恩爱之道敏感数据保存
    private HomeDynamicModel.DynamicFeedback newest_emotional_mentor;
    /**
     * Each newest_* field keeps the first item of one special data_type that the filter let
     * through: 14 for newest_emotional_mentor, 15 here, 13, 12 and 8 below. While a field is
     * non-null, later items of that type are dropped. The fields are cleared only in
     * getHomeNewData, so they persist across the pages of one chain and across getMyNews calls.
     */
    private HomeDynamicModel.DynamicFeedback newest_earning_assistant;  //老版 美图任务 资料宝典 敏感数据
    private HomeDynamicModel.DynamicFeedback newest_newFeedback_V1; //新版 恩爱有趣 结果分享 敏感数据
    private HomeDynamicModel.DynamicFeedback newest_newFeedback; //老版 邀约分享--用于结果分享以外的其他人数据 敏感数据
    private HomeDynamicModel.DynamicCoupleLovePointsd newest_dynamicCoupleLovePointsd;//恩爱分

    /**
     * The start and end ids that getHomeNewData was called with. onNext uses them, not the current
     * page's ids, to choose how the finished chain is delivered, so that choice holds for the
     * whole chain.
     */
    private long first_start_track_id = 0;
    private long first_end_track_id = 0;
    /**
     * Page target: the loop keeps fetching until temp holds at least this many kept items. A full
     * page is added at once, so temp can end up larger.
     */
    private int temp_max = 10;
    /**
     * Accumulates the kept items of one paging chain. The capacity is only an initial size, and
     * this same list object is placed into the model on commit.
     */
    private ArrayList<HomeDynamicModel.TrackList> temp = new ArrayList<>(temp_max);
    /**
     * Cursor for the next page request: the id of the last item of the latest page, or the
     * server's retry id when a page came back empty.
     */
    private long track_id = 0;
    /**
     * Chain counter. getHomeNewData increments it and each loop step captures it, so an onNext
     * from an older chain sees a different value and returns without touching temp.
     */
    private int homeNewDataGeneration = 0;

    //首页新接口
    private HomeRepository homeRepository;//家的配置信息

    //获取天气
    private GetWeatherRemoteUseCase mGetWeatherRemoteUseCase;
    /**
     * Weather use cases: the remote one is used when location succeeds and the cache one when it
     * fails. destroy disposes both.
     */
    private GetWeatherCacheUseCase mGetWeatherCacheUseCase;

    /**
     * Built directly in the constructor with the forum API; used only by initLoadAD to fetch the
     * ad strategy.
     */
    private AdRepository mAdRepository;
    /**
     * Key sent to getFeedSdkConfig to select the home feed ad strategy.
     */
    private static final String AD_KEY = "home_index_action";

    /**
     * Receives the named use cases by injection. The ad and home repositories are built directly,
     * and the dynamic cache is re-filtered before any request can run.
     */
    @Inject
    public NewHomeMainPresenterImpl(@Named("home_user_main_alarm") UseCase userMainAlarmUseCase, @Named("home_main_couple_info") UseCase homeMainCoupleInfoUseCase, HomeMainCoupleInfoModelMapper coupleInfoModelMapper, @Named("home_user_main_go_to_sleep") UseCase homeMainGoToSleepUseCase, @Named("get_forum_user_info") UseCase getForumUserInfoUseCase, GetWeatherRemoteUseCase getWeatherRemoteUseCase, GetWeatherCacheUseCase getWeatherCacheUseCase) {
        mUserMainAlarmUseCase = userMainAlarmUseCase;
        mHomeMainCoupleInfoUseCase = homeMainCoupleInfoUseCase;
        mCoupleInfoModelMapper = coupleInfoModelMapper;
        mHomeMainGoToSleepUseCase = homeMainGoToSleepUseCase;
        mGetForumUserInfoUseCase = getForumUserInfoUseCase;
        mGetWeatherRemoteUseCase = getWeatherRemoteUseCase;
        mGetWeatherCacheUseCase = getWeatherCacheUseCase;
        // This RemoteDatasource is the imported forum one, which is why the home repository below
        // has to spell out its fully qualified data source class.
        mAdRepository = new AdRepository(new RemoteDatasource(new ForumApi()));

        LogUtil.d("init() filter data, cacheList.size = {}", HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList().size());
        //请求到数据后，先做本地缓存，再过滤重复添加敏感数据，再添加到缓存中
        ArrayList<HomeDynamicModel.TrackList> list = new ArrayList<>();
        // Runs the cached list through the filter into a fresh list and writes the result back.
        // This also seeds the newest_* markers from the cache. Example: a cache of [type 13 A,
        // type 1 B, type 13 C] becomes [A, B], and newest_newFeedback_V1 holds A.
        filterDuplicateNewFeedBackAndEuniceBranchDynamic(HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList(),list);
        HomeNewsCacheUtils.getInstance().setDataDynamicList(list);
        LogUtil.d("init(void) filter data, cacheList.size = {}", HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList().size());

        // Fully qualified because the simple name RemoteDatasource already refers to the forum
        // data source imported above.
        homeRepository = new HomeRepository(new com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource(new HomeApi()));
    }

    @Override
    public void create() {
        // User info is always requested on create, but its subscriber only logs the result.
        getForumUserInfo();
        // The version check runs at most once per day. The stored value is the date written by
        // checkLoverVersion after a non-empty response, so a failed or empty response lets the
        // next create try again.
        String home_index_update = SPTools.getUserSP().getString("home_index_update");
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // A missing, empty or earlier stored date all differ from today's yyyy-MM-dd string and
        // trigger the check; the equals test alone would also cover the empty case.
        if (home_index_update == null || home_index_update.equals("") || !home_index_update.equals(date)) {
            checkLoverVersion();
        }
    }

    /**
     * The start, stop, resume and pause hooks do no work; requests begin in create or in the
     * individual request methods.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void setView(NewHomeMainView view) {
        mHomeMainView = view;
    }

    @Override
    public void destroy() {
        // The four rx use cases are unsubscribed, while the two weather use cases use dispose, the
        // cancel call their own type offers.
        mUserMainAlarmUseCase.unsubscribe();
        mHomeMainCoupleInfoUseCase.unsubscribe();
        mHomeMainGoToSleepUseCase.unsubscribe();
        mGetForumUserInfoUseCase.unsubscribe();
        mGetWeatherRemoteUseCase.dispose();
        mGetWeatherCacheUseCase.dispose();
    }


    @Override
    public void getUserMainInfo() {
        // Makes no request; it only asks the view to render again.
        mHomeMainView.renderInfo();
    }

    @Override
    public void uploadSharePhoto(String path) {
        // Lazy creation shared with getDefaultCouplePhoto and uploadCouplePhoto, so one AccountApi
        // serves all uploads.
        if (accountApi == null) {
            accountApi = new AccountApi();
        }
        // Loading is shown in onStart and hidden on every outcome, so on success hideLoading runs
        // in both onNext and onCompleted. The share dialog opens only when the result and its url
        // are non-null.
        accountApi.uploadSharePhoto(path).subscribe(new Subscriber<ImageResult>() {
            @Override
            public void onCompleted() {
                mHomeMainView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                mHomeMainView.hideLoading();
            }

            @Override
            public void onNext(ImageResult imageUrl) {
                mHomeMainView.hideLoading();
                if (imageUrl != null && imageUrl.getUrl() != null) {
                    mHomeMainView.showShareDialog(imageUrl.getUrl());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mHomeMainView.showLoading();
            }
        });
    }

    @Override
    public void getDefaultCouplePhoto() {
        if (accountApi == null) {
            accountApi = new AccountApi();
        }
        // Sends an empty path, so RefreshSubscriber skips the disk cache and the analytics event
        // but still stores the returned couple_photo and re-renders.
        accountApi.uploadCouplePhoto("").subscribe(new RefreshSubscriber(""));
    }

    @Override
    public StatusMessage getStatusMessage() {
        // Reads the current user's encrypted "home_lover_mode.msg" file. Any exception while
        // locating, decrypting or parsing it is printed and yields null, as does a missing file.
        try {
            File file = DiskUtil.getUserFile(Utils.getApp(), AccountManager.getAccount().getUid(), "home_lover_mode.msg");
            if (file != null && file.exists()) {
                Message mModelBase = new StatusMessage();
                mModelBase.loadFromJson(DiskUtil.decryptJsonFromFile(file));
                // The cast is valid because the object was created as a StatusMessage two lines
                // above; the Message type only exists for loadFromJson.
                return (StatusMessage) mModelBase;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void sendSleepAwake() {
        // The sleep start comes from the stored "home_mode.msg" timestamp. Without one it falls
        // back to now, so the wake text then reports a duration of about zero seconds.
        long sleepDate = 0;
        Message statusMessage = HomeModeSettings.getMessage("home_mode.msg");
        if (statusMessage != null) {
            sleepDate = statusMessage.getTs();
        } else {
            sleepDate = TimeTools.getAdjustCurrentSeconds();
        }
        // A final copy is needed so the anonymous HttpResponse below can read the start time.
        final long finalSleepDate = sleepDate;
        Activity activity = AppUtils.currentActivity();
        HttpHelper helper = new HttpHelper(new HttpResponse(activity) {
            @Override
            public void onStart() {
                mHomeMainView.onFinishSleepStart();
            }

            @Override
            public void onSuccess(JSONObject resultJson) throws JSONException {
                mHomeMainView.onFinishSleepSuccess();
                // Success first drops the pending countdown pause, then stops and clears playback
                // only when the current track is a sleep track, so other music keeps playing.
                SleepUtil.removeUserCountDownPauseMusic();
                String nowPlayingSongUrl = StarrySky.with().getNowPlayingSongUrl();
                if (SleepUtil.isSleepMusic(nowPlayingSongUrl)) {
                    StarrySky.with().stopMusic();
                    StarrySky.with().clearPlayList();
                }
                // The wake message carries the slept duration formatted by getSleepTime from the
                // captured start time.
                StatusMessage.createWakeMsg(getSleepTime(finalSleepDate)).send();

                // Removing the stored sleep message makes the next sendSleepAwake fall back to the
                // current time. HomeActivity is then refreshed only if one is currently found.
                HomeModeSettings.removeMessage("home_mode.msg");
                Activity activity = AppUtils.getActivity(HomeActivity.class);
                if (activity != null) {
                    ((HomeActivity) activity).updateUserMode();
                }
            }

            @Override
            public void onError(int retCode) {
                mHomeMainView.onFinishSleepError();
                // The view is told first, and then the base HttpResponse error handling still
                // runs.
                super.onError(retCode);
            }
        });
        helper.awake();
    }

    /**
     * Formats the time between the given start and now in one of three templates, chosen by
     * whether whole hours or whole minutes exist.
     */
    private String getSleepTime(long finalSleepDate) {
        long awakeDate = TimeTools.getAdjustCurrentSeconds();
        // Examples: 3725 s gives hour 1 and min 2 and uses the hour template. 125 s gives hour 0
        // and min 2 and uses the minutes template. 45 s gives the seconds text with 45.
        long value = awakeDate - finalSleepDate;
        long hour = value / 3600;
        // Minutes within the current hour: total minutes minus 60 per full hour, so 3725 s gives
        // 62 - 60 = 2.
        long min = (value / 60) - hour * 60;
        long sec = 0;
        if (hour <= 0) {
            if (min <= 0) {
                // A negative span from an adjusted clock lands here, because integer division
                // truncates toward zero. For example, -90 s gives hour 0 and min -1, and sec = -90
                // % 60 = -30 is clamped to 0.
                sec = value % 60;
                if (sec < 0) {
                    sec = 0;
                }
                return Utils.getApp().getString(R.string.home_mode_sleeped) + sec + Utils.getApp().getString(R.string.second);
            } else {
                return String.format(Utils.getApp().getString(R.string.home_mode_sleep_time2), String.valueOf(min));
            }
        }
        return String.format(Utils.getApp().getString(R.string.home_mode_sleep_time), String.valueOf(hour), String.valueOf(min));
    }

    @Override
    public void sendAlarm() {
        // SendAlarmSubscriber turns the Boolean result into start, success and error calls on the
        // view.
        mUserMainAlarmUseCase.execute(new SendAlarmSubscriber());
    }

    @Override
    public void getCoupleInfo(boolean forceReturn) {
        // Nothing is requested for a single user. While a request is running, further calls are
        // dropped even if they ask for forceReturn.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            LogUtil.e("getCoupleInfo = {} forceReturn = {}", mIsLoadingCoupleInfo, forceReturn);
            if (!mIsLoadingCoupleInfo) {
                mIsLoadingCoupleInfo = true;
                UseCaseParams params = new UseCaseParams();
                // forceReturn reaches the use case only as the "force_return" parameter; the
                // presenter itself does nothing else with it.
                params.setBoolean("force_return", forceReturn);
                mHomeMainCoupleInfoUseCase.execute(new CoupleInfoSubscriber(), params);
            }
        }
    }

    @Override
    public boolean isSingle() {
        return !AccountManager.getAccount().getCoupleInfo().hasLover();
    }

    @Override
    public void uploadCouplePhoto(String path) {
        if (accountApi == null) {
            accountApi = new AccountApi();
        }
        // The local path goes to RefreshSubscriber so the returned photo url can be cached to disk
        // against that file.
        accountApi.uploadCouplePhoto(path).subscribe(new RefreshSubscriber(path));
    }

    @Override
    public void getForumUserInfo() {
        // The result is only logged by GetUserInfoSubscriber; nothing reaches the view.
        mGetForumUserInfoUseCase.execute(new GetUserInfoSubscriber());
    }

    @Override
    public void getHomeGamePath() {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        // The view always gets a call: the "url" field of the JSON response, or an empty string on
        // error, on an empty response, or when parsing or the "url" lookup fails.
        accountRepository.getHomeGamePath(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mHomeMainView.onHomeGameClick("");
            }

            @Override
            public void onStart() {
                super.onStart();
                mHomeMainView.showLoading();
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("home game path = {}", s);
                if (StringUtils.isEmpty(s)) {
                    LogUtil.e("open the native game");
                    mHomeMainView.onHomeGameClick("");
                } else {
                    LogUtil.e("close the native game", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getString throws when "url" is absent, and the catch below then falls
                        // back to the empty string.
                        String url = jsonObject.getString("url");
                        mHomeMainView.onHomeGameClick(url);
                    } catch (Exception e) {
                        e.getMessage();
                        LogUtil.e("home game view = {}", e.getMessage());
                        mHomeMainView.onHomeGameClick("");
                    }
                }
            }
        });
    }

    @Override
    public void getHomeNewData(long start_track_id, long end_track_id, boolean isShowLoading) {
        LogUtil.d("getHomeNewData({},{},{})", start_track_id, end_track_id, isShowLoading);
        // The markers are cleared for a fresh load (start 0) or a both-ids request, so the first
        // special item of each type in the new data is kept again. A continuation with start set
        // and end 0 keeps them, which drops special types already kept earlier.
        if (start_track_id == 0 || ((start_track_id != 0) && (end_track_id != 0))) {
            newest_emotional_mentor = null;
            newest_earning_assistant = null;  //老版 美图任务 资料宝典 敏感数据
            newest_newFeedback_V1 = null; //新版 恩爱有趣 结果分享 敏感数据
            newest_newFeedback = null; //老版 邀约分享--用于结果分享以外的其他人数据 敏感数据
            newest_dynamicCoupleLovePointsd = null;//恩爱分
        }
        // The buffer, first ids and cursor are instance state shared by the whole paging loop.
        // Starting a new load resets them, and responses of an earlier chain are then ignored.
        homeNewDataGeneration++;
        temp.clear();
        first_start_track_id = start_track_id;
        first_end_track_id = end_track_id;
        track_id = 0;
        getHomeNewDataLoop(start_track_id, end_track_id, isShowLoading);
    }

    @Override
    public void getHomePointNewData() {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        // Errors are only logged; a non-empty response is parsed to HomeCouplesPointModel and
        // handed to the view.
        accountRepository.getHomePointNewData(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("getHomePointNewData onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("getHomePointNewData onNext - {}", s);
                if (!TextUtils.isEmpty(s)) {
                    HomeCouplesPointModel model = AppTools.getGson().fromJson(s, HomeCouplesPointModel.class);
                    mHomeMainView.setPointInfo(model);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("getHomePointNewData onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("getHomePointNewData onCompleted - ");
            }
        });
    }

    /**
     * 过滤重复添加的恩爱有趣敏感数据 过滤重复添加的邀约敏感数据
     */
    void filterDuplicateNewFeedBackAndEuniceBranchDynamic(List<HomeDynamicModel.TrackList> src, ArrayList<HomeDynamicModel.TrackList> dst) {
        // Walks src in order. Items of types 8, 12, 13, 14 and 15 are converted to their typed
        // class by a Gson round trip. The first one of each type is stored in its newest_* field
        // and kept, and later ones are skipped while that field is non-null. All other types are
        // always appended. A null dst updates only the markers, and a null or empty src does
        // nothing.
        if ((src != null) && (src.size() > 0)) {
            for (HomeDynamicModel.TrackList TrackList : src) {
                if (TrackList.getData_type() == 8) {
                    HomeDynamicModel.DynamicCoupleLovePointsd DynamicCoupleLovePointsd =
                            AppTools.getGson().fromJson(AppTools.getGson().toJson(TrackList.getData()), HomeDynamicModel.DynamicCoupleLovePointsd.class);
                    if (newest_dynamicCoupleLovePointsd != null) {
                        continue;
                    }
                    newest_dynamicCoupleLovePointsd = DynamicCoupleLovePointsd;
                } else if (TrackList.getData_type() == 12) {
                    HomeDynamicModel.DynamicFeedback DynamicFeedback =
                            AppTools.getGson().fromJson(AppTools.getGson().toJson(TrackList.getData()), HomeDynamicModel.DynamicFeedback.class);
                    if (newest_newFeedback != null) {
                        continue;
                    }
                    newest_newFeedback = DynamicFeedback;
                } else if (TrackList.getData_type() == 13) {   //新版 恩爱有趣 结果分享 敏感数据
                    HomeDynamicModel.DynamicFeedback DynamicFeedback =
                            AppTools.getGson().fromJson(AppTools.getGson().toJson(TrackList.getData()), HomeDynamicModel.DynamicFeedback.class);
                    if (newest_newFeedback_V1 != null) {
                        continue;
                    }
                    newest_newFeedback_V1 = DynamicFeedback;
                } else if (TrackList.getData_type() == 14) {
                    HomeDynamicModel.DynamicFeedback DynamicFeedback =
                            AppTools.getGson().fromJson(AppTools.getGson().toJson(TrackList.getData()), HomeDynamicModel.DynamicFeedback.class);
                    if (newest_emotional_mentor != null) {
                        continue;
                    }
                    newest_emotional_mentor = DynamicFeedback;
                } else if (TrackList.getData_type() == 15) {
                    HomeDynamicModel.DynamicFeedback DynamicFeedback =
                            AppTools.getGson().fromJson(AppTools.getGson().toJson(TrackList.getData()), HomeDynamicModel.DynamicFeedback.class);
                    if (newest_earning_assistant != null) {
                        continue;
                    }
                    newest_earning_assistant = DynamicFeedback;
                }
                // Only kept items get here; a skipped duplicate leaves through the continue above
                // and never reaches dst.
                if (dst != null) {
                    dst.add(TrackList);
                }

            }
        }
    }

    void getHomeNewDataLoop(long start_track_id, long end_track_id, boolean isShowLoading) {
        LogUtil.d("getHomeNewDataLoop({},{},{})", start_track_id, end_track_id, isShowLoading);
        // Snapshot of the chain counter, checked in onNext so a response from a superseded chain
        // is ignored.
        final int generation = homeNewDataGeneration;
        // Each loop step issues one request whose onNext may start the next step, so paging
        // continues through callbacks rather than a loop.
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        accountRepository.getHomeNewData(start_track_id, end_track_id, new DefaultSubscriber<String>() {

            @Override
            public void onError(Throwable e) {
                // Errors end the chain. In the retry mode (first start 0 with first end set) the
                // view also adjusts the dynamic layout.
                super.onError(e);
                if (isShowLoading) {
                    mHomeMainView.hideLoading();
                }
                LogUtil.e("getHomeNewData onError - {}", e.getMessage());
                if ((first_start_track_id == 0) && (first_end_track_id != 0)) {
                    mHomeMainView.setVisibilityDynamiclayout();
                }
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (generation != homeNewDataGeneration) {
                    return;
                }
                // A null model skips paging entirely and goes straight to the commit branch below.
                HomeDynamicModel model = AppTools.getGson().fromJson(s, HomeDynamicModel.class);
                boolean isCommitNext = false;
                if (model != null) {
                    if (model.getTrack_list() != null && model.getTrack_list().size() > 0) {
                        // The next page starts after the last item of this page, always with end
                        // 0.
                        track_id = model.getTrack_list().get(model.getTrack_list().size() - 1).getId();
                        // Filtered items are added to temp; duplicates of special types already
                        // kept, even from earlier pages or calls, are not counted.
                        filterDuplicateNewFeedBackAndEuniceBranchDynamic(model.getTrack_list(), temp);     //老版
                        //不足一页时继续拉取下一页
                        if (temp.size() < temp_max) {
                            getHomeNewDataLoop(track_id, 0, isShowLoading);     //老版
                            isCommitNext = true;
                        } else {
                            isCommitNext = false;
                        }
                    } else {
                        // An empty page with a positive retry id continues from that id. Without
                        // one, the chain ends and commits whatever temp holds.
                        if (model.getRetry_track_id() > 0) {
                            track_id = model.getRetry_track_id();
                            getHomeNewDataLoop(track_id, 0, isShowLoading);
                            isCommitNext = true;
                        } else {
                            isCommitNext = false;
                        }
                    }
                }
                LogUtil.e("getHomeNewData model - {} {}", model == null, isCommitNext);
                // Commit: the model's list is replaced by the accumulated buffer, and delivery
                // depends on the ids of the original call.
                if (!isCommitNext) {    //已经到底部了，不需要分页，直接提交数据
                    if (model != null) {
                        model.setTrack_list(temp);
                    }
                    // Default first load: nothing found sends null to the view. Otherwise the
                    // buffer is stored in HomeNewsCacheUtils and the view gets the list the cache
                    // returns, not temp itself.
                    if ((first_start_track_id == 0) && (first_end_track_id == 0)) {
                        if (TextUtils.isEmpty(s) || (model.getTrack_list().size() == 0)) {          //首次默认
                            mHomeMainView.setDynamicMessageData(null, first_start_track_id, first_end_track_id);
                        } else {
                            HomeNewsCacheUtils.getInstance().setDataDynamicList(model.getTrack_list());
                            model.setTrack_list(HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList());
                            mHomeMainView.setDynamicMessageData(model, first_start_track_id, first_end_track_id);
                        }

                    } else if ((first_start_track_id == 0) && (first_end_track_id != 0)) {    //上拉刷新重试
                        if (TextUtils.isEmpty(s) || (model.getTrack_list().size() == 0)) {
                            //空数据时不处理
                        } else {
                            mHomeMainView.setDynamicMessageData(model, first_start_track_id, first_end_track_id);
                            LogUtil.e("getHomeNewData onNext - {}", "12345");
                        }
                    } else if ((first_start_track_id != 0) && (first_end_track_id != 0)) {    //上拉缓存
                        if (TextUtils.isEmpty(s) || (model.getTrack_list().size() == 0)) {
                            //空数据时不缓存
                        } else {
                            HomeNewsCacheUtils.getInstance().setDataDynamicList(model.getTrack_list());
                            model.setTrack_list(HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList());
                            mHomeMainView.setDynamicMessageData(model, first_start_track_id, first_end_track_id);
                        }
                    } else {
                        // Remaining case, start set with end 0: the model goes to the view as is,
                        // with no emptiness check and no caching.
                        mHomeMainView.setDynamicMessageData(model, first_start_track_id, first_end_track_id);
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("getHomeNewData onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("getHomeNewData onCompleted - ");
                // Only a step whose page brought temp to the target hides the loading view. Steps
                // that started another request complete while temp is still short.
                if (temp.size() >= temp_max) {
                    if (isShowLoading) {
                        mHomeMainView.hideLoading();
                    }
                }
            }
        });
    }

    @Override
    public void obtainConfig() {
        homeRepository.obtainConfig(new DefaultSubscriber<HomeConfigModel>() {
            @Override
            public void onNext(HomeConfigModel homeConfigModel) {
                super.onNext(homeConfigModel);
            }
        });
    }

    @Override
    public void getHomeNewsData(long list_opt_id, long reply_opt_id, long message_opt_id, long top_track_id) {
        // The three opt ids and top_track_id go to the repository unchanged. Errors are only
        // logged, and only a non-empty response reaches the view as HomeNewsData.
        LogUtil.e("getHomeNewsData list_opt_id  {}", list_opt_id);
        LogUtil.e("getHomeNewsData list_opt_id  {}", reply_opt_id);
        LogUtil.e("getHomeNewsData list_opt_id  {}", message_opt_id);
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        accountRepository.getHomeNewsData(list_opt_id, reply_opt_id, message_opt_id, top_track_id, new DefaultSubscriber<String>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("getHomeNewsData onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("getHomeNewsData onNext - {}", s);
                if (!TextUtils.isEmpty(s)) {
                    HomeNewsData model = AppTools.getGson().fromJson(s, HomeNewsData.class);
                    mHomeMainView.setHomeNewData(model);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("getHomeNewsData onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("getHomeNewsData onCompleted - ");
            }
        });
    }

    @Override
    public void addReply(long track_id, int reply_to_lover, int data_type, String content) {
        LogUtil.e("addReply id {}", track_id);
        LogUtil.e("addReply id {}", reply_to_lover);
        LogUtil.e("addReply id {}", data_type);
        LogUtil.e("addReply id {}", content);
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        // Loading starts in onStart and is hidden in onNext or onError. An empty response hides
        // loading without calling setAddReply.
        accountRepository.addReply(track_id, reply_to_lover, data_type, content, new DefaultSubscriber<String>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mHomeMainView.hideLoading();
                LogUtil.e("addReply onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                mHomeMainView.hideLoading();
                LogUtil.e("addReply onNext - {}", s);
                if (!TextUtils.isEmpty(s)) {
                    ReplyModel model = AppTools.getGson().fromJson(s, ReplyModel.class);
                    // The view gets the caller's track_id together with the parsed reply, so it
                    // can attach the reply to that track.
                    mHomeMainView.setAddReply(track_id, model);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("addReply onStart - ");
                mHomeMainView.showLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("addReply onCompleted - ");
            }
        });
    }

    @Override
    public void getDynamicList() {
        // Synchronous: returns whatever HomeNewsCacheUtils holds, without a network request.
        List<HomeDynamicModel.TrackList> list = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        mHomeMainView.setHomeDynicList(list);
    }

    @Override
    public void deleteTrack(long track_id, int track_type, int date_type) {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        accountRepository.deleteTrackDetails(track_id, track_type, date_type, new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("delete onError - {}", e.getMessage());
                // Loading closes on error here and on completion below, so each outcome closes it
                // once.
                mHomeMainView.closeLoad();
                mHomeMainView.showError("删除动态失败");
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("delete onNext - {}", s);
                // When the response carries opt info, its opt_id is saved under
                // "home_news_opt_id". The view is told to remove the track in every onNext, even
                // for an empty response.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s)) {
                    HomeDynamicModel model = AppTools.getGson().fromJson(s, HomeDynamicModel.class);
                    if (model != null) {
                        HomeDynamicModel.OptInfo info = model.getOpt_info();
                        if (info != null) {
                            SPTools.getUserSP().put("home_news_opt_id", info.getOpt_id());
                        }
                    }
                }
                mHomeMainView.deleteTrack(track_id);
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("delete onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mHomeMainView.closeLoad();
                LogUtil.e("delete onCompleted - ");
            }
        });
    }

    @Override
    public void deleteTrackReply(long track_id, long reply_id) {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        accountRepository.deleteTrackReply(track_id, reply_id, new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("deleteReply onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("deleteReply onNext - {}", s);
                // The reply is removed from the view only when the server returned a non-empty
                // body.
                if (!TextUtils.isEmpty(s)) {
                    mHomeMainView.deleteTrackReply(track_id, reply_id);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("deleteReply onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("delete onCompleted - ");
            }
        });
    }

    @Override
    public void getCoupleCollegeInfo(long lesson_id) {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        accountRepository.getCoupleCollegeInfo(lesson_id, new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("getCoupleCollegeInfo onError - {}", e.getMessage());
                mHomeMainView.hideLoading();
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);

                LogUtil.e("getCoupleCollegeInfo onNext - {}", s);
                if (!TextUtils.isEmpty(s)) {
                    CollegeDataMusicModel model = AppTools.getGson().fromJson(s, CollegeDataMusicModel.class);
                    // The VIP state is read from the JSON cached under "key_vip_data". A VIP with
                    // status 1 sees any lesson, while others never get a lesson whose status is 2.
                    // Example: VIP status 0 with lesson status 2 shows nothing, and loading is
                    // still hidden in onCompleted.
                    String vipStr = SPTools.getUserSP().getString("key_vip_data");
                    VipEntity vipEntity = AppTools.getGson().fromJson(vipStr, VipEntity.class);

                    if (vipEntity.status == 1) {
                        mHomeMainView.setLessonInfo(model);
                    } else if (model.getStatus() != 2) {
                        mHomeMainView.setLessonInfo(model);
                    }
                }

            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("getCoupleCollegeInfo onStart - ");
                mHomeMainView.showLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("getCoupleCollegeInfo onCompleted - ");
                mHomeMainView.hideLoading();
            }
        });
    }

    @Override
    public void getMyNews(long track_id) {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        accountRepository.getMyNewData(track_id, new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("getMyNews onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("getMyNews onNext - {}", s);
                LogUtil.e("getMyNews track_id - {}", track_id);

                if (!TextUtils.isEmpty(s)) {
                    // The filter reuses the shared newest_* markers but fills a new local list
                    // (which shadows the field temp). A special type already kept by the home feed
                    // is therefore dropped from this list too.
                    HomeDynamicModel model = AppTools.getGson().fromJson(s, HomeDynamicModel.class);
                    //过滤敏感数据，只保留第一条
                    ArrayList<HomeDynamicModel.TrackList> temp = new ArrayList<>();
                    filterDuplicateNewFeedBackAndEuniceBranchDynamic(model.getTrack_list(), temp);
                    model.setTrack_list(temp);
                    mHomeMainView.setMyNews(model);
                }

            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("getMyNews onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("getMyNews onCompleted - ");
            }
        });
    }

    @Override
    public void initLoadAD(Activity activity) {
        // The strategy for AD_KEY arrives first. The view receives the whole entity before any
        // loader reports, and each entry's list index goes to its loader so results can be matched
        // back to slots.
        mAdRepository.getFeedSdkConfig(AD_KEY, new DefaultSubscriber<FeedSdkAdEntity>() {

            @Override
            public void onNext(FeedSdkAdEntity entity) {
                super.onNext(entity);
                LogUtil.e("XAD 请求广告策略成功={}", entity);
                if (null != entity && null != entity.getList() && entity.getList().size() > 0) {

                    mHomeMainView.setADLoadData(entity);

                    for (int i = 0; i < entity.getList().size(); i++) {

                        FeedSdkAdEntity.ListBean listBean = entity.getList().get(i);
                        // Platform codes choose the loader: 201, 202 and 203 each map to one
                        // method, and 204 depends on the show type. Any other code is skipped.
                        switch (listBean.getPlatform()) {
                            case 201:
                                loadKdFeedAd(i, listBean.getShow(), listBean.getPosition(), listBean.getUnitid(), listBean.getCache_ts());
                                break;
                            case 202:
                                loadCsjFeedAd(i, listBean.getShow(), listBean.getPosition(), listBean.getUnitid(), listBean.getCache_ts());
                                break;
                            case 203:
                                loadGDTFeedAd(i, listBean.getShow(), listBean.getPosition(), listBean.getUnitid(), listBean.getCache_ts());
                                break;
                            case 204:
                                // For platform 204, show type 2 passes 1 as adCount and show type
                                // 3 passes 3; any other show type loads nothing for that entry.
                                if (listBean.getShow() == 2) {
                                    loadMsFeedAd(i, listBean.getShow(), 1, listBean.getPosition(), listBean.getUnitid(), listBean.getCache_ts());
                                } else if (listBean.getShow() == 3) {
                                    loadMsFeedAd(i, listBean.getShow(), 3, listBean.getPosition(), listBean.getUnitid(), listBean.getCache_ts());
                                }
                                break;

                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("请求广告策略失败={}", e.getMessage());
            }
        });
    }

    @Override
    public void checkLoverVersion() {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        // Errors are only logged. Any non-empty response records today's date before parsing, so
        // create skips the check for the rest of the day.
        accountRepository.checkLoverVersion(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("checkLoverVersion onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.e("checkLoverVersion onNext - {}", s);
                if (!TextUtils.isEmpty(s)) {
                    String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    SPTools.getUserSP().put("home_index_update", date);
                    CheckLoverVersionModel model = AppTools.getGson().fromJson(s, CheckLoverVersionModel.class);
                    // A dialog appears only when the server reports is_ok false. Both buttons just
                    // dismiss it, with the server's tip as the message.
                    if (!model.isIs_ok()) {
                        ConfirmDialog dialog = new ConfirmDialog(mHomeMainView.context());
                        dialog.setTitle(R.string.ixvirio_dialog_tips_title);
                        dialog.setMessage(model.getTip());
                        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("checkLoverVersion onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("checkLoverVersion onCompleted - ");
            }
        });
    }

    /**
     * Only logs; the fetched forum user info is not stored or shown.
     */
    private class GetUserInfoSubscriber extends CustomSubscriber<ForumUserInfo> {
        @Override
        public void onCompleted() {
            super.onCompleted();

        }

        @Override
        public void onNext(ForumUserInfo forumUserInfo) {
            super.onNext(forumUserInfo);
            LogUtil.e("onNext = {}", forumUserInfo.toString());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LogUtil.e("onError = {}", e.getMessage());
        }
    }


    private void refreshCurrentWeather(final boolean isAuto) {
        LogUtil.e("refreshCurrentWeather");
        // An error code of 0 means a location fix, and the remote weather request gets its
        // coordinates, city, city code and ad code. Any other code falls back to cached weather.
        locationRequest = new LocationRequest(info -> {
            if (info.getErrorCode() == 0) {
                mGetWeatherRemoteUseCase.execute(new GetWeatherSubscriber(isAuto), GetWeatherRemoteUseCase.Params.create(info.getLongitude(), info.getLatitude(), info.getCity(), info.getCityCode(), info.getAdCode()));
            } else {
                // The failure dialog is shown only for a manual refresh; automatic refreshes fail
                // silently.
                if (!isAuto) {
                    LocationStatusMessageFactory.alertFailLocateDialog(AppUtils.currentActivity());
                }
                LogUtil.e("GetWeatherCacheUseCase");
                // The cache fallback uses isAuto true, so a later error from it is posted with the
                // user-facing flag off.
                mGetWeatherCacheUseCase.execute(new GetWeatherSubscriber(true));
            }
            // Cleared in the callback so the field holds only a request still waiting for its
            // location.
            locationRequest = null;
        });
        locationRequest.start();
    }


    /**
     * Collects the last weather value and renders it on completion. The view always gets some
     * WeatherData: an empty one when nothing arrived or on error.
     */
    private class GetWeatherSubscriber extends CustomSubscriber<WeatherData> {

        private final boolean isAuto;
        private WeatherData mWeatherDatas = null;

        public GetWeatherSubscriber(boolean isAuto) {
            this.isAuto = isAuto;
        }

        @Override
        public void onNext(WeatherData weatherDatas) {
            super.onNext(weatherDatas);
            mWeatherDatas = weatherDatas;
            LogUtil.e("GetWeatherSubscriber  onNext = {}", weatherDatas.toString());
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            if (mWeatherDatas != null) {
                mHomeMainView.renderWeatherAndLocation(mWeatherDatas);
            } else {
                mHomeMainView.renderWeatherAndLocation(new WeatherData());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mHomeMainView.renderWeatherAndLocation(new WeatherData());
            // The exception event's second argument is !isAuto, true only for manual refreshes.
            EventBus.postMain(ExceptionEvent.class).onHttpException(null, !isAuto, e);
        }
    }


    public void loadKdFeedAd(int index, int showType, int position, String postId, int cache_ts) {

    }

    public void loadMsFeedAd(int index, int showType, int adCount, int position, String postId, int cache_ts) {
        LogUtil.d("XAD 首页 美数广告 loadMsFeedAd({},{},{},{},{},{})", index, showType, adCount, position, postId, cache_ts);
        // Every request reports a "get" event with the platform code and unit id; success reports
        // a separate "success" event.
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(204, postId, "1800"));
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(postId)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(76))//传入广告宽度
                .setIsClickToClose(true)//是否点击dislike按钮关闭广告
                .build();
        RecyclerMixAdLoader adLoader = new RecyclerMixAdLoader(mHomeMainView.getAdActivity(), adSlot, new RecyclerAdEventListener() {
            @Override
            public void onAdReady(List<RecyclerAdData> list) {//返回各种类型的广告集合

                LogUtil.d("XAD 首页 美数广告 load success={}", list.size());
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(204, postId, "1800"));

                HomeAdModel homeAdModel = new HomeAdModel();
                homeAdModel.setIndex(index);
                homeAdModel.setPoistion(position);

                // Only the first ad of the returned list is used, and the slot is tagged with
                // platform 204.
                homeAdModel.setAdData(list.get(0));
                homeAdModel.setPlatform(204);
                homeAdModel.setShowType(showType);
                homeAdModel.setUnitid(postId);
                homeAdModel.setCache_ts(cache_ts);

                mHomeMainView.setADData(homeAdModel);
            }

            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                LogUtil.e("XAD 首页 美数广告 onAdError, code-> {}, message-> {}", adErrorInfo.getCode(), adErrorInfo.getMessage());

                // Failure still reports a HomeAdModel for the same index, just without ad data, so
                // the view hears back for this slot either way.
                HomeAdModel homeAdModel = new HomeAdModel();
                homeAdModel.setIndex(index);
                homeAdModel.setPoistion(position);
                homeAdModel.setPlatform(204);
                homeAdModel.setShowType(showType);
                homeAdModel.setUnitid(postId);
                homeAdModel.setCache_ts(cache_ts);
                mHomeMainView.setADData(homeAdModel);
            }
        });
        adLoader.loadAd();
    }

    public void loadGDTFeedAd(int index, int showType, int position, String postId, int cache_ts) {
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(203, postId, "1800"));
        if (AdConfigManager.getInstance().getConfig().getSecret().getGdtAppid() != null) {
            AdConfigManager.getInstance().getConfig().getSecret().getGdtAppid();
        }

        // The listener turns the result into a HomeAdModel for platform 203, with the first ad on
        // success and none on failure, mirroring the other loaders.
        nativeUnifiedAD = new NativeUnifiedAD(mHomeMainView.context(), postId, new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(203, postId, "1800"));
                LogUtil.d("load gdt ad success={}", list);
                HomeAdModel homeAdModel = new HomeAdModel();
                homeAdModel.setIndex(index);
                homeAdModel.setPoistion(position);

                homeAdModel.setAdData(list.get(0));
                homeAdModel.setPlatform(203);
                homeAdModel.setShowType(showType);
                homeAdModel.setUnitid(postId);
                homeAdModel.setCache_ts(cache_ts);

                mHomeMainView.setADData(homeAdModel);
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.d("load gdt ad error code={}, error msg={}", adError.getErrorCode(), adError.getErrorMsg());
                HomeAdModel homeAdModel = new HomeAdModel();
                homeAdModel.setIndex(index);
                homeAdModel.setPoistion(position);
                homeAdModel.setPlatform(203);
                homeAdModel.setShowType(showType);
                homeAdModel.setUnitid(postId);
                homeAdModel.setCache_ts(cache_ts);
                mHomeMainView.setADData(homeAdModel);
            }
        });

        // Asks for exactly one ad.
        nativeUnifiedAD.loadData(1);
    }

    public void loadCsjFeedAd(int index, int showType, int position, String postId, int cache_ts) {
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(202, postId, "1800"));
        // Requests one express ad with a width in dp taken from getScreenWidth minus 65 and an
        // image size of 640 by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(postId)
                .setAdCount(1)
                /**
                 * 期望模板广告view的size,单位dp
                 * 可选
                 * 模板广告实际大小以最终穿山甲返回的广告为准。
                 */
                .setExpressViewAcceptedSize(getScreenWidth() - 65, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = adManager.createAdNative(mHomeMainView.context());

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            //广告请求失败时的回调
            @Override
            public void onError(int i, String s) {
                LogUtil.d("load csj ad error：{} {}", i, s);
                HomeAdModel homeAdModel = new HomeAdModel();
                homeAdModel.setIndex(index);
                homeAdModel.setPoistion(position);
                homeAdModel.setPlatform(202);
                homeAdModel.setShowType(showType);
                homeAdModel.setUnitid(postId);
                homeAdModel.setCache_ts(cache_ts);
                mHomeMainView.setADData(homeAdModel);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LogUtil.d("load csj ad success:{}", ads);
                // The success event is reported before the empty check. For a null or empty list
                // the view gets no HomeAdModel for this index, unlike the error path.
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(202, postId, "1800"));
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The interaction listener is attached, and rendering starts, before the ad is
                // handed to the view.
                bindCsjAdListener(ads.get(0), postId);

                HomeAdModel homeAdModel = new HomeAdModel();
                homeAdModel.setIndex(index);
                homeAdModel.setPoistion(position);

                homeAdModel.setAdData(ads.get(0));
                homeAdModel.setPlatform(202);
                homeAdModel.setShowType(showType);
                homeAdModel.setUnitid(postId);
                homeAdModel.setCache_ts(cache_ts);
                mHomeMainView.setADData(homeAdModel);
            }
        });
    }

    private void bindCsjAdListener(TTNativeExpressAd ad, String postId) {
        LogUtil.d("csj ad request");
        // Only a click and a successful render report analytics events, "click" and "display";
        // show, render failure and dismiss are just logged.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.d("onAdClicked() csj ad click");
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(202, postId, "1800"));
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.d("onAdShow() csj ad show");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.d("csj ad render fail message={},code={}", msg, code);

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.d("onRenderSuccess() csj ad display");
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(202, postId, "1800"));
            }

            @Override
            public void onAdDismiss() {
                LogUtil.d("csj ad dismiss");
            }
        });
        // render is called after the listener is set, so onRenderSuccess and onRenderFail reach
        // it.
        ad.render();
    }

    public int getScreenWidth() {
        WindowManager windowManager = (WindowManager) mHomeMainView.context().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        // Screen width in dp: pixels divided by density. For example, 1080 px at density 3.0 gives
        // 360, so loadCsjFeedAd requests 295.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    @Override
    public void goToSleep() {
    }

    @Override
    public void getCoupleLevel() {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()), new LocalDatasource());
        }
        // A null level entity is logged and not sent; errors are logged with their throwable.
        accountRepository.getCoupleLevel(new DefaultSubscriber<MainCoupleLevelEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e(e, "getCoupleLevel");
            }

            @Override
            public void onNext(MainCoupleLevelEntity s) {
                super.onNext(s);

                if (s == null) {
                    LogUtil.e("情侣等级信息为空");
                } else {
                    mHomeMainView.setCoupleLevelData(s);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("getCoupleLevel onStart - ");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("getCoupleLevel onCompleted - ");
            }
        });
    }

    @Override
    public void getGardenRed() {
        homeRepository.getTreeGardenRed(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.d("是否展示恩爱果园红点：{}", s);
                if (!StringUtils.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // getBoolean throws when "is_show" is missing or not boolean; the
                        // exception is printed and the view is not updated.
                        boolean is_show = object.getBoolean("is_show");
                        mHomeMainView.showGardenRed(is_show);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void getTaskScore() {
        homeRepository.getClaimScore(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (!StringUtils.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // Shows a long toast with the score appended to a fixed label (score 5
                        // gives the label followed by "5") and then refreshes the task display; a
                        // missing "score" is printed and skips both.
                        int score = object.getInt("score");
                        TipsToastTools.showLongToast("恩爱分+" + score);
                        mHomeMainView.showTask();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void get365SignStatus() {
        homeRepository.get365SignStatus(new DefaultSubscriber<Sign365StatusModel>() {
            @Override
            public void onNext(Sign365StatusModel model) {
                super.onNext(model);
                // The model goes to the view unchanged, without a null check.
                mHomeMainView.show365SignStatus(model);
            }
        });
    }

    @Override
    public void getHomeSettingConfig() {
        homeRepository.getHomeLogicSettingConfig(new DefaultSubscriber<HomeLogicSettingConfigEntity>() {
            @Override
            public void onNext(HomeLogicSettingConfigEntity homeLogicSettingConfigEntity) {
                super.onNext(homeLogicSettingConfigEntity);
                // The view is updated first and then the config is saved by HomeHelper; errors are
                // left to the base subscriber.
                mHomeMainView.showHomeSetting(homeLogicSettingConfigEntity);
                HomeHelper.saveHomeLogicSettingConfigForCache(homeLogicSettingConfigEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    @Override
    public void getActiveStatus() {
        homeRepository.getActiveStatus(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // optInt yields 0 when "lover_status" is missing; only a body that is not JSON
                    // is caught and printed.
                    int loverStatus = object.optInt("lover_status");
                    mHomeMainView.showActiveStatus(loverStatus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void checkNewPopup() {
        homeRepository.checkNewPopup(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // Both counts default to 0 when absent and are passed to the view together.
                    int curCnt = object.optInt("current_cnt");
                    int newCnt = object.optInt("new_cnt");
                    mHomeMainView.updateActiveNum(curCnt, newCnt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getGlobalNotice() {
        homeRepository.getGlobalNotice(new DefaultSubscriber<GlobalNoticeEntity>() {
            @Override
            public void onNext(GlobalNoticeEntity globalNoticeEntity) {
                super.onNext(globalNoticeEntity);
                // The notice entity goes straight to the view.
                mHomeMainView.showGlobalEntity(globalNoticeEntity);
            }
        });
    }

    /**
     * Handles couple-photo upload responses. mPath is the local file that was uploaded, empty for
     * the default-photo request.
     */
    private class RefreshSubscriber extends DefaultSubscriber<String> {
        private String mPath;

        public RefreshSubscriber(String path) {
            mPath = path;
        }

        @Override
        public void onStart() {
            super.onStart();
            mHomeMainView.showLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Does not call the base onError; it only logs and hides loading.
            LogUtil.e("onError {} ", e.getMessage());
            mHomeMainView.hideLoading();
        }

        @Override
        public void onNext(String url) {
            LogUtil.e("onNext url:{} {}", url, mPath);
            try {
                // couple_photo defaults to "" when absent. A body that is not JSON throws before
                // anything below runs, so loading stays shown.
                String couple_photo = new JSONObject(url).optString("couple_photo", "");
                if (!StringUtils.isEmpty(mPath)) {
                    // With a local file, the returned url and that path go to
                    // GlideAppTools.cacheToDisc.
                    GlideAppTools.cacheToDisc(couple_photo, mPath);
                }
                // The new photo is written to the in-memory account and persisted through
                // AccountManager.update before the view re-renders from it.
                AccountManager.getAccount().getCoupleInfo().setCouplePhoto(couple_photo);
                AccountManager.update(AccountManager.getAccount());
                mHomeMainView.renderInfo();
                mHomeMainView.hideLoading();
                if (!TextUtils.isEmpty(mPath)) {
                    // The analytics event is counted only for a real upload, not for the
                    // empty-path default photo.
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.couple.photo");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Plain Subscriber, so no base handling runs. Each terminal or value callback clears
     * mIsLoadingCoupleInfo so the next getCoupleInfo can start a request.
     */
    private class CoupleInfoSubscriber extends Subscriber<HomeMainCoupleInfo> {

        @Override
        public void onCompleted() {
            mIsLoadingCoupleInfo = false;
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e(true, "onError {}", e.getMessage());
            mIsLoadingCoupleInfo = false;
        }

        @Override
        public void onNext(HomeMainCoupleInfo homeMainCouple) {
            LogUtil.e("onNext {}", homeMainCouple.toString());
            mIsLoadingCoupleInfo = false;
            // The domain object is mapped by the injected mapper before it reaches the view.
            mHomeMainView.onGetCoupleInfo(mCoupleInfoModelMapper.transform(homeMainCouple));
        }
    }

    /**
     * Reports the alarm request to the view: start on subscribe, the error flag on failure and
     * success only for a true result.
     */
    private class SendAlarmSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onStart() {
            super.onStart();
            mHomeMainView.onSendAlarmStart();
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e(true, e.getMessage());
            mHomeMainView.onSendAlarmError(true);
        }

        @Override
        public void onNext(Boolean success) {
            LogUtil.e("onNext {} ", success);
            // A false result calls neither success nor error, so the view gets no outcome for it.
            if (success) {
                mHomeMainView.onSendAlarmSuccess(true);
            }
        }
    }
}
