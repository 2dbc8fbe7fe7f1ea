/*
 * Presenter for the home "me" screen: each public method starts one request through an injected
 * use case, a lazily built account API or repository, or the home repository, and sends the result
 * back to NewHomeMeView through its callbacks. The view set by setView is used by every callback,
 * so it must be set before any request starts. mIsLoadingCoupleInfo lets only one couple-info
 * request run at a time. Building the presenter empties the cached home dynamic list. create()
 * loads the forum user info and runs the version check at most once per local calendar day, and
 * destroy() unsubscribes or disposes all six injected use cases.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import android.app.Dialog;
import android.text.TextUtils;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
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
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.qq.e.ads.nativ.NativeUnifiedAD;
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
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.model.CheckLoverVersionModel;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.mapper.HomeMainCoupleInfoModelMapper;
import com.ixvirio.app.presentation.home.presenter.NewHomeMePresenter;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.view.NewHomeMeView;
import com.ixvirio.app.utils.HomeNewsCacheUtils;
import com.ixvirio.app.utils.extras.DiskUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

@PerFragment
public class NewHomeMePresenterImpl implements NewHomeMePresenter {
    /**
     * Set only through setView; every subscriber below dereferences it, so a callback arriving
     * before setView, or after the view is gone, reaches whatever this field holds then.
     */
    private NewHomeMeView mHomeMainView;
    private final UseCase mUserMainAlarmUseCase;
    private final UseCase mHomeMainCoupleInfoUseCase;
    private final HomeMainCoupleInfoModelMapper mCoupleInfoModelMapper;
    private final UseCase mHomeMainGoToSleepUseCase;
    /**
     * True while a couple-info request is in flight; set in getCoupleInfo and cleared by each
     * terminal callback of CoupleInfoSubscriber.
     */
    private boolean mIsLoadingCoupleInfo = false;
    /**
     * Created on first use by uploadSharePhoto, getDefaultCouplePhoto or uploadCouplePhoto, then
     * reused by all three.
     */
    private AccountApi accountApi = null;
    /**
     * Built on first use by getHomeGamePath, getHomePointNewData, checkLoverVersion or
     * getCoupleLevel, with a remote and a local data source, then shared by all four.
     */
    private AccountRepository accountRepository;
    private final UseCase mGetForumUserInfoUseCase;
    private GetWeatherRemoteUseCase mGetWeatherRemoteUseCase;
    private AdRepository mAdRepository;
    /**
     * Holds the location request started by refreshCurrentWeather; its own callback resets it to
     * null, so it is non-null only while a lookup is pending.
     */
    private LocationRequest locationRequest = null;
    private HomeRepository homeRepository;
    /**
     * 广点通原生广告管理器
     */
    private NativeUnifiedAD nativeUnifiedAD;
    private GetWeatherCacheUseCase mGetWeatherCacheUseCase;
    private HomeDynamicModel.DynamicCoupleLovePointsd newest_dynamicCoupleLovePointsd;
    private HomeDynamicModel.DynamicFeedback newest_newFeedback;
    private HomeDynamicModel.DynamicFeedback newest_newFeedback_V1;
    private long first_start_track_id = 0;
    private long first_end_track_id = 0;
    private int temp_max = 10;
    private ArrayList<HomeDynamicModel.TrackList> temp = new ArrayList<>(temp_max);
    private long track_id = 0;


    /**
     * Dagger supplies the use cases by name; the ad and home repositories are built here directly
     * instead of injected.
     */
    @Inject
    public NewHomeMePresenterImpl(@Named("home_user_main_alarm") UseCase userMainAlarmUseCase,
                                  @Named("home_main_couple_info") UseCase homeMainCoupleInfoUseCase,
                                  HomeMainCoupleInfoModelMapper coupleInfoModelMapper,
                                  @Named("home_user_main_go_to_sleep") UseCase homeMainGoToSleepUseCase,
                                  @Named("get_forum_user_info") UseCase getForumUserInfoUseCase,
                                  GetWeatherRemoteUseCase getWeatherRemoteUseCase,
                                  GetWeatherCacheUseCase getWeatherCacheUseCase
    ) {
        mUserMainAlarmUseCase = userMainAlarmUseCase;
        mHomeMainCoupleInfoUseCase = homeMainCoupleInfoUseCase;
        mCoupleInfoModelMapper = coupleInfoModelMapper;
        mHomeMainGoToSleepUseCase = homeMainGoToSleepUseCase;
        mGetForumUserInfoUseCase = getForumUserInfoUseCase;

        mGetWeatherRemoteUseCase = getWeatherRemoteUseCase;
        mGetWeatherCacheUseCase = getWeatherCacheUseCase;

        mAdRepository = new AdRepository(new RemoteDatasource(new ForumApi()));
        //为了clear留下记录
        LogUtil.d("init() filter data, cacheList.size = {}", HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList().size());
        //清空缓存的历史数据。等待下次重新请求的最新数据
        ArrayList<HomeDynamicModel.TrackList> list = new ArrayList<>();
        HomeNewsCacheUtils.getInstance().setDataDynamicList(list);
        LogUtil.d("init(void) filter data, cacheList.size = {}", HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList().size());
        // Built eagerly, unlike accountRepository, so getGardenRed and getTaskScore use it without
        // a null check.
        homeRepository = new HomeRepository(new com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource(new HomeApi()));

    }

    @Override
    public void create() {
        getForumUserInfo();
        // The stored value is a yyyy-MM-dd string written only by checkLoverVersion after a
        // non-empty response, so a failed or empty check leaves it unchanged and the next create()
        // tries again.
        String index_update = SPTools.getUserSP().getString("home_index_update");
        // SimpleDateFormat uses the device's default time zone, so "today" is the local calendar
        // day; if the stored string is yesterday's, it differs from this one and the check runs.
        String now_data = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The null test must come first so that equals is never called on null; a missing key or
        // an empty value both lead to a check.
        if (index_update == null || index_update.equals("") || !index_update.equals(now_data)) {
            //记录每天第一次进入时版本检测
            checkLoverVersion();

        }
    }

    /**
     * start, stop, pause and resume are left empty, so this presenter starts no work from
     * lifecycle events other than create.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void setView(NewHomeMeView view) {
        mHomeMainView = view;
    }

    @Override
    public void destroy() {
        // The four named use cases are cancelled with unsubscribe, while the two weather use cases
        // are released with dispose.
        mUserMainAlarmUseCase.unsubscribe();
        mHomeMainCoupleInfoUseCase.unsubscribe();
        mHomeMainGoToSleepUseCase.unsubscribe();
        mGetForumUserInfoUseCase.unsubscribe();
        mGetWeatherRemoteUseCase.dispose();
        mGetWeatherCacheUseCase.dispose();
    }

    @Override
    public void getUserMainInfo() {
        // Passes no data; the view renders from its own state and the shared account.
        mHomeMainView.renderInfo();
    }

    @Override
    public void uploadSharePhoto(String path) {
        if (accountApi == null) {
            accountApi = new AccountApi();
        }
        // The loading indicator is shown in onStart and hidden in onNext, onError and onCompleted,
        // so a successful upload hides it twice; the share dialog opens only when a result with a
        // non-null URL arrives.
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
            public void onNext(ImageResult imageResult) {
                mHomeMainView.hideLoading();
                if (imageResult != null && imageResult.getUrl() != null) {
                    mHomeMainView.showShareDialog(imageResult.getUrl());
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
    public void getHomeGamePath() {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()),
                    new LocalDatasource());
        }
        // An empty result or any error passes "" to onHomeGameClick; a non-empty result is read as
        // JSON, and its "url" field is passed on.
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
            public void onNext(String url) {
                super.onNext(url);
                LogUtil.e("home game path = {}", url);
                //获取小恩爱原生小游戏
                if (StringUtils.isEmpty(url)) {
                    LogUtil.e("open the native game");
                    mHomeMainView.onHomeGameClick("");
                } else {
                    LogUtil.e("close the native game", url);
                    //跳转h5小游戏
                    try {
                        // A value that is not a JSON object, or that has no "url" key, throws here
                        // and falls back to "", the same as the native-game case.
                        JSONObject data = new JSONObject(url);
                        String path = data.getString("url");
                        mHomeMainView.onHomeGameClick(path);
                    } catch (Exception e) {
                        String info = e.getMessage();
                        LogUtil.e("home game view = {}", e.getMessage());
                        mHomeMainView.onHomeGameClick("");
                    }
                }
            }
        });
    }

    @Override
    public void getDefaultCouplePhoto() {
        if (accountApi == null) {
            accountApi = new AccountApi();
        }
        // The empty path makes RefreshSubscriber skip the disk caching step and only store the
        // couple photo URL the server returns.
        accountApi.uploadCouplePhoto("").subscribe(new RefreshSubscriber(""));
    }

    @Override
    public StatusMessage getStatusMessage() {
        try {
            // The file is stored per user id, so each account reads its own saved status message;
            // any failure reading or decrypting it is logged and gives null.
            File sentFile = DiskUtil.getUserFile(Utils.getApp(), AccountManager.getAccount().getUid(), "home_lover_mode.msg");
            if (sentFile != null && sentFile.exists()) {
                Message message = new StatusMessage();
                // The decrypted JSON fills a fresh StatusMessage, so the cast on return always
                // holds.
                message.loadFromJson(DiskUtil.decryptJsonFromFile(sentFile));
                return (StatusMessage) message;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when the file is missing or reading failed, so callers must handle null.
        return null;
    }

    @Override
    public void goToSleep() {
        mHomeMainGoToSleepUseCase.execute(new SleepSubscriber());
    }

    @Override
    public void sendAlarm() {
        mUserMainAlarmUseCase.execute(new SendAlarmSubscriber());
    }

    @Override
    public void getCoupleInfo(boolean forceReturn) {
        // Single users never trigger a request, and the view keeps what it has.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            LogUtil.e("getCoupleInfo = {} forceReturn = {}", mIsLoadingCoupleInfo, forceReturn);
            // While a request is pending, later calls are dropped together with their forceReturn
            // value: a call with true followed by a call with false before the reply runs only the
            // first request.
            if (!mIsLoadingCoupleInfo) {
                mIsLoadingCoupleInfo = true;
                UseCaseParams useCaseParams = new UseCaseParams();
                useCaseParams.setBoolean("force_return", forceReturn);
                mHomeMainCoupleInfoUseCase.execute(new CoupleInfoSubscriber(), useCaseParams);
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
        // The local path is passed along so that, once the server returns the new URL,
        // RefreshSubscriber can hand both to the Glide disk cache.
        accountApi.uploadCouplePhoto(path).subscribe(new RefreshSubscriber(path));
    }

    @Override
    public void getForumUserInfo() {
        // GetUserInfoSubscriber only logs the result, so this call changes no view or presenter
        // state.
        mGetForumUserInfoUseCase.execute(new GetUserInfoSubscriber());
    }

    @Override
    public void getHomePointNewData() {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()),
                    new LocalDatasource());
        }
        accountRepository.getHomePointNewData(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("getHomePointNewData onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String jsonObject) {
                super.onNext(jsonObject);
                LogUtil.e("getHomePointNewData onNext - {}", jsonObject);
                // An empty reply is skipped; a non-empty one is parsed by Gson into
                // HomeCouplesPointModel and handed to the view, while errors are only logged.
                if (!TextUtils.isEmpty(jsonObject)) {
                    HomeCouplesPointModel coupleData = AppTools.getGson().fromJson(jsonObject, HomeCouplesPointModel.class);
                    mHomeMainView.setPointInfo(coupleData);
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

    @Override
    public void checkLoverVersion() {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()),
                    new LocalDatasource());
        }
        accountRepository.checkLoverVersion(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("checkLoverVersion onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String jsonObject) {
                super.onNext(jsonObject);
                LogUtil.e("checkLoverVersion onNext - {}", jsonObject);
                if (!TextUtils.isEmpty(jsonObject)) {
                    // Today's date is saved before parsing, so even if the result is not OK or the
                    // dialog fails, create() will not repeat the check until the next day.
                    String now_data = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    SPTools.getUserSP().put("home_index_update", now_data);
                    CheckLoverVersionModel mCheckLoverVersionModel = AppTools.getGson().fromJson(jsonObject, CheckLoverVersionModel.class);
                    // Only a failing is_ok result shows the dialog, using the view's context and
                    // the server's tip text; an OK result shows nothing.
                    if (!mCheckLoverVersionModel.isIs_ok()) {
                        //提示版本升级
                        ConfirmDialog mConfirmDialog = new ConfirmDialog(mHomeMainView.context());
                        mConfirmDialog.setTitle(R.string.ixvirio_dialog_tips_title);
                        mConfirmDialog.setMessage(mCheckLoverVersionModel.getTip());
                        // Both buttons only dismiss the dialog; neither starts an update.
                        ConfirmDialog.OnConfirmDialogListener mSingleOnConfirmDialogListener = new ConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                            }

                        };
                        mConfirmDialog.setClickListener(mSingleOnConfirmDialogListener);
                        mConfirmDialog.show();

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
     * 刷新当前天气
     */
    private void refreshCurrentWeather(boolean isAuto) {
        LogUtil.e("refreshCurrentWeather");
        // An error code of 0 means the lookup worked, and its coordinates and city codes go to the
        // remote weather use case; on failure a manual refresh first shows the location-failure
        // dialog, and both paths then fall back to cached weather.
        locationRequest = new LocationRequest(info -> {
            if (info.getErrorCode() == 0) {
                mGetWeatherRemoteUseCase.execute(new GetWeatherSubscriber(isAuto), GetWeatherRemoteUseCase.Params.create(info.getLongitude(), info.getLatitude(), info.getCity(), info.getCityCode(), info.getAdCode()));
            } else if (!isAuto) {
                LocationStatusMessageFactory.alertFailLocateDialog(AppUtils.currentActivity());
                LogUtil.e("GetWeatherCacheUseCase");
                // The cache fallback is marked auto in both branches, so a cache error never
                // passes a true flag to the exception event.
                mGetWeatherCacheUseCase.execute(new GetWeatherSubscriber(true));
            } else {
                //自动定位，使用缓存里的值
                LogUtil.e("GetWeatherCacheUseCase");
                mGetWeatherCacheUseCase.execute(new GetWeatherSubscriber(true));
            }
            locationRequest = null;
        });
        locationRequest.start();
    }

    /**
     * Keeps the last emitted WeatherData and renders it when the stream completes, so the view is
     * called once per successful stream even if nothing was emitted, in which case it gets an
     * empty WeatherData.
     */
    private class GetWeatherSubscriber extends CustomSubscriber<WeatherData> {
        private WeatherData mWeatherDatas = null;
        private final boolean isAuto;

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
            // The flag passed is !isAuto, so it is true only for a manual remote fetch; the view
            // still gets an empty WeatherData first.
            EventBus.postMain(ExceptionEvent.class).onHttpException(null, !isAuto, e);
        }
    }

    @Override
    public void getCoupleLevel() {
        if (accountRepository == null) {
            accountRepository = new AccountRepository(new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()),
                    new LocalDatasource());
        }
        accountRepository.getCoupleLevel(new DefaultSubscriber<MainCoupleLevelEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e(e, "getCoupleLevel");
            }

            @Override
            public void onNext(MainCoupleLevelEntity levelEntity) {
                super.onNext(levelEntity);
                // A null level entity is logged and ignored, so the view keeps its previous level
                // data.
                if (levelEntity == null) {
                    LogUtil.e("情侣等级信息为空");
                    return;
                }
                mHomeMainView.setCoupleLevelData(levelEntity);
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
                // An empty reply leaves the red dot unchanged; a reply without a boolean "is_show"
                // throws JSONException, which is logged, and the view is not updated.
                if (!StringUtils.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        boolean isShow = object.getBoolean("is_show");
                        mHomeMainView.showGardenRed(isShow);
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
            public void onNext(String objects) {
                super.onNext(objects);
                if (!StringUtils.isEmpty(objects)) {
                    try {
                        JSONObject object = new JSONObject(objects);
                        // The toast adds the score to a fixed prefix, so a score of 5 shows
                        // "恩爱分+5"; a missing or non-integer score throws before both the toast and
                        // showTask.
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

    /**
     * onError does not call the parent handler; it logs and reports the failure to the view.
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
            mHomeMainView.onSendAlarmError();
        }

        @Override
        public void onNext(Boolean successed) {
            LogUtil.e("onNext {} ", successed);
            // Only a true result reaches the view; a false one gives no success or error callback.
            if (successed) {
                mHomeMainView.onSendAlarmSuccess();
            }
        }
    }


    /**
     * Overrides only to add logging; nothing from the forum user info is stored or shown here.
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

    private class SleepSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onStart() {
            super.onStart();
            mHomeMainView.showLoading();
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e("onError:{}", e.getMessage());
            mHomeMainView.hideLoading();
        }

        @Override
        public void onNext(Boolean aBoolean) {
            // True maps to sleepSuccess and false to sleepError; this class hides the loading
            // indicator only on error.
            if (aBoolean) {
                mHomeMainView.sleepSuccess();
            } else {
                mHomeMainView.sleepError();
            }
        }
    }

    /**
     * Extends Subscriber directly and clears the loading flag in all three callbacks, so an error
     * or an empty completion does not block later getCoupleInfo calls.
     */
    private class CoupleInfoSubscriber extends Subscriber<HomeMainCoupleInfo> {

        @Override
        public void onCompleted() {
            LogUtil.d("情侣信息更新完成");
            mIsLoadingCoupleInfo = false;
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.d("情侣信息更新错误：{}", e.getMessage());
            LogUtil.e(true, "onError {}", e.getMessage());
            mIsLoadingCoupleInfo = false;
        }

        @Override
        public void onNext(HomeMainCoupleInfo HomeMainCouple) {
            LogUtil.d("情侣信息更新成功{}", HomeMainCouple.toString());
            LogUtil.e("onNext {}", HomeMainCouple.toString());
            mIsLoadingCoupleInfo = false;
            // The domain entity is mapped to the view model before it is delivered, and renderInfo
            // then refreshes the screen from the updated state.
            mHomeMainView.onGetCoupleInfo(mCoupleInfoModelMapper.transform(HomeMainCouple));
            mHomeMainView.renderInfo();
        }
    }


    /**
     * Handles both the default and the user-chosen couple photo upload; mPath is the local file,
     * or empty when nothing should be cached.
     */
    private class RefreshSubscriber extends DefaultSubscriber<String> {
        private String mPath;

        public RefreshSubscriber(String path) {
            this.mPath = path;
        }

        @Override
        public void onStart() {
            super.onStart();
            mHomeMainView.showLoading();
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e("onError {} ", e.getMessage());
            mHomeMainView.hideLoading();

        }

        @Override
        public void onNext(String s) {

            LogUtil.e("onNext url:{} {}", s, mPath);
            try {
                JSONObject data = new JSONObject(s);
                // A missing "couple_photo" key gives "", and that empty URL is still written to
                // the account below.
                String url = data.optString("couple_photo", "");
                if (!StringUtils.isEmpty(mPath)) {
                    // Runs only when a local path was given, such as from uploadCouplePhoto, and
                    // hands the new URL together with that path to the Glide helper.
                    GlideAppTools.cacheToDisc(url, mPath);
                }
                // The URL is set on the shared account and then saved with AccountManager.update,
                // so other screens read the new photo before the view re-renders.
                AccountManager.getAccount().getCoupleInfo().setCouplePhoto(url);
                AccountManager.update(AccountManager.getAccount());
                mHomeMainView.renderInfo();
                mHomeMainView.hideLoading();
            } catch (JSONException e) {
                e.printStackTrace();
                mHomeMainView.hideLoading();
            }
        }
    }


}
