/*
 * Drives the personal "我" tab. It shows the account header, a membership row or a timed membership
 * banner, a timed regret card and two lists of service entries. onCreate registers the fragment
 * with EventBus, and onDestroy unregisters it. createView inflates and wires the views, and
 * onActivityCreated starts the injected presenter, which reports back through the HomeSettingsView
 * callbacks such as updateVipInfo, updateVipBannerInfo and updateLogicServiceData. The service
 * adapters and the regret card read shared static state in HomeHelper. Two CountDownTimer fields
 * drive the banner and regret countdowns; each is cancelled before it is replaced and again in
 * onDestroy.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.VipBannerEntity;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.feature.forum.event.CancelCountDownEvent;
import com.ixvirio.app.feature.forum.event.CollegeEvent;
import com.ixvirio.app.feature.photoalbum.view.widget.UnScrollableGridView;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.internal.di.components.HomeFragmentComponent;
import com.ixvirio.app.presentation.home.model.UserModel;
import com.ixvirio.app.presentation.home.music.CountDownUtils;
import com.ixvirio.app.presentation.home.presenter.HomeSettingsPresenter;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.repository.entity.service.MineLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.view.HomeSettingsView;
import com.ixvirio.app.presentation.home.view.MarkChangeListener;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.RelationChangeListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.service.MineSettingLogicMoreServiceAdapter;
import com.ixvirio.app.presentation.home.view.adapter.service.MineSettingLogicServiceAdapter;
import com.ixvirio.app.presentation.home.view.event.MineLogicServiceEvent;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.internal.di.components.SingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;
import com.ixvirio.app.utils.DateTimeUtility;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Besides the presenter's view callbacks, this class handles relation, profile, membership,
 * service and countdown events. The event callbacks can arrive because onCreate registers the
 * instance with EventBus.
 */
public class HomeSettingsDeveloperFragment extends BaseFragment implements HomeSettingsView, RelationChangeListener,
        ProfileChangedListener, HomeActivity.UpdateStatusBarColor, View.OnClickListener, CollegeEvent, VipEvent, MineLogicServiceEvent, CancelCountDownEvent {
    /**
     * Passed to mListener.update so the receiver can tell that a red-dot count came from this
     * page.
     */
    public static final String TAG = HomeSettingsDeveloperFragment.class.getCanonicalName();
    private View mRootView;
    private TextView tvTitle;
    private AppBarLayout appbarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    //顶部信息
    private ConstraintLayout ctlAccount;
    private ShapedImageView ivUserAvatar;//用户头像
    private ShapedImageView ivLoverAvatar;//爱人头像
    private TextView tvUserNickname;//用户昵称
    private TextView tvUserUsername;//用户恩爱号
    private TextView tvUserRealCert;//是否名字认证
    private Toolbar tlTopbar;
    private NestedScrollView scroll;

    //悔棋
    private RelativeLayout rlRootRegret;
    private RelativeLayout rlRegret;
    private ImageView ivRegret;
    private TextView tvRegretTitle;
    private TextView tvRegretDate;

    //会员
    private LinearLayout llRootVip;
    private LinearLayout leVip;
    private TextView tvVipDate;
    private TextView tvVipAction;
    private RelativeLayout reVip;
    private ShapedImageView imgVip;
    private TextView tvVipTime;//时间  倒计时
    //逻辑
    private FrameLayout flLogic;
    /**
     * Both adapters are built from HomeHelper's shared lists; serviceClickRead and
     * updateLogicServiceData push those lists back in with setData.
     */
    private MineSettingLogicServiceAdapter logicServiceAdapter;
    private MineSettingLogicMoreServiceAdapter logicMoreServiceAdapter;
    //服务列表
    private UnScrollableGridView gvServiceList;
    private RecyclerView rvMoreServiceList;

    /**
     * Set from outside through setListener; it may stay null, so updateRedHitSumCount checks it
     * before use.
     */
    private MarkChangeListener mListener;
    /**
     * The collapsing top bar shows an empty title while expanded and this "我" title once it has
     * scrolled past the fade distance.
     */
    private static final String string_empty = "";
    private static final String string_me = "我";
    /**
     * Set only when updateVipBannerInfo shows a banner whose end time is still ahead; the reVip
     * click routes to it, and it is null before any such banner.
     */
    private String jumVipUrl;

    public void setListener(MarkChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Filled by initializeInjector, using one of two Dagger components chosen by the host
     * activity; createView, the lifecycle methods and the callbacks all use it.
     */
    @Inject
    protected HomeSettingsPresenter mPresenter;
    //仓储
    private HomeRepository homeRepository;
    //悔棋倒计时
    private CountDownTimer regretTimer;
    //会员倒计时
    private CountDownTimer mTimer;
    /**
     * The built components are kept in fields, though only the one matching the host activity is
     * ever created.
     */
    private HomeFragmentComponent mHomeFragmentComponent;
    private SingleHomeFragmentComponent mSingletonHomeFragmentComponent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("robin 我页面onCreate");
        // Paired with EventBus.unregister in onDestroy, so event delivery spans the whole fragment
        // instance.
        EventBus.register(this);
    }

    @Nullable
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d("robin 我页面createView");
        // initView must run before initData and bindListen, because initData's updateRegretView
        // and the click wiring both use the view fields it fills.
        mRootView = inflater.inflate(R.layout.fragment_home_setting_developer, container, false);
        initView(mRootView);
        initData();
        bindListen();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Applies status bar handling once the view exists, since setStatusBar needs ctlAccount
        // from initView.
        setStatusBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the presenter only after the activity exists; initData has already handed it this
        // view through setHomeSettingView.
        mPresenter.onCreate();
    }

    /**
     * Looks up every view reference used elsewhere in the class, so it must run before any other
     * method touches these fields.
     */
    private void initView(View view) {
        appbarLayout = view.findViewById(R.id.appbar_layout);
        mCollapsingToolbarLayout = view.findViewById(R.id.mCollapsingToolbarLayout);
        //顶部信息
        ctlAccount = view.findViewById(R.id.ctl_account);
        ivUserAvatar = view.findViewById(R.id.iv_user_avatar);//用户头像
        ivLoverAvatar = view.findViewById(R.id.iv_lover_avatar);//爱人头像
        tvUserNickname = view.findViewById(R.id.tv_user_nickname);//用户昵称
        tvUserUsername = view.findViewById(R.id.tv_user_username);//用户恩爱号
        tvUserRealCert = view.findViewById(R.id.tv_user_real_cert);//是否名字认证
        tlTopbar = view.findViewById(R.id.tl_topbar);
        tvTitle = view.findViewById(R.id.tv_title);
        scroll = view.findViewById(R.id.scroll);
        rlRootRegret = view.findViewById(R.id.rl_root_regret);
        rlRegret = view.findViewById(R.id.rl_regret);//悔棋卡
        ivRegret = view.findViewById(R.id.iv_regret);//悔棋卡图标
        tvRegretTitle = view.findViewById(R.id.tv_regret_title);//悔棋卡title
        tvRegretDate = view.findViewById(R.id.tv_regret_date);//悔棋卡时间
        //会员相关
        llRootVip = view.findViewById(R.id.ll_root_vip);
        leVip = view.findViewById(R.id.le_vip);
        tvVipDate = view.findViewById(R.id.tv_vip_date);
        tvVipAction = view.findViewById(R.id.tv_vip_action);
        reVip = view.findViewById(R.id.re_vip);
        imgVip = view.findViewById(R.id.img_vip);
        tvVipTime = view.findViewById(R.id.tv_vip_time);
        //逻辑服务  相关
        flLogic = view.findViewById(R.id.fl_logic);
        gvServiceList = view.findViewById(R.id.gv_service_list);
        rvMoreServiceList = view.findViewById(R.id.rv_more_service_list);

        //恩爱号最大宽度
        tvUserUsername.setMaxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(145));
        //服务列表
        initServiceRv();
    }

    /**
     * 初始化
     */
    private void initData() {
        // This repository is only used in onVisibleToUserChanged, where it is handed to
        // HomeHelper.updateMineLogicServiceData.
        homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));
        mPresenter.setHomeSettingView(this);
        // Shows the regret card at once from HomeHelper's cached regret entry, before any refresh
        // arrives. updateRegretView may rewrite that shared object's countdown and timestamp.
        updateRegretView(HomeHelper.regretDTO);
    }

    private void initServiceRv(){
        // Prepares HomeHelper's cached service lists before the adapters below are built from
        // them.
        HomeHelper.dealMineServiceDataForCache();
        // Splits the real screen width, minus 24 dp, into four equal columns. Example: 1080 px at
        // density 3 gives (1080 − 72) / 4 = 252 px per column.
        int align_width = (DisplayHelper.getRealScreenSize(getActivity())[0] - SizeUtils.dp2px(24)) / 4;
        gvServiceList.setColumnWidth(align_width);

        // The adapter gets the same column width so its cells line up with the grid.
        logicServiceAdapter = new MineSettingLogicServiceAdapter(getActivity(),align_width,HomeHelper.mineServiceList);
        gvServiceList.setAdapter(logicServiceAdapter);

        LinearLayoutManager moreLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        rvMoreServiceList.setLayoutManager(moreLayoutManager);
        // With nested scrolling off, the list scrolls together with the outer NestedScrollView
        // instead of on its own.
        rvMoreServiceList.setNestedScrollingEnabled(false);
        logicMoreServiceAdapter = new MineSettingLogicMoreServiceAdapter(getActivity(),HomeHelper.mineMoreServiceList);
        rvMoreServiceList.setAdapter(logicMoreServiceAdapter);
    }

    /**
     * 绑定事件
     */
    private void bindListen() {
        // The URL is read from app preferences on each click, and any routing exception is caught
        // and printed, so a missing or bad URL does not crash the tap.
        llRootVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //会员
                String url = SPTools.getAppSP().getString("vip_h5_url_new");
                try {
                    Router.createStationWithUri(url).start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        reVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //会员banner跳转
                try {
                    // jumVipUrl is null until a live banner has been shown; the catch keeps a
                    // failed route from crashing.
                    Router.createStationWithUri(jumVipUrl).start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ctlAccount.setOnClickListener(new View.OnClickListener() {//设置顶部账号信息
            @Override
            public void onClick(View v) {
                Router.Settings.createSettingPersonalStation().start(getActivity());
            }
        });
        rlRegret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //悔棋
                MineLogicSettingConfigEntity mineLogicSettingConfigEntity = HomeHelper.getMineLogicSettingConfigByCache();
                if (mineLogicSettingConfigEntity != null
                        && mineLogicSettingConfigEntity.getRegret() != null
                        && mineLogicSettingConfigEntity.getRegret().getJumpUrl() != null) {
                    try {
                        Router.createStationWithUri(mineLogicSettingConfigEntity.getRegret().getJumpUrl()).start(AppUtils.currentActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows the regret card with a per-second countdown, or hides it. It is called from initData
     * with the cached entry, from updateLogicServiceData, and from its own timer's onFinish with
     * null. A null entry or a non-positive countdown hides the card and stops any running timer.
     */
    private void updateRegretView(MineLogicSettingConfigEntity.RegretDTO regretDTO){
        if(regretDTO == null || regretDTO.getCountDown() <= 0){
            rlRootRegret.setVisibility(View.GONE);
            if(regretTimer != null){
                regretTimer.cancel();
            }
            return;
        }
        // A timestamp of zero or below skips the elapsed-time adjustment, so the countdown is used
        // as given.
        if(regretDTO.getDataUpdateTs() > 0){
            long currentTimeS = System.currentTimeMillis();
            // getCountDown() is in seconds and getDataUpdateTs() in milliseconds, so whole seconds
            // elapsed since the data was fetched are subtracted. Example: countdown 3600 fetched
            // 120 s ago becomes 3480. The new value is written back into the passed object, and its
            // timestamp moves to now, so a later call with it subtracts only the time since then.
            regretDTO.setCountDown(regretDTO.getCountDown()-(currentTimeS/1000L-regretDTO.getDataUpdateTs()/1000L));
            regretDTO.setDataUpdateTs(currentTimeS);
        }
        // If more time has passed than the countdown held, the value drops to zero or below.
        // CountDownTimer then finishes at once, and onFinish hides the card again.
        rlRootRegret.setVisibility(View.VISIBLE);
        tvRegretTitle.setText(regretDTO.getTitle());
        // Only one regret timer may write to tvRegretDate, so the previous one is stopped before a
        // new one starts.
        if(regretTimer != null){
            regretTimer.cancel();
        }
        regretTimer = new CountDownTimer(regretDTO.getCountDown()*1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,723,000 ms gives hour 1, minute 2 and second 3, shown as "01:02:03".
                // Hours are not wrapped at 24, so 100 hours shows "100".
                long hour = millisUntilFinished / (1000 * 60 * 60);
                long minute = millisUntilFinished / (1000 * 60) % 60;
                long second = (millisUntilFinished / 1000) % 60;
                // Each part under 10 gets a leading zero, so the text keeps the HH:MM:SS shape.
                tvRegretDate.setText(String.format(Locale.ENGLISH,
                        "即将失效 %1$s:%2$s:%3$s",
                        hour >= 10 ? String.valueOf(hour) : "0" + hour,
                        minute >= 10 ? String.valueOf(minute) : "0" + minute,
                        second >= 10 ? String.valueOf(second) : "0" + second));
            }

            @Override
            public void onFinish() {
                // When time runs out, the card is hidden through the null path. null is then
                // passed to HomeHelper.updateMineLogicServiceData, the same call that
                // onVisibleToUserChanged makes with the repository.
                this.cancel();
                updateRegretView(null);
                HomeHelper.updateMineLogicServiceData(null);
            }
        };
        regretTimer.start();
    }

    private void addOnOffsetChangeListener() {
        // The AppBarLayout offset is 0 when fully expanded and grows more negative as it
        // collapses; 58 dp is the distance over which the top bar fades in.
        final int alphaMaxOffset = DisplayHelper.dpToPx(58);
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Within the fade distance, alpha rises in a straight line with the offset.
                // Example: with a 174 px limit (density 3), an offset of −87 gives 87 × 255 / 174
                // = 127. Past the limit the bar turns opaque white and shows the title.
                if (verticalOffset > -alphaMaxOffset) {
                    tvTitle.setText(string_empty);
                    tlTopbar.getBackground().setAlpha(-verticalOffset * 255 / alphaMaxOffset);
                } else {
                    tlTopbar.setBackgroundColor(0xFFFFFFFF);
                    tlTopbar.getBackground().setAlpha(255);
                    tvTitle.setText(string_me);
                }
            }
        });
    }

    /**
     * Resets the membership area to the plain row and hides the banner before the null check, so a
     * null entity leaves the row showing its previous texts. The status selects the texts: 0 and 2
     * show the perks offer with the count from preferences, and 1 shows the end date. Any other
     * status leaves the texts unchanged.
     */
    @Override
    public void updateVipInfo(VipEntity entity) {
        reVip.setVisibility(View.GONE);
        leVip.setVisibility(View.VISIBLE);
        if(entity==null){
            return;
        }
        // "-" stands in for the perk count when the preference is missing.
        String num = SPTools.getAppSP().getString("vip_right_num", "-");
        switch (entity.status) {
            case 0:
                tvVipDate.setText("情侣不分手神器，立享" + num + "项特权");
                tvVipAction.setText("去开通");
                break;
            case 1:
                // end_ts is in seconds and is multiplied by 1000 for the millisecond formatter.
                tvVipDate.setText("到期时间：" + DateTimeUtility.formatDate(entity.end_ts * 1000L));
                tvVipAction.setText(DateTimeUtility.formatDate(entity.end_ts * 1000L) + " 到期");
                break;
            case 2:
                tvVipDate.setText("情侣不分手神器，立享" + num + "项特权");
                tvVipAction.setText("会员已过期");
                break;
        }
    }

    @Override
    public void updateVipBannerInfo(VipBannerEntity entity) {
        LogUtil.d("请求vip banner");
        if (entity == null) {
            return;
        }
        // The icon is loaded even when the banner ends up hidden because its end time has passed.
        GlideApp.with(this)
                .load(new GlideUriBuilder(entity.getIcon()).build())
                .into(imgVip);
        // Both values are in seconds, and the current time comes from TimeTools' adjusted clock
        // rather than the device clock.
        long curTimeStampSeconds = TimeTools.getAdjustCurrentSeconds();
        long endTimeStampSeconds = entity.getEnd_ts();
        // A banner ending in the future replaces the plain row and counts down. Example: an end
        // 7200 s ahead gives a 7,200,000 ms timer, which first shows about "02:00:00".
        if (endTimeStampSeconds > curTimeStampSeconds) {
            reVip.setVisibility(View.VISIBLE);
            leVip.setVisibility(View.GONE);
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new CountDownTimer((endTimeStampSeconds - curTimeStampSeconds) * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long hour = millisUntilFinished / (1000 * 60 * 60);
                    long minute = millisUntilFinished / (1000 * 60) % 60;
                    long second = (millisUntilFinished / 1000) % 60;
                    tvVipTime.setText(String.format(Locale.ENGLISH,
                            "%1$s:%2$s:%3$s",
                            hour >= 10 ? String.valueOf(hour) : "0" + hour,
                            minute >= 10 ? String.valueOf(minute) : "0" + minute,
                            second >= 10 ? String.valueOf(second) : "0" + second));
                }

                @Override
                public void onFinish() {
                    this.cancel();
                    // On expiry the presenter re-checks membership so that fresh state can replace
                    // the finished banner.
                    mPresenter.checkVip();
                }
            }.start();
            // Stored after the timer starts; reVip's click handler routes to this URL.
            jumVipUrl = entity.getJump();
        } else {
            // An already-expired banner is not shown. This branch does not change the banner's
            // visibility; it only triggers a membership re-check.
            mPresenter.checkVip();
        }
    }

    @Override
    public void showSingleView(boolean is_show) {
        // Single mode hides the membership entry, the regret card and the lover avatar. Both
        // branches then set up the collapsing top bar the same way.
        if (is_show) {
            llRootVip.setVisibility(View.GONE);
            rlRootRegret.setVisibility(View.GONE);
            ivLoverAvatar.setVisibility(View.GONE);
            addTopBarChangeLogic();
        } else {
            ivLoverAvatar.setVisibility(View.VISIBLE);
            llRootVip.setVisibility(View.VISIBLE);
            // Loads the lover avatar with a loading placeholder and the presenter's lover avatar
            // as the fallback option.
            GlideApp.with(HomeSettingsDeveloperFragment.this)
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .placeholder(R.drawable.avatar_loading)
                    .defaultOptions(mPresenter.getLoverAvatar())
                    .into(ivLoverAvatar);
            addTopBarChangeLogic();
        }
    }

    private void addTopBarChangeLogic() {
        addOnOffsetChangeListener();//滑动滚动事件
        // Starts fully transparent with no title; the offset listener added just above then drives
        // alpha and title as the user scrolls.
        tlTopbar.getBackground().setAlpha(0);
        tvTitle.setText(string_empty);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mCollapsingToolbarLayout
                .getLayoutParams();
        // SCROLL lets the collapsing layout scroll off, and EXIT_UNTIL_COLLAPSED stops it at its
        // collapsed height so the toolbar stays on screen.
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        mCollapsingToolbarLayout.setLayoutParams(layoutParams);
    }

    //未读总数
    @Override
    public void updateRedHitSumCount(int count, boolean isShow) {
        LogUtil.e("show garden 我的红点 = {} = 几条 = {}", isShow, count);
        if (mListener != null) {
            // Forwards the count and flag together with TAG so the listener can place the red dot
            // for this page.
            mListener.update(count, isShow, TAG);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Precondition: the host is either SingleMainActivity or HomeActivity, because any other
        // host goes to the HomeActivity cast and fails there.
        if (getActivity() instanceof SingleMainActivity) {
            mSingletonHomeFragmentComponent = DaggerSingleHomeFragmentComponent.builder()
                    .singleHomeActivityComponent(((SingleMainActivity) getActivity()).getSingleHomeActivityComponent())
                    .fragmentModule(getFragmentModule())
                    .build();
            mSingletonHomeFragmentComponent.inject(this);
        } else {
            mHomeFragmentComponent = DaggerHomeFragmentComponent.builder()
                    .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                    .fragmentModule(getFragmentModule())
                    .build();
            mHomeFragmentComponent.inject(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.d("robin 我页面系统销毁：{}", outState);
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("robin 我页面onStart");
        // The presenter's start, resume, pause, stop and destroy calls mirror the fragment
        // lifecycle one for one.
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();

        // refreshGardenBankLayout sets the membership entry's visibility, and updateVipInfo below
        // then fills its texts from the stored data.
        refreshGardenBankLayout();
        refreshCollegeRedHot();
        //刷新用户
        updateUserInfo();
        // Membership data is read as JSON from user preferences on each resume; a null or empty
        // stored string makes Gson return null, and updateVipInfo then just resets the views.
        VipEntity entity = AppTools.getGson().fromJson(SPTools.getUserSP().getString("key_vip_data"), VipEntity.class);
        updateVipInfo(entity);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("robin 我页面onPause");
        mPresenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("robin 我页面onDestroy");
        // Both countdowns are stopped so no further tick writes to this fragment's views; the
        // presenter is destroyed before the event subscription is removed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (regretTimer != null) {
            regretTimer.cancel();
        }
        mPresenter.destroy();
        EventBus.unregister(this);
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible, it reapplies light status bar mode and asks
            // HomeHelper to refresh the service data with this fragment's repository.
            StatusBarHelper.setStatusBarLightMode(getActivity());
            HomeHelper.updateMineLogicServiceData(homeRepository);
        }
    }

    /**
     * 刷新会员入口显示
     */
    private void refreshGardenBankLayout() {
        // Reads a JSON switch object from app preferences. The entry stays hidden when the config
        // is empty or has no "hide_vip" key. Example: {"hide_vip":false} plus a lover shows it,
        // and {"hide_vip":true} hides it.
        String hideSwitchConfig = SPTools.getAppSP().getString("hide_switch_config", "");
        LogUtil.d("hideSwitch:{} ", hideSwitchConfig);
        boolean hideBank = true;
        if (!StringUtils.isEmpty(hideSwitchConfig)) {
            JsonObject jsonObject = AppTools.getGson().fromJson(hideSwitchConfig, JsonObject.class);
            if (jsonObject.has("hide_vip")) {
                hideBank = jsonObject.get("hide_vip").getAsBoolean();
            }
        }

        // Even with the switch off, the entry shows only for an account whose couple info has a
        // lover.
        llRootVip.setVisibility(hideBank ? View.GONE : (AccountManager.getAccount().getCoupleInfo().hasLover() ? View.VISIBLE : View.GONE));
    }

    private void refreshCollegeRedHot() {

    }

    private void updateUserInfo(){
        // Reloads the user avatar on each call as a 30 dp circle crop, falling back to the
        // presenter's avatar.
        GlideApp.with(HomeSettingsDeveloperFragment.this)
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .placeholder(R.drawable.avatar_loading)
                .circleCrop(SizeUtils.dp2px(30))
                .defaultOptions(mPresenter.getAvatar())
                .into(ivUserAvatar);
        tvUserUsername.setText("恩爱号："+AccountManager.getAccount().getUsername());
        // A null or empty nickname shows the no-info placeholder string instead; both branches set
        // the same black text color.
        if (mPresenter.getNickName() != null && mPresenter.getNickName().length() > 0) {
            tvUserNickname.setText(mPresenter.getNickName());
            tvUserNickname.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvUserNickname.setTextColor(getResources().getColor(R.color.black));
            tvUserNickname.setText(R.string.setting_person_no_info);
        }
        // The certification badge appears only when the account reports it is certified.
        if (AccountManager.getAccount().isCert()) {
            tvUserRealCert.setVisibility(View.VISIBLE);
        } else {
            tvUserRealCert.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRelationChange(UserModel model) {
        //当爱人id大于0时显示
        if (model.getLoverId() > 0) {
            ivLoverAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(SizeUtils.dp2px(30))
                    .defaultOptions(mPresenter.getLoverAvatar())
                    .into(ivLoverAvatar);
        } else {
            ivLoverAvatar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProfileUpdate() {
        //更新爱人头像
        if (!StringUtils.isEmpty(mPresenter.getLoverAvatar())) {
            GlideApp.with(this)
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(SizeUtils.dp2px(30))
                    .defaultOptions(mPresenter.getLoverAvatar())
                    .into(ivLoverAvatar);
        }
    }


    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        LogUtil.d("robin 我页面是否可见：{}", isHidden);
        // When the tab is shown again, it recomputes the membership entry, reapplies the status
        // bar mode and asks the presenter for the banner again.
        if (!isHidden) {
            refreshGardenBankLayout();
            StatusBarHelper.setStatusBarLightMode(getActivity());
            mPresenter.checkVipBanner();
        }
    }


    @Override
    public void setStatusBar() {
        // Status bar transparency is applied with ctlAccount, the account header view.
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), ctlAccount);
    }

    //----------------------------------------------情侣学院 相关回调-------------------------------

    @Override
    public void updateCollegeRed(boolean isShow) {
        refreshCollegeRedHot();
    }

    @Override
    public void onCoupleVipOpened() {
        //伴侣开通VIP了
        LogUtil.d("vip opened");
        // Both partner membership events, opened here and closed below, are handled the same way,
        // by asking the presenter to re-check membership.
        mPresenter.checkVip();
    }

    @Override
    public void onCoupleVipClosed() {
        //伴侣没开通VIP了
        LogUtil.d("vip closed");
        mPresenter.checkVip();
    }

    @Override
    public void onCoupleVipSurfingChanged() {
        // Refreshes the whole header, including avatar, username, nickname and certification
        // badge.
        updateUserInfo();
    }

    //------------------------------------------------------------------------------------------

    @Override
    public void serviceClickRead() {
        //点击了某个服务之后刷新
        logicServiceAdapter.setData(HomeHelper.mineServiceList);
        // The adapters are reset from HomeHelper's shared lists rather than from any value carried
        // by the event.
        logicMoreServiceAdapter.setData(HomeHelper.mineMoreServiceList);
    }

    //通过接口更新
    @Override
    public void updateLogicServiceData(MineLogicSettingConfigEntity mineLogicSettingConfig) {
        // The lists again come from HomeHelper; the argument is used only to choose the regret
        // entry, and a null config hides the regret card.
        logicServiceAdapter.setData(HomeHelper.mineServiceList);
        logicMoreServiceAdapter.setData(HomeHelper.mineMoreServiceList);
        //悔棋刷新
        updateRegretView(mineLogicSettingConfig==null?null:mineLogicSettingConfig.getRegret());
    }

    /**
     * Cancels the countdown kept in CountDownUtils; this fragment's own banner and regret timers
     * are not touched.
     */
    @Override
    public void cancelMusicCountDown() {
        //取消音乐倒计时
        CountDownUtils.cancelTime();
    }
}
