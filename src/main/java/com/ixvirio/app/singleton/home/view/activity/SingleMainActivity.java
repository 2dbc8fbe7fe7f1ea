/*
 * Hosts the single-user home screen: a two-tab bottom bar whose fragments are shown and hidden
 * inside one container, plus the background work tied to that screen. onCreate reads the launching
 * SpouseSearchStation, restores the tab index and ad info, builds the tabs and starts presenter
 * requests; onResume refreshes login, profile, party floating window and location timing. A
 * main-thread Handler runs a self-rescheduling location upload loop that onDestroy cancels. Push,
 * contact and permission callbacks feed reward dialogs, unread badges and a chain of permission
 * requests.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.imuxuan.floatingview.XeaFloatingView;
import com.lxj.xpopup.XPopup;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.account.ReleaseMsg;
import com.dorrotro.common.entity.SocialGoldGivePushEntity;
import com.dorrotro.common.entity.SocialPushEntity;
import com.dorrotro.common.event.AdPostEvent;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.event.MineRedPointEvent;
import com.dorrotro.common.event.SocialPushEvent;
import com.dorrotro.common.event.StationEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.tools.BadgerTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.party.floatingview.PartyFloatingManager;
import com.qq.e.comm.DownloadService;
import com.ixvirio.app.R;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.feature.forum.services.MusicService;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.playpark.fragment.HomePartyFragment;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.view.MarkChangeListener;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment;
import com.ixvirio.app.presentation.home.yiqiting.YiQiTingService;
import com.ixvirio.app.presentation.sleep.MusicFocusListenService;
import com.ixvirio.app.service.MessageService;
import com.ixvirio.app.service.ProtectService;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.internal.di.components.SingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.presenter.BindingAcceptPresenter;
import com.ixvirio.app.singleton.home.view.BindingAcceptView;
import com.ixvirio.app.singleton.home.view.ReleaseDialog;
import com.ixvirio.app.singleton.home.view.fragment.SingleFragment;
import com.ixvirio.app.singleton.home.view.fragment.WucaiFragment;
import com.ixvirio.app.social.chat.api.WCFriendDataRepository;
import com.ixvirio.app.social.chat.api.WCFriendLocalDataSource;
import com.ixvirio.app.social.chat.api.WCFriendRepository;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.chat.event.DeleteMsgEvent;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.presenter.WCProfilePresenter;
import com.ixvirio.app.social.repository.entity.Entity_V1_Index_RewardNotice_Resp;
import com.ixvirio.app.social.view.MyProfileView;
import com.ixvirio.app.social.view.dialog.MyVipRewardDialog;
import com.ixvirio.app.social.view.dialog.RedpacketDialog;
import com.ixvirio.app.ui.component.view.bottomTabLayout.BottomTabLayout;
import com.ixvirio.app.ui.component.view.bottomTabLayout.OnCustomTabSelectedListener;
import com.ixvirio.app.utils.GlobalOperationUtils;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.Preconditions;
import com.ixvirio.app.xtcp.XPushService;
import com.ixvirio.redpoint.social.SocialRedDotManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleMainActivity extends LoveTitleBarActivity implements BindingAcceptView, StationEvent, MarkChangeListener, SocialPushEvent, ContactDbEvent, DeleteMsgEvent, MineRedPointEvent {

    /**
     * Bundle key for the AdEntity kept across recreation, so WucaiFragment can still get its ad
     * info after a restore.
     */
    private static final String ADS_INFO = "ads_info";
    /**
     * Bundle key for currentIndex, read back in onCreate before initTabs so the same tab is
     * reselected.
     */
    private static final String INDEX = "index";

    /**
     * 底部各个 tab 对应的 fragment 类名
     */
    public List<String> tabFragmentNames = new ArrayList<>();

    /**
     * Position in tabFragmentNames of the tab now shown; clickTab and the tab listener update it,
     * and onSaveInstanceState persists it.
     */
    int currentIndex = 0;

    /**
     * Cache flag that records that an unbind confirmation is still pending; onCreate sets it
     * whenever a relation release is detected.
     */
    private static final String NEED_CONFIRM_UNBIND_DIALOG = "NEED_CONFIRM_UNBIND_DIALOG";
    /**
     * Only non-null after initializeInjector has run inject(this); onCreate uses it at once, so
     * injection must come first.
     */
    @Inject
    protected BindingAcceptPresenter mPresenter;
    private SingleHomeActivityComponent mSingleHomeActivityComponent;
    private RedpacketDialog redpacketDialog;
    private LinearLayout llTab;
    private ConstraintLayout clHome;
    private CheckBox cbHomeIv;
    private CheckBox cbHomeTv;
    private CheckBox[] cbIvList;
    private CheckBox[] cbTvList;
    private TextView tvRedDotHome;
    private TextView tvBadgeHome;
    private ConstraintLayout clMine;
    private CheckBox cbMineIv;
    private CheckBox cbMineTv;
    private TextView tvRedDotMine;
    private TextView tvBadgeMine;
    /**
     * Passed to HomeHelper on every onResume to refresh data for the mine page.
     */
    private HomeRepository homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));
    private WCProfilePresenter wcProfilePresenter = new WCProfilePresenter();

    /**
     * Message "what" code for the location loop; it is 0 and is set before the initializer block
     * below builds the Handler.
     */
    private int LOCATION = 0;
    /**
     * Lets onResume skip timeDetection on the first resume, because initData in onCreate has
     * already scheduled the first upload when the switch is on.
     */
    private boolean isFirstRun = true;
    /**
     * Handler created in the instance initializer, so it binds to the looper of the thread that
     * builds the activity, normally the main thread.
     */
    private Handler mH;

    //打开页面的时候同步服务器数据
    private long lastRequestLoveInfoTs;

    {
        // 定位上传开关打开时上传定位，并按配置的间隔循环
        mH = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only LOCATION messages drive the loop; any other code falls through and returns
                // false.
                if (LOCATION == msg.what) {
                    // The switch is read on every tick, so turning it off stops uploads while the
                    // timer keeps ticking.
                    if (SPTools.getAppSP().getBoolean("open_single_location_upload", false)) {
                        wcProfilePresenter.get_V1_Location_Upload();
                    }
                    // The message reschedules itself whatever the switch says; the default
                    // interval of 300 seconds becomes 300 * 1000L = 300000 ms, and the long
                    // literal keeps the product in long arithmetic.
                    mH.sendEmptyMessageDelayed(LOCATION, SPTools.getAppSP().getInt("social_location_update_interval", 300) * 1000L);
                }
                // Returning false lets the Handler's own handleMessage run as well after this
                // callback.
                return false;
            }
        });
    }

    /**
     * Ad info for WucaiFragment; it can come from the station, a sticky AdPostEvent, or the saved
     * instance state, which is applied last.
     */
    private AdEntity adEntity;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_single;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the static party room state so this screen never shows data left from an earlier
        // room.
        PartyConstant.roomInfoEntity = null;
        PartyConstant.roomSettingsInfoEntity = null;
        PartyConstant.seatsEntity = null;
        SPTools.getAppSP().put("automatic_startup", true);
        SPTools.getAppSP().put("privacy_protocol_show", false);
        // Resets the back animation type used by the base activity.
        backAnimType = 0;
        StatusBarHelper.setStatusBarLightMode(this);
        // The view must be attached before getStreetCount so its result has somewhere to go.
        mPresenter.setView(this);
        mPresenter.getStreetCount();
        // The station is null when the activity was not started through the router with a
        // SpouseSearchStation.
        final SpouseSearchStation station = Router.Singleton.getSpouseSearchStation(getIntent());
        if (station != null) {
            InviteUserEntity bindingInfo = (InviteUserEntity) station.getBindingInfo();
            // A binding with a non-zero uid counts as accepted, which triggers a fresh profile
            // request.
            if (bindingInfo != null && bindingInfo.getUid() != 0) {
                onAccepted();
            }
            // When the station does not already flag a release, the cached change type decides: a
            // stored 3 sets the flag, the default 2 does not, and the key is then deleted.
            if (!station.getIsRelationRelease()) {
                station.setIsRelationRelease(3 == CacheManager.getUserCacheStore().getInt("relation_change_type_key",
                        2));
                CacheManager.getUserCacheStore().delete("relation_change_type_key");
            }
            // Because the key was deleted above unless the station already carried the flag, the
            // third test can only read 3 in that case; any of the three conditions marks the
            // unbind confirmation as pending.
            if (station.getIsRelationRelease() || CacheManager.getUserCacheStore().getBoolean(NEED_CONFIRM_UNBIND_DIALOG, false) || CacheManager.getUserCacheStore().getInt("relation_change_type_key", 2)
                    == 3) {
                CacheManager.getUserCacheStore().save(NEED_CONFIRM_UNBIND_DIALOG, true);
                CacheManager.getUserCacheStore().delete("relation_change_type_key");
            }
            // The sticky listener fills in adEntity later if an AdPostEvent was, or will be,
            // posted; the lambda parameter shadows the field.
            adEntity = (AdEntity) station.getAdsInfo();
            if (adEntity == null) {
                EventBus.registerSticky((AdPostEvent) adEntity -> this.adEntity = adEntity);
            }
        }

        // Saved state is applied after the station, so on recreation it overrides both the tab
        // index and the ad info from the intent.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(INDEX);
            adEntity = (AdEntity) savedInstanceState.getSerializable(ADS_INFO);
        }
        // Builds the tab list, binds the views and shows the tab at currentIndex, so currentIndex
        // must already be restored here.
        initTabs();
        // The jump station is started only once the tabs exist, so this activity stays under
        // whatever screen it opens.
        if (station != null) {
            Parcelable jumpStation = station.getJumpStation();
            if (jumpStation instanceof BaseStation) {
                ((BaseStation) jumpStation).start(this);
            }
        }
        initData();
        // Returns at once for users with a lover; otherwise recounts unread messages.
        updateMsgCount();
        // The profile presenter's view handles reward notices requested by onTaskReward.
        wcProfilePresenter.setView(new MyProfileView.AbsMyProfileView() {
            @Override
            public void success() {
                super.success();

            }

            @Override
            public void on_V1_Index_DrawReward_Result() {
                super.on_V1_Index_DrawReward_Result();
            }

            @Override
            public void on_V1_Index_RewardNotice_Result(Entity_V1_Index_RewardNotice_Resp entity) {
                // A missing entity or a reward id of zero or less means there is nothing to show.
                if (entity == null || entity.getReward_id() <= 0) {
                    return;
                }
                // Skips a new dialog while one is open or when the last dialog had the same title,
                // so one reward is not shown twice.
                if (redpacketDialog != null && (redpacketDialog.isShow() || redpacketDialog.getTitle().equals(entity.getTitle()))) {
                    //红包正在展开或者展开过的不再显示
                    return;
                }
                // Built on the current top activity rather than this one so it appears over any
                // screen; type 1 chooses the first unit label and every other type the second.
                redpacketDialog = new RedpacketDialog(AppUtils.currentActivity(), entity.getTitle(), entity.getAward(),
                        entity.getType() == 1 ? "金币" : "元",
                        "已存入账户");
                // Once the dialog reports back, its own opening animation is started.
                redpacketDialog.setCallback(new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                        redpacketDialog.startAnimal();
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(AppUtils.currentActivity())
                        .hasShadowBg(true)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true);
                builder.asCustom(redpacketDialog).show();
            }

        });
        // Creates the channels when notifications are allowed; otherwise asks once, because the
        // denial callbacks at the end of this class store the flag that blocks later prompts.
        if (checkPermissionNotification()) {
            NotificationTools.createAllNotificationChannel();
        } else if (!SPTools.getAppSP().getBoolean("all_notification_permission_request_record")) {
            PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_NOTIFICATION, "");
            requestPermissionNotification();
        }
    }

    /**
     * Starts the presenter requests tied to this screen and the first location upload.
     */
    private void initData() {
        //首页的一言定时刷新
        mPresenter.obtainTips();

        //定位数据上传定时任务开起
        if (SPTools.getAppSP().getBoolean("open_single_location_upload", false)) {
            // Any pending LOCATION message is removed first so there is only one loop, then the
            // first tick runs after 1500 ms.
            if (mH.hasMessages(LOCATION)) {
                mH.removeMessages(LOCATION);
            }
            mH.sendEmptyMessageDelayed(LOCATION, 1500);
        }
        // The stored version is passed to getFilterWords so the presenter can compare it with the
        // server's word list version.
        int version = SPTools.getAppSP().getInt("sp_forbid_word_version", 0);

        /*获取后台配置的直播间超管*/
        mPresenter.getRoomConfig();
        /*获取后台配置的游戏开关*/
        mPresenter.getGameConfig();

        //拉取敏感词
        mPresenter.getFilterWords(version);
        //检查用户是否在房间中
        mPresenter.checkUserIsOnParty();
    }

    /**
     * Forces an immediate location tick when at least the configured interval has passed since the
     * stored last update time; for example an interval of 300 gives 300000 ms, so an update 100000
     * ms ago is skipped.
     */
    private void timeDetection() {
        long currentTime = System.currentTimeMillis();
        long lastTime = SPTools.getAppSP().getLong("social_location_update_time", 0L);
        // The default here is 0, so with no interval stored any elapsed time, including zero,
        // passes the check.
        long intervalTime = SPTools.getAppSP().getInt("social_location_update_interval", 0) * 1000L;
        long time = currentTime - lastTime;
        LogUtil.d("currentTime:" + currentTime + " --- lastTime:" + lastTime + " --- intervalTime:" + intervalTime + " --- time:" + time);
        // A last time of 0 makes the gap the whole current epoch time, so the first check always
        // fires.
        if (time >= intervalTime) {
            if (mH.hasMessages(LOCATION)) {
                mH.removeMessages(LOCATION);
            }
            // Sending the message immediately also restarts the self-rescheduling loop from now.
            mH.sendEmptyMessage(LOCATION);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written together with the ad info so onCreate can restore both after the activity is
        // recreated.
        outState.putInt(INDEX, currentIndex);
        outState.putSerializable(ADS_INFO, adEntity);
    }

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Any exception from the floating view is logged and ignored, so resume goes on.
        try {
            //先隐藏安全保护弹窗小窗
            XeaFloatingView.get().getView().setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.e(e, "");
        }

        // The party floating view is added and attached to this activity before its visibility is
        // decided below.
        PartyFloatingUtils.addFloatingView(false);
        PartyFloatingManager.get().attach(this);
        mPresenter.resume();
        // A logged-out user is sent to a login screen through preVerify, which clears the activity
        // stack.
        if (!AccountManager.isLogin()) {
            preVerify();
        }
        long now = System.currentTimeMillis();
        // The profile is requested at most once per 60000 ms; since the timestamp starts at 0, the
        // first resume always requests it.
        if (now - lastRequestLoveInfoTs > 60000) {
            lastRequestLoveInfoTs = now;
            LogUtil.d("ember 查询绑定状态");
            mPresenter.getProfile();
        }

        // The global operation check is skipped only on the very first resume and runs on every
        // later one.
        if (!isFirstCheckAgreementUpdateForResume) {
            GlobalOperationUtils.whetherCheckGlobalOperation(this);
        } else {
            isFirstCheckAgreementUpdateForResume = false;
        }
        //在resume里再次判断派对悬浮窗是否显示
        //判断派对房间是否在运行，然后再显示悬浮窗
        boolean isPartyRunning = ServiceUtils.isServiceRunning(PartyRoomService.class);
        // The floating window follows whether PartyRoomService is running at this moment.
        if (isPartyRunning) {
            PartyFloatingUtils.showFloatingView();
        } else {
            PartyFloatingUtils.hideFloatingView();
        }
        if (!isFirstRun) {
            timeDetection();
        }
        // Cleared after the first resume so later resumes run timeDetection.
        isFirstRun = false;
        //更新mine 页面需要的信息
        HomeHelper.updateMineLogicServiceData(homeRepository);
    }

    /**
     * Chooses a login route: SecVerify pre-verification when supported, otherwise the phone
     * account screen.
     */
    private void preVerify() {
        if (SecVerify.isVerifySupport()) {
            // Pre-verification gives up after 10000 ms, which ends in onFailure.
            SecVerify.setTimeOut(10000);
            SecVerify.setDebugMode(true);
            SecVerify.preVerify(new PreVerifyCallback() {
                @Override
                public void onComplete(Void data) {
                    // On success the one-login screen opens and every other activity is cleared.
                    LogUtil.d("ember 退出登录跳转mob页面");
                    Router.Account.createOneLoginStation()
                            .clearActivities()
                            .start(SingleMainActivity.this);
                }

                @Override
                public void onFailure(VerifyException e) {
                    // The error text joins the code, the message and, when present, the cause
                    // message, each on its own line, and is only logged.
                    Throwable cause = e.getCause();
                    String causeMsg = null;
                    if (cause != null) {
                        causeMsg = cause.getMessage();
                    }
                    String desc = "错误码: " + e.getCode() + "\n错误信息: " + e.getMessage();
                    if (!TextUtils.isEmpty(causeMsg)) {
                        desc += "\n" + "详细信息: " + causeMsg;
                    }
                    LogUtil.d("ember 退出登录跳转登录页面：{}", desc);
                    // Falls back to the phone account screen with the same settings as the
                    // unsupported branch below.
                    Router.Account.createAccountStation()
                            .setVerifyType(410)
                            .setAction("phone")
                            .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                            .setAnimal(7, 7)
                            .clearActivities()
                            .start(SingleMainActivity.this);
                }
            });
        } else {
            Router.Account.createAccountStation()
                    .setVerifyType(410)
                    .setAction("phone")
                    .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                    .setAnimal(7, 7)
                    .clearActivities()
                    .start(this);
        }
    }


    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        // Registers for events only once the window has first been shown, then posts the
        // home-shown and agreement-check events on the main thread.
        EventBus.register(this);
        EventBus.postMain(ApplicationEvent.class).onHomePageShow(this);
        EventBus.postMain(ApplicationEvent.class).onAgreementCheck(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, which stops the location loop from firing
        // after destroy.
        mH.removeCallbacksAndMessages(null);
        mPresenter.destroy();
        LogUtil.d("quill 单身首页干掉 onDestroy");
        // Stops the background services started by this screen's features when the home screen is
        // destroyed.
        ServiceUtils.stopService(YiQiTingService.class);
        ServiceUtils.stopService(PartyRoomService.class);
        ServiceUtils.stopService(MusicService.class);
        ServiceUtils.stopService(MusicFocusListenService.class);
        ServiceUtils.stopService(MessageService.class);
        ServiceUtils.stopService(ProtectService.class);
        ServiceUtils.stopService(XPushService.class);
        ServiceUtils.stopService(DownloadService.class);
        //派对隐藏悬浮窗
        PartyFloatingUtils.hideFloatingView();
        //移除FloatingWindow
        PartyFloatingUtils.removeFloatingView();
    }

    @Override
    protected void initializeInjector() {
        // Builds this screen's component from the application component and the activity module,
        // and also stores it as mActivityComponent for the base activity.
        mSingleHomeActivityComponent = DaggerSingleHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        mActivityComponent = mSingleHomeActivityComponent;
        // Fills mPresenter; until this runs the presenter field is null.
        mSingleHomeActivityComponent.inject(this);
    }

    /**
     * Exposes the component so fragments hosted here can inject from it.
     */
    public SingleHomeActivityComponent getSingleHomeActivityComponent() {
        return mSingleHomeActivityComponent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent carrying a station only switches tabs; onCreate's station handling does not
        // run again.
        if (intent != null) {
            SpouseSearchStation mineMainStation = Router.Singleton.getSpouseSearchStation(intent);
            selectTab(mineMainStation);
        }
    }

    /**
     * Maps a tab name to its index through tabFragmentNames; a fragment tag not in that list gives
     * -1, which setCurrentTab ignores, and any other name does nothing.
     */
    private void selectTab(SpouseSearchStation mineMainStation) {
        String tab = mineMainStation.getTab();
        switch (tab) {
            case "home":
                setCurrentTab(tabFragmentNames.indexOf(SingleFragment.TAG));
                break;
            case "party":
                setCurrentTab(tabFragmentNames.indexOf(HomePartyFragment.TAG));
                break;
            case "mine":
                //个人主页
                setCurrentTab(tabFragmentNames.indexOf(HomeSettingsDeveloperFragment.TAG));
                break;
            case "wucai":
                setCurrentTab(tabFragmentNames.indexOf(WucaiFragment.TAG));
                break;
        }
    }


    /**
     * Switches without the icon animation; a negative index is dropped so an unknown tag does
     * nothing.
     */
    public void setCurrentTab(int index) {
        LogUtil.d("setCurrentTab index = {} mCurrentTabIndex = {}", index, currentIndex);
        if (index < 0) {
            return;
        }
        clickTab(index, false);
    }

    /**
     * List order defines tab indexes and must match the order of cbIvList and cbTvList and the
     * INDEX_HOME and INDEX_MINE values.
     */
    private void configTabs() {
        // Cleared first so a second call cannot add duplicate tags.
        tabFragmentNames.clear();
        tabFragmentNames.add(SingleFragment.TAG);
        tabFragmentNames.add(HomeSettingsDeveloperFragment.TAG);
    }


    /**
     * configTabs and bindListener must run before clickTab, which reads both the tag list and the
     * checkbox arrays.
     */
    private void initTabs() {
        configTabs();
        bindListener();
        clickTab(currentIndex, false);
    }

    private void bindListener() {
        llTab = findViewById(R.id.ll_tab);
        clHome = findViewById(R.id.cl_home);
        cbHomeIv = findViewById(R.id.cb_home_iv);
        cbHomeTv = findViewById(R.id.cb_home_tv);
        tvRedDotHome = findViewById(R.id.tv_red_dot_home);
        tvBadgeHome = findViewById(R.id.tv_badge_home);
        clMine = findViewById(R.id.cl_mine);
        cbMineIv = findViewById(R.id.cb_mine_iv);
        cbMineTv = findViewById(R.id.cb_mine_tv);
        tvRedDotMine = findViewById(R.id.tv_red_dot_mine);
        tvBadgeMine = findViewById(R.id.tv_badge_mine);

        // Array positions match tab indexes: 0 is home, 1 is mine.
        cbIvList = new CheckBox[]{cbHomeIv, cbMineIv};
        cbTvList = new CheckBox[]{cbHomeTv, cbMineTv};

        // Clicking a tab area selects it with the scale animation.
        clHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTab(INDEX_HOME, true);
            }
        });
        clMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTab(INDEX_MINE, true);
            }
        });
    }

    private final int INDEX_HOME = 0;
    private final int INDEX_MINE = 1;

    /**
     * The index must be 0 or 1; anything else goes past the checkbox arrays and the tag list.
     */
    private void clickTab(int index, boolean animation) {
        currentIndex = index;
        // Exactly one icon and one label end up checked, the pair at index.
        for (int i = 0; i < cbIvList.length; i++) {
            cbIvList[i].setChecked(i == index);
            cbTvList[i].setChecked(i == index);
        }
        switchTab(tabFragmentNames.get(index));
        if (animation) {
            // The icon grows to 1.2 times its size and shrinks back over 300 ms, scaling X and Y
            // together.
            ObjectAnimator scaleXanimator = ObjectAnimator.ofFloat(cbIvList[index], "scaleX", 1f, 1.2f, 1f);
            ObjectAnimator scaleYanimator = ObjectAnimator.ofFloat(cbIvList[index], "scaleY", 1f, 1.2f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXanimator, scaleYanimator);
            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }

    /**
     * Time of the last back press that showed the quit toast; 0 until the first press.
     */
    private long mLastBackClick;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // A second press within 2000 ms leaves the app, so presses at t and t + 1500 ms leave,
            // while t and t + 2500 ms only show the toast again.
            if ((System.currentTimeMillis() - mLastBackClick) > 2000) {
                AndroidUtils.showToast(this, R.string.toast_spouse_search_quit);
                mLastBackClick = System.currentTimeMillis();
            } else {
                // Other activities are finished but this one only moves to the back, so the task
                // stays alive.
                AppUtils.finishOtherActivities(SingleMainActivity.class);
                moveTaskToBack(true);
            }
            // Back is always consumed here, so the base class never finishes this activity on
            // back.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBindingSucceed() {
        LogUtil.d("ember 跳转到首页01");
        //清除所有的通知
        PushSdkManager.getInstance().clearNotification(getApplicationContext());
        NotificationTools.cannelAll();
        // In the foreground the home screen opens with the success flag and clears the stack; in
        // the background all activities are just finished.
        if (AppUtils.isAppForeground()) {
            LogUtil.d("ember 跳转到首页02");
            Router.Home.createHomeStation()
                    .setIsBindSuccess(true)
                    .clearActivities()
                    .start(this);
        } else {
            AppUtils.finishAllActivities();
        }
    }

    @Override
    public void update(int count, boolean isShowDot, String tag) {
        // The tag is turned into a tab index; a tag not in the list gives -1.
        renderMarkCount(isShowDot, count, tabFragmentNames.indexOf(tag));
    }

    public void renderMarkCount(boolean isShowDot, int count, int index) {
    }

    @Override
    public void renderSettingMarkCount(boolean isShowDot, int count) {
        renderMarkCount(isShowDot, count, tabFragmentNames.indexOf(HomeSettingsDeveloperFragment.TAG));
    }

    @Override
    public void showReleaseDialog(ReleaseMsg msg) {
        // The dialog is shown only when the message says it has content.
        if (msg != null && msg.isHas_msg()) {
            // The dialog cannot be closed by touching outside or pressing back, so the user must
            // confirm.
            XPopup.Builder builder = new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true);
            builder.asCustom(new ReleaseDialog(SingleMainActivity.this, msg, new ReleaseDialog.onItemListener() {
                @Override
                public void onSureClick(long rid) {
                    // The release id chosen in the dialog is sent back through the presenter.
                    SingleMainActivity.this.mPresenter.postOnSure(rid);
                }
            }))
                    .show();
        }

    }


    private void onAccepted() {
        LogUtil.d("ember 收到绑定成功通知");
        // Refreshes the profile so the new binding state is loaded.
        mPresenter.getProfile();
    }

    /**
     * Shows the fragment tagged tabTag and hides every other fragment the manager holds, creating
     * the target on first use.
     */
    private void switchTab(final String tabTag) {
        Preconditions.checkStringNotEmpty(tabTag);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = null;

        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            // Every fragment with a different tag, including any not created for a tab, is hidden.
            if (!tabTag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            } else {
                targetFragment = fragment;
            }
        }

        if (targetFragment == null) {
            // The tag doubles as the class name passed to Fragment.instantiate, so each entry in
            // tabFragmentNames must be a full class name.
            targetFragment = Fragment.instantiate(this, tabTag);
            // Wiring happens only on creation; a reused fragment keeps the listener or ad info it
            // got then.
            if (targetFragment instanceof HomeSettingsDeveloperFragment) {
                ((HomeSettingsDeveloperFragment) targetFragment).setListener(this);
            } else if (targetFragment instanceof WucaiFragment) {
                ((WucaiFragment) targetFragment).setAdInfo(adEntity);
            }
            // The fragment is added under its tag so the loop above finds it on the next switch.
            transaction.add(R.id.fragment_container,
                    targetFragment, tabTag);
        }
        // commitNow applies the change at once, so a quick second switch sees this fragment in
        // getFragments.
        transaction.show(targetFragment).commitNow();
    }

    @Override
    public void onJumpStation(BaseStation station) {
        LogUtil.d("onJumpStation:{} from:{}", station, station.getFrom());
        // Starts the station with this activity as its context.
        station.start(this);
    }

    /**
     * Keeps currentIndex in step with the selected tab position and shows that tab's fragment.
     */
    private OnCustomTabSelectedListener tabSelectedListener = new OnCustomTabSelectedListener() {

        // Skips the global operation check on this listener's first selection only.
        boolean isFirstCheckAgreementUpdateForOnTabSelected = true;

        @Override
        public void onCustomTabSelected(BottomTabLayout.Tab tab) {
            int index = tab.getPosition();
            currentIndex = index;
            switchTab(tabFragmentNames.get(index));
            if (!isFirstCheckAgreementUpdateForOnTabSelected) {
                GlobalOperationUtils.whetherCheckGlobalOperation(SingleMainActivity.this);
            } else {
                isFirstCheckAgreementUpdateForOnTabSelected = false;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result forwards its request code to the application install handler on the
        // main thread.
        if (RESULT_OK == resultCode && RESULT_OK == resultCode) {
            EventBus.postMain(ApplicationEvent.class).onInstallApk(requestCode);
        }
    }


    @Override
    public void onTaskReward(SocialPushEntity entity) {
        // Users with a lover get no task rewards here.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            return;
        }
        if (entity == null) return;
        // The last reward id is stored in PartyConstant, so a repeated push with the same id is
        // dropped.
        if (entity.getReward_id() == PartyConstant.getTaskRewardId()) return;
        PartyConstant.setTaskRewardId(entity.getReward_id());
        // The response reaches on_V1_Index_RewardNotice_Result set up in onCreate, which shows the
        // red packet dialog.
        wcProfilePresenter.get_V1_Index_RewardNotice(entity.getReward_id(), false);
    }

    /**
     * Reused while it is showing, so a second gift push calls show again on the same dialog.
     */
    private MyVipRewardDialog myVipRewardDialog;

    @Override
    public void onGoldGive(SocialGoldGivePushEntity entity, long receiveTm) {
        if (entity == null) return;
        // The receive time is the dedup key; a push with the same time as the last is ignored.
        if (receiveTm == PartyConstant.getGoldReceiveTm()) return;
        PartyConstant.setGoldReceiveTm(receiveTm);

        // A new dialog with the new count is made only when none is showing; a showing one keeps
        // its old count.
        if (myVipRewardDialog == null || !myVipRewardDialog.isShowing()) {
            myVipRewardDialog = new MyVipRewardDialog(AppUtils.currentActivity(), String.valueOf(entity.count));
        }
        myVipRewardDialog.show();
    }

    /**
     * Created lazily on first use by the unread count or the unblock path.
     */
    WCFriendRepository mFriendRepository;


    private void updateMsgCount() {
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            return;
        }
        SPTools.getAppSP().getString("hide_switch_config");
        updateUnreadCount();
    }

    /**
     * Reads the unread total from the local database and pushes it to red dot 1 and the launcher
     * badge.
     */
    private void updateUnreadCount() {
        LogUtil.d("ntcp updateUnreadCount");
        // Users with a lover skip the count, so the badge is not updated for them.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            return;
        }
        // The repository is built on first use over this activity's database factory.
        if (mFriendRepository == null) {
            mFriendRepository = new WCFriendDataRepository(new WCFriendLocalDataSource(new DatabaseFactory(this)));
        }
        mFriendRepository.getUnreadCount()
                .subscribe(new DefaultErrorHandleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        LogUtil.d("ntcp updateUnreadCount, count {}", integer);
                        // The same count drives the in-app red dot and the launcher icon badge.
                        SocialRedDotManager.getRedDot(1).setNewCount(integer);
                        BadgerTools.applyCount(integer);
                    }
                });
    }


    /**
     * Each contact change recounts the whole unread total instead of adjusting it.
     */
    @Override
    public void onContactChanged(WCContactModel contactsModel, boolean isAddUnreadCount) {
        updateUnreadCount();
    }

    @Override
    public void onContactAdd(WCContactModel contactsModel) {
        updateUnreadCount();
    }

    @Override
    public void onContactDeleteChanged(WCContactModel contactsModel) {
    }

    @Override
    public void onContactDelete(WCContactModel contactsModel) {
        updateUnreadCount();
    }

    @Override
    public void clearContactUnread(WCContactModel contactsModel) {
        updateUnreadCount();
    }

    @Override
    public void onUpdateContactsInfo(long contactId, String contactsName) {

    }

    /**
     * Once the phone state request ends, whether allowed or denied forever, storage is asked for
     * next if not granted.
     */
    @Override
    public void onPermissionAllowWithPhoneState() {
        super.onPermissionAllowWithPhoneState();
        //当开启读写手机权限之后
        if (!checkPermissionStorage()) {
            requestPermissionStorage();
        }
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithPhoneState() {
        super.onPermissionDeniedAndNeverAskWithPhoneState();
        //当拒绝读写手机权限之后
        if (!checkPermissionStorage()) {
            requestPermissionStorage();
        }
    }

    /**
     * After storage, location is asked for only when the location upload switch is on, whatever
     * the storage answer.
     */
    @Override
    public void onPermissionAllowWithStorage() {
        super.onPermissionAllowWithStorage();
        //当开启读写SD卡权限之后
        if (SPTools.getAppSP().getBoolean("open_single_location_upload", false)) {
            if (!checkPermissionLocation()) {
                requestPermissionLocation();
            }
        }
    }

    @Override
    public void onPermissionDeniedWithStorage() {
        super.onPermissionDeniedWithStorage();
        //当拒绝读写SD卡权限之后
        if (SPTools.getAppSP().getBoolean("open_single_location_upload", false)) {
            if (!checkPermissionLocation()) {
                requestPermissionLocation();
            }
        }
    }

    @Override
    public void onLove(String key, boolean isLove) {

    }

    /**
     * Only unblocking touches the database: the friend is removed on an IO thread and the result
     * is observed on the main thread and discarded.
     */
    @Override
    public void onBlcokContact(long socialUserId, boolean isBlockContact) {
        if (isBlockContact) {
            //拉入黑名单
        } else {
            //从黑名单移除
            if (mFriendRepository == null) {
                mFriendRepository = new WCFriendDataRepository(new WCFriendLocalDataSource(new DatabaseFactory(this)));
            }
            mFriendRepository.removeFriend(socialUserId, isBlockContact)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<>());
        }
    }

    @Override
    public void updateMineRedPoint() {
        // HomeHelper works out whether the mine tab needs its dot; the dot is shown or hidden to
        // match.
        boolean figureMineRedPoint = HomeHelper.figureMineRedPoint();
        tvRedDotMine.setVisibility(figureMineRedPoint ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTopMsg(String key, boolean isTop) {

    }

    @Override
    public void onDeleteMsg(final String key) {

    }

    @Override
    public void onDeleteMsgNoConatct(final String key) {

    }

    /**
     * Lets onResume skip the global operation check on the first resume only.
     */
    boolean isFirstCheckAgreementUpdateForResume = true;

    @Override
    public void onPermissionAllowWithNotification() {
        // Creates the channels once notification permission is granted, as onCreate does when it
        // is already granted.
        super.onPermissionAllowWithNotification();
        //当开启通知权限之后 要判断是否要创建通道
        NotificationTools.createAllNotificationChannel();
    }

    @Override
    public void onPermissionDeniedWithNotification() {
        // The stored flag makes onCreate stop showing the notification prompt on later launches.
        super.onPermissionDeniedWithNotification();
        //当拒绝通知权限之后  存储一个标识
        SPTools.getAppSP().put("all_notification_permission_request_record", true);
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithNotification() {
        // A permanent denial stores the same flag, so the prompt is not shown again.
        super.onPermissionDeniedAndNeverAskWithNotification();
        //当拒绝永久拒绝通知权限后  也要存储一个标识
        SPTools.getAppSP().put("all_notification_permission_request_record", true);
    }
}
