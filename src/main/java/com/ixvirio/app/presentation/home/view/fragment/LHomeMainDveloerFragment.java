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

/**
 * The home screen fragment for a couple. It reacts to many app events through the listed
 * interfaces, and it registers itself on EventBus so those callbacks can reach it.
 */
public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView, HomeActivity.UpdateStatusBarColor, HomeTrackEvent,
        HomeMarqueeViewEvent, DeleteTrackEvent, ProfileChangedListener, AccountUpdateEvent, GameUpdateEvent, HomeFragmentSlideTopEvent,
        TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener, HometemQuickAdapter.onCommentClickListener, ADExposedEvent, VipEvent, WealEvent, SleepWakeEvent {
    /**
     * The tag is the fully qualified class name.
     */
    public static final String TAG = "com.ixvirio.app.presentation.home.view.fragment.LHomeMainDveloerFragment";
    private UserInfoDialog mCoupleDialog;
    private BottomSheet mChangeCouplePhotoDialog;
    private HomeMainCoupleInfoModel mCoupleInfo;
    private boolean isDown;
    private BaseRecyclerAdapter<ServiceInfoEntity> mAdapter;
    public static final long TIME_INTERVAL = 1000L;
    private NewSleepingBubbleView mSleepBubble;
    private NewSleepingBubbleView mLoverSleepBubble;
    private LinearLayoutManager mLayoutManager;
    private WaterRippleLayout mUpdateView;
    private TipDialog mWaitingDialog;
    private FileExplorerHelper fileExplorerHelper;
    private CameraHelper mCameraHelper;
    private CropHelper cropHelper;
    private long lastShowLocationErrorTime = 0;
    private String mScreenShootFileName = "";
    private boolean hasRetryRefreshWeather = false;
    private boolean isLight = true;
    private List<ServiceInfoEntity> gridModelList = new ArrayList<>();

    private List<HomeConfigModel.MoreServiceListBean> mMoreServiceListBeanList = new ArrayList<>();

    private List<HomeConfigModel.RedHitListBean> mRedHitListBeanList = new ArrayList<>();

    private List<HomeConfigModel.BannerServiceListBean> mBannerServiceListBeans = new ArrayList<>();

    private List<HomeMultipleItem> mHomeList = new ArrayList<>();
    private int verticalOffset = 0;
    private List<HomeAdModel> mHomeAdModelList = new ArrayList<>();

    @Inject
    protected NewHomeMainPresenter mPresenter;

    private View mHeadView;
    private View mHomeTopView;
    private View mFooterView;
    private ImageView mIvAvatar;
    private ImageView mIvHat;
    private TextView mTvName;
    private TextView mTvLoveDays;
    private ImageView mIvLoverAvatar;
    private ImageView mIvLoverHat;
    private TextView mTvLoverName;

    private TextView mSweetTxNumber;
    private TextView mWorkTxNumber;
    private TextView mSuccessWorkTxNumber;

    private TextView mUpdateTextView;

    private HomeLvProgress mProgress;
    private ImageView mSweetFlagImg;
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

    private MarqueeView mMarqueeView;
    private RecyclerView mRecyclerHeaderView;
    private HometemQuickAdapter mHometemQuickAdapter;

    private RelativeLayout mCommentlayout;
    private LinearLayout mTrendsLayout;

    private ImageView mTrednsImageView;
    private ImageView mCommentImageView;

    private TextView mTrendsText;
    private TextView mCommentText;
    private TrackCommentView mTrackCommentView;
    private RecyclerView mComentRecyclerView;

    private View mDynamicView;
    private RelativeLayout mDynamiclayout;

    private String signJumpUrl;//签到跳转链接
    private int chatRedNum;

    private HomeLogicSettingConfigEntity homeListData;
    private ImageView iv_titleIcon;
    private View llTop;
    private View viewStatusBar;
    private View viewLoadBg;
    private TextView tvTitle;
    private ImageView iv_list_loading;
    private boolean hasShowUserGuideForCurPageLock = false;

    private View cardListView;
    private int gardenCount;
    private GlobalNoticeEntity globalNoticeEntity;
    private GridViewHomeCardAdapter homeCardAdapter;
    private boolean isAdCache;
    private boolean isRequesAd;
    private boolean isShowRed;
    private ImageView ivGuideChat;
    private ImageView ivGuideStatus;
    private ImageView ivMainDynamicTips;
    private ImageView ivMainNoticeTips;
    private View ll_sign;
    private TextView mCouplesLevel;
    private TextView mCouplesPrivilege;
    private TextView mCouplesTitle;
    private FeedSdkAdEntity mFeedSdkAdEntity;
    private int mScrollTargetHeight;
    private View redActive;
    private HomeMoreServiceAdapter serviceAdapter;
    private View serviceListView;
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
    private View viewLoverStatus;

    private long mLastClickTime = 0L;

    private int update = 0;
    private boolean isCache = false;

    private int current_cnt = 0;
    private boolean isFirstLoadDynamicData  = false;
    private int updateHomeRedCountNews = 0;
    private int updateHomeRedCountComment = 0;
    private int mRedHotCount = 0;
    private int mRedHotCountForCouple = 0;

    private boolean isPartRefresh = false;
    ArrayList<Integer> alreadyRefreList = new ArrayList<>();
    /**
     * Three core threads take tasks first, and extra threads up to five start only once the
     * 50-slot queue is full. Idle extra threads end after one second. With five running and fifty
     * queued, the next submit is rejected by the default policy with a RejectedExecutionException.
     */
    final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 5, 1L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(50));
    private HashMap subHashMap = new HashMap<>();
    private HashMap needRefreshPositionMap = new HashMap<>();

    @Override
    protected void initializeInjector() {
        // The parent's injector setup runs before this fragment's own component is built.
        super.initializeInjector();
        // The host activity must be a HomeActivity, or this cast throws ClassCastException. The
        // component is built from the activity's component, so the activity must have created it
        // before this fragment is injected.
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
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        // Attaching here as well would add it to the container twice.
        mFooterView = inflater.inflate(com.ixvirio.app.R.layout.fragment_lover_home, container, false);

        return mFooterView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound first, because the init calls below read the bound fields. For
        // example, initSleepBubbleView dereferences mSleepBubble and mLoverSleepBubble, which are
        // null until this runs.
        bindView(view);

        // The presenter gets its view before any of the following init calls run.
        mPresenter.setView(this);
        initGridAdapter();
        initLoadMore();
        initData();
        setStatusBar();
        initSleepBubbleView();


        // This is rebuilt on every view creation, e.g. "<cache path>/.loving_screen_shoot.jpg".
        // The leading dot makes the file hidden in ordinary directory listings.
        mScreenShootFileName = AppTools.getFileCachePath() + File.separator + ".loving_screen_shoot.jpg";
        initFeatureViewLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment registers in onCreate, not onViewCreated, so it registers once per fragment
        // instance even when its view is recreated.
        EventBus.register(this);
    }

    /**
     * The two bubbles are wired differently. The own bubble only reports waking up through
     * sendSleepAwake, and the partner's bubble only sends an alarm. The other callback on each
     * bubble does nothing.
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



}
