/*
 * Builds the "me" screen. It shows the user's and partner's profile header, a VIP strip or
 * countdown banner, couple level and task progress, and two service grids, all filled through
 * callbacks from the injected presenter. The lifecycle runs in this order: onCreate registers on
 * the EventBus, createView inflates and binds the views, then connects the presenter and builds
 * both adapters, and onActivityCreated starts the presenter. The presenter then pushes data back
 * through the HomeSettingsView methods. Both grids are backed by lists that are only ever changed
 * in place and then re-notified. The shared hasNewTask flag goes with every updateRedHitSum
 * request, whose total comes back through updateRedHitSumCount to the MarkChangeListener. Taps on
 * grid items go through router, the bottom-grid branches, or Router stations.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.VipBannerEntity;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.game.NativeGameStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.TimeUtils;
import com.dorrotro.lib.utils.ToastUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.csj.CsjManager;
import com.ixvirio.app.feature.forum.event.CollegeEvent;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.model.HomeSeetingsGrid;
import com.ixvirio.app.model.ParamsModel;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.internal.di.components.HomeFragmentComponent;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.model.UserModel;
import com.ixvirio.app.presentation.home.presenter.HomeSettingsPresenter;
import com.ixvirio.app.presentation.home.repository.entity.DuobaoEntity;
import com.ixvirio.app.presentation.home.repository.entity.RedHitEntity;
import com.ixvirio.app.presentation.home.repository.entity.ServiceEntity;
import com.ixvirio.app.presentation.home.view.HomeSettingsView;
import com.ixvirio.app.presentation.home.view.MarkChangeListener;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.RelationChangeListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.decoration.RecyclerViewSpacesItemDecoration;
import com.ixvirio.app.presentation.home.view.dialog.AdUnlockDialog;
import com.ixvirio.app.presentation.home.view.widget.HomeLvProgress;
import com.ixvirio.app.presentation.home.view.widget.RechargeGoldPayDialog;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.presentation.theme.view.activities.ThemeSelectActivity;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.internal.di.components.SingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;
import com.ixvirio.app.social.presenter.WCSignPresenter;
import com.ixvirio.app.social.repository.SocialVisitRepository;
import com.ixvirio.app.social.repository.api.SocialVisitApi;
import com.ixvirio.app.social.repository.datasource.SocialVisitRemoteDataSource;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_DrawSignReward_Resp;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_GetSignTaskInfo_Resp;
import com.ixvirio.app.social.repository.entity.visit.VisitQueryBadgeEntity;
import com.ixvirio.app.social.view.MySignView;
import com.ixvirio.app.social.view.dialog.SignInDialog;
import com.ixvirio.app.social.view.dialog.SignInSuccessGoDialog;
import com.ixvirio.app.utils.DateTimeUtility;
import com.ixvirio.app.utils.UrlUtil;
import com.ixvirio.app.utils.IxvirioUriParamsParserFactory;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

/**
 * 设置页面
 */
public class HomeSettingsDvelperFragment extends BaseFragment implements HomeSettingsView,
        RelationChangeListener, ProfileChangedListener, HomeActivity.UpdateStatusBarColor,
        View.OnClickListener, CollegeEvent, VipEvent {
    /**
     * Passed as the source key in mListener.update, so the listener can tell which fragment
     * reported the red-dot total.
     */
    public static final String TAG = HomeSettingsDvelperFragment.class.getName();
    /**
     * Becomes the toolbar title once the header is fully collapsed or the single view is shown.
     * string_empty clears that title and any badge text.
     */
    private static final String string_me = "我";
    private static final String string_empty = "";
    private View mRootView;

    /**
     * Filled by one of the two Dagger components in initializeInjector. createView and every
     * lifecycle hook dereference it, so injection must finish before the view is created.
     */
    @Inject
    protected HomeSettingsPresenter mPresenter;

    private ImageView mSettingRed;

    private ImageView mLoverAvatar;

    private ImageView mMyAvatar;

    private View mDivider;

    private TextView mAccountName;

    private TextView mUsername;

    private TextView tvMyRealChecked;

    private TextView mLoverAccountName;

    private TextView mLoverUsername;

    private TextView mTvIsLoverUsernameMy;

    private TextView mTvIsLoverUsernameLover;

    /**
     * Header background whose CollapsingToolbarLayout collapse mode showSingleView switches
     * between none and parallax.
     */
    private View mHeadViewBg;

    private RecyclerView mGridView;

    /**
     * Backed by serviceappList, the same list object that refreshGroupToplist clears and refills,
     * so a notify is enough to show new data.
     */
    private BaseRecyclerAdapter<ServiceEntity> mGridAdapter;

    private RecyclerView mBottomGridView;

    /**
     * Backed by serviceList, which refreshGroupList refills in place and which showLiveAd and the
     * click handlers index by adapter position.
     */
    private BaseRecyclerAdapter<ServiceEntity> mBottomAdapter;

    private View mSuccessRed;
    private TextView mSuccessWorkTxNumber;

    /**
     * Bottom-grid data. It is only assigned here, so the adapter and this field always refer to
     * the same list.
     */
    private List<ServiceEntity> serviceList = new ArrayList<>();
    /**
     * Top-grid data, searched by module name in initVisitRedView and getNewTask to attach badge
     * entities.
     */
    private List<ServiceEntity> serviceappList = new ArrayList<>();
    private List<HomeSeetingsGrid> mGridList = new ArrayList<>();
    /**
     * Only one of these two components is built per fragment, chosen by the host activity type in
     * initializeInjector.
     */
    private HomeFragmentComponent mHomeFragmentComponent;
    private SingleHomeFragmentComponent mSingletonHomeFragmentComponent;
    /**
     * The single view in showSingleView zeroes the top margin of this container and of the divider
     * below it.
     */
    private LinearLayout ll_top_gridview;
    private View v_top_gridview_divider;
    private LinearLayout lv_account;
    private TextView tv_vip_date;
    private TextView tv_vip_action;
    private RelativeLayout mReVip;
    private LinearLayout mLeVip;
    private ShapedImageView mImgVip;
    private TextView mTvVipTime;
    /**
     * Set only when the VIP banner countdown starts. Until then it stays null, and the re_vip
     * click relies on the surrounding try to absorb a failing station build.
     */
    private String jumVipUrl;
    /**
     * At most one countdown runs at a time: updateVipBannerInfo cancels the old timer before
     * making a new one, and onDestroyView cancels it for good.
     */
    private CountDownTimer mTimer;


    /**
     * Registers the receiver of red-dot totals. While it is null, updateRedHitSumCount drops the
     * totals.
     */
    public void setListener(MarkChangeListener mListener) {
        this.mListener = mListener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("robin 我页面onCreate");
        EventBus.register(this);
    }

    /**
     * Order matters. bindView must run first so the RecyclerViews exist when initAdapter attaches
     * adapters to them, and the presenter gets its view reference before any adapter click can
     * call it.
     */
    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        LogUtil.d("robin 我页面createView");
        mRootView = inflater.inflate(R.layout.fragment_home_settingdvelper, container, false);
        bindView(mRootView);
        mPresenter.setHomeSettingView(this);
        initView();
        initAdapter();
        StatusBarHelper.setStatusBarLightMode(getActivity());
        return mRootView;
    }

    /**
     * Looks up every view, wires the click listeners and gives each grid its own four-column
     * GridLayoutManager. A RecyclerView cannot share one manager instance with another.
     */
    private void bindView(View view) {
        ll_root_vip = view.findViewById(R.id.ll_root_vip);
        ll_root_vip.setOnClickListener(this);
        tv_vip_date = view.findViewById(R.id.tv_vip_date);
        tv_vip_action = view.findViewById(R.id.tv_vip_action);
        mReVip = view.findViewById(R.id.re_vip);
        mLeVip = view.findViewById(R.id.le_vip);
        mImgVip = view.findViewById(R.id.img_vip);
        mTvVipTime = view.findViewById(R.id.tv_vip_time);

        topBar = view.findViewById(R.id.tl_topbar);
        mIvHalf = view.findViewById(R.id.lv_half);
        mLoverAvatar = view.findViewById(R.id.iv_loverAvatar);
        mMyAvatar = view.findViewById(R.id.iv_myAvatar);
        mDivider = view.findViewById(R.id.iv_divider);
        mAccountName = view.findViewById(R.id.tv_myAccountName);
        mUsername = view.findViewById(R.id.tv_myUsername);
        tvMyRealChecked = view.findViewById(R.id.tv_myRealChecked);
        mLoverAccountName = view.findViewById(R.id.tv_loverAccountName);
        mLoverUsername = view.findViewById(R.id.tv_loverUsername);
        mTvIsLoverUsernameMy = view.findViewById(R.id.tv_isLoverUsername_my);
        mTvIsLoverUsernameLover = view.findViewById(R.id.tv_isLoverUsername_lover);
        appBarLayout = view.findViewById(R.id.appbar_layout);
        mHeadViewBg = view.findViewById(R.id.content_ly);
        mGridView = view.findViewById(R.id.gridview);
        appserviceload = view.findViewById(R.id.appservice_load);
        serviceload = view.findViewById(R.id.servicelist_load);
        mSettingRed = view.findViewById(R.id.setting_red);
        mWorkTxNumber = view.findViewById(R.id.work_tx_number);
        mSuccessWorkTxNumber = view.findViewById(R.id.success_work_tx_number);
        mCouplesLevel = view.findViewById(R.id.home_couples_grade_level);
        mCouplesTitle = view.findViewById(R.id.home_couples_grade_title);
        mProgress = view.findViewById(R.id.progress);
        mSuccessRed = view.findViewById(R.id.success_red_view);
        view.findViewById(R.id.home_couples_grade).setOnClickListener(customClickListener);
        view.findViewById(R.id.home_couples_task).setOnClickListener(customClickListener);
        //应用服务
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mGridView.setLayoutManager(gridLayoutManager);
        // With a fixed size and nested scrolling off, each grid lays out all its cells and
        // scrolling is left to the enclosing app bar layout.
        mGridView.setHasFixedSize(true);
        mGridView.setNestedScrollingEnabled(false);
        //其他服务
        mBottomGridView = view.findViewById(R.id.bottom_gridview);
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mBottomGridView.setLayoutManager(gridLayoutManager);
        mBottomGridView.setHasFixedSize(true);
        mBottomGridView.setNestedScrollingEnabled(false);
        mIvHalf.setOnClickListener(this);
        mReVip.setOnClickListener(this);
        // The top placeholder starts visible and is hidden by refreshGroupToplist once a non-empty
        // list arrives.
        appserviceload.setVisibility(View.VISIBLE);
        view.findViewById(R.id.lv_account).setOnClickListener(this);
        // The toolbar background starts fully transparent. The offset listener or showSingleView
        // raises its alpha later.
        topBar.getBackground().setAlpha(0);
        mTvTitle = view.findViewById(R.id.tv_title);
        imgSetting = view.findViewById(R.id.img_setting);
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the click with the analytics click tracker before opening the settings
                // station.
                Tracker.onClick(view);
                Router.Settings.createSettingsStation().start(getActivity());
            }
        });
        lv_account = view.findViewById(R.id.lv_account);
        mCollapsingToolbarLayout = view.findViewById(R.id.mCollapsingToolbarLayout);
        ll_top_gridview = view.findViewById(R.id.ll_top_gridview);
        v_top_gridview_divider = view.findViewById(R.id.v_top_gridview_divider);
    }

    /**
     * 第三方服务列表的布局管理器
     */
    private GridLayoutManager gridLayoutManager;

    private Toolbar topBar;
    private TextView mTvTitle;
    private ImageView imgSetting;

    /**
     * 另一半的信息区域
     */
    private LinearLayout mIvHalf;
    private TextView mCouplesLevel;
    private TextView mCouplesTitle;

    /**
     * 平台应用为空时显示的占位布局
     */
    private LinearLayout appserviceload;
    /**
     * 第三方服务为空时显示的占位布局
     */
    private LinearLayout serviceload;
    /**
     * 情侣任务完成数
     */
    private TextView mWorkTxNumber;
    /**
     * 等级progress
     */
    private HomeLvProgress mProgress;

    /**
     * Fades the toolbar in over the first 150dp of collapse. With 150dp equal to 450px, an offset
     * of -225 gives an alpha of 225*255/450 = 127 by integer division, and offsets at or past -450
     * give 255 and show the title. The listener is added only from the partner branch of
     * showSingleView.
     */
    private void addOnOffsetChangeListener() {
        final int alphaMaxOffset = DisplayHelper.dpToPx(150);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The setting dot's background drawable is set again on every offset callback, not
                // only once.
                mSettingRed.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_forum_new_red_text));
                if (verticalOffset > -alphaMaxOffset) {
                    mTvTitle.setText(string_empty);
                    topBar.getBackground().setAlpha(-verticalOffset * 255 / alphaMaxOffset);
                    imgSetting.setImageResource(R.drawable.btn_setting);
                } else {
                    topBar.getBackground().setAlpha(255);
                    mTvTitle.setText(string_me);
                    // Once collapsed, the default skin keeps the normal settings icon and every
                    // other skin uses the white one.
                    if (SkinManager.getInstance().isDefaultSkin()) {
                        imgSetting.setImageResource(R.drawable.btn_setting);
                    } else {
                        imgSetting.setImageResource(R.drawable.btn_setting_white);
                    }
                }
            }
        });
    }


    /**
     * Creates both adapters over the shared lists and wires their tap handling. It ends by
     * querying the visit badge, which returns right away while serviceappList is still empty.
     */
    private void initAdapter() {
        mGridAdapter = new BaseRecyclerAdapter<ServiceEntity>(getActivity(), serviceappList, R.layout.item_homesetting_grid) {
            @Override
            public void convert(BaseRecyclerHolder holder, ServiceEntity item, int position, final boolean isScrolling) {
                View viewRed = holder.getView(R.id.red_view);
                TextView viewRedNum = (TextView) holder.getView(R.id.red_num_view);
                // Assumes every entity has a non-null icon object. item.getModule() below is
                // likewise called without a null check.
                holder.setImageByUrl(R.id.image, item.getIconUrl().getUrl());
                holder.setText(R.id.title, item.getTitle());
                if (item.getRedHitEntity() == null) {
                    if (!item.getModule().equals("ixvirio.university")) {
                        viewRed.setVisibility(View.GONE);
                        viewRedNum.setText(string_empty);
                        viewRedNum.setVisibility(View.GONE);
                    } else {
                        viewRedNum.setText(string_empty);
                        viewRedNum.setVisibility(View.GONE);
                        if (SPTools.getUserSP().getBoolean("key_forum_college_redhot")) {
                            viewRed.setVisibility(View.VISIBLE);
                        } else {
                            viewRed.setVisibility(View.GONE);
                        }
                    }
                } else {
                    switch (item.getRedHitEntity().getStyle()) {
                        case 0:
                            viewRed.setVisibility(View.VISIBLE);
                            viewRedNum.setText(string_empty);
                            viewRedNum.setVisibility(View.GONE);
                            break;
                        case 1:
                            viewRed.setVisibility(View.GONE);
                            viewRedNum.setVisibility(View.VISIBLE);
                            viewRedNum.setText(item.getRedHitEntity().getValue());
                            break;
                        case 2:
                            viewRed.setVisibility(View.GONE);
                            viewRedNum.setText(string_empty);
                            viewRedNum.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
                // The row is tagged with its entity so the click handler can read and clear the
                // badge without looking up the position.
                holder.itemView.setTag(item);
            }
        };
        // A tap clears the badge on screen at once, drops the entity's RedHitEntity, records the
        // module id as seen in user preferences and asks the presenter for a new total. After that
        // it routes by position.
        mGridAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                View viewRed = view.findViewById(R.id.red_view);
                TextView viewRedNum = view.findViewById(R.id.red_num_view);
                if (view.getTag() != null) {
                    ServiceEntity serviceEntity = (ServiceEntity) view.getTag();
                    if (serviceEntity != null && serviceEntity.getRedHitEntity() != null) {
                        RedHitEntity item = serviceEntity.getRedHitEntity();
                        switch (item.getStyle()) {
                            case 0:
                                // For style 0 the university module does not simply hide its dot.
                                // It re-reads the college preference, so that dot can stay lit
                                // after a tap.
                                if (!serviceEntity.getModule().equals("ixvirio.university")) {
                                    viewRed.setVisibility(View.GONE);
                                    viewRedNum.setText(string_empty);
                                    viewRedNum.setVisibility(View.GONE);
                                } else {
                                    if (SPTools.getUserSP().getBoolean("key_forum_college_redhot")) {
                                        viewRed.setVisibility(View.VISIBLE);
                                    } else {
                                        viewRed.setVisibility(View.GONE);
                                    }
                                }
                                break;
                            case 1:
                                viewRed.setVisibility(View.GONE);
                                viewRedNum.setText(string_empty);
                                viewRedNum.setVisibility(View.GONE);
                                break;
                            case 2:
                                viewRed.setVisibility(View.GONE);
                                viewRedNum.setText(string_empty);
                                viewRedNum.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        serviceEntity.setRedHitEntity(null);
                        SPTools.getUserSP().put(item.getModuleId(), true, true);
                        LogUtil.d("红点结果={}", hasNewTask);
                        // The recount uses the top list and the current hasNewTask. The total
                        // comes back through updateRedHitSumCount.
                        mPresenter.updateRedHitSum(serviceappList, hasNewTask);
                    }
                }

                // Routing reads the entity by adapter position from serviceappList, not from the
                // view tag.
                if (serviceappList.size() > 0) {
                    if (position >= 0) {
                        router(serviceappList.get(position).getJumpUrl(), serviceappList.get(position).getModuleId());
                    }
                }

            }
        });
        mGridView.setAdapter(mGridAdapter);

        mBottomAdapter = new BaseRecyclerAdapter<ServiceEntity>(getActivity(), serviceList, R.layout.item_homesetting_bottom) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final ServiceEntity item, int position, final boolean isScrolling) {
                final View viewRed = holder.getView(R.id.red_view);
                final View viewNew = holder.getView(R.id.red_new);
                holder.setImageByUrl(R.id.image, item.getIconUrl().getUrl());
                holder.setText(R.id.title, item.getTitle());
                holder.setText(R.id.content, item.getSubTitle());
                LinearLayout item_grid = (LinearLayout) holder.getView(R.id.item_grid);
                if (item.getRedHitEntity() == null) {
                    viewRed.setVisibility(View.GONE);
                    viewNew.setVisibility(View.GONE);
                } else {

                    switch (item.getRedHitEntity().getStyle()) {
                        case 0:
                            viewRed.setVisibility(View.VISIBLE);
                            viewNew.setVisibility(View.GONE);
                            break;
                        case 1:
                            viewRed.setVisibility(View.VISIBLE);
                            viewNew.setVisibility(View.GONE);
                            break;
                        case 2:
                            viewNew.setVisibility(View.VISIBLE);
                            viewRed.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
                holder.itemView.setTag(item);
                // With more than six services, each cell gets a fixed width of mWidth, a quarter
                // of the screen, computed in refreshGroupList. On a 1080px screen that is 270px.
                if (serviceList.size() > 6) {
                    item_grid.setLayoutParams(new LinearLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Ad data is attached only by showLiveAd. Binding hands the whole row to the ad
                // SDK as its clickable view, and onAdClicked repeats the badge clearing that a
                // normal tap does.
                if (item.getAdData() != null && item.getAdData() instanceof RecyclerAdData) {
                    RecyclerAdData list = (RecyclerAdData) item.getAdData();
                    List<View> clickAbleViews = new ArrayList<>();
                    clickAbleViews.add(holder.itemView);
                    list.bindAdToView(getContext(), (ViewGroup) holder.itemView, clickAbleViews, new RecylcerAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            final View viewRed = holder.itemView.findViewById(R.id.red_view);
                            final View viewNew = holder.itemView.findViewById(R.id.red_new);
                            if (holder.itemView.getTag() != null) {
                                ServiceEntity serviceEntity = (ServiceEntity) holder.itemView.getTag();
                                if (serviceEntity != null && serviceEntity.getRedHitEntity() != null) {
                                    RedHitEntity item = serviceEntity.getRedHitEntity();
                                    switch (item.getStyle()) {
                                        case 0:
                                            viewRed.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            viewRed.setVisibility(View.GONE);
                                            break;
                                        case 2:
                                            viewNew.setVisibility(View.GONE);
                                            break;
                                        default:
                                            break;
                                    }
                                    // Clearing the entity, storing the seen flag and recounting
                                    // mirror the normal click path, so an ad click also takes the
                                    // dot out of the total.
                                    serviceEntity.setRedHitEntity(null);
                                    SPTools.getUserSP().put(item.getModuleId(), true, true);
                                    LogUtil.d("红点结果={}", hasNewTask);
                                    mPresenter.updateRedHitSum(serviceList, hasNewTask);
                                }
                            }
                        }
                    });
                }

            }
        };
        mBottomGridView.addItemDecoration(new RecyclerViewSpacesItemDecoration(40));
        mBottomGridView.setAdapter(mBottomAdapter);
        mBottomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Two analytics events: one with the service id as its value, one with the id
                // appended to the event name. For id 12 the second name is
                // "com.ixvirio.third.service.12".
                MobclickAgent.onEvent(getActivity(), "com.ixvirio.third.service", String.valueOf(serviceList.get(position).getId()));//普通事件
                MobclickAgent.onEvent(getActivity(), "com.ixvirio.third.service." + serviceList.get(position).getId());//普通事件
                View viewRed = view.findViewById(R.id.red_view);
                View viewNew = view.findViewById(R.id.red_new);
                if (view.getTag() != null) {
                    ServiceEntity serviceEntity = (ServiceEntity) view.getTag();
                    if (serviceEntity != null && serviceEntity.getRedHitEntity() != null) {
                        RedHitEntity item = serviceEntity.getRedHitEntity();
                        switch (item.getStyle()) {
                            case 0:
                                viewRed.setVisibility(View.GONE);
                                break;
                            case 1:
                                viewRed.setVisibility(View.GONE);
                                break;
                            case 2:
                                viewNew.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        serviceEntity.setRedHitEntity(null);
                        SPTools.getUserSP().put(item.getModuleId(), true, true);
                        LogUtil.d("红点结果={} {}", hasNewTask, item.getModuleId());
                        mPresenter.updateRedHitSum(serviceList, hasNewTask);
                    }
                }

                // A trade-link URI is decoded to JSON, mapped to ParamsModel, and its params
                // string is parsed again as JSON for pid and url. optString gives "" for a missing
                // key, and a malformed params string is caught and printed.
                if (serviceList.get(position) != null && serviceList.get(position).getJumpUrl().startsWith("ixvirio://ixvirio.trade.link")) {
                    JSONObject jsonObject = UrlUtil.decodeUriToJsonObject(serviceList.get(position).getJumpUrl());
                    Gson gson = new Gson();
                    String jsonData = jsonObject.toString();
                    ParamsModel model = gson.fromJson(jsonData, ParamsModel.class);
                    String params = model.getParams();
                    JSONObject paramsObject = null;
                    try {
                        paramsObject = new JSONObject(params);
                        String pid = paramsObject.optString("pid");
                        String url = paramsObject.optString("url");
                        AppTools.openAliBaiChuan(getActivity(), pid, url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (serviceList.get(position) != null && serviceList.get(position).getAdData() instanceof RecyclerAdData) {//广告条目的点击由广告SDK处理
                    return;
                } else if ("ixvirio.taobao.live".equals(serviceList.get(position).getModule())) {
                    ToastUtils.showLong("网络不给力，请稍后再试！");
                } else if ("ixvirio.ad.activity".equals(serviceList.get(position).getModule())) {
                    // The ad-activity module needs READ_EXTERNAL_STORAGE. Only when it is already
                    // granted does the game manager log in and open the game. Otherwise this tap
                    // only starts the permission request.
                    boolean hasStorage = PermissionUtils.hasSelfPermissions(HomeSettingsDvelperFragment.this.getActivity(), "android.permission.READ_EXTERNAL_STORAGE");
                    if (hasStorage) {
                        //说明权限已经通过
                        CsjManager.login();
                        CsjManager.openGame(HomeSettingsDvelperFragment.this.getActivity());
                    } else {
                        //没有权限，需要申请
                        requestPermissionStorage();
                    }
                } else {
                    // Any other URI becomes a station on the main-thread executor. A
                    // NativeGameStation also gets the channel, adjusted time, account token,
                    // secret and uid, app version, game server address, application id and the
                    // launcher category. Every station is marked as coming from "discovery" and
                    // started for result with request code 1. Any exception is logged, not thrown.
                    AppTools.getAppExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                BaseStation serviceStation = Router.createStationWithUri(serviceList.get(position).getJumpUrl());
                                if (serviceStation instanceof NativeGameStation) {
                                    ((NativeGameStation) serviceStation)
                                            .setChannel(AppTools.getFlavor())
                                            .setAdjustTs(TimeTools.getAdjustSeconds())
                                            .setToken(AccountManager.getAccount().getAccessToken())
                                            .setSecret(AccountManager.getAccount().getSigSecret())
                                            .setVersion(AppUtils.getAppVersionName())
                                            .setUid(AccountManager.getAccount().getUid())
                                            .setServerUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("gameURL"))
                                            .setFrom(AppTools.getApplicationId())
                                            .setIntentAction(Intent.CATEGORY_LAUNCHER);
                                }
                                serviceStation.setFrom("discovery");
                                serviceStation.startForResult(HomeSettingsDvelperFragment.this, 1);
                            } catch (Exception e) {
                                LogUtil.e("serviceOnClick error:{}", e.getMessage());
                            }
                        }
                    });
                }
            }
        });
        initVisitRedView();
    }

    /**
     * 访客红点的数量
     */
    private void initVisitRedView() {
        if (serviceappList == null || serviceappList.size() <= 0) {
            return;
        }

        ServiceEntity tmpService = null;
        int serviceIndex = 0;
        for (int i = 0; i < serviceappList.size(); i++) {
            if (serviceappList.get(i).getModule().equals("ixvirio.social.visit")) {
                tmpService = serviceappList.get(i);
                serviceIndex = i;
                break;
            }
        }

        if (tmpService == null) {
            return;
        }

        final ServiceEntity finalTmpService = tmpService;
        final int finalServiceIndex = serviceIndex;
        // The badge callback writes back at the index found above. A response that arrives after
        // serviceappList has changed is ignored.
        visitRepository.visitQueryBadge(new DefaultSubscriber<VisitQueryBadgeEntity>() {
            @Override
            public void onNext(VisitQueryBadgeEntity visitQueryBadgeEntity) {
                super.onNext(visitQueryBadgeEntity);
                if (visitQueryBadgeEntity == null) {
                    return;
                }
                if (finalServiceIndex >= serviceappList.size() || serviceappList.get(finalServiceIndex) != finalTmpService) {
                    return;
                }
                if (visitQueryBadgeEntity.getBadge() <= 0) {
                    finalTmpService.setRedHitEntity(null);
                    serviceappList.set(finalServiceIndex, finalTmpService);
                    mGridAdapter.notifyDataSetChanged();
                    return;
                }
                // An existing badge entity is reused and overwritten, so its module id always
                // matches the visit entry.
                RedHitEntity item = finalTmpService.getRedHitEntity();
                if (item == null) {
                    item = new RedHitEntity();
                }
                item.setModuleId(finalTmpService.getModuleId());
                item.setStyle(1);
                item.setValue(String.valueOf(visitQueryBadgeEntity.getBadge()));
                finalTmpService.setRedHitEntity(item);
                serviceappList.set(finalServiceIndex, finalTmpService);
                mGridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, false);
    }

    /**
     * 获取直播服务位置的广告
     */
    private void getLiveAD() {
        if (serviceList == null || serviceList.size() <= 0) {
            return;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if ("ixvirio.taobao.live".equals(serviceList.get(i).getModule())) {
                // Only the first "ixvirio.taobao.live" entry gets an ad. Its position is handed
                // to the presenter, and the ad comes back through showLiveAd with that same index.
                mPresenter.getLiveAd(i, getActivity());
                return;
            }
        }
    }

    /**
     * Its view is set in onAttach and cleared in onDetach. Sign-in info is requested each time the
     * fragment becomes visible.
     */
    private WCSignPresenter wcSignPresenter = new WCSignPresenter();
    private SocialVisitRepository visitRepository = new SocialVisitRepository(new SocialVisitRemoteDataSource(new SocialVisitApi()));

    /**
     * Drives the daily sign-in dialogs from the presenter's results. If the task is hidden or
     * already done, nothing happens. Otherwise a new sign-in dialog is built, unless one is
     * already showing, and it is shown only on the first call of a calendar day or when forceShow
     * is true.
     */
    private class SimpleMySignView extends MySignView.AbsMySignView {
        @Override
        public void on_V1_Daily_GetSignTaskInfo(Entity_V1_Daily_GetSignTaskInfo_Resp entity, boolean forceShow) {
            super.on_V1_Daily_GetSignTaskInfo(entity, forceShow);
            if (entity != null) {
                LogUtil.d("casey entity.is_hide || entity.is_done:" + entity.is_hide + " --- " + entity.is_done);
            }
            if (entity != null && (entity.is_hide || entity.is_done)) {//签到是否隐藏以及是否完成
                LogUtil.d("on_V1_Daily_GetSignTaskInfo： 已经完成");
                return;
            }
            if (signInDialog == null || !signInDialog.isShowing()) {
                // A null entity still gets this far, because the early return above needs a
                // non-null entity, so the dialog can be built from null.
                signInDialog = new SignInDialog(getActivity(), entity);
                signInDialog.setCallback(new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer integer) {
                        //签到逻辑，发送请求
                        if (integer == null) {
                            return;
                        }
                        // The integer picked in the dialog is sent to the presenter as the reward
                        // choice. A null pick is ignored.
                        wcSignPresenter.get_V1_Daily_DrawSignReward(integer);
                    }
                });
                // The day key is yyyy-MM-dd in the device time zone. If the stored key equals
                // today's and forceShow is false, the dialog is built but not shown and the key is
                // not rewritten.
                String todayDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
                if (!todayDate.equals(SPTools.getUserSP().getString("social_sign_first", "")) || forceShow) {
                    signInDialog.show();
                    SPTools.getUserSP().put("social_sign_first", todayDate);
                }
            }
        }

        @Override
        public void on_V1_Daily_DrawSignReward(Entity_V1_Daily_DrawSignReward_Resp entity) {
            super.on_V1_Daily_DrawSignReward(entity);
            //如果签到弹出框弹出则关闭
            if (signInDialog != null) {
                signInDialog.dismiss();
                signInDialog = null;
            }
            //弹出兑换结果的弹出框

            if (signInSuccessGoDialog == null || !signInSuccessGoDialog.isShowing()) {
                signInSuccessGoDialog = new SignInSuccessGoDialog(getContext(), entity);
                signInSuccessGoDialog.setCallback(integer -> {});
                signInSuccessGoDialog.show();
            }
        }
    }

    /**
     * 处理路由
     *
     * @param jumpUrl 跳转url
     */
    private void router(String jumpUrl, String moduleId) {
        MobclickAgent.onEvent(getActivity(), "com.ixvirio.third.logic", moduleId);
        LogUtil.e("router = {}", jumpUrl);
        try {
            // The party check uses contains and runs before the exact matches. Any URL containing
            // "ixvirio.party.enter" opens a room and goes no further.
            if (jumpUrl.contains("ixvirio.party.enter")) {
                enterPartyRoom(jumpUrl);
                return;
            }
            if (jumpUrl.equals("ixvirio://ixvirio.millcp")) {
                Router.Million.createMillionCoupleMainStation().start(this);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.millcp");
            } else if (jumpUrl.equals("ixvirio://ixvirio.theme")) {
                openThemePage();
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.theme");
            } else if (jumpUrl.equals("ixvirio://ixvirio.bank")) {
                Router.React.createReactStation().setTitle("银行").setRouteName("Bank").start(getContext());
            } else if (jumpUrl.equals("ixvirio://ixvirio.garden")) {
                // The garden URI reopens the home station on tab index 3. The forum index uses tab
                // 1 with the child tab key "hot".
                Router.Home.createHomeStation().setTabIndex(3).start(getActivity());
            } else if (jumpUrl.equals("ixvirio://ixvirio.forum.index")) {
                Router.Home.createHomeStation().setTabIndex(1).setChildFragmentTabKey("hot").start(getActivity());
            } else if (jumpUrl.equals("ixvirio://ixvirio.daily.ads")) {
                // The daily ads URI only asks the presenter for the mine-page ad and logs an
                // event. No navigation starts here.
                mPresenter.getHomeMineAdShow();
                MobclickAgent.onEvent(getActivity(), "com.ixvirio.adfree");
            } else if (jumpUrl.equals("ixvirio://ixvirio.recharge")) {
                MobclickAgent.onEvent(getActivity(), "com.ixvirio.asset");
                RechargeGoldPayDialog.showDialog(getActivity());
            } else if (jumpUrl.startsWith("ixvirio://ixvirio.trade.link")) {
                JSONObject jsonObject = UrlUtil.decodeUriToJsonObject(jumpUrl);
                Gson gson = new Gson();
                String jsonData = jsonObject.toString();
                ParamsModel model = gson.fromJson(jsonData, ParamsModel.class);
                String params = model.getParams();
                JSONObject paramsObject = null;
                paramsObject = new JSONObject(params);
                String pid = paramsObject.optString("pid");
                String url = paramsObject.optString("url");
                AppTools.openAliBaiChuan(getActivity(), pid, url);
            } else {
                Router.createStationWithUri(jumpUrl).start(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "rid" query value with a default of 0, and a parse failure also leaves 0. Only a
     * positive id posts EnterRoomCheckEvent on the main thread. For "...?rid=25" the event gets
     * (true, 25), and a URI without rid posts nothing.
     */
    private void enterPartyRoom(String jumpUrl) {
        int room_id = 0;
        try {
            room_id = new IxvirioUriParamsParserFactory().createUriParamsParser(Uri.parse(jumpUrl)).optInt("rid", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (room_id > 0) {
            EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true, room_id);
        }
    }

    private AppBarLayout appBarLayout;

    /**
     * setStatusBar checks getView, which is non-null by now, so the skin colours are applied to
     * the freshly bound toolbar.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setStatusBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter starts its work only after the host activity exists, later than the view
        // binding in createView.
        mPresenter.onCreate();

    }

    @Override
    public void updateVipInfo(VipEntity vipEntity) {
        mReVip.setVisibility(View.GONE);
        mLeVip.setVisibility(View.VISIBLE);
        if (vipEntity == null) {
            return;
        }
        String vip_right_num = SPTools.getAppSP().getString("vip_right_num", "-");
        switch (vipEntity.status) {
            case 0:
                tv_vip_date.setText("情侣不分手神器，立享" + vip_right_num + "项特权");
                tv_vip_action.setText("去开通");
                break;
            case 1:
                // end_ts is scaled from seconds to milliseconds and formatted in the device time
                // zone, so no offset is added. Both lines use the same value, so change them together.
                tv_vip_date.setText("到期时间：" + DateTimeUtility.formatDate(vipEntity.end_ts * 1000L));
                tv_vip_action.setText(DateTimeUtility.formatDate(vipEntity.end_ts * 1000L) + " 到期");
                break;
            case 2:
                tv_vip_date.setText("情侣不分手神器，立享" + vip_right_num + "项特权");
                tv_vip_action.setText("会员已过期");
                break;
        }
    }

    @Override
    public void updateVipBannerInfo(VipBannerEntity vipBannerEntity) {
        LogUtil.d("请求vip banner");
        // A null banner returns before any visibility change, so whatever updateVipInfo showed
        // last stays.
        if (vipBannerEntity == null) {
            return;
        }
        GlideApp.with(this)
                .load(new GlideUriBuilder(vipBannerEntity.getIcon()).build())
                .into(mImgVip);
        long adjustNow = TimeTools.getAdjustCurrentSeconds();
        long endTime = vipBannerEntity.getEnd_ts();
        if (endTime > adjustNow) {
            mReVip.setVisibility(View.VISIBLE);
            mLeVip.setVisibility(View.GONE);
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new CountDownTimer((endTime - adjustNow) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long hour = millisUntilFinished / (1000 * 60 * 60);
                    long minute = (millisUntilFinished / (1000 * 60)) % 60;
                    long second = (millisUntilFinished / 1000) % 60;
                    // Each field is padded to two digits by hand, and Locale.ENGLISH keeps the
                    // digits ASCII whatever the device locale.
                    mTvVipTime.setText(String.format(Locale.ENGLISH, "%1$s:%2$s:%3$s", hour >= 10 ? hour + "" : "0" + hour, minute >= 10 ? minute + "" : "0" + minute, second >= 10 ? second + "" : "0" + second));
                }

                @Override
                public void onFinish() {
                    this.cancel();
                    // When the countdown reaches zero, the presenter is asked to check VIP again.
                    mPresenter.checkVip();
                }
            };
            mTimer.start();
            jumVipUrl = vipBannerEntity.getJump();
        } else {
            mPresenter.checkVip();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void showSingleView(boolean currentIsLover) {
        if (currentIsLover) {
            mIvHalf.setVisibility(View.GONE);
            mDivider.setVisibility(View.VISIBLE);
            ll_root_vip.setVisibility(View.GONE);
            topBar.getBackground().setAlpha(255);
            mTvTitle.setText(string_me);
            AppBarLayout.LayoutParams parms2 = (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
            // Scroll flags of 0 keep the header from collapsing. Since no offset listener is added
            // in this branch, the toolbar alpha stays at 255.
            parms2.setScrollFlags(0);
            mCollapsingToolbarLayout.setLayoutParams(parms2);
            CollapsingToolbarLayout.LayoutParams parms3 = (CollapsingToolbarLayout.LayoutParams) mHeadViewBg.getLayoutParams();
            parms3.setCollapseMode(0);
            mHeadViewBg.setLayoutParams(parms3);
            LinearLayout.LayoutParams parms4 = (LinearLayout.LayoutParams) ll_top_gridview.getLayoutParams();
            parms4.topMargin = 0;
            ll_top_gridview.setLayoutParams(parms4);
            LinearLayout.LayoutParams parms5 = (LinearLayout.LayoutParams) v_top_gridview_divider.getLayoutParams();
            parms5.topMargin = 0;
            v_top_gridview_divider.setLayoutParams(parms5);
        } else {
            addOnOffsetChangeListener();
            mIvHalf.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            // The partner avatar loads with a loading placeholder and falls back to the
            // presenter's partner avatar value through defaultOptions.
            GlideApp.with(this)
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .placeholder(R.drawable.avatar_loading)
                    .defaultOptions(mPresenter.getLoverAvatar())
                    .into(mLoverAvatar);
            ll_root_vip.setVisibility(View.VISIBLE);
            topBar.getBackground().setAlpha(0);
            mTvTitle.setText(string_empty);
            AppBarLayout.LayoutParams parms = (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
            parms.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mCollapsingToolbarLayout.setLayoutParams(parms);
            CollapsingToolbarLayout.LayoutParams parms1 = (CollapsingToolbarLayout.LayoutParams) mHeadViewBg.getLayoutParams();
            parms1.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
            mHeadViewBg.setLayoutParams(parms1);
        }

    }

    /**
     * Each dialog is kept so that a second request while it is still showing does not stack
     * another copy.
     */
    private SignInDialog signInDialog;
    private SignInSuccessGoDialog signInSuccessGoDialog;


    @Override
    public void refreshGroupToplist(List<ServiceEntity> dataList) {
        LogUtil.d("robin 更新本地数据：{}", dataList);
        if (dataList.size() == 0) {
            mGridView.setVisibility(View.GONE);
            appserviceload.setVisibility(View.VISIBLE);
        } else {
            mGridView.setVisibility(View.VISIBLE);
            appserviceload.setVisibility(View.GONE);
        }
        serviceappList.clear();
        serviceappList.addAll(dataList);
        mGridAdapter.notifyDataSetChanged();
        initVisitRedView();
    }

    /**
     * Zero until refreshGroupList gets a non-empty list. It is read only when more than six
     * services are bound.
     */
    private int mWidth;

    @Override
    public void refreshGroupList(List<ServiceEntity> dataList) {
        LogUtil.d("robin 更新第三方服务：{}", dataList);
        serviceList.clear();
        serviceList.addAll(dataList);
        if (dataList.size() == 0) {
            serviceload.setVisibility(View.VISIBLE);
            mBottomGridView.setVisibility(View.GONE);
        } else {
            serviceload.setVisibility(View.GONE);
            mBottomGridView.setVisibility(View.VISIBLE);
            DecimalFormat decimalFormat = new DecimalFormat("0");
            mWidth = Integer.parseInt(decimalFormat.format(ScreenUtils.getScreenWidth(getActivity()) / 4));
        }
        mBottomAdapter.notifyDataSetChanged();
        getLiveAD();
    }

    /**
     * Shared new-task flag. getNewTask, setPointInfo and onHiddenChanged overwrite it, and every
     * updateRedHitSum call passes its current value.
     */
    private boolean hasNewTask;

    @Override
    public void getNewTask(boolean hasNewTask) {
        // The flag is kept for later recounts. A true flag puts a style-0 dot on every
        // "ixvirio.taskng" entry. A false flag leaves existing dots untouched.
        this.hasNewTask = hasNewTask;
        mPresenter.updateRedHitSum(serviceList, hasNewTask);
        if (hasNewTask) {
            if (serviceappList.size() == 0) {
                return;
            }
            // Every matching task entry gets its own fresh entity, and the adapter is notified
            // after each match.
            for (int i = 0; i < serviceappList.size(); i++) {
                if (serviceappList.get(i).getModule().equals("ixvirio.taskng")) {
                    RedHitEntity entity = new RedHitEntity();
                    entity.setStyle(0);
                    entity.setValue("0");
                    entity.setModuleId(serviceappList.get(i).getModuleId());
                    serviceappList.get(i).setRedHitEntity(entity);
                    mGridAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void updateRedHitSumCount(int count, boolean hasNewTask) {
        LogUtil.e("show garden 我的红点 = {} = 几条 = {}", hasNewTask, count);
        if (mListener != null) {
            mListener.update(count, hasNewTask, TAG);
        }
    }

    @Override
    public void enterGarden(boolean boo) {
        if (boo) {
            Router.Flutter.createEnaiGardenStation().start(getContext());
        } else {
            new AlertDialog.Builder(getContext()).setTitle(R.string.enai_garden).setMessage(R.string.today_full).setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss()).create().show();
        }
    }

    private String duobao_url;

    @Override
    public void showDuoBao(DuobaoEntity duobaoEntity) {
        if (duobaoEntity.isIs_show()) {
            duobao_url = duobaoEntity.getLottery_url();
        }
    }

    @Override
    public void setPointInfo(HomeCouplesPointModel model) {
        if (model == null) return;
        if (model.getCouple_level() != null) {
            mCouplesLevel.setText("Lv." + model.getCouple_level().getLevel());
            mCouplesTitle.setText("(" + model.getCouple_level().getTitle() + ")");
            mProgress.setMax(model.getCouple_level().getTarget());
            mProgress.setProgress(model.getCouple_level().getScore());
        }
        if (model.getCouple_task() != null) {
            mWorkTxNumber.setText("" + model.getCouple_task().getDo_num());
            if (model.getCouple_task().getIs_get_num() == 0) {
                mSuccessWorkTxNumber.setBackground(null);
                mSuccessWorkTxNumber.setText("进行中");
                mSuccessWorkTxNumber.setTextColor(Color.parseColor("#000000"));
                mSuccessRed.setVisibility(View.GONE);
                hasNewTask = false;
                mPresenter.updateRedHitSum(serviceList, hasNewTask);
            } else {
                mSuccessWorkTxNumber.setBackgroundResource(R.drawable.bg_home_me_get);
                mSuccessWorkTxNumber.setTextColor(Color.parseColor("#FFFFFF"));
                mSuccessWorkTxNumber.setText("可领取(" + model.getCouple_task().getIs_get_num() + ")");
                mSuccessRed.setVisibility(View.VISIBLE);
                hasNewTask = true;
                mPresenter.updateRedHitSum(serviceList, hasNewTask);
            }
        }
    }

    @Override
    public void showLiveAd(int position, RecyclerAdData recyclerAdData) {
        // position comes from getLiveAD. If serviceList has changed so that it no longer points at
        // the live entry, the ad is dropped. Only that row is rebound, so the ad is attached in
        // convert.
        if (position < 0 || position >= serviceList.size() || !"ixvirio.taobao.live".equals(serviceList.get(position).getModule())) {
            return;
        }
        ServiceEntity serviceEntity = serviceList.get(position);
        serviceEntity.setAdData(recyclerAdData);
        mBottomAdapter.update(serviceEntity, position);
    }

    @Override
    public void showAdDialog(String params) {
        new AdUnlockDialog(getActivity(), params).show();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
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
        // onStart, onPause and onStop each forward to the matching presenter call, keeping the
        // presenter's state in step with the fragment's.
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("robin 我页面onResume{}", serviceList);
        mPresenter.resume();
        refreshGardenBankLayout();
        refreshRewardLayout();
        refreshCollegeRedHot();
        updateUserInfo();
        mPresenter.getDuobaoEnter();
        boolean autoStart = SPTools.getAppSP().getBoolean("automatic_startup");
        LogUtil.d("autoStart = {}", autoStart);
        if (autoStart) {
            mSettingRed.setVisibility(View.GONE);
        } else {
            mSettingRed.setVisibility(View.VISIBLE);
        }
        if (this.serviceList == null || this.serviceList.isEmpty()) {
            mPresenter.getServices(false);
        }
        LogUtil.d("红点结果={}", hasNewTask);
        mPresenter.updateRedHitSum(serviceList, hasNewTask);
        VipEntity vipEntity = AppTools.getGson().fromJson(SPTools.getUserSP().getString("key_vip_data"), VipEntity.class);
        updateVipInfo(vipEntity);
    }

    /**
     * 记录推广奖励开关的状态
     */
    private void refreshRewardLayout() {
        boolean feedbackFlag = SPTools.getAppSP().getBoolean("show_assignment_reward", false);
        if (feedbackFlag) {
            LogUtil.d("refreshRewardLayout feedbackFlag show");
        } else {
            LogUtil.d("refreshRewardLayout feedbackFlag hide");
        }
    }

    /**
     * Rebinding makes convert re-read the university preference. The null check covers events that
     * arrive between the EventBus registration in onCreate and the adapter setup in createView.
     */
    private void refreshCollegeRedHot() {
        if (mGridAdapter != null) {
            mGridAdapter.notifyDataSetChanged();
        }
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
    public void onAttach(Context context) {
        super.onAttach(context);
        wcSignPresenter.setView(new SimpleMySignView());
        LogUtil.d("robin 我页面onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        wcSignPresenter.setView(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("robin 我页面onDestroyView");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("robin 我页面onDestroy");
        // The presenter is destroyed and the EventBus listener removed here, matching the
        // registration in onCreate, not the view lifecycle.
        mPresenter.destroy();
        EventBus.unregister(this);
    }

    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * Its visibility is set by refreshGardenBankLayout on resume and by showSingleView.
     */
    private ViewGroup ll_root_vip;

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_root_vip) {
            String vipUrl = SPTools.getAppSP().getString("vip_h5_url_new");
            try {
                Router.createStationWithUri(vipUrl).start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.lv_account) {
            Router.Settings.createSettingPersonalStation().start(this);
        } else if (id == R.id.lv_half) {
            Router.Settings.createSettingTheOtherStation().start(this);
        } else if (id == R.id.setting_title_view_id) {
            Router.Settings.createSettingsStation().start(this);
        } else if (id == R.id.home_couples_task) {
            try {
                Router.createStationWithUri(SPTools.getAppSP().getString("home_task_url")).start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.home_couples_grade) {
            try {
                Router.createStationWithUri(SPTools.getAppSP().getString("home_level_url")).start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.re_vip) {
            try {
                Router.createStationWithUri(jumVipUrl).start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        if (isVisibleToUser) {
            initVisitRedView();
            wcSignPresenter.get_V1_Daily_GetSignTaskInfo(false);
            EventBus.postMain(ApplicationEvent.class).onGlobalNoticeCheck(getActivity());
        }
    }

    /**
     * 根据隐藏开关配置显示会员入口
     */
    private void refreshGardenBankLayout() {
        String hideSwitchConfig = SPTools.getAppSP().getString("hide_switch_config", "");
        LogUtil.d("hideSwitch:{} ", hideSwitchConfig);
        boolean hideBank = true;
        boolean hideGarden = true;
        boolean hideVip = true;
        if (!StringUtils.isEmpty(hideSwitchConfig)) {
            Gson gson = AppTools.getGson();
            JsonObject configObject = gson.fromJson(hideSwitchConfig, JsonObject.class);
            if (configObject.has("hide_bank")) {
                hideBank = configObject.get("hide_bank").getAsBoolean();
            }

            if (configObject.has("hide_garden")) {
                hideGarden = configObject.get("hide_garden").getAsBoolean();
            }
            if (configObject.has("hide_vip")) {
                hideVip = configObject.get("hide_vip").getAsBoolean();
            }
        }
        ll_root_vip.setVisibility(hideVip || !AccountManager.getAccount().getCoupleInfo().hasLover() ? View.GONE : View.VISIBLE);
    }

    private void openThemePage() {
        // The theme page opens only for accounts with a partner. Otherwise an error tip is shown
        // for 1500.
        if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
            TipDialogTools.showError(getContext(), R.string.cant_use_without_lover, 1500);
        } else {
            startActivity(new Intent(getContext(), ThemeSelectActivity.class));
        }
    }

    /**
     * The launch-custom dot flag is cleared in both branches, whether or not the page opens.
     */
    private void startUpCustom() {
        if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
            ToastUtils.showShort(R.string.cant_use_without_lover);
            updateLaunchCustomDot();
        } else {
            toLaunchCustomPage();
            updateLaunchCustomDot();
        }
    }

    private void updateLaunchCustomDot() {
        UserConfig.setBoolean("show_launch_custom_dot", false);
    }

    private void toLaunchCustomPage() {
        // The page URL comes from the HTTP executor's server address table under
        // launchCustomWebsiteURL.
        String url = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("launchCustomWebsiteURL");
        Router.Common.createWebViewStation().setUrl(url).start(this);
    }

    /**
     * Loads the user's avatar as a 30dp circle, with the presenter's avatar as fallback. Nickname
     * and partner nickname fall back to fixed strings when empty. Both usernames are shown as
     * "label：value" with a full-width colon. The couple-username tags and the verified badge
     * follow the presenter and account flags.
     */
    private void updateUserInfo() {
        GlideApp.with(this)
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .placeholder(R.drawable.avatar_loading)
                .circleCrop(SizeUtils.dp2px(30f))
                .defaultOptions(mPresenter.getAvatar())
                .into(mMyAvatar);

        if (mPresenter.getNickName() != null && mPresenter.getNickName().length() > 0) {
            mAccountName.setText(mPresenter.getNickName());
            mAccountName.setTextColor(getResources().getColor(R.color.black));
        } else {
            mAccountName.setTextColor(getResources().getColor(R.color.black));
            mAccountName.setText(R.string.setting_person_no_info);
        }
        String loverNickname = AccountManager.getAccount().getCoupleInfo().getLoverNickname();
        if (!StringUtils.isEmpty(loverNickname)) {
            mLoverAccountName.setText(loverNickname);
        } else {
            mLoverAccountName.setText(R.string.setting_listitem_halfaccount);
        }
        mUsername.setText(String.format("%s：%s", getString(R.string.setting_person_item_username), mPresenter.getUserName()));
        mLoverUsername.setText(String.format("%s：%s", getString(R.string.setting_person_item_username), mPresenter.getLoverUsername()));
        if (mPresenter.isCoupleUsername()) {
            mTvIsLoverUsernameMy.setVisibility(View.VISIBLE);
            mTvIsLoverUsernameLover.setVisibility(View.VISIBLE);
        } else {
            mTvIsLoverUsernameMy.setVisibility(View.GONE);
            mTvIsLoverUsernameLover.setVisibility(View.GONE);
        }
        if (AccountManager.getAccount().isCert()) {
            tvMyRealChecked.setVisibility(View.VISIBLE);
        } else {
            tvMyRealChecked.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRelationChange(UserModel userModel) {
        mPresenter.getServices(true);
        if (userModel.getLoverId() > 0) {
            mIvHalf.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(SizeUtils.dp2px(30f))
                    .defaultOptions(mPresenter.getLoverAvatar())
                    .into(mLoverAvatar);

        } else {
            mIvHalf.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
    }

    private MarkChangeListener mListener;

    @Override
    public void onProfileUpdate() {
        if (!StringUtils.isEmpty(mPresenter.getLoverAvatar())) {
            GlideApp.with(this)
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(SizeUtils.dp2px(30f))
                    .defaultOptions(mPresenter.getLoverAvatar())
                    .into(mLoverAvatar);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("robin 我页面是否可见：{}", hidden);
        if (!hidden) {
            boolean autoStart = SPTools.getAppSP().getBoolean("automatic_startup");
            LogUtil.d("autoStart = {}", autoStart);
            hasNewTask = !autoStart ? true : false;
            UserConfig.getBoolean("show_launch_custom_dot", true);

            if (this.serviceList == null || this.serviceList.isEmpty()) {
                mPresenter.getServices(false);
            }
            LogUtil.d("红点结果={}", hasNewTask);
            refreshRewardLayout();
            refreshGardenBankLayout();
            mPresenter.getDuobaoEnter();
            StatusBarHelper.setStatusBarLightMode(getActivity());
            mPresenter.checkVipBanner();
        }

    }

    @Override
    public void setStatusBar() {
        if (getView() != null) {
            int statusBarColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
            if (SkinManager.getInstance().isDefaultSkin()) {
                topBar.setBackgroundResource(R.drawable.xea_top_bar_bg);
                mTvTitle.setTextColor(Color.BLACK);
            } else {
                topBar.setBackgroundColor(statusBarColor);
                mTvTitle.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static String unicodeToString(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        String[] strArray = str.split("\\\\u");
        for (int i = 1; i < strArray.length; i++) {
            stringBuffer.append((char) Integer.parseInt(strArray[i], 16));
        }
        return stringBuffer.toString();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initView() {}

    @Override
    public void updateCollegeRed(boolean showRed) {
        refreshCollegeRedHot();
    }

    @Override
    public void onCoupleVipOpened() {
        LogUtil.d("vip opened");
        mPresenter.checkVip();
    }

    @Override
    public void onCoupleVipClosed() {
        LogUtil.d("vip closed");
        mPresenter.checkVip();
    }

    @Override
    public void onCoupleVipSurfingChanged() {
        updateUserInfo();
    }
}
