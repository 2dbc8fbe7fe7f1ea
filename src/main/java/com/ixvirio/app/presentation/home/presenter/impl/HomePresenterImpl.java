/*
 * Runs the home screen's background work. It sends many independent asynchronous requests and
 * turns each reply into stored preferences, red-dot counts, main-thread event posts or calls on
 * the attached HomeView. The requests cover forum and love-track red dots, VIP status, square
 * services, the garden red dot, the daily task, ad tactics, party room config, filter words and
 * party room membership. Use cases and one config repository are injected, while the home, forum
 * and party repositories are built in the constructor. Call order matters: onCreate loads ad
 * config once per home load behind a shared flag, the first resume runs the moment red-dot query,
 * and pause clears that flag. Party handling chains checkUserIsOnParty, getSeatInfo and
 * pullAndPushStream, which share the muted flag and stream id through fields.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.entity.ad.RewardAdTacticsEntity;
import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.entity.ad.TacticsChpEntity;
import com.dorrotro.common.event.TogetherRedPointEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.UrlTools;
import com.dorrotro.common.tools.XeaInterstitialAdLoader;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.lib.downloader.DownloadRequest;
import com.dorrotro.lib.downloader.DownloaderManager;
import com.dorrotro.lib.downloader.listener.DownloadListener;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.party.floatingview.PartyFloatingManager;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumGetNotificationCountUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumHasNewFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyCountUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.HasNewLoveTrackUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.SyncLoveTrackUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.forum.NotifyInfo;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.event.LoveTrackEvent;
import com.ixvirio.app.feature.forum.event.CollegeEvent;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.presentation.couplelocation.model.CoupleLocationModel;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyGameConstant;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.presenter.HomePresenter;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.entity.GardenRedEntity;
import com.ixvirio.app.presentation.home.repository.entity.RedHitEntity;
import com.ixvirio.app.presentation.home.repository.entity.ServiceEntity;
import com.ixvirio.app.presentation.home.repository.entity.ServicesEntity;
import com.ixvirio.app.presentation.home.view.HomeView;
import com.ixvirio.app.utils.TimeIntervalUtil;
import com.ixvirio.redpoint.RedDotManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;

/**
 * Scoped per activity by the injector, so isFirst, the muted flag and the publisher stream id keep
 * their values across every resume and pause of that activity.
 */
@PerActivity
public class HomePresenterImpl implements HomePresenter {
    /**
     * Set by setView and cleared in destroy. The callbacks in updateRedHitSum and refreshGardenRed
     * call it directly, so those requests expect a view to be attached when their replies arrive.
     */
    private HomeView mView;
    private ForumGetNotificationCountUseCase forumGetNotificationCountUseCase;
    private UniversityRepository mRepository;
    private UseCase hasNewEventUseCase;
    private HasNewLoveTrackUseCase hasNewLoveTrackUseCase;
    private ForumHasNewFollowUserUseCase newFollowUserUseCase;
    private ForumNotifyInfoUseCase forumNotifyInfoUseCase;
    private GetLoveTrackNewReplyCountUseCase newReplyUseCase;
    private SyncLoveTrackUseCase syncLoveTrackUseCase;
    private ForumHelper forumHelper;
    private UserConfigRepository mUserConfigRepository;
    private HomeRepository homeRepository;

    /**
     * True until the first resume. resume uses it to run queryMomentRedPoint once, and onCreate
     * uses it to choose between the full ad load and the interstitial-only load.
     */
    private boolean isFirst = true;
    /**
     * Adjusted-millisecond time at which the last forum notify-info request completed. Zero means
     * none has completed yet, which keeps refreshCommunicateNewEventByInterval from firing.
     */
    private long requestForumNewEventTimestamp;
    /**
     * Built lazily by loadLaunchAdConfig or getHomePointNewData, whichever runs first.
     * loadChpAdConfig uses it without building it, which works on the first onCreate because
     * loadLaunchAdConfig runs just before it.
     */
    private AccountRepository accountRepository;

    // 派对设置
    private PartyMixerRepository roomRepository;

    /**
     * Written by getSeatInfo when the current user's seat has mike status 1, and read by
     * pullAndPushStream. It keeps its previous value when the user holds no seat in the latest
     * list.
     */
    private boolean isForbidArg; // 是否禁麦

    //我的纯直播流ID
    private String myPublisherId;

    /**
     * The home, forum and party repositories are created here rather than injected, each wrapping
     * a remote data source around a new API client. Only the home repository is torn down in
     * destroy.
     */
    @Inject
    public HomePresenterImpl(@Named("forum_has_new_event") UseCase hasNewEventUseCase,
                             HasNewLoveTrackUseCase hasNewLoveTrackUseCase,
                             ForumHasNewFollowUserUseCase newFollowUserUseCase,
                             ForumNotifyInfoUseCase forumNotifyInfoUseCase,
                             GetLoveTrackNewReplyCountUseCase newReplyUseCase,
                             ForumGetNotificationCountUseCase forumGetNotificationCountUseCase,
                             SyncLoveTrackUseCase syncLoveTrackUseCase,
                             ForumHelper forumHelper,
                             UserConfigRepository userConfigRepository
    ) {

        this.hasNewEventUseCase = hasNewEventUseCase;
        this.hasNewLoveTrackUseCase = hasNewLoveTrackUseCase;
        this.newFollowUserUseCase = newFollowUserUseCase;
        this.forumNotifyInfoUseCase = forumNotifyInfoUseCase;
        this.newReplyUseCase = newReplyUseCase;
        this.syncLoveTrackUseCase = syncLoveTrackUseCase;
        this.forumHelper = forumHelper;
        this.mUserConfigRepository = userConfigRepository;

        this.forumGetNotificationCountUseCase = forumGetNotificationCountUseCase;
        this.homeRepository = new HomeRepository(new com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource(new HomeApi()));
        mRepository = new UniversityRepository(new com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource(new ForumApi()));
        roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Every resume refreshes the notification count, the college red dot and VIP status. The
     * moment red-dot query runs only on the first resume, and that same switch of isFirst moves
     * onCreate onto its interstitial-only path.
     */
    @Override
    public void resume() {
        LogUtil.d("homeresume first {}, jump {}", isFirst, Constant.isFromOtherJumpHome());
        getNotificationCount();
        if (isFirst) {
            isFirst = false;
            queryMomentRedPoint();//查询 - 亲友圈红点数的方法
        }
        getRed();
        checkVip();
    }

    @Override
    public void pause() {
        // Clearing the shared load flag lets the next onCreate load ad config again, so each
        // return to home after a pause brings one more interstitial check.
        Constant.setHomeOnCreateLoad(false);
    }

    //开屏广告查询的方法
    private void loadLaunchAdConfig() {

        //====================== 开屏广告 模块 =====================//
        if (TimeTools.getAdjustCurrentSeconds() > SPTools.getAppSP().getLong("time")) {
            // The stored time is an expiry in adjusted seconds. Once the current time passes it,
            // the cached launch ad config is dropped before the refresh, so a failed refresh does
            // not leave an expired entry behind.
            SPTools.getAppSP().remove("sdk_config");
        }
        if (accountRepository == null) {
            accountRepository = new AccountRepository(
                    new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()),
                    new LocalDatasource());
        }
        // On a non-empty list without the skip flag, the whole entity is cached as JSON and the
        // expiry moves forward by sdk_tacits_indate seconds. For example, a validity of 3600 read
        // at adjusted time 1000 stores 4600.
        accountRepository.getSdkConfig(new DefaultSubscriber<SDKAdEntity>() {
            @Override
            public void onNext(SDKAdEntity sdkAdEntity) {
                super.onNext(sdkAdEntity);
                LogUtil.e("XAD 请求服务器开屏广告位={}", String.valueOf(sdkAdEntity));
                if (sdkAdEntity != null && sdkAdEntity.getList() != null && sdkAdEntity.getList().size() > 0 && !sdkAdEntity.isSkip_screen()) {
                    SPTools.getAppSP().put("sdk_config", AppTools.getGson().toJson(sdkAdEntity));
                    SPTools.getAppSP().put("time", sdkAdEntity.getSdk_tacits_indate() + TimeTools.getAdjustCurrentSeconds());
                } else {
                    // An empty string marks "no launch ad". This covers an empty list and a server
                    // skip, and the expiry still moves forward when there is an entity.
                    SPTools.getAppSP().put("sdk_config", "");
                    if (sdkAdEntity != null) {
                        SPTools.getAppSP().put("time", sdkAdEntity.getSdk_tacits_indate() + TimeTools.getAdjustCurrentSeconds());
                    }
                }
            }
        });
    }

    //插屏广告查询的方法
    private void loadChpAdConfig() {

        // If a preloaded interstitial is already valid, it is shown at once and the server reply
        // only refreshes the cached tactics. Otherwise the ad is shown only after a non-empty
        // tactics list arrives.
        boolean isSuccess = XeaInterstitialAdLoader.getInstance().checkInterstitialAdIsValid();
        LogUtil.d("XAD Interstitial, isValid-> {}", isSuccess);
        if (isSuccess) {
            XeaInterstitialAdLoader.getInstance().showChpAd(AppUtils.currentActivity());
        }

        accountRepository.getTacticsChp(new DefaultSubscriber<TacticsChpEntity>() {
            @Override
            public void onNext(TacticsChpEntity tacticsChpEntity) {
                super.onNext(tacticsChpEntity);
                LogUtil.e("XAD 请求服务器插屏广告位={}", String.valueOf(tacticsChpEntity));
                if (tacticsChpEntity != null && tacticsChpEntity.list != null && tacticsChpEntity.list.size() > 0) {
                    //如果插屏预加载失败，则立即播放，否则就不管了
                    SPTools.getAppSP().put("sdk_config_chp", AppTools.getGson().toJson(tacticsChpEntity));
                    // isSuccess is captured before the request, so a preload that becomes valid
                    // while the request is in flight does not change this choice.
                    if (!isSuccess) {
                        XeaInterstitialAdLoader.getInstance().showChpAd(AppUtils.currentActivity());
                    }
                } else {
                    // An empty string records that the server returned no interstitial tactics.
                    SPTools.getAppSP().put("sdk_config_chp", "");
                }
            }
        });
    }

    //查询 - 抖音连续剧的方法
    private void loadSeriesAd() {
        // Only the first entry's unit id is kept. A null or empty list leaves any previously
        // stored id in place, and errors are only logged.
        Subscriber<List<RewardAdTacticsEntity>> subscriber = new Subscriber<List<RewardAdTacticsEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("XAD getVideoTactics err-> {}", e.toString());
            }

            @Override
            public void onNext(List<RewardAdTacticsEntity> tacticsEntities) {
                if (tacticsEntities == null || tacticsEntities.size() == 0) {
                    return;
                }
                SPTools.getAppSP().put("douyin_series_adid", tacticsEntities.get(0).getUnitId());
            }
        };
        Map<String, Integer> params = new HashMap<>();
        params.put("site", 2900);
        // The request goes straight through a new AdApi instead of a repository, and nothing
        // cancels its subscription in destroy.
        new AdApi().getVideoTactics(params).subscribe(subscriber);
    }

    @Override
    public void destroy() {
        // Each use case is released with dispose or unsubscribe according to its type. Then the
        // view is dropped and the home repository is told to tear down.
        hasNewLoveTrackUseCase.dispose();
        newFollowUserUseCase.dispose();
        hasNewEventUseCase.unsubscribe();
        newReplyUseCase.dispose();
        forumNotifyInfoUseCase.dispose();
        syncLoveTrackUseCase.dispose();
        forumGetNotificationCountUseCase.unsubscribe();
        mView = null;
        homeRepository.onDestroy();
    }

    /**
     * Reads the has_new boolean from the raw JSON reply and posts it to CollegeEvent on the main
     * thread. A missing key or malformed body throws JSONException, which is only printed, and
     * then no event is posted.
     */
    private void getRed() {
        mRepository.getRed(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                boolean hasRed = false;
                try {
                    JSONObject result = new JSONObject(s);
                    hasRed = result.getBoolean("has_new");
                    EventBus
                        .postMain(CollegeEvent.class)
                        .updateCollegeRed(hasRed);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts the couple-side and forum-side red-dot refreshes back to back. Both are asynchronous,
     * so their results can arrive in either order.
     */
    private void queryMomentRedPoint() {
        refreshCoupleNewEvent();
        refreshCommunicateNewEvent();
    }

    /**
     * Passes the new track count to red-dot instance 1. Errors are swallowed, leaving whatever
     * count was set before.
     */
    private void queryNewTrackCount() {
        hasNewLoveTrackUseCase.execute(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer newTrackCount) {
                RedDotManager.getRedDotInstance(1).setNewCount(newTrackCount);
            }
        }, null);
    }

    @Override
    public void setView(HomeView view) {
        this.mView = view;
    }

    /**
     * Both paths share the Constant flag, so ad work runs at most once until pause clears it.
     * Before the first resume, the launch, interstitial and series ad configs all load. After it,
     * only the interstitial check runs.
     */
    @Override
    public void onCreate() {

        // isFirst is still true when onCreate runs before the first resume, which is the
        // cold-start case handled below.
        if (!isFirst) {
            if (!Constant.isHomeOnCreateLoad()) {
                Constant.setHomeOnCreateLoad(true);
                loadChpAdConfig();
            }
            return;
        }

        if (!Constant.isHomeOnCreateLoad()) {
            Constant.setHomeOnCreateLoad(true);
            loadLaunchAdConfig();
            loadChpAdConfig();
            loadSeriesAd();
        }
    }

    //检查是不是VIP身份的方法
    @Override
    public void checkVip() {
        // Caches the whole VIP entity as JSON in user preferences. For a non-VIP, the couple
        // location model is forced back to MANUAL, so a mode chosen while VIP does not outlast the
        // VIP status.
        homeRepository.checkVip(new DefaultSubscriber<VipEntity>() {
            @Override
            public void onNext(VipEntity vipEntity) {
                super.onNext(vipEntity);
                SPTools.getUserSP().put("key_vip_data", AppTools.getGson().toJson(vipEntity));
                if (!vipEntity.isVip()) {
                    SPTools.getUserSP().put("key_couple_location_model", CoupleLocationModel.MANUAL.value);
                }
            }
        });
    }

    @Override
    public void getStreetCount() {
        // parse caches the list and attaches unread marks before updateRedHitSum computes the
        // badge, so both steps work on the same reply.
        homeRepository.getServices(new DefaultSubscriber<ServicesEntity>() {
            @Override
            public void onNext(ServicesEntity servicesEntity) {
                super.onNext(servicesEntity);
                updateRedHitSum(parse(servicesEntity));
            }
        });
    }

    /**
     * 解析广场服务列表，标记未读红点并缓存
     *
     * @return 服务列表
     */
    private List<ServiceEntity> parse(ServicesEntity servicesEntity) {
        List<ServiceEntity> serviceEntityList = new ArrayList<>();
        // A missing or empty service list still caches an empty list and the next update timestamp
        // below.
        if (servicesEntity.getServiceList() != null && !servicesEntity.getServiceList().isEmpty()) {
            serviceEntityList.addAll(servicesEntity.getServiceList());
            if (servicesEntity.getRedHitList() != null && !servicesEntity.getRedHitList().isEmpty()) {
                List<RedHitEntity> redHitEntityList = servicesEntity.getRedHitList();
                LogUtil.d("redhit size:{}", redHitEntityList.size());
                for (RedHitEntity redHitEntity : redHitEntityList) {
                    LogUtil.d("redhit module_id:{} bool:{}", redHitEntity.getModuleId(), SPTools.getUserSP().getBoolean(redHitEntity.getModuleId()));
                    for (ServiceEntity serviceEntity : serviceEntityList) {
                        // A hit is attached only while the user preference boolean keyed by that
                        // module id is false. Each hit is compared with every service, so services
                        // that share a module id all receive it.
                        if (serviceEntity.getModuleId().equals(redHitEntity.getModuleId()) && !SPTools.getUserSP().getBoolean(redHitEntity.getModuleId())) {
                            serviceEntity.setRedHitEntity(redHitEntity);
                        }
                    }
                }
            }
        }
        // The next-update timestamp is stored as received, even when the service list is empty.
        SPTools.getUserSP().put("home_service_next_update_ts", servicesEntity.getNextUpdateTs());
        SPTools.getUserSP().put("home_service_list", AppTools.getGson().toJson(serviceEntityList));
        return serviceEntityList;
    }

    /**
     * The badge turns on when auto-start is off or the custom launch dot flag is on, even with no
     * services. Each service with an unseen hit also turns it on, and only style 1 hits add their
     * value to the number. For example, two unseen style 1 hits with values 2 and 3 plus one style
     * 0 hit give true and 5.
     */
    public void updateRedHitSum(List<ServiceEntity> serviceEntityList) {
        boolean hasNewService = false;
        int sum = 0;
        boolean hasPointServer = UserConfig.getBoolean("show_launch_custom_dot", false);
        boolean bBootStart = SPTools.getAppSP().getBoolean("automatic_startup");
        if (!bBootStart || hasPointServer) {
            hasNewService = true;
        }
        if (serviceEntityList != null && !serviceEntityList.isEmpty()) {
            for (ServiceEntity serviceEntity : serviceEntityList) {
                if (serviceEntity.getRedHitEntity() != null) {
                    RedHitEntity redHitEntity = serviceEntity.getRedHitEntity();
                    // A hit counts only while its module's seen flag is false, the same rule parse
                    // used when attaching it.
                    if (!SPTools.getUserSP().getBoolean(redHitEntity.getModuleId())) {
                        hasNewService = true;
                        if (redHitEntity.getStyle() == 1) {
                            sum += Integer.valueOf(redHitEntity.getValue());
                        }
                    }
                }
            }
        }
        mView.renderSettingMarkCount(hasNewService, sum);
    }

    @Override
    public void refreshCoupleNewEvent() {
        queryLoveTrackNewReply();
        queryNewTrackCount();
    }

    /**
     * The count is the list size and goes to red-dot instance 2. A null list or an error leaves
     * the current count untouched. Unlike the other use cases here, execute is called without a
     * params argument.
     */
    private void queryLoveTrackNewReply() {
        newReplyUseCase.execute(new Subscriber<List<LoveTrackReplyEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<LoveTrackReplyEntity> loveTrackReplyEntityList) {
                if (loveTrackReplyEntityList != null) {
                    RedDotManager.getRedDotInstance(2).setNewCount(loveTrackReplyEntityList.size());
                }
            }
        });
    }

    /**
     * Sends the last follow and event scan times, each 0 when never stored. The reply's
     * new-message count is saved as the forum notification count and posted to
     * TogetherRedPointEvent, with the dot on only when the count is above zero.
     */
    @Override
    public void refreshCommunicateNewEvent() {
        //读取本地缓存的上次扫描时间
        long lastFollowScanTs = mUserConfigRepository.getLong("forum_long_has_follow_last_scan_ts", 0);
        long lastEventScanTs = mUserConfigRepository.getLong("forum_long_has_event_last_scan_ts", 0);

        //查询服务端
        forumNotifyInfoUseCase.execute(new Observer<NotifyInfo>() {
            @Override
            public void onCompleted() {
                // The timestamp is recorded only on completion, so a failed request keeps the
                // previous one, and the interval check goes on measuring from it.
                requestForumNewEventTimestamp = TimeTools.getAdjustCurrentMills();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NotifyInfo notifyInfo) {
                mUserConfigRepository.setInt("key_forum_notification_count", notifyInfo.getNewMsgCount());
                EventBus
                    .postMain(TogetherRedPointEvent.class)
                    .updateTogetherRedPoint(notifyInfo.getNewMsgCount() > 0,
                            notifyInfo.getNewMsgCount());
            }

        }, ForumNotifyInfoUseCase.Params.forNotifyInfo(lastFollowScanTs, lastEventScanTs));
    }

    @Override
    public void refreshCommunicateNewEventByInterval() {
        // Fires only after one request has completed and the configured interval has passed since
        // then. For example, a request finished at 100000 ms with a 60000 ms interval allows a
        // refresh only after 160000 ms.
        if (requestForumNewEventTimestamp != 0 && TimeTools.getAdjustCurrentMills() > (requestForumNewEventTimestamp + TimeIntervalUtil.getForumNotificationCountEventInterval())) {
            refreshCommunicateNewEvent();
        }
    }

    @Override
    public void syncLoveTrack() {
        LogUtil.d("getNewTracks");
        // Completion, not each item, triggers LoveTrackEvent.syncLoveTrack on the main thread.
        // Errors are logged instead and post no event.
        syncLoveTrackUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LoveTrackEvent event = EventBus.postMain(LoveTrackEvent.class);
                event.syncLoveTrack();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e(true, e, "onError");
            }
        }, null);
    }

    //刷新乐园红点的方法
    @Override
    public void refreshGardenRed() {
        // The red point shows if either the lottery part or the track part asks for it. The
        // lottery countdown is passed to the view in both cases.
        homeRepository.getGardenRed(new DefaultSubscriber<GardenRedEntity>() {
            @Override
            public void onNext(GardenRedEntity gardenRedEntity) {
                super.onNext(gardenRedEntity);
                LogUtil.e("恩爱果园红点={}", gardenRedEntity.toString());
                boolean isShowGardenRed = gardenRedEntity.getLottery().isShow() || gardenRedEntity.getTrack().isShow();
                mView.showGardenRedPoint(isShowGardenRed, gardenRedEntity.getLottery().getCount_down());
            }
        });
    }

    @Override
    public void getHomePointNewData() {
        // Shares the lazily built account repository with loadLaunchAdConfig. An empty reply skips
        // Gson parsing, and a non-empty one is parsed into HomeCouplesPointModel.
        if (accountRepository==null){
            accountRepository =  new AccountRepository(
                    new com.dorrotro.feature.account.repository.datasoure.RemoteDatasource(new AccountApi()),
                    new LocalDatasource());
        }
        accountRepository.getHomePointNewData(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("getHomePointNewData onError - {}", e.getMessage());
            }

            @Override
            public void onNext(String string) {
                super.onNext(string);
                LogUtil.e("getHomePointNewData onNext - {}",string);

                if (!TextUtils.isEmpty(string)) {
                    HomeCouplesPointModel couplesPointModel = AppTools.getGson().fromJson(string,HomeCouplesPointModel.class);
                    couplesPointModel.getCouple_task();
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
     * Formats with the pattern yyyy-MM-dd in the device's default time zone. Any two times on the
     * same local day give the same string, which makes it the day key for appTaskDailyLogin.
     */
    private String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 每日鼓励：打开APP任务
     */
    @Override
    public void appTaskDailyLogin() {

        // The stored value is the last local day on which the daily-open task completed. When it
        // equals today's key the request is skipped, so the server is reached once per day unless
        // the request fails.
        String dailyLoginDate = SPTools.getUserSP().getString("home_app_task_daily_login", "");
        LogUtil.e("appTaskDailyLogin onStart  11 = {} =", dailyLoginDate);

        if (!TextUtils.isEmpty(dailyLoginDate) && dailyLoginDate.equals(getDateToString(System.currentTimeMillis()))) {
            return;
        }

        homeRepository.appTaskDailyLogin(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("appTaskDailyLogin onError - {}", e.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("appTaskDailyLogin onStart");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("appTaskDailyLogin onCompleted");
                // The day is written only on completion, so an error leaves the old value and the
                // next call that day tries again.
                SPTools.getUserSP().put("home_app_task_daily_login", getDateToString(System.currentTimeMillis()));
            }

            @Override
            public void onNext(String string) {
                super.onNext(string);
                LogUtil.e("appTaskDailyLogin onNext - {}", string);
            }
        });
    }


    /**
     * 获取通用房间配置信息
     */
    @Override
    public void getRoomConfig() {
        // The server interval is in seconds and is stored in milliseconds, so 30 becomes 30000.
        // The long literal keeps the multiplication from overflowing int.
        roomRepository.getGeneralRoomConfig(new DefaultSubscriber<RoomConfigEntity>() {
            @Override
            public void onNext(RoomConfigEntity roomConfigEntity) {
                super.onNext(roomConfigEntity);
                if (roomConfigEntity != null) {
                    PartyCommon.saveRoomConfig(roomConfigEntity);
                    PartyConstant.list_refresh_interval = roomConfigEntity.getListRefreshInterval() * 1000L;
                }
            }
        });
    }

    /**
     * 获取游戏配置信息
     */
    @Override
    public void getGameConfig() {
        // optString returns a nested object as its JSON text, which the helpers parse again, and
        // it returns an empty string for a missing key. Because an empty string fails JSONObject
        // parsing, a missing section makes its helper return null. That null is assigned to the
        // shared PartyGameConstant field as is. A missing filter array likewise stores null.
        roomRepository.getGameConfig(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String string) {
                super.onNext(string);
                try {
                    JSONObject jsonObject = new JSONObject(string);

                    //按钮配置  ==============================================
                    String likeGameConfig = jsonObject.optString("button_show_map");
                    PartyGameConstant.configMap = json2BooleanMap(likeGameConfig);

                    //比例配置  ==============================================
                    String gize_send = jsonObject.optString("ratio_map");
                    PartyGameConstant.ratioMap = json2FloatMap(gize_send);

                    //派对过滤消息  ==============================================
                    PartyGameConstant.filterMsgArray = jsonObject.optJSONArray("filter_game_msg");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 描述：JSON转MAP，解析失败返回null
     */
    private Map<String,Boolean> json2BooleanMap(String json) {
        // Any value that is not a boolean aborts the whole parse and returns null rather than a
        // partial map. org.json's getBoolean also accepts the strings true and false.
        Map<String,Boolean> map = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Boolean value = jsonObject.getBoolean(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    /**
     * 描述：JSON转MAP，解析失败返回null
     */
    private Map<String, Float> json2FloatMap(String json) {
        // getDouble accepts numbers and numeric strings. The narrowing cast to float can lose
        // precision, so 0.1 is stored as the nearest float. A failure on any key returns null.
        Map<String, Float> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                float value = (float) jsonObject.getDouble(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }


    /**
     * 启动初始化信息
     */
    @Override
    public void appStartUpInit() {
        // Every callback only logs, so nothing from the reply is stored or shown.
        homeRepository.appStartUpInit(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("appStartUpInit onError - {}", e.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                LogUtil.e("appStartUpInit onStart");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.e("appStartUpInit onCompleted");
            }

            @Override
            public void onNext(String string) {
                super.onNext(string);
                LogUtil.e("appStartUpInit onNext - {}", string);
            }
        });
    }

    //查询过滤词的方法
    @Override
    public void getFilterWords(int oldVersion) {

        // oldVersion is passed with the request. An empty text_url means there is nothing to
        // download. The version code from the reply is saved only after the file downloads, so a
        // failed download keeps the old stored version.
        roomRepository.getFilterWords(oldVersion, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String string) {
                super.onNext(string);

                LogUtil.d("FilterWords:{}", string);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(string);
                    String text_url = jsonObject.optString("text_url");

                    if (TextUtils.isEmpty(text_url)) {
                        return;
                    }

                    // optInt gives 0 when code is missing. The value is held final so the download
                    // callback can store it.
                    final int optInt = jsonObject.optInt("code");

                    DownloadRequest request = new DownloadRequest();
                    request.setUrl(text_url);
                    request.setOutputPath(AppTools.getDownloadPath());
                    LogUtil.d("FilterWords DownloadPath:{}", AppTools.getDownloadPath());
                    // The output name comes from UrlTools.getLastPath of the URL, and the file
                    // goes into the app download directory.
                    request.setOutputName(UrlTools.getLastPath(text_url));

                    DownloaderManager.getInstance().download(request, new DownloadListener() {
                        @Override
                        public void onStart(String id) {
                            LogUtil.d("FilterWords onStart");
                        }

                        @Override
                        public void onSuccess(String id, File file) {
                            LogUtil.d("FilterWords onSuccess:{}", file.getAbsolutePath());

                            SPTools.getAppSP().put("sp_forbid_word_version", optInt);
                        }

                        @Override
                        public void onError(String id, Exception e) {
                            LogUtil.d("FilterWords onError");
                        }

                        @Override
                        public void onCancel(String id) {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * 声音记录当前所在房间的Rid->0
     * 检查用户当前是否正处于一个房间
     * 1. 直接进入房间
     * 2. 获取麦位信息
     */
    @Override
    public void checkUserIsOnParty() {

        //0 == 清空房间
        SPTools.getAppSP().put("sp_sound_room_rid", 0);

        // The stored room id is reset to 0 before asking the server, so it stays cleared when the
        // user is in no room. When a room comes back, its details go into PartyConstant statics,
        // the whole entity is handed to PartyRoomService as JSON, and seats are fetched next.
        roomRepository.checkUserIsInParty(new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity roomInfoEntity) {
                super.onNext(roomInfoEntity);
                if (roomInfoEntity != null && roomInfoEntity.getRoomInfo() != null) {
                    RoomInfoEntity.RoomInfo roomInfo = roomInfoEntity.getRoomInfo();
                    PartyConstant.setRoomName(roomInfo.getRoomName());
                    PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
                    PartyConstant.setRoomRid(roomInfo.getRid());
                    PartyConstant.setRoomType(roomInfo.getRoomType());
                    PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());
                    PartyConstant.pullStream = roomInfo.getPullStream();
                    PartyConstant.running_rid = roomInfo.getRid();

                    // 启动显示在最顶层的房间信息
                    Intent intent = new Intent(AppUtils.currentActivity(), PartyRoomService.class);
                    intent.putExtra("data", AppTools.getGson().toJson(roomInfoEntity));
                    // The service starts before seats are known. getSeatInfo then decides
                    // streaming and whether the floating view shows.
                    AppTools.startService(intent);
                    getSeatInfo(roomInfo.getRid(), roomInfo.getOwnerUid());
                }
            }
        });
    }

    /**
     * 获取当前麦的信息，判断是否在麦上、是否禁麦、能否去拉流推流等
     *
     * @param rid        房间ID
     * @param ownerUid   房主ID
     */
    private void getSeatInfo(int rid, long ownerUid) {
        // Counts occupied seats across the main and normal lists. For the seat holding the current
        // uid, it sets isForbidArg from mike status 1. isOnMicro then walks the lists again to set
        // the on-mic flag and myPublisherId, and it must run before pullAndPushStream, which reads
        // both.
        int uid = AccountManager.getAccount().getUid();
        roomRepository.getSeats(rid, new DefaultSubscriber<GetSeatsEntity>() {
            @Override
            public void onNext(GetSeatsEntity getSeatsEntity) {
                super.onNext(getSeatsEntity);

                List<GetSeatsEntity.MainList> mainList = getSeatsEntity.getMainList();
                List<GetSeatsEntity.NormalList> normalList = getSeatsEntity.getNormalList();

                // onMicNum is a shared static, so it is reset before counting. For example, two
                // occupied main seats and one occupied normal seat give 3.
                PartyConstant.onMicNum = 0;
                int micStatus = 0;
                UserInfo userInfo;
                // 上麦人数
                for (int i = 0; i < mainList.size(); i++) {
                    GetSeatsEntity.MainList main = mainList.get(i);

                    micStatus = main.getMikeStatus();
                    userInfo = main.getUserInfo();

                    // Empty seats have no user info and are neither counted nor checked for the
                    // current uid.
                    if (userInfo != null) {
                        PartyConstant.onMicNum++;
                        if (uid == userInfo.getUid()) {// 1表示被禁麦了
                            isForbidArg = micStatus == 1;
                        }
                    }
                }

                // 上麦人数
                for (int i = 0; i < normalList.size(); i++) {
                    GetSeatsEntity.NormalList normal = normalList.get(i);
                    micStatus = normal.getMikeStatus();
                    LogUtil.e("MikeStatus --- i:{} -- {}", i, micStatus);
                    userInfo = normal.getUserInfo();

                    if (userInfo != null) {
                        PartyConstant.onMicNum++;
                        if (uid == userInfo.getUid()) {// 1 表示被禁麦了
                            isForbidArg = micStatus == 1;
                        }
                    }
                }

                //是否在麦上(remix需要)
                PartyConstant.party_isOnMicro = isOnMicro(mainList, normalList);
                LogUtil.d("PartyRoomService party_isOnMicro:{}", PartyConstant.party_isOnMicro);

                //开启拉流&推流
                pullAndPushStream();

                //浮空房间
                PartyFloatingUtils.addFloatingView(false);
                // The floating view is attached to the current activity. It is shown only while
                // PartyRoomService is running and is hidden otherwise.
                PartyFloatingManager.get().attach(AppUtils.currentActivity());
                if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                    PartyFloatingUtils.showFloatingView();
                } else {
                    PartyFloatingUtils.hideFloatingView();
                }
            }
        });
    }
    /**
     * 拉流流程： 是否禁麦，是否在麦上等各种情况
     */
    private void pullAndPushStream() {

        // When on a seat, publishing starts with myPublisherId only if the mic preference, which
        // defaults to on, is enabled and the user is not muted. Seat playback then starts and
        // general playback stops. When off a seat, publishing and seat playback stop, and general
        // playback starts one second later.
        if (PartyConstant.party_isOnMicro) {// 当前用户已经在麦上

            boolean isMicOpen = SPTools.getAppSP().getBoolean("sp_microphone_switch", true);

            LogUtil.d("isOnMicro isMicOpen:{} isForbidArg:{}", isMicOpen, isForbidArg);
            if (isMicOpen && !isForbidArg) {// 被禁麦或麦克风关闭，则默认关麦
                EventBus.postMain(PartyRoomServiceEvent.class).startPublisher(myPublisherId);
            } else {
                EventBus.postMain(PartyRoomServiceEvent.class).stopPublisher();
            }

            EventBus.postMain(PartyRoomServiceEvent.class).startSeatPlay();
            EventBus.postMain(PartyRoomServiceEvent.class).stopGeneralPlay(PartyConstant.pullStream);

        } else {
            EventBus.postMain(PartyRoomServiceEvent.class).stopPublisher();
            EventBus.postMain(PartyRoomServiceEvent.class).stopSeatPlay();

            // 延迟1s 再开始普通拉流
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // pullStream is read when the delayed task runs rather than when it was
                    // posted, so a room change within that second uses the new stream.
                    EventBus.postMain(PartyRoomServiceEvent.class).startGeneralPlay(PartyConstant.pullStream);
                }
            }, 1000);

        }
    }

    /**
     * 是否在麦上
     */
    private boolean isOnMicro(List<GetSeatsEntity.MainList> mainList, List<GetSeatsEntity.NormalList> normalList) {
        // Returns on the first seat holding the current uid, checking the main list first, and
        // records that seat's stream id in myPublisherId as a side effect. When the uid is not
        // found, myPublisherId keeps its earlier value. A null main list returns false without
        // checking the normal list.
        int uid = AccountManager.getAccount().getUid();

        if (mainList == null) {
            return false;
        }

        for (int i = 0; i < mainList.size(); i++) {
            GetSeatsEntity.MainList main = mainList.get(i);

            UserInfo userInfo = main.getUserInfo();

            if (userInfo != null) {
                if (userInfo.getUid() == uid) {
                    myPublisherId = userInfo.getStreamId();
                    return true;
                }
            }
        }

        if (normalList == null) {
            return false;
        }

        for (int i = 0; i < normalList.size(); i++) {
            GetSeatsEntity.NormalList normal = normalList.get(i);
            UserInfo userInfo = normal.getUserInfo();

            if (userInfo != null) {
                if (userInfo.getUid() == uid) {
                    myPublisherId = userInfo.getStreamId();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The body is empty, so the call to it from resume has no effect.
     */
    @Override
    public void getNotificationCount() {
    }
}
