/*
 * Builds the couple home screen and acts as the view that the injected NewHomeMainPresenter calls
 * back into. A stack of header views (couple photo and avatars with sleep bubbles, icon grid,
 * new-activity banner, service cards, more-services grid and an update ripple) sits above a
 * timeline held in mHomeList, which is the same list instance the HometemQuickAdapter draws.
 * Presenter callbacks such as setDynamicMessageData, setHomeNewData, setADData and deleteTrack
 * rebuild or patch mHomeList, mirror the change into the dynamic list kept by HomeNewsCacheUtils
 * (trimmed to 20 entries), and then notify the adapter. Paging and incremental fetches are driven
 * by track ids taken from the ends of mHomeList and by opt ids stored in the user preferences.
 * Feed ads are gathered into mHomeAdModelList and merged in by initAd. Exposure timers started in
 * onADExposed queue ad positions for an in-place reload that partRefreshAD performs on idle
 * scroll, resume or unhide.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.CropHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.model.HomeConfigModel;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.model.HomeAdModel;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.model.HomeMultipleItem;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceInfoEntity;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.GridViewHomeCardAdapter;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.adapter.service.HomeMoreServiceAdapter;
import com.ixvirio.app.presentation.home.view.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.HomeLvProgress;
import com.ixvirio.app.presentation.home.view.widget.MarqueeView;
import com.ixvirio.app.presentation.home.view.widget.NewSleepingBubbleView;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.home.view.widget.WaterRippleLayout;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.forum.view.flutter.PageRouter;
import com.ixvirio.app.feature.photopreview.view.impl.SavePreviewPager;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.model.ParamsModel;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.UrlModel;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceRedHitEntity;
import com.ixvirio.app.utils.UrlUtil;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;
import java.util.Map;
import org.json.JSONObject;
import android.app.Dialog;
import android.net.Uri;
import android.view.ViewGroup.LayoutParams;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.feature.forum.view.widget.MusicUnlockDialog;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.view.dialog.SettingBottomDialog;
import com.ixvirio.app.presentation.home.view.widget.CustomPopupWindowView;
import com.ixvirio.app.presentation.home.yiqihai.service.WCVideoChatService;
import com.ixvirio.app.presentation.home.yiqihai.service.WCVoiceChatService;
import com.ixvirio.app.presentation.home.yiqiting.event.YiQiTingEntranceCheckEvent;
import com.ixvirio.app.utils.HomeNewsCacheUtils;
import com.ixvirio.app.utils.IxvirioUriParamsParserFactory;
import android.text.TextUtils;
import android.widget.GridView;
import androidx.recyclerview.widget.GridLayoutManager;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.feature.photoalbum.view.widget.UnScrollableGridView;
import com.ixvirio.app.presentation.home.repository.entity.service.RichServiceInfoEntity;
import org.json.JSONException;
import android.content.Context;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.presentation.home.model.HomeGridModel;
import com.ixvirio.app.presentation.home.presenter.impl.NewHomeMainPresenterImpl;
import com.ixvirio.app.utils.ScreenUtils;
import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.model.HomeModeSettings;
import java.io.FileOutputStream;
import permissions.dispatcher.PermissionUtils;
import android.graphics.Color;
import com.dorrotro.feature.account.repository.entity.MainCoupleLevelEntity;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.model.Sign365StatusModel;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import android.graphics.Typeface;
import android.view.Gravity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.lib.ui.floatwindow.NavigationUtil;
import com.ixvirio.app.presentation.home.model.HomeNewsData;
import com.ixvirio.app.presentation.home.model.ReplyModel;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.dorrotro.lib.ui.widget.dialog.UIDialogAction;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.ixvirio.app.data.xtcp.XTcpPush;
import android.app.Activity;
import android.view.WindowManager;
import com.dorrotro.common.widget.guide.Guide;
import com.dorrotro.common.widget.guide.GuideBuilder;
import com.ixvirio.app.presentation.home.view.guide.GuideNewComponent;
import com.ixvirio.app.presentation.home.view.guide.GuideTipsComponent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home screen fragment for a couple. It reacts to many app events through the listed
 * interfaces, and it registers itself on EventBus so those callbacks can reach it.
 *
 * 首页-新的-开发者模式
 *
 * Home screen fragment for the couple: shows the shared photo, love-day count, both avatars and
 * names, and both sleep bubbles, and acts as the view for NewHomeMainPresenter.
 *
 * 情侣空间TabFragment
 *
 * Home fragment acting as the NewHomeMainView for the injected presenter; mPresenter must be
 * injected before any delete confirm or the "more services" sheet uses it.
 *
 * Home feed fragment that merges timeline items, pushed updates, comment input and feed ads into
 * one adapter-backed list.
 */
public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView, HomeActivity.UpdateStatusBarColor, HomeTrackEvent,
        HomeMarqueeViewEvent, DeleteTrackEvent, ProfileChangedListener, AccountUpdateEvent, GameUpdateEvent, HomeFragmentSlideTopEvent,
        TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener, HometemQuickAdapter.onCommentClickListener, ADExposedEvent, VipEvent, WealEvent, SleepWakeEvent {
    /**
     * Used as the source tag when reporting the tab badge to HomeActivity, and as one of the
     * format arguments of every comment-draft cache key, so changing it orphans drafts that were
     * saved under the old key.
     */
    public static final String TAG = "com.ixvirio.app.presentation.home.view.fragment.LHomeMainDveloerFragment";
    /**
     * Built lazily by showCoupleDialog and set back to null by its dismiss listener, so each
     * opening starts from a new dialog; onGetCoupleInfo re-renders it only while it is open.
     */
    private UserInfoDialog mCoupleDialog;
    /**
     * Built on first use and kept, so the three photo actions are wired only once for the life of
     * the fragment.
     */
    private BottomSheet mChangeCouplePhotoDialog;
    /**
     * Stays null until the presenter delivers it through onGetCoupleInfo; while it is null,
     * getData, the photo click and onHiddenChanged ask the presenter for fresh couple info.
     */
    private HomeMainCoupleInfoModel mCoupleInfo;
    private boolean isDown;
    // 讀取首頁數據：圖標
    private BaseRecyclerAdapter<ServiceInfoEntity> mAdapter;
    public static final long TIME_INTERVAL = 1000L;
    /**
     * Bubble for the current user; only its finishSleep callback does work, and the result comes
     * back through the onFinishSleep callbacks.
     */
    private NewSleepingBubbleView mSleepBubble;
    /**
     * Bubble for the partner; only its sendAlarm callback does work, and onSendAlarmSuccess or
     * onSendAlarmError reset its state afterwards.
     */
    private NewSleepingBubbleView mLoverSleepBubble;
    /**
     * Vertical manager for the main timeline list; it is created in bindView before any adapter is
     * attached.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Last header of the timeline list; it carries the "updated N items" ripple and must be paused
     * and resumed together with the fragment.
     */
    private WaterRippleLayout mUpdateView;
    /**
     * At most one loading dialog is tracked; showLoading always dismisses and clears the previous
     * one first, so this reference never points at a stale dialog.
     */
    private TipDialog mWaitingDialog;
    /**
     * Created on first gallery pick and reused for later picks.
     */
    private FileExplorerHelper fileExplorerHelper;
    /**
     * Created on first camera capture and reused; onPermissionAllowWithCamera re-enters
     * takePicFromCamera after the permission is granted.
     */
    private CameraHelper mCameraHelper;
    /**
     * Created on first crop request and reused.
     */
    private CropHelper cropHelper;
    /**
     * 上次显示获取位置错误信息的时间
     */
    private long lastShowLocationErrorTime = 0;
    /**
     * Empty until onViewCreated fills it with a hidden file in the app cache directory; every
     * share overwrites the same file before it is uploaded.
     */
    private String mScreenShootFileName = "";
    private boolean hasRetryRefreshWeather = false;
    /**
     * True while the top bar is hidden and the status bar is in dark mode; onVisibleToUserChanged
     * reads it to restore the matching status bar mode when the tab comes back.
     */
    private boolean isLight = true;
    // 服务模块列表
    private List<ServiceInfoEntity> gridModelList = new ArrayList<>();

    // 更多服务的列表
    private List<HomeConfigModel.MoreServiceListBean> mMoreServiceListBeanList = new ArrayList<>();

    // 红点数据列表
    private List<HomeConfigModel.RedHitListBean> mRedHitListBeanList = new ArrayList<>();

    // 轮播区域数据列表
    private List<HomeConfigModel.BannerServiceListBean> mBannerServiceListBeans = new ArrayList<>();

    /**
     * 恋爱的首页数据
     */
    private List<HomeMultipleItem> mHomeList = new ArrayList<>();
    /**
     * Running scroll distance of the timeline in pixels; it is clamped at 0 and reset whenever the
     * list cannot scroll further up, and it drives the top-bar alpha.
     */
    private int verticalOffset = 0;
    /**
     * Ads delivered by the presenter in normal mode; initAd removes null and duplicate-position
     * entries and sorts the rest before inserting them into mHomeList.
     */
    private List<HomeAdModel> mHomeAdModelList = new ArrayList<>();

    /**
     * Filled by Dagger in initializeInjector; onViewCreated must call setView on it before any
     * other presenter call is made.
     */
    @Inject
    protected NewHomeMainPresenter mPresenter;

    private View mHeadView;
    /**
     * First header of the timeline list, inflated in bindView; most header widgets are found
     * inside it.
     */
    private View mHomeTopView;
    /**
     * Holds the root layout inflated by createView, which is what the framework receives as the
     * fragment view.
     */
    private View mFooterView;
    private ImageView mIvAvatar;
    private ImageView mIvHat;
    private TextView mTvName;
    private TextView mTvLoveDays;
    private ImageView mIvLoverAvatar;
    private ImageView mIvLoverHat;
    private TextView mTvLoverName;

    // 甜蜜点数
    private TextView mSweetTxNumber;
    // 任务数量
    private TextView mWorkTxNumber;
    // 可领取任务数量
    private TextView mSuccessWorkTxNumber;

    /**
     * Text inside mUpdateView that setDynamicMessageData fills with the count of new tracks.
     */
    private TextView mUpdateTextView;

    // 进度
    private HomeLvProgress mProgress;
    // 升高或降低标识
    private ImageView mSweetFlagImg;
    /**
     * Tapping it opens the couple info dialog; its drawable is set by renderInfo once Glide
     * finishes loading.
     */
    private ImageView mIvGroupPhotoBg;
    // 首页功能图标排序索引
    public static final int[] mHomeIconSortIconsIndex = {
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
    };

    // 滚动信息
    private MarqueeView mMarqueeView;
    // 图标集合
    private RecyclerView mRecyclerHeaderView;
    /**
     * Timeline adapter over mHomeList with five headers added in initGridAdapter; list rows
     * therefore sit after the headers in adapter positions.
     */
    private HometemQuickAdapter mHometemQuickAdapter;

    /**
     * Right half of the new-activity banner, announcing new comments; its click handler is in
     * onClick under comment_layout.
     */
    private RelativeLayout mCommentlayout;
    /**
     * Container of the two banner halves; setHomeNewData and setLayoutParams resize it and switch
     * it between full width and split layout.
     */
    private LinearLayout mTrendsLayout;

    private ImageView mTrednsImageView;
    private ImageView mCommentImageView;

    private TextView mTrendsText;
    private TextView mCommentText;
    /**
     * Supplied by the host through setTrackCommentView and may be null; its tags tag_comment_track
     * and tag_reply_comment record which track, and which reply, the input is aimed at.
     */
    private TrackCommentView mTrackCommentView;
    // 评论
    private RecyclerView mComentRecyclerView;

    /**
     * Second header holding the new-tracks and new-comments banner.
     */
    private View mDynamicView;
    /**
     * Left half of the banner, announcing new tracks; a tap on it reloads the newest page of the
     * timeline.
     */
    private RelativeLayout mDynamiclayout;

    // 签到 跳转地址
    private String signJumpUrl;//签到跳转链接
    /**
     * Unread count shown on the "蜜语" icon and added to the tab badge; clicking the "ixvirio.msg"
     * module resets it to 0.
     */
    private int chatRedNum;

    /**
     * Last config passed through showHomeSetting; hasUnread scans its three service lists to
     * decide the tab dot.
     */
    private HomeLogicSettingConfigEntity homeListData;
    private ImageView iv_titleIcon;
    private View llTop;
    private View viewStatusBar;
    private View viewLoadBg;
    private TextView tvTitle;
    // 服务Loading
    private ImageView iv_list_loading;
    // 当前页只显示一次，设置锁防止两次解析到显示
    private boolean hasShowUserGuideForCurPageLock = false;

    /**
     * Third header, a two-column grid of service cards.
     */
    private View cardListView;
    // 家园果树RED
    private int gardenCount;
    /**
     * Notice data forwarded to ApplicationEvent when the notice icon is tapped; its icons are
     * preloaded in showGlobalEntity.
     */
    private GlobalNoticeEntity globalNoticeEntity;
    /**
     * Card grid adapter; a tap on a card refreshes the tab badge, and a card countdown finishing
     * reloads the home settings.
     */
    private GridViewHomeCardAdapter homeCardAdapter;
    /**
     * Set once the first complete ad batch has been merged, so later normal-mode ads no longer
     * trigger initAd from setADData.
     */
    private boolean isAdCache;
    /**
     * 请求接口标示
     * While true, scrolling near the top starts no further ad requests.
     */
    private boolean isRequesAd;
    /**
     * Both fields are read by convert, so change them before notifying the adapter. A count of 0
     * hides the chat badge.
     * 家园果树红点
     */
    private boolean isShowRed;
    private ImageView ivGuideChat;
    private ImageView ivGuideStatus;
    private ImageView ivMainDynamicTips;
    private ImageView ivMainNoticeTips;
    // 签到
    private View ll_sign;
    // 等级
    private TextView mCouplesLevel;
    // 特权数量
    private TextView mCouplesPrivilege;
    // 称号
    private TextView mCouplesTitle;
    /**
     * Ad slot config from setADLoadData; its list size is the number of ads setADData waits for,
     * and partRefreshAD looks up the platform, unit and cache time of each slot by its position.
     */
    private FeedSdkAdEntity mFeedSdkAdEntity;
    /**
     * Bottom edge, in list pixels, of the item whose comment input was opened; onInputPop consumes
     * it once and then resets it to 0.
     */
    private int mScrollTargetHeight;
    /**
     * Dot on the notice icon; updateActiveNum shows it only when the server reports a positive new
     * count.
     */
    private View redActive;
    // 底部服务布局适配器
    private HomeMoreServiceAdapter serviceAdapter;
    /**
     * Fourth header, a four-column grid of more services.
     */
    private View serviceListView;
    // 任务RED
    private int taskCount;
    private TextView tv_desc;
    private TextView tv_main_couple_level;
    private TextView tv_main_couple_name;
    private View tv_main_couple_red_view;
    private TextView tv_main_couple_task;
    private TextView tv_numDesc;
    private TextView tv_sign_days;
    private TextView tv_sign_status;
    private TextView tv_title;
    /**
     * Its background shows the partner's online state; showActiveStatus picks the drawable.
     */
    private View viewLoverStatus;

    /**
     * Shared by the new-tracks and new-comments banner taps, so a tap on either within one second
     * of the other is ignored.
     */
    private long mLastClickTime = 0L;

    /**
     * Counts onResume calls since the view was created and is reset in onDestroyView; a value
     * above 1 marks a return to the screen, which triggers an incremental fetch.
     */
    private int update = 0;
    /**
     * Set to true when the timeline is shown from cache or reloaded by a banner tap; setADData
     * writes it to the log.
     */
    private boolean isCache = false;

    /**
     * Active-notice count from updateActiveNum; with 0 or less, tapping the notice icon only shows
     * a toast.
     */
    private int current_cnt = 0;
    /**
     * True only when the cached timeline was empty, which suppresses the update ripple for that
     * first load; setDynamicMessageData sets it back to false on every call.
     */
    private boolean isFirstLoadDynamicData  = false;
    /**
     * New-track count from the latest setHomeNewData; it becomes the badge value after the comment
     * banner is opened and is also the number shown in the ripple text.
     */
    private int updateHomeRedCountNews = 0;
    /**
     * New-reply count from the latest setHomeNewData; it becomes the badge value once newer tracks
     * have been merged.
     */
    private int updateHomeRedCountComment = 0;
    /**
     * Timeline part of the tab badge; updateHomeTabRed adds chatRedNum to it.
     */
    private int mRedHotCount = 0;
    /**
     * Stores the value passed to updateHomeRedForCouple.
     */
    private int mRedHotCountForCouple = 0;

    /**
     * Set by an exposure timer once an ad has been shown for its cache time; while true, setADData
     * replaces ads in place, and resume or unhide runs partRefreshAD.
     */
    private boolean isPartRefresh = false;
    /**
     * Positions that already got a replacement ad in the current refresh round, kept so one
     * position is not filled twice; the exposure timer removes a position again when it expires.
     */
    ArrayList<Integer> alreadyRefreList = new ArrayList<>();
    /**
     * Three core threads take tasks first, and extra threads up to five start only once the
     * 50-slot queue is full. Idle extra threads end after one second. With five running and fifty
     * queued, the next submit is rejected by the default policy with a RejectedExecutionException.
     * Allows at most five worker threads and fifty queued tasks. Beyond that, execute throws
     * RejectedExecutionException under the default policy. Each task only subscribes a timer and
     * returns.
     */
    final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 5, 1L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(50));
    /**
     * Maps an exposed ad position to its running timer subscription; while a key is present,
     * onADExposed starts no new timer for that position, and setADData removes the key when the
     * position is refilled.
     */
    private HashMap subHashMap = new HashMap<>();
    /**
     * Maps ad position to ad type for slots whose cache time has run out; partRefreshAD reloads
     * each key and then clears the map.
     */
    private HashMap needRefreshPositionMap = new HashMap<>();

    /**
     * Needs the hosting activity to be a HomeActivity, since its component is taken through a
     * cast; it must complete before onViewCreated touches mPresenter.
     */
    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerHomeFragmentComponent.builder()
                .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }
    /**
     * 创建预置好的View
     */
    @Override
    protected View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogUtil.d("victor 首页createView");
        // The inflated root is returned as the fragment view; the header views are inflated
        // separately in bindView.
        mFooterView = inflater.inflate(com.ixvirio.app.R.layout.fragment_lover_home, container, false);

        return mFooterView;
    }

    /**
     * The order matters: bindView creates every view the adapters need, setView must come before
     * any presenter request, initGridAdapter creates both adapters, and only then can initLoadMore
     * attach a listener and initData notify the grid.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindView(view);

        mPresenter.setView(this);
        initGridAdapter();
        initLoadMore();
        initData();
        setStatusBar();
        initSleepBubbleView();


        // Fixed name under the cache directory, so each share replaces the previous screenshot
        // rather than adding files.
        mScreenShootFileName = AppTools.getFileCachePath() + File.separator + ".loving_screen_shoot.jpg";
        initFeatureViewLayout();
    }

    /**
     * Registration lasts from onCreate until the matching unregister in onDestroy, which spans
     * view recreation, so event callbacks can arrive between onDestroyView and the next
     * onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(this);
    }

    /**
     * Wires each bubble to one action only: the own bubble reports finishing sleep, the partner
     * bubble sends a wake alarm; the other callback of each listener is left empty.
     */
    private void initSleepBubbleView() {
        // 我的
        mSleepBubble.setSleepBubbleListener(new NewSleepingBubbleView.SleepBubbleListener() {
            @Override
            public void sendAlarm() {

            }

            @Override
            public void finishSleep() {
                mPresenter.sendSleepAwake();
            }
        });

        // TA的
        mLoverSleepBubble.setSleepBubbleListener(new NewSleepingBubbleView.SleepBubbleListener() {
            @Override
            public void sendAlarm() {
                mPresenter.sendAlarm();
            }

            @Override
            public void finishSleep() {

            }
        });
    }


    /**
     * 初始化装载HomeGrid的adapter
     */

    private void initGridAdapter() {
        // Binds one icon of the top grid. A null icon URL shows the empty placeholder and leaves
        // the title and badge views as they were; otherwise the badge rules depend on the item
        // title.
        mAdapter = new BaseRecyclerAdapter<ServiceInfoEntity>(getActivity(), gridModelList, R.layout.item_homegrid) {
            @Override
            public void convert(BaseRecyclerHolder holder, ServiceInfoEntity item, int position
                    , boolean isScrolling) {
                if (item.getIconUrl() == null) {
                    holder.setImageResource(R.id.image_logo, R.drawable.bottom_empty);
                } else {
                    holder.setImageByUrl(R.id.image_logo, item.getIconUrl());
                    holder.setText(R.id.title, item.getTitle());
                    TextView tv = (TextView) holder.getView(R.id.tv_badgeNum);
                    View view = holder.getView(R.id.view_red);
                    // The special badges match literal titles, so an icon whose title differs even
                    // slightly falls through to the generic red-hit rule in the last branch.
                    if (item.getTitle().equals("恩爱果园")) {
                        view.setVisibility(isShowRed ? View.VISIBLE : View.GONE);
                    } else if (item.getTitle().equals("蜜语")) {
                        if (chatRedNum == 0) {
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(String.valueOf(chatRedNum));
                        }
                    } else if (item.getTitle().equals("更多")) {
                        // Shows the dot as soon as any more-service entry wants one: for entries
                        // [false, true], i=0 hides it, then i=1 shows it and returns. With an
                        // empty list the dot keeps its earlier visibility.
                        for (int i = 0; i < mMoreServiceListBeanList.size(); i++) {
                            if (mMoreServiceListBeanList.get(i).isShowRed()) {
                                view.setVisibility(View.VISIBLE);
                                return;
                            }
                            view.setVisibility(View.GONE);
                        }

                    } else {
                        // Generic icons show a dot only when they carry red-hit info that
                        // HomeHelper has not marked read; the number badge is hidden for them.
                        if (null != item.getRedHitInfo()) {
                            if (HomeHelper.checkServiceIsRead(item.getModuleId())) {
                                view.setVisibility(View.GONE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                            }
                            tv.setVisibility(View.GONE);
                        } else {
                            view.setVisibility(View.GONE);
                            tv.setVisibility(View.GONE);

                        }
                    }
                }
            }
        };
        mRecyclerHeaderView.setAdapter(mAdapter);

        // Clearing the red state happens before navigation, so the tab badge and the grid are
        // already updated when the target screen opens.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The adapter can report -1 for a click that arrives while the item is detached,
                // and get(-1) would throw.
                if (position < 0) {//position可能为-1，这种情况下就直接不处理
                    return;
                }
                // The message module keeps its count in chatRedNum and its red-hit value, so both
                // are reset here; every other module is marked read through HomeHelper instead.
                if (mAdapter.get(position).getModule().equals("ixvirio.msg")) {
                    ServiceRedHitEntity redHitInfo = mAdapter.get(position).getRedHitInfo();
                    if (null != redHitInfo) {
                        redHitInfo.setValue("0");
                    }
                    chatRedNum = 0;
                } else {
                    HomeHelper.readServiceRedHit(mAdapter.get(position).getModuleId());
                }
                updateHomeTabRed();
                mAdapter.notifyDataSetChanged();
                // Guards navigation and the analytics call against positions that left the list
                // between the click and this call.
                if (position >= 0 && gridModelList != null && position < gridModelList.size()) {
                    gridOnClick(mAdapter.get(position).getJumpUrl());
                    umengUpload(mAdapter.get(position).getTitle());
                }
            }
        });

        // Header order fixes the layout from top to bottom: couple header, banner, cards, more
        // services, then the update ripple.
        mHometemQuickAdapter = new HometemQuickAdapter(mHomeList, this);

        mHometemQuickAdapter.addHeaderView(mHomeTopView);
        mHometemQuickAdapter.addHeaderView(mDynamicView);
        mHometemQuickAdapter.addHeaderView(cardListView);


        mHometemQuickAdapter.addHeaderView(serviceListView);
        mHometemQuickAdapter.addHeaderView(mUpdateView);

        mHometemQuickAdapter.setCommentClickListener(this);
        mComentRecyclerView.setAdapter(mHometemQuickAdapter);

        // Scroll distance at which the top bar reaches full opacity; at density 3 that is 450 px.
        int alphaMaxOffset = DisplayHelper.dpToPx(150);

        // One listener handles both the ad refresh trigger and the fading top bar.
        mComentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mHometemQuickAdapter.getData() != null) {
                        if (mHometemQuickAdapter.getData().size() > mHometemQuickAdapter.adPosition) {
                            // Keys in needRefreshPositionMap are boxed exposure positions, and
                            // adPosition + 1 boxes to an equal Integer, so containsKey matches an
                            // expired slot; the refresh runs only once scrolling has stopped.
                            if (needRefreshPositionMap.containsKey(mHometemQuickAdapter.adPosition+1)) {
                                partRefreshAD();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the very top, accumulated offsets can drift because of overscroll or flings,
                // so the sum is restarted from 0.
                if (!ViewCompat.canScrollVertically(recyclerView, -1)) {
                    verticalOffset = 0;
                }
                verticalOffset += dy;
                if (verticalOffset <= 0) {
                    verticalOffset = 0;
                }

                // Maps offset to 0..255: at density 3, an offset of 225 px gives 225 / 450 * 255 =
                // 127, which already shows the bar; 450 px or more gives 255 and shows the title.
                int alpha = (int) (verticalOffset * 1.0f / alphaMaxOffset * 0xff);
                // At the top, or at zero alpha, the bar is hidden and the status bar switches to
                // dark mode to match the photo behind it.
                if (alpha == 0 || !ViewCompat.canScrollVertically(recyclerView, -1)) {
                    alpha = 0;
                    llTop.setVisibility(View.GONE);
                    tvTitle.setText("");
                    StatusBarHelper.setStatusBarDarkMode(getActivity());
                    isLight = true;
                } else {
                    // Between 1 and 99 the bar keeps whatever visibility it had, so it only
                    // appears once alpha reaches 100.
                    if (alpha >= 100) {
                        llTop.setVisibility(View.VISIBLE);
                        isLight = false;
                        // The default skin has a light bar that needs dark status icons; other
                        // skins keep dark mode.
                        if (SkinManager.getInstance().isDefaultSkin()) {
                            StatusBarHelper.setStatusBarLightMode(getActivity());
                        } else {
                            StatusBarHelper.setStatusBarDarkMode(getActivity());
                        }
                    }

                }
                // The title text appears only at full opacity and is cleared below it.
                if (alpha >= 0xff) {
                    alpha = 0xff;
                    tvTitle.setText("我们");
                } else {
                    tvTitle.setText("");
                }
                llTop.getBackground().setAlpha(alpha);
                // Near the top the feed ads are requested, but only until setADData has set
                // isRequesAd, so scrolling back to the top does not start another round.
                if (verticalOffset <= 10) {
                    if (!isRequesAd) {
                        mPresenter.initLoadAD(getActivity());
                    }
                }
            }
        });


        // The child-click position is used directly as an index into mHomeList, and the item's
        // track data must be present for every action here.
        mHometemQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mHomeList == null) {
                    return;
                }
                HomeMultipleItem homeMultipleItem = mHomeList.get(position);
                if (homeMultipleItem == null) {
                    return;
                }
                HomeDynamicModel.TrackList data = homeMultipleItem.getData();
                if (data == null) {
                    return;
                }
                int id = view.getId();
                // Both the card background and its content area open the track's target.
                if (id == R.id.item_bg || id == R.id.home_item_content) {//点击cardview触发事件
                        // Tracks that were deleted on the server show a notice instead of
                        // navigating.
                        if (data.isContent_deleted()) {
                            showDeletedDialog();
                            return;
                        }
                        String jump_protocol = data.getJump_protocol();
                        LogUtil.e("跳转协议 - {}", jump_protocol);
                        // Party links are matched by substring and go through the room check in
                        // enterPartyRoom rather than the router.
                        if (jump_protocol.contains("ixvirio.party.enter")) {
                            enterPartyRoom(jump_protocol);
                            return;
                        }

                        // Orchard tracks open a full-screen preview of their single image instead
                        // of routing.
                        if (jump_protocol.equals("ixvirio://ixvirio.garden")) {
                            if (data == null) {
                                return;
                            }
                            // The payload is untyped, so it is serialized back to JSON and read
                            // again into the concrete model class.
                            HomeDynamicModel.DynamicLovingOrchard dynamicCoupleCardSwipe = AppTools.getGson().fromJson(AppTools.getGson().toJson(data.getData()), HomeDynamicModel.DynamicLovingOrchard.class);
                            if (dynamicCoupleCardSwipe != null) {
                                List<String> photoList = new ArrayList<>();
                                photoList.add(dynamicCoupleCardSwipe.getImage_url());
                                // The sticky post keeps the image list available for the preview
                                // screen that is started right after.
                                EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(photoList);
                                Intent intent = new Intent(getActivity(), SavePreviewPager.class);
                                intent.putExtra("position", 1);
                                // With one image the list is always a single entry, so the index
                                // dots are hidden.
                                intent.putExtra("show_index_dot", photoList.size() <= 1 ? false : true);
                                intent.putExtra("key_int_item_layout_type", 0);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.activity_open_enter_faster, R.anim.activity_open_exit_faster);
                            }


                        } else if (jump_protocol.equals("ixvirio://ixvirio.couple.guard")) {
                            String enai_raiders = "";
                            try {
                                // The target URL comes from app preferences; a missing or
                                // unroutable value is caught and only printed.
                                enai_raiders = SPTools.getAppSP().getString("enai_raiders");
                                LogUtil.e("跳转协议 - 恩爱攻略 = {}", enai_raiders);
                                Router.createStationWithUri(enai_raiders).start(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (jump_protocol.equals("ixvirio://ixvirio.level.college")) {
                            //学校跳转协议：
                            String home_task_school = "";
                            try {
                                home_task_school = SPTools.getAppSP().getString("home_task_school");
                                Router.createStationWithUri(home_task_school).start(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (jump_protocol.equals("ixvirio://ixvirio.level")) {
                            String ixvirio_level_rule = "";
                            try {
                                ixvirio_level_rule = SPTools.getAppSP().getString("home_level_url");
                                Router.createStationWithUri(ixvirio_level_rule).start(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (jump_protocol.contains("ixvirio://ixvirio.college.toplay")) {
                            // College tracks pass their lesson id to the presenter, which looks up
                            // the lesson before anything plays.
                            HomeDynamicModel.DynamicCoupleCollege dynamicCoupleCollege = AppTools.getGson().fromJson(AppTools.getGson().toJson(data.getData()), HomeDynamicModel.DynamicCoupleCollege.class);
                            mPresenter.getCoupleCollegeInfo(dynamicCoupleCollege.getLesson_id());
                        } else if (jump_protocol.contains("ixvirio.loveshow.detail")){
                            // The jump URI is decoded into JSON, its params string is parsed into
                            // UrlModel, and the id must be numeric for Integer.valueOf.
                            JSONObject jsonObject = UrlUtil.decodeUriToJsonObject(jump_protocol);
                            Gson gson = new Gson();
                            ParamsModel paramsModel = gson.fromJson(jsonObject.toString(), ParamsModel.class);
                            UrlModel urlModel = gson.fromJson(paramsModel.getParams(), UrlModel.class);
                            Map params = new HashMap<>();
                            params.put("sid", Integer.valueOf(urlModel.getId()));
                            params.put("isMy", 0);
                            // Tells the Flutter side to clear its garden ads before the show page
                            // opens.
                            FlutterChannel.invokeMethod("gardenAdClear",null);
                            PageRouter.openPageByUrl(getContext(), "flutter://show_love_home_page", params);
                        }
                        else {
                            // Any other protocol goes through the router; unroutable links are
                            // caught and printed.
                            try {
                                Router.createStationWithUri(jump_protocol).start(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                } else if (id == R.id.home_item_more) {
                        // Opens the one-item popup whose only action leads to the delete
                        // confirmation.
                        initDialog(view, true, mHomeList.get(position).getData());
                } else if (id == R.id.re_comment) {
                        // The comment bar of the item is a direct child of the item root, so the
                        // parent's bottom edge marks where the list should scroll to.
                        ViewGroup parent = (ViewGroup) view.getParent();//获取view
                        if (data.isContent_deleted()) {
                            AndroidUtils.showToast(getActivity(), R.string.txt_already_deleted_by);
                            return;
                        }
                        // Saved for onInputPop, which scrolls once the input has opened and its
                        // height is known.
                        mScrollTargetHeight = (int) (parent.getY() + parent.getHeight());//获取评论框的坐标和高度
                        LogUtil.d("设置评论view是否为空：{}", mTrackCommentView);
                        if (mTrackCommentView != null) {
                            mTrackCommentView.setTag(R.id.tag_comment_track, data);
                            mTrackCommentView.pop();
                            mTrackCommentView.setHint(getString(R.string.hint_love_track_comment));
                            // A draft typed earlier for this track, with 0 as the reply target, is
                            // restored into the input.
                            String cacheComment = getCacheComment(data.getId(), 0);
                            if (!StringUtils.isEmpty(cacheComment)) {
                                mTrackCommentView.setText(cacheComment);
                            }
                        }
                } else if (id == R.id.img_close_ad) {       //取消广告
                        // Closing an ad drops it from the list, then removes a leading marker item
                        // if one is left first.
                        LHomeMainDveloerFragment.this.mHomeList.remove(position);
                        deleteRecoreType();
                        mHometemQuickAdapter.notifyDataSetChanged();
                } else if (id == R.id.img_close_ad_video) {       //取消广告
                        LHomeMainDveloerFragment.this.mHomeList.remove(position);
                        deleteRecoreType();
                        mHometemQuickAdapter.notifyDataSetChanged();
                } else if (id == R.id.img_close_ad_tpl) {       //取消广告
                        LHomeMainDveloerFragment.this.mHomeList.remove(position);
                        deleteRecoreType();
                        mHometemQuickAdapter.notifyDataSetChanged();
                } else if (id == R.id.item_delete) {
                        // 删除动态
                        mPresenter.deleteTrack(mHomeList.get(position).getData().getId(),
                                mHomeList.get(position).getData().getTrack_type(),
                                mHomeList.get(position).getData().getData_type());
                }
            }
        });
    }


    /**
     * Reads "rid" from the URI through the app's parser; a parse failure leaves 0, and only a
     * positive room id posts the entry check on the main thread.
     */
    private void enterPartyRoom(String url) {
        int liveRoomId = 0;

        try {
            liveRoomId = new IxvirioUriParamsParserFactory().createUriParamsParser(Uri.parse(url)).optInt("rid", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (liveRoomId > 0) {
            EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true, liveRoomId);
        }
    }


    private void initDialog(View view, boolean isOffset, HomeDynamicModel.TrackList model) {
        // Wrap-content popup with one delete action; any item tap leads to the confirmation
        // dialog.
        CustomPopupWindowView popupWindowView = new CustomPopupWindowView(getActivity(), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWindowView.addAction(new CustomPopupWindowView.ActionItem(getActivity(), "删除"));

        popupWindowView.setItemOnClickListener((item, position) -> showDeleteTrackDialog(model));
        popupWindowView.show(view, isOffset);
    }


    /**
     * 删除说说提示
     */
    private void showDeleteTrackDialog(HomeDynamicModel.TrackList model) {
        // The data type picks the message: type 0 uses entry 0, type 1 entry 2, type 2 entry 1,
        // others entry 3, so the string array needs at least four entries.
        if (model != null) {
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.hasCancelButton();
            dialog.setConfirmText(R.string.delete);
            String[] content = getResources().getStringArray(R.array.txt_home_dialog_confirm);
            switch (model.getData_type()) {
                case 0:
                    dialog.setMessage(content[0]);
                    break;
                case 1:
                    dialog.setMessage(content[2]);
                    break;
                case 2:
                    dialog.setMessage(content[1]);
                    break;
                default:
                    dialog.setMessage(content[3]);
                    break;
            }

            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    // The blocking loader stays up until closeLoad calls hideBlockLoading.
                    showBlockLoading(getString(R.string.txt_hint_deleting));
                    mPresenter.deleteTrack(model.getId(), model.getTrack_type(), model.getData_type());
                }
            });
            dialog.show();
        }
    }


    /**
     * Builds a SongInfo from the lesson. New lessons open the unlock dialog; others start playing
     * at once and then open the music screen, which opens even when playback throws.
     */
    @Override
    public void setLessonInfo(CollegeDataMusicModel lessonMdoel) {
        if (lessonMdoel == null) {
            return;
        }

        SongInfo songInfo = new SongInfo();
        songInfo.setSongName(lessonMdoel.getTitle());
        songInfo.setSongId(String.valueOf(lessonMdoel.getId()));
        songInfo.setSongUrl(lessonMdoel.getUrl());
        // Favorites is set to 1 for new lessons and 2 otherwise.
        songInfo.setFavorites(lessonMdoel.isIs_new() ? 1 : 2);

        if (lessonMdoel.isIs_new()) {
            MusicUnlockDialog musicUnlockDialog = new MusicUnlockDialog(getActivity(), songInfo, lessonMdoel.getPublish_ts());
            musicUnlockDialog.show();
        } else {
            try {
                StarrySky.with().playMusicByInfo(songInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Router.Home.createMusicStation()
                    .setIsInnerClick(true)
                    .setIsLover(lessonMdoel.isLover_learned())
                    .setIsMe(lessonMdoel.isUser_learned())
                    .setIsCircle(false)
                    .start(getActivity());
        }

    }

    @Override
    public void closeLoad() {
        hideBlockLoading();
    }

    /**
     * Merges newly fetched own tracks in front of the cached list and rebuilds the timeline from
     * it. A null model or an empty track list changes nothing.
     */
    @Override
    public void setMyNews(HomeDynamicModel model) {
        if (model != null && model.getTrack_list().size() > 0) {
            List<HomeDynamicModel.TrackList> track_list = model.getTrack_list();
            LogUtil.d("karma 自己更新的数据={},内容={}", track_list.size(), track_list.get(0).toString());
            track_list.addAll(HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList());
            LogUtil.d("karma 自己更新的数据={},内容={}", track_list.size(), track_list.get(0).toString());
            // setHomeDynamic trims track_list itself in place, so the same 20-entry list is both
            // stored and shown: 3 new plus 19 cached gives 22, trimmed to 20.
            HomeNewsCacheUtils.getInstance().setDataDynamicList(setHomeDynamic(track_list));
            mHomeList.clear();
            loadRecyclerData(track_list, 0, true);
        }
    }

    /**
     * 内存缓存中记录 动态列表 只需要 20 条
     */
    private List<HomeDynamicModel.TrackList> setHomeDynamic(List<HomeDynamicModel.TrackList> mUidDataList) {
        if (null != mUidDataList) {
            // Removes index 20 until 20 remain: 23 entries lose three from the tail. The caller's
            // list is changed in place and also returned.
            while (20 < mUidDataList.size()) {
                mUidDataList.remove(20);
            }
        }
        return mUidDataList;
    }


    /**
     * Informational notice for deleted content; both buttons only dismiss it.
     */
    private void showDeletedDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setConfirmText(R.string.confirm);
        dialog.setMessage(R.string.content_delete);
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

    /**
     * Opens a grid target. Taps that HomeHelper reports as too fast are dropped, and the substring
     * checks run in order, so the first match wins.
     */
    private void gridOnClick(String grid_jump_url) {
        if (HomeHelper.isFastClick()) {
            return;
        }
        LogUtil.d("首页 跳转curl：{}", grid_jump_url);
        if (!StringUtils.isEmpty(grid_jump_url)) {
            if (grid_jump_url.contains("ixvirio.party.enter")) {
                /* 进入派对直播间请求判断是否有资格进入，如果符合条件就进入 */
                enterPartyRoom(grid_jump_url);
            } else if (grid_jump_url.contains("ixvirio.garden")) {
                // The garden entry logs an analytics event and has Flutter load its data before
                // the page opens.
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.garden");
                FlutterChannel.invokeMethod("initData", null);

                // Opens the Flutter garden page with empty arguments and request code 10086.
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("flutter://garden_page")
                        .arguments(new HashMap<>())
                        .requestCode(10086)
                        .build();
                FlutterBoost.instance().open(options);
            } else if (grid_jump_url.contains("ixvirio.home.service.more")) {
                // The more-services sheet receives the live lists and the presenter, so it sees
                // the red flags set by shoeHomeConfig.
                XPopup.Builder builder = new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true);

                builder.asCustom(new SettingBottomDialog(getActivity(), mMoreServiceListBeanList, mBannerServiceListBeans, mPresenter)).show();

            } else if (grid_jump_url.contains("ixvirio.listen")) {
                // Listening is refused while a party, video or voice chat service is running; only
                // when none is running is the entrance check posted.
                if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                    TipsToastTools.showToast("正在派对中，无法听歌");
                } else if (ServiceUtils.isServiceRunning(WCVideoChatService.class)) {
                    TipsToastTools.showToast("正在视频中，无法听歌");
                } else if (ServiceUtils.isServiceRunning(WCVoiceChatService.class)) {
                    TipsToastTools.showToast("正在语音中，无法听歌");
                } else {
                    EventBus.postMain(YiQiTingEntranceCheckEvent.class).entranceCheck(grid_jump_url);
                }
            } else {
                // Anything unmatched is handed to HomeHelper's Flutter routing.
                HomeHelper.flutterJump(grid_jump_url);
            }
        }
    }


    /**
     * 友盟统计上报
     */
    private void umengUpload(String grid_explanation) {
        // Sends one analytics event per known grid title; empty or unknown titles send nothing.
        if (StringUtils.isEmpty(grid_explanation)) {
            return;
        }
        switch (grid_explanation) {
            case "写日记":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.diary");
                break;
            case "相册":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.album");
                break;
            case "纪念日":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.anniversary");
                break;
            case "定制开屏":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.swordfish");
                break;
            case "小姨妈":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.menses");
                break;
            case "我们的家":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.game");
                break;
            case "动态消息":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.trends.msg");
                break;
            case "记录分析":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forecast");
                break;
            case "远程闹钟":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sleep");
                break;
            default:

                break;
        }

    }

    /**
     * Inflates all five timeline headers, finds their widgets, sizes the grids from the real
     * screen width and wires the click handlers. It must run before initGridAdapter, which adds
     * these headers to the list adapter.
     */
    private void bindView(View rootView) {
        // Both status bar spacers get this height so the top bar and the header content start
        // below the system bar.
        final int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());

        mComentRecyclerView = rootView.findViewById(R.id.comment_list);

        llTop = rootView.findViewById(R.id.ll_top);
        viewStatusBar = rootView.findViewById(R.id.view_statusBar);
        tvTitle = rootView.findViewById(R.id.tv_title);

        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewStatusBar.setLayoutParams(layoutParams);

        // Headers are inflated without a parent; the list adapter attaches them later as header
        // views.
        mHomeTopView = getLayoutInflater().inflate(R.layout.view_main_home_top, null);
        final View viewStatusBarTop = mHomeTopView.findViewById(R.id.view_statusBar_top);
        ViewGroup.LayoutParams layoutParams1 = viewStatusBarTop.getLayoutParams();
        layoutParams1.height = statusBarHeight;
        viewStatusBarTop.setLayoutParams(layoutParams1);

        ivMainDynamicTips = mHomeTopView.findViewById(R.id.iv_main_dynamic_tips);
        ivMainNoticeTips = mHomeTopView.findViewById(R.id.iv_main_notice_tips);
        redActive = mHomeTopView.findViewById(R.id.red_active);
        ivGuideStatus = mHomeTopView.findViewById(R.id.iv_guide_status);
        ivGuideChat = mHomeTopView.findViewById(R.id.iv_guide_chat);
        mIvGroupPhotoBg = mHomeTopView.findViewById(R.id.iv_group_photo_bg);
        viewLoadBg = mHomeTopView.findViewById(R.id.view_load_bg);
        mIvAvatar = mHomeTopView.findViewById(R.id.iv_avatar);
        mIvLoverAvatar = mHomeTopView.findViewById(R.id.iv_lover_avatar);
        viewLoverStatus = mHomeTopView.findViewById(R.id.view_lover_status);
        mTvName = mHomeTopView.findViewById(R.id.tv_name);
        mTvLoverName = mHomeTopView.findViewById(R.id.tv_lover_name);
        mTvLoveDays = mHomeTopView.findViewById(R.id.tv_love_days);
        mIvHat = mHomeTopView.findViewById(R.id.iv_hat);
        mIvLoverHat = mHomeTopView.findViewById(R.id.iv_lover_hat);
        mSleepBubble = mHomeTopView.findViewById(R.id.sleep_bubble);
        mLoverSleepBubble = mHomeTopView.findViewById(R.id.lover_sleep_bubble);
        // The ripple layout is the root of its own layout file, hence the cast.
        mUpdateView = (WaterRippleLayout) getLayoutInflater().inflate(R.layout.item_updatetext, null);
        mUpdateTextView = mUpdateView.findViewById(R.id.number);
        mSweetFlagImg = mHomeTopView.findViewById(R.id.sweet_number_flag);

        mRecyclerHeaderView = mHomeTopView.findViewById(R.id.recycler_view);
        mCouplesPrivilege = mHomeTopView.findViewById(R.id.home_couples_privilege);
        mCouplesTitle = mHomeTopView.findViewById(R.id.home_couples_title);
        mSweetTxNumber = mHomeTopView.findViewById(R.id.sweet_tx_number);
        mWorkTxNumber = mHomeTopView.findViewById(R.id.work_tx_number);
        mSuccessWorkTxNumber = mHomeTopView.findViewById(R.id.success_work_tx_number);
        mCouplesLevel = mHomeTopView.findViewById(R.id.home_couples_grade_level);

        tv_main_couple_name = mHomeTopView.findViewById(R.id.tv_main_couple_name);
        tv_main_couple_level = mHomeTopView.findViewById(R.id.tv_main_couple_level);
        tv_main_couple_task = mHomeTopView.findViewById(R.id.tv_main_couple_task);
        tv_main_couple_red_view = mHomeTopView.findViewById(R.id.tv_main_couple_red_view);
        mMarqueeView = mHomeTopView.findViewById(R.id.home_marqueeView);
        mProgress = mHomeTopView.findViewById(R.id.progress);

        // These views share customClickListener; their ids are handled in onClick.
        mHomeTopView.findViewById(R.id.home_couples_grade).setOnClickListener(this.customClickListener);
        mHomeTopView.findViewById(R.id.home_couples_task).setOnClickListener(this.customClickListener);
        mHomeTopView.findViewById(R.id.ll_main_couple_level).setOnClickListener(this.customClickListener);
        mHomeTopView.findViewById(R.id.ll_main_couple_task).setOnClickListener(this.customClickListener);

        ll_sign = mHomeTopView.findViewById(R.id.ll_sign);
        iv_titleIcon = mHomeTopView.findViewById(R.id.iv_titleIcon);
        tv_title = mHomeTopView.findViewById(R.id.tv_title);
        tv_desc = mHomeTopView.findViewById(R.id.tv_desc);
        tv_sign_days = mHomeTopView.findViewById(R.id.tv_sign_days);
        tv_numDesc = mHomeTopView.findViewById(R.id.tv_numDesc);
        tv_sign_status = mHomeTopView.findViewById(R.id.tv_sign_status);
        iv_list_loading = mHomeTopView.findViewById(R.id.iv_list_loading);
        ll_sign.setOnClickListener(this.customClickListener);

        mDynamicView = getLayoutInflater().inflate(R.layout.item_home_dynamic, null);
        mTrednsImageView = mDynamicView.findViewById(R.id.trends_imge);
        mTrendsText = mDynamicView.findViewById(R.id.trends_text);
        mCommentImageView = mDynamicView.findViewById(R.id.comment_image);
        mCommentText = mDynamicView.findViewById(R.id.comment_text);
        mTrendsLayout = mDynamicView.findViewById(R.id.trends_layout);
        mDynamiclayout = mDynamicView.findViewById(R.id.dynamic_layout);
        mCommentlayout = mDynamicView.findViewById(R.id.comment_layout);

        cardListView = getLayoutInflater().inflate(R.layout.view_card_list, null);
        GridView gv_home_card = cardListView.findViewById(R.id.gv_card);
        int realScreenWidth = DisplayHelper.getRealScreenSize(getActivity())[0];
        // Two columns with 20 dp of padding and an 11 dp gap: a 1080 px screen at density 3 gives
        // (1080 - 60 - 33) / 2 = 493 px per card.
        int cardWidth = (realScreenWidth - SizeUtils.dp2px(20) - SizeUtils.dp2px(11)) / 2;

        gv_home_card.setColumnWidth(cardWidth);
        homeCardAdapter = new GridViewHomeCardAdapter(getActivity(), cardWidth);
        homeCardAdapter.setClickListener(new GridViewHomeCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RichServiceInfoEntity richServiceInfoEntity) {
                updateHomeTabRed();
            }

            @Override
            public void onCountDownFinish() {
                // A finished card countdown reloads the home settings, which arrive again through
                // showHomeSetting.
                mPresenter.getHomeSettingConfig();
            }
        });
        gv_home_card.setAdapter(homeCardAdapter);

        serviceListView = getLayoutInflater().inflate(R.layout.view_service_list, null);
        UnScrollableGridView gvServiceList = serviceListView.findViewById(R.id.gv_service_list);
        // Four columns with 24 dp of padding: (1080 - 72) / 4 = 252 px on a 1080 px screen at
        // density 3.
        int serviceColumnWidth = (realScreenWidth - SizeUtils.dp2px(24)) / 4;
        gvServiceList.setColumnWidth(serviceColumnWidth);

        serviceAdapter = new HomeMoreServiceAdapter(getActivity(), serviceColumnWidth, new ArrayList<>());
        gvServiceList.setAdapter(serviceAdapter);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mComentRecyclerView.setLayoutManager(mLayoutManager);

        // The top service icons are laid out five per row.
        mRecyclerHeaderView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // The bar starts transparent with no title, matching the scroll listener's state at offset
        // 0.
        llTop.getBackground().setAlpha(0);
        tvTitle.setText("");
        addOnOffsetChangeListener();

        ivMainDynamicTips.setOnClickListener(this.customClickListener);
        ivMainNoticeTips.setOnClickListener(this.customClickListener);
        ivGuideChat.setOnClickListener(this.customClickListener);
        ivGuideStatus.setOnClickListener(this.customClickListener);
        mIvGroupPhotoBg.setOnClickListener(this.customClickListener);
        mIvAvatar.setOnClickListener(this.customClickListener);
        mIvLoverAvatar.setOnClickListener(this.customClickListener);
        mCommentlayout.setOnClickListener(this.customClickListener);

        // Reloads the newest page of the timeline when the new-tracks banner is tapped.
        mDynamiclayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same timestamp as the comment banner, so the one-second guard covers
                // both halves.
                final long time = System.currentTimeMillis();
                // ignore repeated clicks within one second
                if (time - mLastClickTime > 1000) {
                    // The timeline badge is cleared at once, before the new data arrives.
                    updateHomeRed(0);
                    mLastClickTime = time;
                    mDynamiclayout.setVisibility(View.GONE);
                    // With this half gone, setLayoutParams centers the comment half if it is still
                    // shown.
                    setLayoutParams(mDynamiclayout, mCommentlayout);
                    if ((mHomeList != null && mHomeList.size() > 0)) {
                        // Picks as anchor the first item that is not the user's own and not a
                        // marker or ad (types 13 and 16 to 19). Reaching the last item sends 0, so
                        // for [mine, ad, other] the result is getHomeNewData(0, 0, true).
                        for (int i = 0; i < mHomeList.size(); i++) {
                            LogUtil.e("homelist {}=", mHomeList.get(i).getData().getId());
                            LogUtil.e("homelist {}=", mHomeList.get(i).getData());
                            if (i == mHomeList.size() - 1) {
                                mPresenter.getHomeNewData(0, 0, true);
                                break;
                            }
                            // The end id tells the presenter where the partner's newest known
                            // track is, so it can fetch what came after it.
                            if (!mHomeList.get(i).getData().isIs_mine() && mHomeList.get(i).getItemType() != 17 &&mHomeList.get(i).getItemType() != 16 &&mHomeList.get(i).getItemType() != 18 &&mHomeList.get(i).getItemType() != 19 &&mHomeList.get(i).getItemType() != 13) {
                                mPresenter.getHomeNewData(0, mHomeList.get(i).getData().getId(), true);
                                break;
                            }
                        }
                    } else {
                        mPresenter.getHomeNewData(0, 0, true);
                    }
                    // Ads are cleared and requested again so that initAd reinserts them into the
                    // reloaded list.
                    isCache = true;
                    isPartRefresh = false;
                    mHomeAdModelList.clear();
                    mPresenter.initLoadAD(getActivity());
                }
            }
        });
        // Routes a tapped marquee tip by its protocol; tips with an empty protocol do nothing.
        mMarqueeView.setOnItemClickListener((position, textView1, tips) -> {
            if (mMarqueeView != null) {
                String jump_protocol = tips.getJump_protocol();
                if (!TextUtils.isEmpty(jump_protocol)) {
                    // The home game first asks the presenter for its path; the result comes back
                    // through onHomeGameClick.
                    if (jump_protocol.contains("://ixvirio.game.ourhome")) {
                        mPresenter.getHomeGamePath();
                    } else if (jump_protocol.contains("://ixvirio.college.toplay")) {
                        Uri uri = Uri.parse(jump_protocol);
                        // The lesson id is read from a JSON "params" query parameter; malformed
                        // JSON is caught and nothing opens.
                        String params = uri.getQueryParameter("params");
                        if (!StringUtils.isEmpty(params)) {
                            try {
                                JSONObject jsonObject = new JSONObject(params);
                                long id = jsonObject.getLong("id");
                                mPresenter.getCoupleCollegeInfo(id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            Router.createStationWithUri(jump_protocol).start(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the user's saved icon order when it parses to a non-empty list; otherwise it builds
     * the default list.
     */
    private List<HomeGridModel> getGridDate() {
        String cacheJson;
        List<HomeGridModel> modelList;
        boolean isHideSwordfish;

        JsonObject jsonObject;

        // 优先获取本地排序
        cacheJson = SPTools.getUserSP().getString("key_home_icon_sort_new_game_v1", "");

        // Empty, malformed or empty-list JSON all fall through to the defaults.
        if (!StringUtils.isEmpty(cacheJson)) {
            LogUtil.d("cache Json:{}", cacheJson);
            if (!StringUtils.isEmpty(cacheJson)) {
                try {
                    modelList = AppTools.getGson().fromJson(cacheJson, new TypeToken<List<HomeGridModel>>() {
                    }.getType());
                    if (modelList != null && modelList.size() > 0) {
                        return modelList;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        modelList = new ArrayList<>();
        // 没有本地配置则使用默认配置
        modelList.add(new HomeGridModel("恩爱果园", mHomeIconSortIconsIndex[8], 9));
        // Each default entry takes its sort index from the identity table and a third value one
        // higher than that index.
        modelList.add(new HomeGridModel("情侣大学", mHomeIconSortIconsIndex[9], 10));
        String hideSwitchJson = SPTools.getAppSP().getString("hide_switch_config", "");
        LogUtil.d("hideSwitch:{} ", hideSwitchJson);

        isHideSwordfish = false;
        // The "hide_swordfish" switch in app preferences decides whether the "定制开屏" entry is
        // added.
        if (!StringUtils.isEmpty(hideSwitchJson)) {
            jsonObject = AppTools.getGson().fromJson(hideSwitchJson, JsonObject.class);
            if (jsonObject.has("hide_swordfish")) {
                isHideSwordfish = jsonObject.get("hide_swordfish").getAsBoolean();
            }
        }
        if (!isHideSwordfish) {
            modelList.add(new HomeGridModel("定制开屏", mHomeIconSortIconsIndex[10], 11));
        }

        modelList.add(new HomeGridModel("我要睡了", mHomeIconSortIconsIndex[1], 2));

        modelList.add(new HomeGridModel("相册", mHomeIconSortIconsIndex[2], 3));
        modelList.add(new HomeGridModel("写日记", mHomeIconSortIconsIndex[3], 4));
        modelList.add(new HomeGridModel("纪念日", mHomeIconSortIconsIndex[4], 5));


        modelList.add(new HomeGridModel("小姨妈", mHomeIconSortIconsIndex[5], 6));
        modelList.add(new HomeGridModel("动态消息", mHomeIconSortIconsIndex[6], 7));
        modelList.add(new HomeGridModel("排序设置", mHomeIconSortIconsIndex[7], 8));

        return modelList;
    }


    /**
     * 给recyclerview注册滚动监听
     */
    private void addOnOffsetChangeListener() {


        // Registers a second scroll listener whose onScrolled only calls the base method.
        mComentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Requests couple info if missing, starts the presenter, loads the cached timeline and the
     * home config, then shows any cached home logic config so the grid fills before the network
     * answers.
     */
    private void initData() {
        getData();
        mPresenter.create();
        mAdapter.notifyDataSetChanged();
        mPresenter.getDynamicList();
        mPresenter.obtainConfig();
        // Defaults to true when the preference has never been written.
        isDown = SPTools.getUserSP().getBoolean("home_down", true);
        HomeLogicSettingConfigEntity homeLogicSettingConfig = HomeHelper.getHomeLogicSettingConfigByCache();
        if (homeLogicSettingConfig != null) {
            showHomeSetting(homeLogicSettingConfig);
        }
    }

    /**
     * Skips the request once onGetCoupleInfo has stored the info.
     */
    public void getData() {
        if (mCoupleInfo == null) {
            mPresenter.getCoupleInfo(true);
        }
    }

    private void initFeatureViewLayout() {
        ScreenUtils.getScreenWidth();
        SizeUtils.dp2px(15.0F);
    }

    /**
     * Stops the ripple header while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mUpdateView != null) {
            mUpdateView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onViewCreated reaches 1 and skips the incremental fetch, since
        // initData has just loaded; each later resume fetches changes since the stored opt ids.
        update++;
        mPresenter.resume();
        mPresenter.getUserMainInfo();
        mPresenter.getHomePointNewData();
        if (update > 1) {
            if (mHomeList.size() != 0) {
                // The newest track id bounds the incremental fetch; with an empty list 0 is sent.
                mPresenter.getHomeNewsData(getSPLong("home_opt_id"), getSPLong("home_reply_opt_id"),
                        getSPLong("home_news_opt_id"), mHomeList.get(0).getData().getId());
            } else {
                mPresenter.getHomeNewsData(getSPLong("home_opt_id"), getSPLong("home_reply_opt_id"),
                        getSPLong("home_news_opt_id"), 0);
            }
        }
        //睡觉相关
        if (!isHidden()) {
            // Bubbles are refreshed only while the tab is shown; onHiddenChanged handles the
            // hidden case.
            showSleepingBubble();
        }
        if (mUpdateView != null) {
            mUpdateView.onResume();
        }
        // Ad slots whose cache time expired while the screen was away are reloaded now.
        if (isPartRefresh) {
            partRefreshAD();
        }
        mHometemQuickAdapter.notifyDataSetChanged();

    }

    /**
     * Some opt ids may have been stored as int; reading one with getLong throws
     * ClassCastException, so it is read as int and widened, for example a stored 5 becomes 5L.
     */
    private long getSPLong(String key) {
        try {
            return SPTools.getUserSP().getLong(key);
        } catch (ClassCastException e) {
            return SPTools.getUserSP().getInt(key);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, redraws the list, restores the bubbles, fetches changes bounded by
        // the last list item's id and reloads any expired ad slots.
        if (!hidden) {
            mHometemQuickAdapter.notifyDataSetChanged();
            LogUtil.e("HomeData id{}", SPTools.getUserSP().getLong("home_reply_opt_id"));
            showSleepingBubble();
            if (mHomeList != null && mHomeList.size() > 0) {
                mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"),
                        SPTools.getUserSP().getLong("home_reply_opt_id"),
                        SPTools.getUserSP().getLong("home_news_opt_id"), mHomeList.get(mHomeList.size() - 1).getData().getId());
            } else {
                mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"),
                        SPTools.getUserSP().getLong("home_reply_opt_id"),
                        SPTools.getUserSP().getLong("home_news_opt_id"), 0);
            }
            if(isPartRefresh){
                partRefreshAD();
            }
        }else{
            hideSleepingBubble();
        }
        // Couple info is requested on every visibility change; the flag passed is true only when
        // none is stored.
        mPresenter.getCoupleInfo(mCoupleInfo == null);
        // The marquee is paused while hidden and resumed when shown.
        if (null != mMarqueeView) {
            if (hidden) {
                mMarqueeView.onPause();
            } else {
                mMarqueeView.onResume();
            }
        }
    }

    /**
     * Reloads every queued ad position. Each queued position is matched against the config slots
     * by position and dispatched to the loader for the slot's platform code with the slot index;
     * the presenter must be NewHomeMainPresenterImpl because of the casts.
     */
    private void partRefreshAD() {
        for (Object o : needRefreshPositionMap.keySet()) {
            int position = (int) o;
            // Without a slot config the queued positions cannot be matched and are dropped when
            // the map is cleared.
            if (mFeedSdkAdEntity!=null) {
                for (int i = 0; i < mFeedSdkAdEntity.getList().size(); i++) {
                    FeedSdkAdEntity.ListBean listBean = mFeedSdkAdEntity.getList().get(i);
                    if (position == listBean.getPosition()) {
                        switch (listBean.getPlatform()) {
                            case 201:
                                ((NewHomeMainPresenterImpl) mPresenter).loadKdFeedAd(i, listBean.getShow(), listBean.getPosition(), listBean.getUnitid(), listBean.getCache_ts());
                                break;
                            case 202:
                                ((NewHomeMainPresenterImpl) mPresenter).loadCsjFeedAd(i, listBean.getShow(), listBean.getPosition(), listBean.getUnitid(), listBean.getCache_ts());
                                break;
                            case 203:
                                ((NewHomeMainPresenterImpl) mPresenter).loadGDTFeedAd(i, listBean.getShow(), listBean.getPosition(), listBean.getUnitid(), listBean.getCache_ts());
                                break;
                            case 204:
                                // For code 204 the extra argument is 1 for show value 2 and 3 for
                                // show value 3; other show values load nothing.
                                if (listBean.getShow() == 2) {
                                    ((NewHomeMainPresenterImpl) mPresenter).loadMsFeedAd(i, listBean.getShow(), 1, listBean.getPosition(), listBean.getUnitid(), listBean.getCache_ts());
                                } else if (listBean.getShow() == 3) {
                                    ((NewHomeMainPresenterImpl) mPresenter).loadMsFeedAd(i, listBean.getShow(), 3, listBean.getPosition(), listBean.getUnitid(), listBean.getCache_ts());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        // Each position is reloaded at most once per expiry; the exposure timer queues it again
        // later.
        needRefreshPositionMap.clear();
    }

    /**
     * Dispatches clicks by view id; the ids are those of the views that bindView gives
     * customClickListener.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        LogUtil.e("view:{}", view);
        int id = view.getId();
        if (id == R.id.iv_avatar) {
            Router.Settings.createSettingPersonalStation().setFrom("from_home_main_fragment").setAnimal(3, 1).start(this);
        } else if (id == R.id.iv_lover_avatar) {
            Router.Settings.createSettingTheOtherStation().setFrom("from_home_main_fragment").setAnimal(3, 1).start(this);
        } else if (id == R.id.iv_main_dynamic_tips) {
            Router.Home.createHomeNewsListStation().start(getActivity());
        } else if (id == R.id.iv_main_notice_tips) {
            // The notice dot is hidden on any tap, even when there is nothing to show.
            redActive.setVisibility(View.INVISIBLE);
            if (current_cnt <= 0) {
                TipsToastTools.showToast("目前没有新活动哦~");
                return;
            }
            EventBus.postMain(ApplicationEvent.class).onGlobalNoticeCheck(getActivity(), globalNoticeEntity);
        } else if (id == R.id.iv_guide_status) {
            // Each guide overlay is dismissed for good by storing its flag as false.
            ivGuideStatus.setVisibility(View.GONE);
            SPTools.getUserSP().put("SP_guide_status", false);
        } else if (id == R.id.iv_guide_chat) {
            // Dismissing the chat guide reveals the status guide, unless that one was dismissed
            // before.
            ivGuideChat.setVisibility(View.GONE);
            SPTools.getUserSP().put("sp_guide_chat", false);
            if (SPTools.getUserSP().getBoolean("SP_guide_status", true))
                ivGuideStatus.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_group_photo_bg) {
            // The dialog is shown at once; if info was missing, onGetCoupleInfo renders it when
            // the presenter answers.
            if (mCoupleInfo == null) {
                mPresenter.getCoupleInfo(true);
            }
            showCoupleDialog();
        } else if (id == R.id.home_couples_task || id == R.id.ll_main_couple_task) {
            // The label doubles as state: "任务" opens the task page, while any other text, such as
            // "一键领取", claims the reward through getTaskScore, which leads on to showTask.
            if ("任务".equals(tv_main_couple_task.getText())) {
                try {
                    Router.createStationWithUri(SPTools.getAppSP().getString("home_task_url")).start(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mPresenter.getTaskScore();
            }
        } else if (id == R.id.home_couples_grade || id == R.id.ll_main_couple_level) {
            try {
                Router.createStationWithUri(SPTools.getAppSP().getString("home_level_url")).start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.ll_sign) {
            // 签到
            try {
                if (!TextUtils.isEmpty(signJumpUrl)) {
                    Router.createStationWithUri(signJumpUrl).start(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.comment_layout) {
            // Same one-second guard as the new-tracks half, sharing mLastClickTime.
            long now = System.currentTimeMillis();
            if (now - mLastClickTime > 1000) {
                mLastClickTime = now;
                mCommentlayout.setVisibility(View.GONE);
                // After opening the replies, only the new-track count stays on the badge.
                updateHomeRed(updateHomeRedCountNews);
                setLayoutParams(mDynamiclayout, mCommentlayout);
                // Opens the news list flagged as coming from a new reply.
                Router.Home.createHomeNewsListStation().setIsFromNewReply(true).start(this);
            }
        }
    }

    /**
     * Opens the web game screen at the given URL with the given context.
     */
    protected static void openHomeGame(String externalNewUrlGoT, Context context) {
        Router.Game
                .createWebGameStation()
                .setUrl(externalNewUrlGoT)
                .start(context);
    }

    /**
     * Warns about how long the partner has been asleep, built from the status message time in
     * seconds. Without a status message no dialog is shown.
     */
    private void showAlarmTipDialog() {
        StatusMessage statusMessage = mPresenter.getStatusMessage();
        if (statusMessage == null)
            return;
        long currentTime = TimeTools.getAdjustCurrentMills();
        // The timestamp is in seconds and is scaled to milliseconds before it is subtracted from
        // the adjusted current time.
        long sleepTime = currentTime - statusMessage.getTs() * 1000;
        // Splits the elapsed time: 30,300,000 ms gives hour 8 and minus 30,300,000 / 60,000 - 480
        // = 25.
        long hour = sleepTime / 3600000;
        long minus = sleepTime / 60000 - hour * 60;
        String msg;
        // Under seven hours a fixed hint is used; otherwise the hours and minutes are formatted
        // into the other hint.
        if (hour < 7) {
            msg = getString(R.string.home_mode_dialog_sleep_hint3);
        } else {
            msg = String.format(getString(R.string.home_mode_dialog_sleep_hint2), hour, minus);
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setTitle(R.string.ixvirio_dialog_tips_title);
        confirmDialog.setMessage(msg);
        confirmDialog.hasCancelButton();
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Preloads the blurred couple photo into Glide's cache with the application context, so it
     * survives this fragment's lifecycle.
     */
    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        String url = ImageTools.getBlurUrl(AccountManager.getAccount().getCoupleInfo().getCouplePhoto());
        GlideApp.with(Utils.getApp())
                .load(new GlideUriBuilder(url).build())
                .preloadOptions().preload();
    }

    /**
     * Shows the couple info dialog and handles its menu actions.
     */
    private void showCoupleDialog() {
        if (mCoupleInfo != null) {
            // The love time is copied from the account so the dialog shows the latest anniversary
            // data.
            mCoupleInfo.setLovingTime(AccountManager.getAccount().getCoupleInfo().getLoveTime());
        }
        if (mCoupleDialog == null) {
            mCoupleDialog = new UserInfoDialog(getActivity());
        }
        if (mCoupleInfo != null) {
            mCoupleDialog.render(mCoupleInfo);
        }
        // The listener is set again on each opening; ids 1, 3 and 4 are handled and other ids are
        // ignored.
        mCoupleDialog.setMenuItemClickListener(new UserInfoDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(int itemId) {
                switch (itemId) {
                    case 1://更改合影
                        showChangeCouplePhotoDialog();
                        break;
                    case 3://分享合影
                        shareScreenShoot();
                        break;
                    case 4://纪念日
                        gotoLoveDay();
                        break;
                    default:
                        break;
                }
            }
        });
        // Clearing the reference lets the next call create a new dialog.
        mCoupleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mCoupleDialog = null;
            }
        });
        mCoupleDialog.show();
    }

    /**
     * Navigates to the add anniversary screen.
     */
    private void gotoLoveDay() {
        Router.Anniversary.createAddAnniversaryActivityStation()
                .setId(0).setAnimal(3, 1)
                .start(this);
    }

    /**
     * Captures the current screen, saves it as a JPEG file, then triggers the
     * screenshot flash animation and later uploads it as a share photo.
     */
    private void shareScreenShoot() {
        // Without a view there is nothing to capture.
        if (getView() == null) {
            return;
        }
        // The capture reads the window's drawing cache, which has to happen on the main thread.
        AppTools.getAppExecutors().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // A failure while writing the file is caught, and then neither the flash nor the
                // upload happens.
                Bitmap bitmap = takeScreenShot();
                try {
                    //创建文件流对象
                    FileOutputStream in = new FileOutputStream(mScreenShootFileName);
                    //压缩图片为JPEG格式，0-100的压缩比，将压缩后的图片保存到输出流对象in中
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, in);
                    //关闭输出流对象
                    in.close();
                    //回收位图资源
                    bitmap.recycle();
                    startFlashAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the change couple photo dialog with options to take a photo, choose from the gallery, or restore the default couple photo.
     */
    private void showChangeCouplePhotoDialog() {
        if (mChangeCouplePhotoDialog == null) {
            mChangeCouplePhotoDialog = new BottomSheet.BottomActionSheetBuilder(getContext())
                    .setTitle(R.string.home_mode_upload_couple)
                    .addAction(R.string.album_take_photo, (dialog, itemId) -> {
                        dialog.dismiss();
                        // Without camera permission the alert is shown and permission is
                        // requested; onPermissionAllowWithCamera continues the capture once it is
                        // granted.
                        if (PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                            takePicFromCamera();
                        } else {
                            PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "合影设置");
                            requestPermissionCamera();
                        }
                    })
                    .addAction(R.string.album_pick_from_photo, (dialog, itemId) -> {
                        dialog.dismiss();
                        takePicFromPhoto();
                    })
                    .addAction(R.string.common_image_recover_photo, (dialog, itemId) -> {
                        dialog.dismiss();
                        // Restoring the default photo is done by the presenter alone.
                        mPresenter.getDefaultCouplePhoto();
                    })
                    .build();
        }
        mChangeCouplePhotoDialog.show();
    }

    /**
     * 拍照
     */
    private void takePicFromCamera() {
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
        }
        // An empty path, as when the capture is cancelled, uploads nothing.
        mCameraHelper.start(this, (String filePath) -> {
            if (!StringUtils.isEmpty(filePath)) {
                LogUtil.d("takePicFromCamera {} ", filePath);
                uploadCouplePhoto(FileTools.toPath(filePath));
            }
        }, "合影设置");

    }

    /**
     * Crops the given image and uploads the result as the couple photo.
     */
    private void startCropImage(String sourceUri) {
        // Crops the source image and uploads the cropped file as the couple photo.
        if (cropHelper == null) {
            cropHelper = new CropHelper();
        }
        cropHelper.start(this, sourceUri,
                true, (resultPath) -> {
                    uploadCouplePhoto(FileTools.toPath(resultPath));
                });
    }

    /**
     * 获取照片
     */
    private void takePicFromPhoto() {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // Asks the picker for one image and uploads the first result; an empty result does
        // nothing.
        fileExplorerHelper.start(this, 1, result -> {
            if (result != null && !result.isEmpty()) {
                String imgPath = result.get(0).getPath();
                LogUtil.d("FileExplorerHelper {} ", imgPath);
                uploadCouplePhoto(FileTools.toPath(imgPath));
            }
        }, "合影设置");
    }

    /**
     * Only results returned with RESULT_OK are acted on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled results fall through with no effect.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Request 278 re-reads the saved icon-sort JSON; parse errors are caught and
                // printed.
                case 278:
                    String cacheJson = SPTools.getUserSP().getString("key_home_icon_sort_new_game_v1", "");
                    if (!StringUtils.isEmpty(cacheJson)) {
                        LogUtil.e("cache Json:{}", cacheJson);
                        if (!StringUtils.isEmpty(cacheJson)) {
                            try {
                                List<HomeGridModel> list = AppTools.getGson()
                                        .fromJson(cacheJson, new TypeToken<List<HomeGridModel>>() {}.getType());
                                if (mAdapter != null && list != null) {
                                    list.size();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the loading state and starts the couple photo upload handled by the presenter.
     */
    private void uploadCouplePhoto(String imgPath) {
        // Empty paths are ignored, so no loader is left spinning.
        if (StringUtils.isEmpty(imgPath)) {
            return;
        }
        showLoading();
        // The photo overlay stays up until renderInfo's Glide listener hides it after the new
        // photo loads or fails.
        viewLoadBg.setVisibility(View.VISIBLE);
        mPresenter.uploadCouplePhoto(imgPath);
    }

    /**
     * Starts a fullscreen flash animation and then uploads the screenshot.
     */
    private void startFlashAnimation() {
        // The animation runs on the fragment's root view, so it needs one.
        if (getView() == null) {
            return;
        }
        // Fades the screen from 0.1 to full opacity over 500 ms as a camera-flash effect.
        AlphaAnimation anim = new AlphaAnimation(0.1f, 1.0f);
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The upload starts only after the flash, so the screenshot file has already been
                // written.
                uploadSharePhoto();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getView().startAnimation(anim);
    }

    /**
     * 分享合影
     */
    private void uploadSharePhoto() {
        // Uploads the file written by shareScreenShoot; the presenter then calls showShareDialog
        // with the image.
        showLoading();
        mPresenter.uploadSharePhoto(mScreenShootFileName);
    }

    /**
     * Takes a screenshot of the activity window without the status bar.
     */
    private Bitmap takeScreenShot() {
        // Captures the whole decor view, status bar included, through the drawing cache.
        View view = getActivity().getWindow().getDecorView();
        // 设置是否可以进行绘图缓存
        view.setDrawingCacheEnabled(true);
        // 如果绘图缓存无法，强制构建绘图缓存
        view.buildDrawingCache();
        // 返回这个缓存视图
        Bitmap bitmap = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        // 获取状态栏高度
        Rect rect = new Rect();
        // The top of the visible frame equals the status bar height, which is cut off below.
        view.getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        LogUtil.d("状态栏的高度为:{}", statusBarHeight);
        // 获取屏幕长和高
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // Clamps to the screen size: a 1080 x 2340 bitmap on a 2340 px screen with a 72 px bar
        // becomes 1080 x 2268, starting at y = 72.
        width = bitmap.getWidth() >= width ? width : bitmap.getWidth();
        height = bitmap.getHeight() >= ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenHeight() : bitmap.getHeight();
        // 去掉状态栏
        bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight);
        // 销毁缓存信息
        view.setDrawingCacheEnabled(false);
        // Drawing cache is switched off again before returning the cropped copy.
        return bitmap;
    }

    /**
     * Reads the stored sleep status of each partner and shows or hides the matching bubble and
     * hat.
     */
    public void showSleepingBubble() {
        LogUtil.d("showSleepingBubble");
        if (mPresenter != null) {
            // A stored message under this key means the user is asleep; it must be a StatusMessage
            // for the cast below.
            Message mode = HomeModeSettings.getMessage("home_mode.msg");
            if (mode != null) {
                StatusMessage statusMessage = (StatusMessage) mode;
                showSleepingBubble(mSleepBubble, mIvHat, statusMessage);
            } else {
                hideSleepingBubble(mSleepBubble, mIvHat);
            }

            // Same check for the partner, under its own key.
            Message modeLove = HomeModeSettings.getMessage("home_lover_mode.msg");
            if (modeLove != null) {
                StatusMessage statusMessage = (StatusMessage) modeLove;
                showSleepingBubble(mLoverSleepBubble, mIvLoverHat, statusMessage);
            } else {
                hideSleepingBubble(mLoverSleepBubble, mIvLoverHat);
            }
        }
    }

    /**
     * Stops the bubble animations and hides both bubbles and their hats.
     */
    public void hideSleepingBubble() {
        // Used when the tab is hidden so the bubble animations stop.
        LogUtil.d("hideSleepingBubble");
        hideSleepingBubble(mSleepBubble, mIvHat);
        hideSleepingBubble(mLoverSleepBubble, mIvLoverHat);
    }

    /**
     * Acts only on a visible bubble, so the loop is stopped once per hide.
     */
    private void hideSleepingBubble(NewSleepingBubbleView bubble, ImageView img) {
        if (bubble != null && bubble.getVisibility() == View.VISIBLE) {
            bubble.stopLoop();
            bubble.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the bubble is not yet visible, so refreshSleepState runs on the transition
     * and not on every later call while it stays shown.
     */
    private void showSleepingBubble(NewSleepingBubbleView bubble, ImageView img, StatusMessage message) {
        if (bubble != null && bubble.getVisibility() != View.VISIBLE) {
            bubble.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            bubble.refreshSleepState(message);
            LogUtil.d("sleeping bubble show");
        }

    }

    /**
     * Blocks the screen while the wake alarm is sent.
     */
    @Override
    public void onSendAlarmStart() {
        showBlockLoading();
    }

    /**
     * Clears the block, tells the partner bubble the alarm went out and shows a success tip.
     */
    @Override
    public void onSendAlarmSuccess(boolean isHome) {
        LogUtil.d("onSendAlarmSuccess");
        hideBlockLoading();
        mLoverSleepBubble.onSendAlarmSuccess();
        TipDialogTools.showOk(getActivity(), "闹钟发送成功");
    }

    /**
     * Clears the block and resets the partner bubble so the alarm can be sent again.
     */
    @Override
    public void onSendAlarmError(boolean isHome) {
        hideBlockLoading();
        mLoverSleepBubble.resetSendAlarm();
    }

    /**
     * Blocks the screen while the wake-up is reported.
     */
    @Override
    public void onFinishSleepStart() {
        showBlockLoading();
    }

    /**
     * Clears the block and confirms with a toast that the state was synced.
     */
    @Override
    public void onFinishSleepSuccess() {
        hideBlockLoading();
        TipsToastTools.showToast("已同步至蜜语");
    }

    /**
     * Only clears the block; no message is shown.
     */
    @Override
    public void onFinishSleepError() {
        hideBlockLoading();
    }

    /**
     * Replaces any current loading dialog with a new cancelable one unless the fragment is being removed.
     */
    @Override
    public void showLoading() {
        // Dismisses and forgets any earlier dialog first, so only one is ever tracked.
        hideLoading();
        // A fragment being removed must not show a new window.
        if (isRemoving()) {
            return;
        }
        mWaitingDialog = new TipDialog.Builder(getActivity())
                .setIconType(TipDialog.ICON_TYPE_LOADING)
                .create();
        // Cancelable, so the user can back out of a long upload.
        mWaitingDialog.setCancelable(true);
        if (!mWaitingDialog.isShowing() && !isRemoving()) {
            mWaitingDialog.show();
        }
    }

    /**
     * Dismisses the loading dialog if the fragment is not removing and the dialog is showing.
     */
    @Override
    public void hideLoading() {
        // Dismissing is skipped while the fragment is removing, but the reference is still
        // cleared.
        if (!isRemoving()) {
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        }
        mWaitingDialog = null;
    }


    /**
     * Gives the presenter this fragment's context, which is null while detached.
     */
    @Override
    public Context context() {
        return getContext();
    }

    /**
     * Loads and displays the couple photo, love days, avatars and nicknames.
     */
    @Override
    public void renderInfo() {
        // Keeps the cached model's photo URL in line with the account's couple photo.
        if (mCoupleInfo != null) {
            mCoupleInfo.setCouplePhotoUrl(AccountManager.getAccount().getCoupleInfo().getCouplePhoto());
        }

        String couplePhoto = AccountManager.getAccount().getCoupleInfo().getCouplePhoto();
        // Loaded with submit and no target, so the listener has to put the drawable into the view
        // itself and toggle the overlay.
        GlideApp.with(mIvGroupPhotoBg.getContext())
                .load(new GlideUriBuilder(couplePhoto)
                        .build())
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingStarted() {
                        super.onLoadingStarted();
                        // The overlay covers the old photo while the new one loads and is hidden
                        // on either failure or success.
                        viewLoadBg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(Exception e) {
                        super.onLoadingFailed(e);
                        viewLoadBg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        viewLoadBg.setVisibility(View.GONE);
                        mIvGroupPhotoBg.setImageDrawable(resource);
                    }
                })
                .defaultOptions(couplePhoto)
                .override(1080, 1920)
                .submit();


        // A love time of 0 or less leaves the day text empty.
        String loveTime = "";
        if (AccountManager.getAccount().getCoupleInfo().getLoveTime() > 0) {
            loveTime = String.valueOf(AccountManager.getAccount().getCoupleInfo().getLoveTimeDay());
        }

        String desc = getString(R.string.format_already_lovedays, loveTime);
        SpannableString ss = new SpannableString(desc);

        int start = desc.indexOf(loveTime);

        ss.setSpan(new AbsoluteSizeSpan(24, true), desc.indexOf(loveTime), start + loveTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The day label shows only the number of days.
        mTvLoveDays.setText(loveTime);


        // Both avatars are circle-cropped to 39 dp and fall back to the account's avatar URLs.
        GlideApp.with(mIvAvatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl())
                        .build())
                .circleCrop(SizeUtils.dp2px(39))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .into(mIvAvatar);

        GlideApp.with(mIvLoverAvatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl())
                        .build())
                .circleCrop(SizeUtils.dp2px(39))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(mIvLoverAvatar);

        // Empty nicknames fall back to the default labels for me and the partner.
        mTvName.setText(!StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getNickname()) ? AccountManager.getAccount().getCoupleInfo().getNickname()
                : getResources().getString(R.string.home_info_me));
        mTvLoverName.setText(!StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getLoverNickname()) ? AccountManager.getAccount().getCoupleInfo().getLoverNickname()
                : getResources().getString(R.string.home_info_lover));
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        // Real metrics include system bars; without an activity the height is 0.
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null) {
            if (getActivity().getWindowManager() != null && getActivity().getWindowManager().getDefaultDisplay() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            }
        }
        return dm.heightPixels;
    }

    @Override
    public void onGetCoupleInfo(HomeMainCoupleInfoModel entity) {
        // Cached for later dialogs; an open dialog is refreshed at once.
        mCoupleInfo = entity;
        if (mCoupleDialog != null)
            mCoupleDialog.render(entity);
    }

    /**
     * Opens the share panel for the uploaded couple screenshot.
     */
    @Override
    public void showShareDialog(String image) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setContent(getString(R.string.home_share_content));
        shareInfo.setShareUrl("https://www.couple-app.example");
        shareInfo.setImageUrl(image);
        shareInfo.setThumbUrl(image);
        // Share type 2, with the image used as both picture and thumbnail.
        shareInfo.setShareType(2);
        shareInfo.setPlatforms(
                new String[]{"wxs", "wxt", "qq", "qzone", "sinawb"});
        ShareHelper shareHelper = new ShareHelper(getActivity(), shareInfo, new PlatformShareActionListener() {
            @Override
            public void onShareStart(String platform) {
                if (platform.equals("sinawb")) {
                }
            }

            @Override
            public void onShareComplete(String platform) {
                // Toasts are shown only when a platform name is reported.
                if (!StringUtils.isEmpty(platform)) {
                    AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_success);
                }
            }

            @Override
            public void onShareError(String platform) {
                if (!StringUtils.isEmpty(platform)) {
                    AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_failed);
                }
            }

            @Override
            public void onShareCancel(String platform) {
                if (!StringUtils.isEmpty(platform)) {
                    AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_cancel);
                }
            }
        });
        shareHelper.showShare(R.string.home_share_title);
    }

    //个人信息更新(头像，昵称，背景)
    @Override
    public void onProfileUpdate() {
        //更新自己资料
        mPresenter.getUserMainInfo();
        //更新伴侣资料和纪念日
        mPresenter.getCoupleInfo(true);
    }

    /**
     * 读取首页标题栏的颜色
     */
    @Override
    public void setStatusBar() {
        // Reads the skin's title bar color only while the view exists.
        if (getView() == null) {
            return;
        }
        int color = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
    }

    /**
     * Releases the presenter with the view; update is reset so the first resume of the next view
     * is treated as the initial load again.
     */
    @Override
    public void onDestroyView() {
        LogUtil.d("tester 首页onDestroyView");
        mPresenter.destroy();
        update = 0;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("tester 首页销毁onDestroy");
        // Paired with the registration in onCreate.
        EventBus.unregister(this);
    }

    @Override
    public void onPermissionAllowWithLocation() {
        super.onPermissionAllowWithLocation();
        LogUtil.d("获得定位权限");
    }

    /**
     * Throttled to one toast per hour: 1000 * 60 * 60 = 3,600,000 ms, which still fits in an int;
     * it also renders an empty WeatherData.
     */
    @Override
    public void onPermissionDeniedAndNeverAskWithLocation() {
        super.onPermissionDeniedAndNeverAskWithLocation();
        // 限制1小时只提示一次
        long now = System.currentTimeMillis();
        // lastShowLocationErrorTime starts at 0, so the first denial always passes this check.
        if (now - lastShowLocationErrorTime > 1000 * 60 * 60) {
            lastShowLocationErrorTime = now;
            TipsToastTools.showLongToast(R.string.distance_no_permission);
            // 进行默认数据渲染
            renderWeatherAndLocation(new WeatherData());
        }
    }

    /**
     * Same hourly throttle, without rendering default weather.
     */
    @Override
    public void onPermissionDeniedWithLocation() {
        super.onPermissionDeniedWithLocation();
        // 1小时只提示一次
        long now = System.currentTimeMillis();
        if (now - lastShowLocationErrorTime > 1000 * 60 * 60) {
            lastShowLocationErrorTime = now;
            TipsToastTools.showLongToast(R.string.distance_no_permission);
        }
    }

    @Override
    public boolean checkLocationPermission() {
        return checkPermissionLocation();
    }

    @Override
    public void requestLocationPermission() {
        requestPermissionLocation();
    }

    /**
     * Called with the game path the presenter resolved; an empty path falls back to the built-in
     * game address.
     */
    @Override
    public void onHomeGameClick(String path) {
        hideLoading();
        if (StringUtils.isEmpty(path)) {
            openHomeGame("https://games.couple-app.example/h5_game/ourhome/", getContext());
        } else {
            openHomeGame(path, getActivity());
        }
    }

    /**
     * Re-renders the couple header after an account update.
     */
    @Override
    public void onUpdate() {
        renderInfo();
    }

    // 渲染家园分数数据
    @Override
    public void setPointInfo(HomeCouplesPointModel model) {
        // Renders the points, couple level, task counts and marquee tips from one model; a null
        // model changes nothing.
        LogUtil.e("setPointInfo = {} ", String.valueOf(model));
        if (model == null) {
            return;
        }
        // Trend 1 shows the down arrow, 2 the up arrow, any other value hides the arrow.
        if (model.getEnai_point() != null) {
            //升降箭头标识
            if (model.getEnai_point().getTrend() == 1) {
                mSweetFlagImg.setImageResource(R.drawable.icon_down);
            } else if (model.getEnai_point().getTrend() == 2) {
                mSweetFlagImg.setImageResource(R.drawable.icon_up);
            } else {
                mSweetFlagImg.setVisibility(View.GONE);
            }
            //甜蜜点
            mSweetTxNumber.setText("" + model.getEnai_point().getPoint());
        }

        if (model.getCouple_level() != null) {
            //情侣等级
            mCouplesLevel.setText("Lv." + model.getCouple_level().getLevel());
            //情侣等级称号
            mCouplesTitle.setText("称号：" + model.getCouple_level().getTitle());
            //情侣等级进度条
            mProgress.setMax(model.getCouple_level().getTarget());
            // The bar's maximum is the level target and its progress is the current score.
            mProgress.setProgress(model.getCouple_level().getScore());
            //特权数量
            mCouplesPrivilege.setText("特权" + model.getCouple_level().getUnlock_num());
        }

        if (model.getCouple_task() != null) {
            // The claimable count is stored, and 0 switches the label to the grey in-progress
            // style.
            updateHomeRedForCouple(model.getCouple_task().getIs_get_num());
            //任务或完成任务数量
            mWorkTxNumber.setText("" + model.getCouple_task().getDo_num());
            //可领取的任务数量
            if (model.getCouple_task().getIs_get_num() == 0) {
                mSuccessWorkTxNumber.setBackground(null);
                mSuccessWorkTxNumber.setText("进行中");
                mSuccessWorkTxNumber.setTextColor(Color.parseColor("#AAAAAA"));
            } else {
                mSuccessWorkTxNumber.setBackgroundResource(R.drawable.badge_bg_new);
                mSuccessWorkTxNumber.setTextColor(Color.parseColor("#FFFFFF"));
                mSuccessWorkTxNumber.setText("可领取(" + model.getCouple_task().getIs_get_num() + ")");
            }
        }
        //home滚动数据处理
        if (model.getTips() != null && model.getTips().size() > 0) {
            // Tips replace the marquee content only when some arrive; an empty list keeps the old
            // tips.
            mMarqueeView.startWithList(model.getTips());
        }
    }

    /**
     * A missing or empty title falls back to the default name; has_finish other than 0 switches
     * the task label to the claim state with a dot.
     */
    @Override
    public void setCoupleLevelData(MainCoupleLevelEntity data) {
        tv_main_couple_name.setText(data.title != null && data.title.length() != 0 ? data.title : "一见钟情");
        tv_main_couple_level.setText("Lv." + data.level);
        if (data.has_finish == 0) {
            tv_main_couple_task.setText("任务");
            tv_main_couple_red_view.setVisibility(View.GONE);
        } else {
            // Marks a claimable task so the label text decides in onClick.
            taskCount = 1;
            updateHomeRedForCouple(1);
            tv_main_couple_task.setText("一键领取");
            tv_main_couple_red_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the more-services and banner lists from the server config and marks the red flags.
     * The grid list is cleared here and refilled by showHomeSetting.
     */
    @Override
    public void shoeHomeConfig(HomeConfigModel homeConfigModel) {
        gridModelList.clear();
        mMoreServiceListBeanList.clear();
        mBannerServiceListBeans.clear();

        // A saved red config takes priority; only when none is saved is the server list used and
        // stored.
        if (StringUtils.isEmpty(SPTools.getUserSP().getString("home_red_config"))) {
            //sp中没有红点配置，使用接口返回的数据并保存
            mRedHitListBeanList = homeConfigModel.getRed_hit_list();
            SPTools.getUserSP().put("home_red_config", AppTools.getGson().toJson(homeConfigModel.getRed_hit_list()));
        } else {
            //sp中已有红点配置
            mRedHitListBeanList = AppTools.getGson().fromJson(SPTools.getUserSP().getString("home_red_config"),
                    new TypeToken<List<HomeConfigModel.RedHitListBean>>() {
                    }.getType());
        }

        if (homeConfigModel != null && mRedHitListBeanList != null) {
            //顶部模块
            for (int i = 0; i < homeConfigModel.getIndex_service_list().size(); i++) {
                // A service is flagged when any saved entry has its module id: each non-matching
                // entry writes false and a match writes true and breaks, so the result is the same
                // in any order. With an empty red list the flag is left as it was.
                for (int x = 0; x < mRedHitListBeanList.size(); x++) {
                    //顶部模块是否需要显示红点
                    if (mRedHitListBeanList.get(x).getModule_id().equals(homeConfigModel.getIndex_service_list().get(i).getModule_id())) {
                        homeConfigModel.getIndex_service_list().get(i).setShowRed(true);
                        break;
                    } else {
                        homeConfigModel.getIndex_service_list().get(i).setShowRed(false);
                    }
                }
            }

            //更多模块
            for (int i = 0; i < homeConfigModel.getMore_service_list().size(); i++) {
                for (int x = 0; x < mRedHitListBeanList.size(); x++) {
                    //更多模块是否需要显示红点
                    if (mRedHitListBeanList.get(x).getModule_id().equals(homeConfigModel.getMore_service_list().get(i).getModule_id())) {
                        homeConfigModel.getMore_service_list().get(i).setShowRed(true);
                        break;
                    } else {
                        homeConfigModel.getMore_service_list().get(i).setShowRed(false);
                    }
                }
                // Every more-service entry is kept, flagged or not, for the "更多" dot and the
                // bottom sheet.
                mMoreServiceListBeanList.add(homeConfigModel.getMore_service_list().get(i));
            }
            if (homeConfigModel.getBanner_service_list() != null && homeConfigModel.getBanner_service_list().size() > 0) {
                mBannerServiceListBeans.addAll(homeConfigModel.getBanner_service_list());
            }
        }

        // Redraws the grid so the "更多" dot reflects the new flags.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Re-reads the saved red config and re-applies it to the more-service entries. An empty saved
     * list clears every flag; a missing one changes no flag.
     */
    private void updateRedConfig() {
        List<HomeConfigModel.RedHitListBean> redHitListBeanList = AppTools.getGson().fromJson(SPTools.getUserSP().getString("home_red_config"),
                new TypeToken<List<HomeConfigModel.RedHitListBean>>() {
                }.getType());
        mRedHitListBeanList = redHitListBeanList;
        if (redHitListBeanList != null) {
            if (redHitListBeanList.size() == 0) {
                //清除所有红点标志
                if (gridModelList != null && mMoreServiceListBeanList != null) {
                    for (int i = 0; i < mMoreServiceListBeanList.size(); i++) {
                        mMoreServiceListBeanList.get(i).setShowRed(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                //更多模块
                if (gridModelList != null && mMoreServiceListBeanList != null) {
                    for (int i = 0; i < mMoreServiceListBeanList.size(); i++) {
                        for (int x = 0; x < mRedHitListBeanList.size(); x++) {
                            //更多模块是否需要显示红点
                            if (mRedHitListBeanList.get(x).getModule_id().equals(mMoreServiceListBeanList.get(i).getModule_id())) {
                                mMoreServiceListBeanList.get(i).setShowRed(true);
                                break;
                            } else {
                                mMoreServiceListBeanList.get(i).setShowRed(false);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Stores the orchard dot state for the grid's convert and redraws the grid.
     */
    @Override
    public void showGardenRed(boolean garden) {
        isShowRed = garden;//是否显示家园果树的红点
        gardenCount = garden ? 1 : 0;
        updateHomeRedForCouple(gardenCount);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the claim state after a claim and asks the presenter for the new level, which returns
     * through setCoupleLevelData.
     */
    @Override
    public void showTask() {
        tv_main_couple_task.setText("任务");
        tv_main_couple_red_view.setVisibility(View.GONE);
        taskCount = 0;
        updateHomeRedForCouple(0);
        mPresenter.getCoupleLevel();
    }

    /**
     * A hidden flag removes the sign-in row; each text field carries its own style.
     */
    @Override
    public void show365SignStatus(Sign365StatusModel statusModel) {
        signJumpUrl = statusModel.getJumpUrl();
        ll_sign.setVisibility(statusModel.isHide() ? View.GONE : View.VISIBLE);
        GlideApp.with(getActivity()).load(statusModel.getIcon()).into(iv_titleIcon);

        show365Item(tv_title, statusModel.getTitle().getColor(), statusModel.getTitle().getText(), statusModel.getTitle().getSize(),
                statusModel.getTitle().isIsBold());
        show365Item(tv_desc, statusModel.getDesc().getColor(), statusModel.getDesc().getText(), statusModel.getDesc().getSize(),
                statusModel.getDesc().isIsBold());
        show365Item(tv_sign_days, statusModel.getNumTxt().getColor(), statusModel.getNumTxt().getText(), statusModel.getNumTxt().getSize(),
                statusModel.getNumTxt().isIsBold());
        show365Item(tv_numDesc, statusModel.getNumDesc().getColor(), statusModel.getNumDesc().getText(), statusModel.getNumDesc().getSize(),
                statusModel.getNumDesc().isIsBold());
        show365Item(tv_sign_status, statusModel.getEndDesc().getColor(), statusModel.getEndDesc().getText(), statusModel.getEndDesc().getSize(),
                statusModel.getEndDesc().isIsBold());
    }

    /**
     * Fills the grid, cards and more-services grid from one processed config and stores it for
     * hasUnread.
     */
    @Override
    public void showHomeSetting(HomeLogicSettingConfigEntity homeLogicSettingConfigEntity) {
        // The config is processed by HomeHelper first, and the processed result is what gets
        // stored and shown.
        homeLogicSettingConfigEntity = HomeHelper.dealHomeListData(homeLogicSettingConfigEntity);
        this.homeListData = homeLogicSettingConfigEntity;
        iv_list_loading.setVisibility(View.GONE);
        // The grid adapter holds this same list, so it is cleared and refilled in place.
        gridModelList.clear();
        LogUtil.d("TopServiceList:{}", AppTools.getGson().toJson(homeLogicSettingConfigEntity.getTopServiceList()));
        LogUtil.d("TopRedHitList:{}", AppTools.getGson().toJson(homeLogicSettingConfigEntity.getTopRedHitList()));
        gridModelList.addAll(homeLogicSettingConfigEntity.getTopServiceList());
        mAdapter.notifyDataSetChanged();
        LogUtil.d("CardRedHitList:{}", AppTools.getGson().toJson(homeLogicSettingConfigEntity.getCardRedHitList()));
        LogUtil.d("CardRedHitList Data:{}", AppTools.getGson().toJson(homeLogicSettingConfigEntity.getCardServiceList()));
        homeCardAdapter.setDataList(homeLogicSettingConfigEntity.getCardServiceList());
        LogUtil.d("MoreRedHitList:{}", AppTools.getGson().toJson(homeLogicSettingConfigEntity.getMoreServiceRedHitList()));
        LogUtil.d("More_service_list:{}", AppTools.getGson().toJson(homeLogicSettingConfigEntity.getMore_service_list()));
        serviceAdapter.setData(homeLogicSettingConfigEntity.getMore_service_list());
        // Only one guide is shown at a time: the chat guide first, the status guide once the chat
        // guide is gone.
        if (SPTools.getUserSP().getBoolean("sp_guide_chat", true)) {
            ivGuideChat.setVisibility(View.VISIBLE);
        } else if (SPTools.getUserSP().getBoolean("SP_guide_status", true)) {
            ivGuideStatus.setVisibility(View.VISIBLE);
        }
        // Updates the tab badge last, after homeListData holds the new config.
        updateHomeTabRed();
    }

    /**
     * Status 2 and 3 have their own indicators; any other value shows offline.
     */
    @Override
    public void showActiveStatus(int status) {
        if (status == 2) {
            viewLoverStatus.setBackgroundResource(R.drawable.shape_online_status_active);
        } else if (status == 3) {
            viewLoverStatus.setBackgroundResource(R.drawable.shape_online_status_online);
        } else {
            viewLoverStatus.setBackgroundResource(R.drawable.shape_online_status_offline);
        }
    }

    /**
     * Stores the current count for the notice tap, and shows the dot only for a positive new
     * count.
     */
    @Override
    public void updateActiveNum(int currentCount, int new_cnt) {
        current_cnt = currentCount;
        if (new_cnt > 0) {
            redActive.setVisibility(View.VISIBLE);
        } else {
            redActive.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Preloads every notice icon with full disk caching so the notice dialog can show them without
     * waiting.
     */
    @Override
    public void showGlobalEntity(GlobalNoticeEntity globalNoticeEntity) {
        this.globalNoticeEntity = globalNoticeEntity;
        if (globalNoticeEntity != null && globalNoticeEntity.getList() != null) {
            for (int i = 0; i < globalNoticeEntity.getList().size(); i++) {
                GlideApp.with(getActivity()).load(globalNoticeEntity.getList().get(i).getIcon()).defaultOptions(globalNoticeEntity.getList().get(i).getIcon()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).submit();
            }
        }
    }

    /**
     * Hides the view when the text is empty but still applies its color and size.
     */
    private void show365Item(TextView textView, String colorStr, String textString, int textSize, boolean isBold) {
        textView.setVisibility(TextUtils.isEmpty(textString) ? View.GONE : View.VISIBLE);
        textView.setText(textString);
        // The color string must be one Color.parseColor accepts, or it throws.
        textView.setTextColor(Color.parseColor(colorStr));
        textView.setTextSize(textSize);
        // Bold is only applied, never cleared, on a reused view.
        if (isBold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }


    /**
     * Sends HomeActivity both a has-unread flag and the numeric sum of the timeline and chat
     * counts.
     */
    private void updateHomeTabRed() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).renderMarkCount(hasUnread(), mRedHotCount + chatRedNum, TAG);
        }

    }

    /**
     * Any positive count means unread; otherwise an unread red hit in the top, card or
     * more-service lists does. Without a config it returns false.
     */
    private boolean hasUnread() {
        if (chatRedNum + mRedHotCount > 0) {
            return true;
        }
        if (homeListData == null) {
            return false;
        }
        //有红点就展示
        for (int i = 0; i < homeListData.getTopServiceList().size(); i++) {
            ServiceInfoEntity serviceInfoEntity = homeListData.getTopServiceList().get(i);
            ServiceRedHitEntity serviceRedHitEntity = serviceInfoEntity.getRedHitInfo();
            if (serviceRedHitEntity != null) {
                // Module "3_19" is skipped here in the top list only.
                if (serviceRedHitEntity.getModuleId().equals("3_19")) {
                    //小情话玩法不统计入Tab红点
                    continue;
                }
                boolean isRead = HomeHelper.checkServiceIsRead(serviceRedHitEntity.getModuleId());
                if (!isRead) {
                    return true;
                }
            }
        }
        for (int i = 0; i < homeListData.getCardServiceList().size(); i++) {
            RichServiceInfoEntity serviceInfoEntity = homeListData.getCardServiceList().get(i);
            ServiceRedHitEntity serviceRedHitEntity = serviceInfoEntity.getRedHitInfo();
            if (serviceRedHitEntity != null) {
                boolean isRead = HomeHelper.checkServiceIsRead(serviceRedHitEntity.getModuleId());
                if (!isRead) {
                    return true;
                }
            }
        }
        for (int i = 0; i < homeListData.getMore_service_list().size(); i++) {
            ServiceInfoEntity serviceInfoEntity = homeListData.getMore_service_list().get(i);
            ServiceRedHitEntity serviceRedHitEntity = serviceInfoEntity.getRedHitInfo();
            if (serviceRedHitEntity != null) {
                boolean isRead = HomeHelper.checkServiceIsRead(serviceRedHitEntity.getModuleId());
                if (!isRead) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 更新首页入口红点数
     */
    private void updateHomeRed(int count) {
        // Replaces, rather than adds to, the timeline count before refreshing the tab.
        mRedHotCount = count;
        updateHomeTabRed();
    }

    /**
     * Entry point for the host to push the chat count; the grid is redrawn so the "蜜语" badge
     * follows.
     */
    public void updateChatRed(int count) {
        chatRedNum = count;
        updateHomeTabRed();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Stores the value only.
     */
    @Deprecated
    private void updateHomeRedForCouple(int count) {
        mRedHotCountForCouple = count;
    }

    /**
     * Applies a change summary: counts and banner layout, own new tracks, deletions, new replies
     * and photo updates. Several branches ask the presenter for the track range between the first
     * and last list ids.
     */
    @Override
    public void setHomeNewData(HomeNewsData homeNewsData) {
        // The reply opt id is saved first so the next summary starts after this one.
        if (homeNewsData != null) {
            SPTools.getUserSP().put("home_reply_opt_id", homeNewsData.getOpt_info().getOpt_id());
        }
        mTrendsLayout.setVisibility(View.GONE);
        LogUtil.d("首页新数据={}", homeNewsData);
        if (homeNewsData != null) {
            LogUtil.d("新动态={} 新评论={}", homeNewsData.getNew_track(), homeNewsData.getNew_reply());
            updateHomeRedCountNews = homeNewsData.getNew_track();
            updateHomeRedCountComment = homeNewsData.getNew_reply();
            // The badge shows the sum, for example 3 new tracks and 2 replies give 5.
            updateHomeRed(updateHomeRedCountNews + updateHomeRedCountComment);
            if (homeNewsData.getNew_track() == 0 && homeNewsData.getNew_reply() == 0) {
                LogUtil.d("是否{}", SPTools.getUserSP().getBoolean("home_down", true));
                mTrendsLayout.setVisibility(View.GONE);
            } else {
                // With both kinds new, the halves share the width equally by weight: 15 dp outer,
                // 10 dp gap and 30 dp vertical margins.
                if (homeNewsData.getNew_track() != 0 && homeNewsData.getNew_reply() != 0) {
                    //显示动态布局
                    LogUtil.d("显示动态布局");
                    mTrendsLayout.setVisibility(View.VISIBLE);
                    mDynamiclayout.setVisibility(View.VISIBLE);
                    mCommentlayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    leftLp.setMargins(NavigationUtil.dip2px(getActivity(), 15), NavigationUtil.dip2px(getActivity(), 30), 0, NavigationUtil.dip2px(getActivity(), 30));
                    LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    rightLp.setMargins(NavigationUtil.dip2px(getActivity(), 10), NavigationUtil.dip2px(getActivity(), 30), NavigationUtil.dip2px(getActivity(), 15), NavigationUtil.dip2px(getActivity(), 30));
                    mDynamiclayout.setLayoutParams(leftLp);
                    mCommentlayout.setLayoutParams(rightLp);
                    // The list's newest and oldest ids bound the refetch, so the items on screen
                    // come back with their new replies.
                    if (mHomeList != null && mHomeList.size() > 0) {
                        mPresenter.getHomeNewData(mHomeList.get(0).getData().getId(), mHomeList.get(mHomeList.size() - 1).getData().getId(), false);
                    } else {
                        mPresenter.getHomeNewData(0, 0, false);
                    }
                } else {
                    // Only replies: the comment half is centered at half the screen width.
                    if (homeNewsData.getNew_track() == 0 && homeNewsData.getNew_reply() != 0) {
                        //显示评论
                        mTrendsLayout.setVisibility(View.VISIBLE);
                        mDynamiclayout.setVisibility(View.GONE);

                        LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        leftLp.gravity = Gravity.CENTER_HORIZONTAL;
                        LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(com.ixvirio.app.utils.extras.ScreenUtils.getScreenWidth(getActivity()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                        rightLp.setMargins(0, NavigationUtil.dip2px(getActivity(), 30), 0, NavigationUtil.dip2px(getActivity(), 30));
                        mCommentlayout.setLayoutParams(rightLp);
                        mTrendsLayout.setLayoutParams(leftLp);
                        mCommentlayout.setVisibility(View.VISIBLE);
                        if (mHomeList != null && mHomeList.size() > 0) {
                            mPresenter.getHomeNewData(mHomeList.get(0).getData().getId(), mHomeList.get(mHomeList.size() - 1).getData().getId(), false);
                        } else {
                            mPresenter.getHomeNewData(0, 0, false);
                        }
                    } else if (homeNewsData.getNew_track() != 0 && homeNewsData.getNew_reply() == 0) {
                        //显示动态布局
                        LogUtil.d("显示动态布局");
                        mTrendsLayout.setVisibility(View.VISIBLE);
                        mDynamiclayout.setVisibility(View.VISIBLE);
                        mCommentlayout.setVisibility(View.GONE);
                        LogUtil.e("新动态 - {}", mDynamiclayout.getVisibility());
                        LogUtil.e("新动态 - {}", mCommentlayout.getVisibility());
                        LogUtil.e("新动态 - {}", mTrendsLayout.getVisibility());

                        // Only tracks: the track half is centered at half the screen width.
                        LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        leftLp.gravity = Gravity.CENTER_HORIZONTAL;
                        LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(com.ixvirio.app.utils.extras.ScreenUtils.getScreenWidth(getActivity()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                        rightLp.setMargins(0, NavigationUtil.dip2px(getActivity(), 30), 0, NavigationUtil.dip2px(getActivity(), 30));
                        mDynamiclayout.setLayoutParams(rightLp);
                        mTrendsLayout.setLayoutParams(leftLp);
                    }
                }
            }
            LogUtil.d("评论个数={} {}", homeNewsData.getReply_url(), homeNewsData.getTrack_url());
            RequestOptions options = RequestOptions
                    .circleCropTransform();
            // Avatars are transformed for the couple's sex setting and circle-cropped, with a
            // placeholder while loading.
            GlideApp.with(mCommentImageView.getContext()).load(AccountManager.transformAvatar(homeNewsData.getReply_url(), AccountManager.getAccount().getCoupleInfo().getLoveSex())).placeholder(R.drawable.item_empty).apply(options).into(mCommentImageView);
            LogUtil.d("评论个数={}", homeNewsData.getNew_reply());
            mCommentText.setText(homeNewsData.getNew_reply() + "条新评论");
            GlideApp.with(mTrednsImageView.getContext()).load(AccountManager.transformAvatar(homeNewsData.getTrack_url(), AccountManager.getAccount().getCoupleInfo().getLoveSex())).placeholder(R.drawable.item_empty).apply(options).into(mTrednsImageView);
            LogUtil.d("新动态个数={}", homeNewsData.getNew_track());
            mTrendsText.setText(homeNewsData.getNew_track() + "条新动态");
            LogUtil.d("自己是否有新动态更新={}", homeNewsData.isMy_track_has_new());
            // Own new tracks are fetched from after the newest item, or from 0 when the list is
            // empty, and arrive through setMyNews.
            if (homeNewsData.isMy_track_has_new()) {
                mPresenter.getMyNews(mHomeList.size() > 0 ? mHomeList.get(0).getData().getId() : 0);
            }
            // Deleted tracks are turned into deleted placeholders in both the list and the cache
            // rather than removed.
            List<HomeDynamicModel.TrackList> homeDynamicCacheList = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
            //删除动态
            if (homeNewsData.getDeleted_track() != null && homeNewsData.getDeleted_track().size() > 0) {
                for (int i = 0; i < homeNewsData.getDeleted_track().size(); i++) {
                    //更新内容item 动态
                    for (int j = 0; j < mHomeList.size(); j++) {
                        // Marker items are skipped before their data is read.
                        if (mHomeList.get(j).getItemType() != 13) {
                            if (mHomeList.get(j).getData().getId() == homeNewsData.getDeleted_track().get(i)) {
                                mHomeList.get(j).getData().setDelete_status(2);
                                // Type 12 is the placeholder type that setDynamicData also uses
                                // for tracks with delete status 2.
                                mHomeList.get(j).setItemType(12);
                            }
                        }
                    }
                    for (int j = 0; j < homeDynamicCacheList.size(); j++) {
                        if (homeDynamicCacheList.get(j).getId() == homeNewsData.getDeleted_track().get(i)) {
                            homeDynamicCacheList.get(j).setDelete_status(2);
                        }
                    }
                }
                // After the marks, the adapter is redrawn and the cache is trimmed and stored.
                mHometemQuickAdapter.notifyDataSetChanged();
                HomeNewsCacheUtils.getInstance().setDataDynamicList(setHomeDynamic(homeDynamicCacheList));
            }
            //新评论==》刷新评论的首页所有数据
            if (homeNewsData.isLover_reply_has_new()) {
                // A new reply by the partner refetches the visible range.
                if (mHomeList != null && mHomeList.size() > 0) {
                    mPresenter.getHomeNewData(mHomeList.get(0).getData().getId(), mHomeList.get(mHomeList.size() - 1).getData().getId(), false);
                } else {
                    mPresenter.getHomeNewData(0, 0, false);
                }
            }
            //删除内容
            if (homeNewsData.getDeleted_content() != null && homeNewsData.getDeleted_content().size() > 0) {
                //删除首页数据
                for (int i = 0; i < homeNewsData.getDeleted_content().size(); i++) {
                    //更新内容item 动态
                    for (int j = 0; j < mHomeList.size(); j++) {
                        // Deleted content is removed outright; j steps back so the element that
                        // slid into slot j is checked too.
                        if (mHomeList.get(j).getItemType() != 13) {
                            if (mHomeList.get(j).getData().getId() == homeNewsData.getDeleted_content().get(i)) {
                                mHomeList.remove(j);
                                j--;
                            }
                        }
                    }
                    for (int j = 0; j < homeDynamicCacheList.size(); j++) {
                        if (homeDynamicCacheList.get(j).getId() == homeNewsData.getDeleted_content().get(i)) {
                            homeDynamicCacheList.remove(j);
                            j--;
                        }
                    }
                }
                // A leading marker left behind by the removal is dropped as well.
                deleteRecoreType();
                mHometemQuickAdapter.notifyDataSetChanged();
                HomeNewsCacheUtils.getInstance().setDataDynamicList(setHomeDynamic(homeDynamicCacheList));
            }
            // A changed photo refetches the range unless the own-track fetch above already covers
            // it.
            if (homeNewsData.isPhoto_has_updated()) {
                if (!homeNewsData.isMy_track_has_new()) {
                    if (mHomeList != null && mHomeList.size() > 0) {
                        mPresenter.getHomeNewData(mHomeList.get(0).getData().getId(), mHomeList.get(mHomeList.size() - 1).getData().getId(), false);
                    } else {
                        mPresenter.getHomeNewData(0, 0, false);
                    }
                }
            }
        }
    }

    /**
     * Handles a page of tracks according to the requested range. A null model ends load-more.
     * Otherwise (0, 0) is a full reload, (0, end) merges newer tracks into the cache, (start, end)
     * replaces the list, and (start, 0) appends the next page.
     */
    @Override
    public void setDynamicMessageData(HomeDynamicModel model, long start_track_id, long end_track_id) {
        LogUtil.d("setDynamicMessageData({},{},{})", model, start_track_id, end_track_id);
        if (model == null) {
            mHometemQuickAdapter.loadMoreEnd();
        } else {
            if (start_track_id == 0 && end_track_id == 0) {
                // A full reload saves all cursors, including the first track id, so the track list
                // must not be empty when opt info is present.
                if (model.getOpt_info() != null) {
                    SPTools.getUserSP().put("home_opt_id", model.getOpt_info().getOpt_id());
                    SPTools.getUserSP().put("home_track_id", model.getTrack_list().get(0).getId());
                    SPTools.getUserSP().put("home_reply_opt_id", model.getOpt_info().getOpt_id());
                    SPTools.getUserSP().put("home_news_opt_id", model.getOpt_info().getOpt_id());
                }
                // Full reload: the list is rebuilt from scratch.
                mHomeList.clear();
                loadRecyclerData(model.getTrack_list(), 0, false);
            } else if (start_track_id == 0 && end_track_id != 0) {
                if (model.getOpt_info() != null) {
                    SPTools.getUserSP().put("home_opt_id", model.getOpt_info().getOpt_id());
                    SPTools.getUserSP().put("home_track_id", model.getTrack_list().get(0).getId());
                }
                // Newer tracks go in front of the cached ones, and the list is trimmed to 20
                // before it is both stored and shown.
                List<HomeDynamicModel.TrackList> updatelist = new ArrayList<>();
                updatelist.addAll(model.getTrack_list());

                updatelist.addAll(HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList());
                HomeNewsCacheUtils.getInstance().setDataDynamicList(setHomeDynamic(updatelist));
                LogUtil.d("after updatelist={}", updatelist);
                // Merged tracks are no longer unread, so only the reply count is left on the
                // badge.
                updateHomeRed(updateHomeRedCountComment);
                if (mCommentlayout.getVisibility() == View.GONE) {
                    mDynamiclayout.setVisibility(View.GONE);
                } else {
                    mDynamiclayout.setVisibility(View.GONE);
                    setLayoutParams(mDynamiclayout, mCommentlayout);
                }
                // The list is rebuilt from the merged cache list rather than appended to.
                mHomeList.clear();
                loadRecyclerData(updatelist, 0, false);
            } else if (start_track_id != 0 && end_track_id != 0) {
                // A bounded refetch replaces the whole list.
                mHomeList.clear();
                loadRecyclerData(model.getTrack_list(), 0, false);
            } else if (start_track_id != 0 && end_track_id == 0) {
                // Load-more appends without clearing.
                loadRecyclerData(model.getTrack_list(), 0, false);
            }
            LogUtil.d("setDynamicMessageData isFirstLoadDynamicData:{}", isFirstLoadDynamicData);
            //不是第一次加载数据
            if (start_track_id == 0 && !isFirstLoadDynamicData) {
                // Scrolls to the first list row, right under the first header, and plays the
                // ripple with the stored new-track count.
                mComentRecyclerView.smoothScrollToPosition(1);
                mUpdateTextView.setText("为你更新了" + updateHomeRedCountNews + "条数据");
                mUpdateView.startAnim();
                mUpdateView.setListener(new WaterRippleLayout.onAnimationListener() {
                    @Override
                    public void onAnimationComplete() {
                        int visibility = mCommentlayout.getVisibility();
                        if (visibility == View.GONE) {
                            int visibility1 = mDynamiclayout.getVisibility();

                        }
                    }
                });
            }
        }
        // The first-load suppression applies to a single call only.
        isFirstLoadDynamicData = false;
        LogUtil.e("opt_id - {} {}", SPTools.getUserSP().getLong("home_opt_id"), isFirstLoadDynamicData);

    }

    /**
     * Adds tracks and sets the load-more state: a network page of fewer than 5 ends paging, for
     * example 3 items; cached data keeps paging open whatever its size.
     */
    private void loadRecyclerData(List<HomeDynamicModel.TrackList> track_list, int total_news_add_count, Boolean isCache) {
        LogUtil.d("拉取自己新数据={}", track_list.size());
        if (track_list.size() < 5 && !isCache) {
            setDynamicData(track_list, total_news_add_count);
            mHometemQuickAdapter.loadMoreEnd();
        } else {
            setDynamicData(track_list, total_news_add_count);
            mHometemQuickAdapter.loadMoreComplete();
        }
    }

    /**
     * Maps tracks to adapter item types, optionally inserts a marker, redraws and re-merges the
     * ads.
     */
    private void setDynamicData(List<HomeDynamicModel.TrackList> track_list, int total_news_add_count) {
        for (int i = 0; i < track_list.size(); i++) {
            HomeDynamicModel.TrackList trackList = track_list.get(i);
            Object obj = trackList.getData();
            // Status 0 is shown by data type, status 2 as a deleted placeholder (type 12), and any
            // other status is skipped.
            if (trackList.getDelete_status() == 0) {
                LogUtil.d("首页数据类型={}", trackList.getData_type());
                // data type of the track -> item type of the adapter
                switch (trackList.getData_type()) {
                    // Data type to item type: 0→10, 1→4, 2→5, 3→3, 4 and 12 to 15→6, 6→8 or 7,
                    // 7→9, 8→2, 9→1, 10→14, 11→11; unlisted types add nothing.
                    case 0:
                        mHomeList.add(new HomeMultipleItem(10, trackList));
                        // The payload is converted only to be logged.
                        HomeDynamicModel.DynamicPhotoAlbum dynamicPhotoAlbum = AppTools.getGson().fromJson(AppTools.getGson().toJson(obj), HomeDynamicModel.DynamicPhotoAlbum.class);
                        LogUtil.e("getHomeNewData model 相册- {} ", dynamicPhotoAlbum.toString());
                        break;
                    case 1:
                        mHomeList.add(new HomeMultipleItem(4, trackList));
                        break;
                    case 2:
                        mHomeList.add(new HomeMultipleItem(5, trackList));
                        break;
                    case 3:
                        mHomeList.add(new HomeMultipleItem(3, trackList));
                        break;
                    case 4:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        mHomeList.add(new HomeMultipleItem(6, trackList));
                        break;
                    case 6:
                        // College tracks split on the payload type: 1 maps to 8, 2 to 7, and other
                        // values add no item.
                        HomeDynamicModel.DynamicCoupleCollege DynamicCoupleCollege = AppTools.getGson().fromJson(AppTools.getGson().toJson(obj), HomeDynamicModel.DynamicCoupleCollege.class);
                        if (DynamicCoupleCollege.getType() == 1) {
                            mHomeList.add(new HomeMultipleItem(8, trackList));
                        } else if (DynamicCoupleCollege.getType() == 2) {
                            mHomeList.add(new HomeMultipleItem(7, trackList));
                        }
                        break;
                    case 7:
                        mHomeList.add(new HomeMultipleItem(9, trackList));
                        break;
                    case 8:
                        mHomeList.add(new HomeMultipleItem(2, trackList));
                        break;
                    case 9:
                        mHomeList.add(new HomeMultipleItem(1, trackList));
                        break;
                    case 10:
                        mHomeList.add(new HomeMultipleItem(14, trackList));
                        break;
                    case 11:
                        mHomeList.add(new HomeMultipleItem(11, trackList));
                        break;
                    default:
                        break;
                }
            } else if (trackList.getDelete_status() == 2) {
                mHomeList.add(new HomeMultipleItem(12, trackList));
            }
        }
        // A non-zero count inserts a type 13 marker at that index, built on the first track; the
        // callers shown pass 0.
        if (total_news_add_count != 0) {
            mHomeList.add(total_news_add_count, new HomeMultipleItem(13, track_list.get(0)));
            mHometemQuickAdapter.notifyDataSetChanged();
        } else {
            mHometemQuickAdapter.notifyDataSetChanged();
        }
        // Ads are reinserted after each rebuild, because rebuilding drops them.
        initAd();
    }


    /**
     * Appends the new reply to the matching track in both the list and the cache so it shows
     * without a refetch.
     */
    @Override
    public void setAddReply(long track_id, ReplyModel replyModel) {
        for (int i = 0; i < mHomeList.size(); i++) {
            // Placeholders and markers are skipped before their data is read.
            if (mHomeList.get(i).getItemType() == 12 || mHomeList.get(i).getItemType() == 13) {
                continue;
            }
            if (mHomeList.get(i).getData().getId() == track_id) {
                List<HomeDynamicModel.ReplyList> reply_list = mHomeList.get(i).getData().getReply_list();
                HomeDynamicModel.ReplyList replyList = new HomeDynamicModel.ReplyList();
                replyList.setContent(replyModel.getReply_info().getContent());
                replyList.setCreated_ts(replyModel.getReply_info().getCreated_ts());
                replyList.setId(replyModel.getReply_info().getId());
                replyList.setDelete_status(replyModel.getReply_info().getDelete_status());
                replyList.setIs_mine(replyModel.getReply_info().isIs_mine());
                replyList.setReply_to_lover(replyModel.getReply_info().isReply_to_lover());
                replyList.setTrack_id(replyModel.getReply_info().getTrack_id());
                // The reply list is changed in place and then set back on the track.
                reply_list.add(replyList);
                mHomeList.get(i).getData().setReply_list(reply_list);
            }
        }
        List<HomeDynamicModel.TrackList> cacheDynamicList = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        for (int i = 0; i < cacheDynamicList.size(); i++) {
            if (cacheDynamicList.get(i).getId() == track_id) {
                List<HomeDynamicModel.ReplyList> reply_list = cacheDynamicList.get(i).getReply_list();
                HomeDynamicModel.ReplyList replyList = new HomeDynamicModel.ReplyList();
                replyList.setContent(replyModel.getReply_info().getContent());
                replyList.setCreated_ts(replyModel.getReply_info().getCreated_ts());
                replyList.setId(replyModel.getReply_info().getId());
                replyList.setDelete_status(replyModel.getReply_info().getDelete_status());
                replyList.setIs_mine(replyModel.getReply_info().isIs_mine());
                replyList.setReply_to_lover(replyModel.getReply_info().isReply_to_lover());
                replyList.setTrack_id(replyModel.getReply_info().getTrack_id());
                reply_list.add(replyList);
                cacheDynamicList.get(i).setReply_list(reply_list);
            }
        }
        // The cache is stored untrimmed here, since no track is added.
        HomeNewsCacheUtils.getInstance().setDataDynamicList(cacheDynamicList);
        mHometemQuickAdapter.notifyDataSetChanged();
    }


    /**
     * Shows the cached timeline on start. An empty cache means a first launch: a full fetch is
     * made and the ripple is suppressed. Otherwise the cache is shown and only changes since its
     * newest id are requested.
     */
    @Override
    public void setHomeDynicList(List<HomeDynamicModel.TrackList> track_list) {
        // Read only for logging.
        long reply_opt_id = SPTools.getUserSP().getLong("home_reply_opt_id");
        LogUtil.e("HomeData list {}", track_list);
        LogUtil.e("HomeData id {}", reply_opt_id);
        if (track_list.size() == 0) {
            isFirstLoadDynamicData = true;
            //首次加载数据，不显示更新数据
            mPresenter.getHomeNewData(0L, 0L, true);
        } else {
            // The cache is shown at once and the incremental fetch updates it afterwards.
            isCache = true;
            mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"), SPTools.getUserSP().getLong("home_reply_opt_id"), SPTools.getUserSP().getLong("home_news_opt_id"), track_list.get(0).getId());
            mHomeList.clear();
            loadRecyclerData(track_list, 0, true);
        }
    }

    /**
     * Marks the track deleted in the cache util, broadcasts the deletion, then removes the first
     * matching entry from the cache and from the list.
     */
    @Override
    public void deleteTrack(long track_id) {
        HomeNewsCacheUtils.getInstance().updateNewsDeleteStatus(track_id);
        // Posted on the main thread to every DeleteTrackEvent subscriber.
        EventBus.postMain(DeleteTrackEvent.class).deleteTrackUpdateData(track_id);
        List<HomeDynamicModel.TrackList> cacheDynamicList = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        for (int i = 0; i < cacheDynamicList.size(); i++) {
            if (cacheDynamicList.get(i).getId() == track_id) {
                cacheDynamicList.remove(i);
                HomeNewsCacheUtils.getInstance().setDataDynamicList(cacheDynamicList);
                break;
            }
        }
        // Markers are skipped; only the first match is removed.
        for (int j = 0; j < mHomeList.size(); j++) {
            if (mHomeList.get(j).getItemType() == 13) {
                continue;
            }
            if (mHomeList.get(j).getData().getId() == track_id) {
                mHomeList.remove(j);
                break;
            }
        }
        // A leading marker left first is dropped and the list redrawn.
        deleteRecoreType();
        mHometemQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every reply with this id from the track, in both the list and the cache; j steps
     * back after each removal so neighbours are not skipped.
     */
    @Override
    public void deleteTrackReply(long track_id, long reply_id) {
        for (int i = 0; i < mHomeList.size(); i++) {
            if (mHomeList.get(i).getItemType() == 13) {
                continue;
            }
            if (mHomeList.get(i).getData().getId() == track_id) {
                List<HomeDynamicModel.ReplyList> reply_list = mHomeList.get(i).getData().getReply_list();
                for (int j = 0; j < reply_list.size(); j++) {
                    if (reply_list.get(j).getId() == reply_id) {
                        reply_list.remove(j);
                        j--;
                    }
                }
                mHomeList.get(i).getData().setReply_list(reply_list);
                break;
            }
        }
        List<HomeDynamicModel.TrackList> cacheDynamicList = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        for (int i = 0; i < cacheDynamicList.size(); i++) {
            if (cacheDynamicList.get(i).getId() == track_id) {
                List<HomeDynamicModel.ReplyList> reply_list = cacheDynamicList.get(i).getReply_list();
                for (int j = 0; j < reply_list.size(); j++) {
                    if (reply_list.get(j).getId() == reply_id) {
                        reply_list.remove(j);
                        j--;
                    }
                }
                cacheDynamicList.get(i).setReply_list(reply_list);

                break;
            }
        }
        HomeNewsCacheUtils.getInstance().setDataDynamicList(cacheDynamicList);
        mHometemQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the host to hand over its input view; this fragment becomes its listener, and null
     * only clears the reference.
     */
    public void setTrackCommentView(TrackCommentView view) {
        mTrackCommentView = view;
        if (view != null) {
            view.setCommentListener(this);
        }
    }


    /**
     * Saves whatever was typed as a draft, keyed by track and, when a reply was targeted, the
     * partner's uid, then clears the text and both tags.
     */
    @Override
    public void onInputDismiss() {
        String content = mTrackCommentView.getContent();
        Object objectTrack = mTrackCommentView.getTag(R.id.tag_comment_track);
        long trackId = 0;
        long userId = 0;
        if (objectTrack != null && objectTrack instanceof HomeDynamicModel.TrackList) {
            trackId = ((HomeDynamicModel.TrackList) objectTrack).getId();
        }
        Object objectReply = mTrackCommentView.getTag(R.id.tag_reply_comment);
        // Any reply target stores the draft under the partner's uid.
        if (objectReply != null && objectReply instanceof HomeDynamicModel.ReplyList) {
            userId = AccountManager.getAccount().getCoupleInfo().getLoverUid();
        }
        cacheComment(trackId, userId, content);
        mTrackCommentView.clearContent();
        mTrackCommentView.setTag(R.id.tag_comment_track, null);
        mTrackCommentView.setTag(R.id.tag_reply_comment, null);
    }

    /**
     * Sends a comment or reply on the tagged track; the track tag must be set, since the cast
     * result is used without a check.
     */
    @Override
    public void onSendClick(String content) {
        // Texts over 1000 characters are refused with a toast, and the input stays open.
        if (content.length() > 1000) {
            AndroidUtils.showToast(getActivity(), R.string.toast_track_comment_limit);
            return;
        }
        HomeDynamicModel.TrackList trackList = (HomeDynamicModel.TrackList) mTrackCommentView.getTag(R.id.tag_comment_track);
        HomeDynamicModel.ReplyList replyList = (HomeDynamicModel.ReplyList) mTrackCommentView.getTag(R.id.tag_reply_comment);

        long userId = 0;
        if (replyList != null && !replyList.isIs_mine()) {
            userId = AccountManager.getAccount().getCoupleInfo().getLoverUid();
        }
        // The draft for this target is removed, since the text is being sent.
        cacheComment(trackList.getId(), userId, "");
        // A reply to the partner's own comment is flagged 1; comments on the track or replies to
        // one's own comment are 0.
        int reply_to_lover;
        if (replyList != null && !replyList.isIs_mine()) {
            reply_to_lover = 1;
        } else {
            reply_to_lover = 0;
        }
        mPresenter.addReply(trackList.getId(), reply_to_lover, trackList.getData_type(), content);
        mTrackCommentView.clearContent();
        mTrackCommentView.dismiss();

    }

    /**
     * Scrolls so the tapped item ends just above the input: a target of 1500, an input height of
     * 800 and a list height of 2000 scroll by 300 px.
     */
    @Override
    public void onInputPop(int changeHeight) {
        if (mScrollTargetHeight != 0) {
            mComentRecyclerView.smoothScrollBy(0, mScrollTargetHeight + changeHeight - mComentRecyclerView.getHeight());
            // Cleared so later height changes do not scroll again.
            mScrollTargetHeight = 0;
        }
    }

    /**
     * Ignored unless the input is aimed at a track; otherwise the keyboard height is stored as the
     * default and the input is adjusted to it.
     */
    @Override
    public void onSoftPop(int changeHeight) {
        if (mTrackCommentView == null || mTrackCommentView.getTag(R.id.tag_comment_track) == null) {
            return;
        }
        // 设置软键盘高度的基准值
        ScreenUtils.setDefKeyboardHeight(changeHeight);
        mTrackCommentView.adjustInputHeight(changeHeight);
    }

    /**
     * Closing the keyboard dismisses the input, which saves the draft through onInputDismiss.
     */
    @Override
    public void onSoftClose(int softKeyboardHeight) {
        if (mTrackCommentView != null) {
            mTrackCommentView.onInputDismiss();
        }
    }

    /**
     * Same handling as onSoftPop for later keyboard height changes.
     */
    @Override
    public void onSoftChangeHeight(int i) {
        if (mTrackCommentView == null || mTrackCommentView.getTag(R.id.tag_comment_track) == null) {
            return;
        }
        // 设置软键盘高度的基准值
        ScreenUtils.setDefKeyboardHeight(i);
        mTrackCommentView.adjustInputHeight(i);
    }

    /**
     * Load-more asks for tracks after the last list item's id with 0 as end, which lands in the
     * append branch of setDynamicMessageData.
     */
    private void initLoadMore() {
        mHometemQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.e("loadmore {}", "测试");
                Long trackId = SPTools.getUserSP().getLong("home_track_id");
                mPresenter.getHomeNewData(mHomeList.get(mHomeList.size() - 1).getData().getId(), 0L, false);
            }
        });
    }

    /**
     * Centers whichever banner half is still shown at half the screen width with 30 dp vertical
     * margins; when both are visible, nothing changes.
     */
    private void setLayoutParams(RelativeLayout dynamiclayout, RelativeLayout commentlayout) {
        if (commentlayout != null && commentlayout.getVisibility()==View.GONE) {
            LinearLayout.LayoutParams trendsparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            trendsparams.gravity = Gravity.CENTER_HORIZONTAL;
            try {
                LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(com.ixvirio.app.utils.extras.ScreenUtils.getScreenWidth(getActivity()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.setMargins(0, NavigationUtil.dip2px(getActivity(), 30.0F), 0, NavigationUtil.dip2px(getActivity(), 30.0F));
                if (dynamiclayout != null) {
                    dynamiclayout.setLayoutParams(linearLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTrendsLayout.setLayoutParams(trendsparams);
        } else if (dynamiclayout != null && dynamiclayout.getVisibility()==View.GONE) {
            LinearLayout.LayoutParams trendsparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            trendsparams.gravity = Gravity.CENTER_HORIZONTAL;
            LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(com.ixvirio.app.utils.extras.ScreenUtils.getScreenWidth(getActivity()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setMargins(0, NavigationUtil.dip2px(getActivity(), 30.0F), 0, NavigationUtil.dip2px(getActivity(), 30.0F));
            if (commentlayout != null) {
                commentlayout.setLayoutParams(linearLayout);
            }
            mTrendsLayout.setLayoutParams(trendsparams);
        }
    }

    /**
     * Own comments open the delete sheet; other comments open a reply input unless they were
     * deleted.
     */
    @Override
    public void onCommentClick(HomeDynamicModel.TrackList content, HomeDynamicModel.ReplyList reply, View itemView, View commentView) {
        if (reply.isIs_mine()) {//是自己的评论,调用删除接口
            showDelCommentDialog(reply);
        } else {//不是自己的评论,调用回复弹窗

            if (reply.getDelete_status() != 0) {
                AndroidUtils.showToast(getActivity(), R.string.txt_already_deleted_by);
                return;
            }
            // Stored for onInputPop, which scrolls to the item's bottom edge.
            mScrollTargetHeight = (int) (itemView.getY() + itemView.getHeight());

            if (mTrackCommentView != null) {

                mTrackCommentView.setTag(R.id.tag_comment_track, content);
                mTrackCommentView.setTag(R.id.tag_reply_comment, reply);

                mTrackCommentView.pop();
                mTrackCommentView.setHint(getString(R.string.hint_love_track_reply, AccountManager.getAccount().getCoupleInfo().getLoverNickname()));

                //从缓存中取出上一次的评价文字
                String cacheComment = getCacheComment(reply.getTrack_id(), AccountManager.getAccount().getCoupleInfo().getLoverUid());
                // Restores the draft saved for this track and the partner's uid.
                if (!StringUtils.isEmpty(cacheComment)) {
                    mTrackCommentView.setText(cacheComment);
                }
            }
        }
    }

    /**
     * Builds the key from a string resource formatted with the track id, the reply target and TAG;
     * an empty text deletes the draft.
     */
    private void cacheComment(long id, long userId, String text) {
        String cacheKey = getString(R.string.key_love_track_comment_cache, id, userId, TAG);
        if (!StringUtils.isEmpty(text)) {
            AppTools.getAppCache().put(cacheKey, text);
        } else {
            AppTools.getAppCache().remove(cacheKey);
        }
    }

    /**
     * Returns the stored draft, or "" when there is none.
     */
    private String getCacheComment(long id, long replyToId) {
        String cacheKey = getString(R.string.key_love_track_comment_cache, id, replyToId, TAG);
        return AppTools.getAppCache().getString(cacheKey, "");
    }

    /**
     * One-action sheet; the presenter removes the reply, and the result arrives through
     * deleteTrackReply.
     */
    private void showDelCommentDialog(final HomeDynamicModel.ReplyList reply) {
        BottomSheet dialog = new BottomSheet.BottomActionSheetBuilder(getActivity())
                .setTitle(R.string.txt_delete_my_comment)
                .addAction(new UIDialogAction(getContext(), R.string.delete, 2,
                        (dialog1, which) -> {
                            mPresenter.deleteTrackReply(reply.getTrack_id(), reply.getId());
                            dialog1.dismiss();
                        }))
                .build();
        dialog.show();
    }

    /**
     * A push about the game only refreshes the points header.
     */
    @Override
    public void onCoupleGameOnline(Object pushMessage) {
        LogUtil.e("推送数据 onCoupleGameOnline ");
        mPresenter.getHomePointNewData();
    }

    /**
     * 学员/天梯解锁推送
     */
    @Override
    public void onPushCollegeLearnPlay(Object pushMessage) {
        // The points are refreshed before the payload is parsed, so a malformed payload still
        // updates the header.
        mPresenter.getHomePointNewData();
        XTcpPush result = (XTcpPush) pushMessage;
        String data = result.getPushMsg().getData();
        LogUtil.e("推送数据 onPushCollegeLearnPlay :{}", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            int action = jsonObject.getInt("action");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 消息记录推送
     */
    @Override
    public void onPushAddTrack(Object pushMessage) {
        // The pushed payload must be JSON with a boolean "HasNew"; a missing key or bad JSON is
        // caught and nothing is fetched.
        XTcpPush result = (XTcpPush) pushMessage;
        String data = result.getPushMsg().getData();
        LogUtil.e("推送数据 onPushAddTrack :{}", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            boolean isNews = jsonObject.getBoolean("HasNew");
            // A fetch runs only when the push reports news, bounded by the newest list id.
            if (isNews) {//当通知hasnew为true的时候再调用拉取列表接口
                if (mHomeList != null && mHomeList.size() > 0) {
                    mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"), SPTools.getUserSP().getLong("home_reply_opt_id"), SPTools.getUserSP().getLong("home_news_opt_id"), mHomeList.get(0).getData().getId());
                } else {
                    //初始值是0
                    mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"), SPTools.getUserSP().getLong("home_reply_opt_id"), SPTools.getUserSP().getLong("home_news_opt_id"), 0L);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论推送
     */
    @Override
    public void onPushAddComment(Object pushMessage) {
        // Same handling as onPushAddTrack, for comment pushes.
        XTcpPush result = (XTcpPush) pushMessage;
        String data = result.getPushMsg().getData();
        LogUtil.e("评论推送数据 onPushAddComment :{}", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            boolean isNews = jsonObject.getBoolean("HasNew");
            if (isNews) {//当通知hasnew为true的时候再调用拉取列表接口
                if (mHomeList != null && mHomeList.size() > 0) {
                    mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"), SPTools.getUserSP().getLong("home_reply_opt_id"), SPTools.getUserSP().getLong("home_news_opt_id"), mHomeList.get(0).getData().getId());
                } else {
                    //初始值是0
                    mPresenter.getHomeNewsData(SPTools.getUserSP().getLong("home_opt_id"), SPTools.getUserSP().getLong("home_reply_opt_id"), SPTools.getUserSP().getLong("home_news_opt_id"), 0L);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes one loaded ad. In part-refresh mode it swaps the ad at its slot; otherwise it collects
     * ads until one per configured slot has arrived and then merges them once.
     */
    @Override
    public void setADData(HomeAdModel homeAdModel) {
        // From here on, scrolling near the top starts no new ad round.
        isRequesAd = true;
        LogUtil.d("gdt united id:{} {}", homeAdModel.getUnitid(), isPartRefresh);
        if (isPartRefresh) {
            if (homeAdModel.getAdData() != null) {
                // Removing the timer entry lets onADExposed start a new exposure timer for this
                // slot.
                if (subHashMap.containsKey(homeAdModel.getPoistion())) {
                    subHashMap.remove(homeAdModel.getPoistion());
                }

                // Slots are 1-based, so position 5 is list index 4; the old item there is removed
                // before the new one is inserted.
                mHomeList.remove(homeAdModel.getPoistion() - 1);

                if (203 == homeAdModel.getPlatform()) {
                    NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) homeAdModel.getAdData();
                    HomeDynamicModel.TrackList reply = new HomeDynamicModel.TrackList();
                    reply.setData(nativeUnifiedADData);
                    reply.setTitle(homeAdModel.getUnitid());
                    LogUtil.d("gdt united id:{}", reply.getTitle());
                    if (mHomeList != null && mHomeList.size() >= homeAdModel.getPoistion()) {
                        // A slot is filled only once per refresh round; the expiry timer removes
                        // it from alreadyRefreList again.
                        if (!alreadyRefreList.contains(homeAdModel.getPoistion())) {
                            HomeMultipleItem tac = new HomeMultipleItem(18, reply);
                            tac.setCache_ts(homeAdModel.getCache_ts());
                            mHomeList.add(homeAdModel.getPoistion() - 1, tac);
                            alreadyRefreList.add(homeAdModel.getPoistion());
                        }
                    }

                } else if (204 == homeAdModel.getPlatform()) {
                    RecyclerAdData recyclerAdData = (RecyclerAdData) homeAdModel.getAdData();
                    HomeDynamicModel.TrackList reply = new HomeDynamicModel.TrackList();
                    reply.setTitle(homeAdModel.getUnitid());

                    reply.setData(recyclerAdData);
                    if (mHomeList != null && mHomeList.size() >= homeAdModel.getPoistion()) {
                        if (!alreadyRefreList.contains(homeAdModel.getPoistion())) {
                            HomeMultipleItem tac = new HomeMultipleItem(16, reply);
                            tac.setCache_ts(homeAdModel.getCache_ts());
                            mHomeList.add(homeAdModel.getPoistion() - 1, tac);
                            alreadyRefreList.add(homeAdModel.getPoistion());
                        }
                    }
                } else if (202 == homeAdModel.getPlatform()) {
                    TTNativeExpressAd adData = (TTNativeExpressAd) homeAdModel.getAdData();
                    HomeDynamicModel.TrackList reply = new HomeDynamicModel.TrackList();
                    reply.setTitle(homeAdModel.getUnitid());
                    reply.setData(adData);
                    if (mHomeList != null && mHomeList.size() >= homeAdModel.getPoistion()) {
                        if (!alreadyRefreList.contains(homeAdModel.getPoistion())) {
                            HomeMultipleItem tac = new HomeMultipleItem(19, reply);
                            tac.setCache_ts(homeAdModel.getCache_ts());
                            mHomeList.add(homeAdModel.getPoistion() - 1, tac);
                            alreadyRefreList.add(homeAdModel.getPoistion());
                        }
                    }
                }
                // Only this position is redrawn, not the whole list.
                mHometemQuickAdapter.notifyItemChanged(homeAdModel.getPoistion());
            }
        } else {
            LogUtil.d("karma :{}", (null != mFeedSdkAdEntity) + " 2 " + (mHomeAdModelList.size() == mFeedSdkAdEntity.getList().size()) + " isCache " + isCache);
            // Normal mode collects ads until their count equals the slot count in the config.
            mHomeAdModelList.add(homeAdModel);
            LogUtil.d("karma :{} {} {}", mHomeAdModelList.size(), mFeedSdkAdEntity.getList().size(), isAdCache);
            // Merged once, when the count matches and nothing has been merged before.
            if ((null != mFeedSdkAdEntity) && (mHomeAdModelList.size() == mFeedSdkAdEntity.getList().size()) && !isAdCache) {
                isAdCache = true;
                initAd();
            }
        }

    }

    /**
     * Stores the slot config; it must arrive before normal-mode ads, which read its list size.
     */
    @Override
    public void setADLoadData(FeedSdkAdEntity feedSdkAdEntity) {
        mFeedSdkAdEntity = feedSdkAdEntity;
    }

    /**
     * Merges the collected ads into mHomeList. With no ads it returns at once; the list is left
     * unchanged.
     */
    private void initAd() {
        if (mHomeAdModelList.size() == 0)return;

        LogUtil.e("mHomeAdModelList1 ={}", mHomeAdModelList);

        // Ads that failed to load carry no data and are dropped.
        for (int i=0; i<mHomeAdModelList.size(); i++){
            if (mHomeAdModelList.get(i).getAdData() == null){
                mHomeAdModelList.remove(i);
                i--;
            }
        }
        // Keeps the first ad for each position: slots [5, 3, 5] become [5, 3].
        for (int i=0; i<mHomeAdModelList.size(); i++){
            int poistion = mHomeAdModelList.get(i).getPoistion();
            int index = 0;
            for (int y=0; y<mHomeAdModelList.size(); y++){
                if (mHomeAdModelList.get(y).getPoistion() == poistion){
                    if (index==0){
                        index++;
                    }else {
                        mHomeAdModelList.remove(y);
                        y--;
                    }

                }
            }
        }

        // Sorted ascending so earlier inserts shift later slots by the expected amount.
        Collections.sort (mHomeAdModelList, new Comparator<HomeAdModel>() {
            @Override
            public int compare(HomeAdModel homeAdModel, HomeAdModel t1) {
                return Integer.valueOf(homeAdModel.getPoistion()).compareTo(t1.getPoistion());
            }
        });

        LogUtil.e("mHomeAdModelList ={}", mHomeAdModelList);

        // drop the ad items (types 16 to 19) already in the list
        for (int  i= 0 ; i< mHomeList.size(); i++){
            // Ads from an earlier merge are removed first, so the merge can run after every
            // rebuild without duplicates.
            if (mHomeList.get(i).getItemType() == 16
                    || mHomeList.get(i).getItemType() == 17
                    || mHomeList.get(i).getItemType() == 18
                    || mHomeList.get(i).getItemType() == 19){
                mHomeList.remove(i);
                i--;
            }
        }

        // Each ad is inserted at its 1-based slot if the list is long enough: with 10 tracks,
        // slots 3 and 5 land at indices 2 and 4; with 3 items, slot 5 is skipped.
        for (int i=0; i<mHomeAdModelList.size(); i++){
            switch (mHomeAdModelList.get(i).getPlatform()){
                case  202:
                    if (mHomeAdModelList.get(i).getAdData() instanceof TTNativeExpressAd) {
                        TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd)mHomeAdModelList.get(i).getAdData();
                        HomeDynamicModel.TrackList trackListCsj = new HomeDynamicModel.TrackList<>();
                        trackListCsj.setTitle(mHomeAdModelList.get(i).getUnitid());
                        trackListCsj.setData(ttNativeExpressAd);
                        // The instanceof checks make a platform code that does not match its ad
                        // object add nothing.
                        if (mHomeList != null && mHomeList.size() >= mHomeAdModelList.get(i).getPoistion()){
                            HomeMultipleItem homeMultipleItem = new HomeMultipleItem(19, trackListCsj);
                            homeMultipleItem.setCache_ts(mHomeAdModelList.get(i).getCache_ts());
                            mHomeList.add(mHomeAdModelList.get(i).getPoistion()-1, homeMultipleItem);
                        }

                    }
                    break;
                case 203:
                    if (mHomeAdModelList.get(i).getAdData() instanceof NativeUnifiedADData) {
                        NativeUnifiedADData nativeUnifiedAD = (NativeUnifiedADData)mHomeAdModelList.get(i).getAdData();

                        HomeDynamicModel.TrackList trackListGdt = new HomeDynamicModel.TrackList<>();
                        trackListGdt.setTitle(mHomeAdModelList.get(i).getUnitid());
                        trackListGdt.setData(nativeUnifiedAD);
                        if (mHomeList != null && mHomeList.size() >= mHomeAdModelList.get(i).getPoistion()){
                            HomeMultipleItem homeMultipleItem = new HomeMultipleItem(18, trackListGdt);
                            homeMultipleItem.setCache_ts(mHomeAdModelList.get(i).getCache_ts());
                            mHomeList.add(mHomeAdModelList.get(i).getPoistion()-1, homeMultipleItem);
                        }

                    }
                    break;
                case 204:
                    if (mHomeAdModelList.get(i).getAdData() instanceof RecyclerAdData) {
                        RecyclerAdData recyclerAdData = (RecyclerAdData)mHomeAdModelList.get(i).getAdData();

                        HomeDynamicModel.TrackList trackListMs = new HomeDynamicModel.TrackList<>();
                        trackListMs.setTitle(mHomeAdModelList.get(i).getUnitid());
                        trackListMs.setData(recyclerAdData);

                        if (mHomeList != null && mHomeList.size() >= mHomeAdModelList.get(i).getPoistion()){
                            HomeMultipleItem homeMultipleItem = new HomeMultipleItem(16, trackListMs);
                            homeMultipleItem.setCache_ts(mHomeAdModelList.get(i).getCache_ts());
                            mHomeList.add(mHomeAdModelList.get(i).getPoistion()-1,homeMultipleItem);
                        }

                    }
                    break;
            }
        }


        mHometemQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the ad loaders the hosting activity, which is null while detached.
     */
    @Override
    public Activity getAdActivity() {
        return getActivity();
    }

    /**
     * Shows the new-tracks half again and re-centers the banner.
     */
    @Override
    public void setVisibilityDynamiclayout() {
        LogUtil.d("karma 显示动态布局");
        mDynamiclayout.setVisibility(View.VISIBLE);

        setLayoutParams(mDynamiclayout,mCommentlayout);
    }

    /**
     * Handles the deletion broadcast: drops the track from the cache and the list, then any
     * leading marker.
     */
    @Override
    public void deleteTrackUpdateData(long track_id) {
        List<HomeDynamicModel.TrackList> list = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        for (int i=0; i<list.size(); i++){
            if (list.get(i).getId() == track_id){
                list.remove(i);
                HomeNewsCacheUtils.getInstance().setDataDynamicList(list);
                break;
            }
        }

        // items of type 13 carry no track data
        for (int i=0; i<mHomeList.size(); i++){
            // Markers are skipped before reading their data.
            if (mHomeList.get(i).getItemType() != 13){
                if (mHomeList.get(i).getData().getId() == track_id){
                    mHomeList.remove(i);
                    break;
                }
            }
        }
        mHometemQuickAdapter.notifyDataSetChanged();
        deleteRecoreType();
    }

    /**
     * A type 13 marker at the top is removed and the list redrawn.
     */
    private void deleteRecoreType(){
        if (mHomeList.size() > 0 && mHomeList.get(0).getItemType() == 13){
            mHomeList.remove(0);
        }
        mHometemQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Refetches the range after a reply was added; it reads both ends of mHomeList, so the list
     * must not be empty.
     */
    @Override
    public void addreplyTrack() {
        mPresenter.getHomeNewData(mHomeList.get(0).getData().getId(), mHomeList.get(mHomeList.size() - 1).getData().getId(), false);
    }

    @Override
    public void deleteReplyTrack(long track_id, long reply_id) {
        // Removes replies with this id from the first matching track in the list only.
        for (int i=0; i< mHomeList.size(); i++){
            if (mHomeList.get(i).getItemType() != 13){
                if (mHomeList.get(i).getData().getId() == track_id){
                    List<HomeDynamicModel.ReplyList> replyLists = mHomeList.get(i).getData().getReply_list();
                    for (int y=0; y< replyLists.size(); y++){
                        if (replyLists.get(y).getId() == reply_id){
                            replyLists.remove(y);
                        }
                    }
                    mHomeList.get(i).getData().setReply_list(replyLists);
                    break;
                }
            }
        }
        mHometemQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls the timeline back to its first header.
     */
    @Override
    public void slideTopRv() {
        LogUtil.e("slideTopRv");
        if (mComentRecyclerView != null){
            mComentRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Resumes the capture once the camera permission asked for in showChangeCouplePhotoDialog is
     * granted.
     */
    @Override
    public void onPermissionAllowWithCamera() {
        super.onPermissionAllowWithCamera();
        takePicFromCamera();
    }

    /**
     * Starts one exposure timer per ad position. When it reaches the cache time, the position is
     * queued for reload and part-refresh mode is switched on.
     */
    @Override
    public void onADExposed(int position, int type, int cache_ts) {
        // A live view of the map's keys, so it reflects the put done after the subscription, when
        // the timer fires.
        final Set set = subHashMap.keySet();
        // While a timer entry exists for this position, repeated exposures are ignored; setADData
        // removes the entry when it refills the slot.
        if (!set.contains(position)){

            Runnable runnable = () -> {
                // Emits 0, 1, 2… once per second; ticks are computed on the io scheduler and
                // handled on the main thread.
                Subscription temp = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                int cache_time = 0;
                                // A cache time of 0 or less falls back to 2400 seconds; for
                                // example cache_ts 30 fires on tick 30, about 30 seconds after
                                // subscribing.
                                if (cache_ts <= 0){
                                    cache_time = 2400;
                                }else {
                                    cache_time = cache_ts;
                                }

                                if (aLong == cache_time){
                                    // Queues the position once, with the ad type as value.
                                    if (!needRefreshPositionMap.keySet().contains(position)){
                                        needRefreshPositionMap.put(position, type);
                                    }

                                    // The timer stops itself through the entry stored for this
                                    // position.
                                    if (set.contains(position)){
                                        ((Subscription)subHashMap.get(position)).unsubscribe();
                                    }
                                    if (alreadyRefreList != null && !alreadyRefreList.isEmpty()){
                                        for (int i=0; i<alreadyRefreList.size(); i++){
                                            if (alreadyRefreList.get(i) == position){
                                                // Passing the Integer element removes by value, not
                                                // by index, so the slot can be filled again in the
                                                // next round.
                                                alreadyRefreList.remove(alreadyRefreList.get(i));
                                            }
                                        }
                                    }
                                    // From now on, resume, unhide or idle scroll reloads the
                                    // queued positions.
                                    isPartRefresh = true;
                                }
                            }
                        });
                // Stored after subscribing; the keySet check above sees it once the tick fires.
                subHashMap.put(position, temp);
            };
            // The pool task only subscribes and returns.
            threadPoolExecutor.execute(runnable);
        }
    }

    /**
     * After opening VIP, collected ads and the adapter's ads are cleared, the Flutter garden is
     * told to clear its ads and user info is reloaded.
     */
    @Override
    public void onCoupleVipOpened() {
        LogUtil.d("karma vip opened");
        if (mHomeAdModelList != null){
            mHomeAdModelList.clear();
        }
        if (null != mHometemQuickAdapter){
            // The adapter clears its ad items itself.
            mHometemQuickAdapter.clearAd();
        }
        FlutterChannel.invokeMethod("gardenAdClear", null);
        if (getActivity() instanceof HomeActivity){
            ((HomeActivity)getActivity()).getUserInfo();
        }
    }

    /**
     * Closing VIP only reloads user info; no ads are reinserted here.
     */
    @Override
    public void onCoupleVipClosed() {
        if (getActivity() instanceof HomeActivity){
            ((HomeActivity)getActivity()).getUserInfo();
        }
    }

    @Override
    public void onCoupleVipSurfingChanged() {

    }

    @Override
    public void wealChange() {
    }

    @Override
    public void wealScoreChange(String wealScore) {
    }


    /**
     * Shows the first-run guide once: never after the stored flag, and not twice for the same page
     * thanks to the lock.
     */
    private void showGuide() {
        if (null == getActivity() ||getActivity().isFinishing()) {

            return;
        }
        if (SPTools.getAppSP().getBoolean("has_show_user_guide_v2", false)){
            return;
        }
        if (hasShowUserGuideForCurPageLock){
            return;
        }
        hasShowUserGuideForCurPageLock = true;
        // Delayed by 100 ms, then the guide is shown and the host switches to the first tab.
        AppTools.mainHandler().postDelayed(() -> {
            showGuideFirstPage();
            if (getActivity() instanceof HomeActivity){
                ((HomeActivity)getActivity()).setCurrentTab(0);
            }
        }, 100);
    }

    /**
     * Highlights the top icon grid with a fully transparent overlay; dismissing it stores the
     * flag.
     */
    private void showGuideFirstPage(){
        if (null == getActivity() ||getActivity().isFinishing()){
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mRecyclerHeaderView)
                .setAlpha(0)
                .setHighTargetGraphStyle(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                SPTools.getAppSP().put("has_show_user_guide_v2", true);
            }
        });
        builder.addComponent(new GuideTipsComponent(R.layout.layout_guide_tips));
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);//目标元素超出屏幕也继续显示高亮提示
        guide.show(getActivity());
    }

    /**
     * Full-screen flag on the host window.
     */
    private void hideStatusBar(){
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showStatusBar(){
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Marks the guide done before any other check, so it is skipped later even if no activity is
     * available now.
     */
    private void showNextGuidePage(){
        SPTools.getAppSP().put("has_show_user_guide_v2", true);
        if (null == getActivity() ||getActivity().isFinishing()) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        // Targets the chat tab of the host activity with an overlay alpha of 230 and a header
        // view.
        builder.setTargetView(getActivity().findViewById(R.id.home_bottom_tab_chat))
                .setAlpha(230)
                .setHighTargetGraphStyle(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setHeaderViewId(R.layout.layout_guide_head);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Dismissal clears the full-screen flag again.
                showStatusBar();
            }
        });
        builder.addComponent(new GuideNewComponent(R.layout.layout_guide_new_two));
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);//目标元素超出屏幕也继续显示高亮提示
        guide.show(getActivity());
    }

    /**
     * On becoming visible, refreshes couple info, level, garden dot, sign-in, settings, partner
     * status, popups and notices, then restores the status bar mode that matches the top bar.
     */
    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        if (isVisibleToUser){
            mPresenter.getCoupleInfo(true);
            mPresenter.getCoupleLevel();
            mPresenter.getGardenRed();
            mPresenter.get365SignStatus();
            mPresenter.getHomeSettingConfig();
            mPresenter.getActiveStatus();
            mPresenter.checkNewPopup();
            mPresenter.getGlobalNotice();
            // isLight is true while the top bar is hidden, which calls for dark status bar mode.
            if (isLight) {
                StatusBarHelper.setStatusBarDarkMode(getActivity());
            }else {
                StatusBarHelper.setStatusBarLightMode(getActivity());
            }
        }
    }

    /**
     * Confirms the wake sync with a toast after 650 ms.
     */
    @Override
    public void onSleepWake() {
        AppTools.mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TipsToastTools.showToast("已同步至蜜语");
            }
        }, 650);

    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onUpdateGame() {

    }

    @Override
    public void renderWeatherAndLocation(WeatherData weatherData) {

    }



}
