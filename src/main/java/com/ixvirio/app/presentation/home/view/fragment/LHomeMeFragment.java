/*
 * Drives the couple home screen, which shows the two partners' avatars, names, love-day count,
 * couple level and task state, sleep bubbles and a horizontal grid of feature shortcuts. The
 * injected presenter does the fetching and uploading and calls back through the view interface
 * methods, which then update the widgets. Lifecycle and visibility hooks trigger refreshes of
 * couple info, level and the garden red dot. The grid order comes from a cached JSON list in user
 * preferences, with a built-in default, and is replaced after the sort screen returns. Changing
 * the couple photo and sharing a screenshot both end in an upload through the presenter, with a
 * loading dialog shown first.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.CropHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.feature.account.repository.entity.MainCoupleLevelEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.classes.extentions.menses.Menses;
import com.ixvirio.app.common.view.SimpleLoadDataView;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.feature.forum.view.flutter.PageRouter;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.model.HomeGridModel;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.presenter.NewHomeMePresenter;
import com.ixvirio.app.presentation.home.view.NewHomeMeView;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.view.widget.SleepingBubbleView;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

public class LHomeMeFragment extends BaseFragment implements SimpleLoadDataView, NewHomeMeView {
    public static final String TAG = "LHomeMeFragment";

    /**
     * Drawables indexed by a grid item's image index; the adapter looks up the icon as this
     * array's entry at HomeGridModel.getImage(), so image indexes must stay within 0..11.
     */
    public static final int[] mHomeIconSortIcons = {
            R.drawable.ic_btn_our_home,//我们的家
            R.drawable.ic_btn_sleep,//远程闹钟
            R.drawable.ic_btn_album,//相册
            R.drawable.ic_btn_dairy,//写日记
            R.drawable.ic_btn_anniversary,//纪念日
            R.drawable.ic_btn_period,//小姨妈
            R.drawable.icon_message,//动态消息
            R.drawable.icon_sort,//排序设置
            R.drawable.ic_btn_guoyuan,//恩爱果园
            R.drawable.ic_btn_university,//情侣大学
            R.drawable.ic_btn_kaiping,//定制开屏
            R.drawable.record_love_icon_period,//记录分析
    };

    /**
     * Each entry equals its own position, so entry k passes image index k to a grid item. For
     * example entry 11 selects the last drawable above.
     */
    public static final int[] mHomeIconSortIconsIndex = {
            0,//我们的家
            1,//远程闹钟
            2,//相册
            3,//写日记
            4,//纪念日
            5,//小姨妈
            6,//动态消息
            7,//排序设置
            8,//恩爱果园
            9,//情侣大学
            10,//定制开屏
            11,//记录分析
    };

    /**
     * Field injection happens in initializeInjector; the presenter is only given this view in
     * onViewCreated, so presenter callbacks rely on that call having run.
     */
    @Inject
    protected NewHomeMePresenter mPresenter;

    private SleepingBubbleView mSleepBubble;
    private ImageView mIvHat;

    private SleepingBubbleView mLoverSleepBubble;
    private ImageView mIvLoverHat;

    private ImageView mIvAvatar;
    private ImageView mIvLoverAvatar;
    private TextView mTvName;
    private TextView mTvLoverName;

    private ImageView mIvGroupPhotoBg;
    private TextView mTvLoveDays;
    private TextView mTvLoveDay;

    private RecyclerView mRecyclerHeaderView;
    /**
     * Binds gridModelList by position; the item click handler and convert both read from that list
     * rather than from the item argument.
     */
    private BaseRecyclerAdapter<HomeGridModel> mAdapter;
    private TextView mCoupleName;
    private TextView mCoupleLevel;
    private TextView mCoupleTask;
    private View mCoupleRed;
    /**
     * Reassigned on every bind, so it ends up pointing at the dot of the most recently bound
     * holder; visibility is set per bind from isShowRed.
     */
    private View mGardenRed;
    private BasePopupView basePopupView;
    /**
     * Holds the grid item layout whose image index is 11, captured during binding and returned by
     * getTargetView; it stays null until that item has been bound.
     */
    private View ic_btn_our_home_view;
    /**
     * Built once on first use and reused on later opens.
     */
    private BottomSheet mChangeCouplePhotoDialog;
    /**
     * Non-null only while the dialog is open; the dismiss listener clears it, so onGetCoupleInfo
     * only re-renders an open dialog.
     */
    private UserInfoDialog mCoupleDialog;

    /**
     * Last couple info delivered by the presenter; stays null until the first onGetCoupleInfo, and
     * several paths use null to decide whether to fetch again.
     */
    private HomeMainCoupleInfoModel mCoupleInfo;
    /**
     * Empty until initData sets it to a fixed JPEG name under the app file cache, which each share
     * overwrites.
     */
    private String mScreenShootFileName = "";
    private CameraHelper mCameraHelper;
    private FileExplorerHelper fileExplorerHelper;
    private CropHelper cropHelper;

    /**
     * Set to 1 when the level data reports a finished task and back to 0 by showTask.
     */
    private int taskCount;

    /**
     * Mirrors the garden red-dot state as 1 or 0.
     */
    private int gardenCount;

    private TipDialog mWaitingDialog;

    /**
     * Read by the adapter's convert to show or hide the dot on the item titled 恩爱果园.
     */
    private boolean isShowRed;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up in initView; findViewById would return null
        // otherwise and the setters there would fail.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view must be attached before initView, because renderInfo and later calls can lead
        // to presenter work that reports back to this fragment.
        mPresenter.setView(this);
        // initView must run before initData, since initData notifies the adapter that initView
        // creates.
        initView(view);
        initData();
        initListener();

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Requires the host to be HomeActivity; the cast throws ClassCastException for any other
        // activity.
        DaggerHomeFragmentComponent.builder()
                .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The garden red dot is refreshed on every resume; the sleep bubbles only while the
        // fragment is not hidden.
        mPresenter.getGardenRed();
        if (!isHidden()) {
            showSleepingBubble();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        LogUtil.e("view:{}",v);
        // Dispatches by view id; views wired through customClickListener in initView and
        // initListener arrive here.
        if (v.getId() == R.id.iv_avatar) {
            Router.Settings.createSettingPersonalStation().setFrom("from_home_main_fragment").setAnimal(3, 1).start(this);
        } else if(v.getId() == R.id.iv_lover_avatar){
            Router.Settings.createSettingTheOtherStation().setFrom("from_home_main_fragment").setAnimal(3, 1).start(this);
        } else if(v.getId() == R.id.img_group_photo_bg){
            // With no cached info, a fetch is started and the dialog still opens right away;
            // onGetCoupleInfo renders into it when the data arrives.
            if (mCoupleInfo == null) {
                mPresenter.getCoupleInfo(true);
            }
            showCoupleDialog();
        }else if(v.getId() == R.id.ll_main_couple_task){
            // The task label doubles as state: setCoupleLevelData and showTask set it to 任务 when
            // there is nothing to claim, so that text means open the task center, and any other
            // text means claim.
            if ("任务".equals(mCoupleTask.getText())){
                //去任务中心
                try {
                    // The target address comes from app preferences; any exception from building
                    // or starting the route is printed and swallowed.
                    Router.createStationWithUri(SPTools.getAppSP().getString("home_task_url")).start(this);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                //点领取任务
                mPresenter.getTaskScore();
            }
        }else if (v.getId() == R.id.ll_main_couple_level){
            try {
                // Same pattern for the level page, read from app preferences under home_level_url.
                Router.createStationWithUri(SPTools.getAppSP().getString("home_level_url")).start(this);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void initView(View view) {
        mIvGroupPhotoBg = view.findViewById(R.id.img_group_photo_bg);
        mTvLoveDay = view.findViewById(R.id.tv_love_day);
        mCoupleName = view.findViewById(R.id.tv_main_couple_name);
        mCoupleLevel = view.findViewById(R.id.tv_main_couple_level);
        mCoupleTask = view.findViewById(R.id.tv_main_couple_task);
        mCoupleRed = view.findViewById(R.id.tv_main_couple_red_view);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mIvLoverAvatar = view.findViewById(R.id.iv_lover_avatar);
        mTvName = view.findViewById(R.id.tv_name);
        mTvLoverName = view.findViewById(R.id.tv_lover_name);
        mIvHat = view.findViewById(R.id.iv_hat);
        mIvLoverHat = view.findViewById(R.id.iv_lover_hat);
        mSleepBubble = view.findViewById(R.id.sleep_bubble);
        mLoverSleepBubble = view.findViewById(R.id.lover_sleep_bubble);
        view.findViewById(R.id.ll_main_couple_level).setOnClickListener(customClickListener);
        view.findViewById(R.id.ll_main_couple_task).setOnClickListener(customClickListener);

        renderInfo();
        // Own bubble opens the sleep mode page; the lover bubble instead asks for confirmation
        // before sending an alarm.
        mSleepBubble.setAlarmClickListener(v -> {
            Router.Home.createModeSleepStation().setAnimal(3, 1).start(this);
        });
        mSleepBubble.setIsLover(false);
        mSleepBubble.setButton(getResources().getString(R.string.home_sleep_btn_text_my), R.drawable.bg_sleep_btn_purple);
        mSleepBubble.setTips(getResources().getString(R.string.home_sleep_mine));
        mLoverSleepBubble.setAlarmClickListener(v -> showAlarmTipDialog());
        mLoverSleepBubble.setButton(getResources().getString(R.string.home_sleep_btn_text_lover), R.drawable.bg_sleep_bubble_btn_pink);
        mLoverSleepBubble.setTips(getResources().getString(R.string.home_sleep_lover));
        mLoverSleepBubble.setIsLover(true);
        mRecyclerHeaderView = view.findViewById(R.id.recycler_view);

        mRecyclerHeaderView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The binding reads gridModelList by position, so the list and the adapter's item count
        // must stay in step.
        mAdapter = new BaseRecyclerAdapter<HomeGridModel>(getActivity(), gridModelList, R.layout.item_homegrid) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeGridModel item, int position, boolean isScrolling) {
                // Icon resolved through the image index, for example image 8 gives the garden
                // drawable at position 8.
                holder.setImageResource(R.id.image_logo, mHomeIconSortIcons[gridModelList.get(position).getImage()]);
                holder.setText(R.id.title, gridModelList.get(position).getTitle());
                LinearLayout view = (LinearLayout) holder.getView(R.id.grid_layout);
                if (11 == gridModelList.get(position).getImage()) {
                    ic_btn_our_home_view = view;
                }
                // Each item is one 4.8th of the screen width, so about four and a half items show
                // at once; a 1080 px width gives 1080 / 4.8 = 225, formatted as "225" and parsed
                // to a 225 px item width.
                String format = new DecimalFormat("0").format(ScreenUtils.getScreenWidth() / 4.8);
                view.setLayoutParams(new LinearLayout.LayoutParams(Integer.parseInt(format), LinearLayout.LayoutParams.WRAP_CONTENT));

                mGardenRed = holder.getView(R.id.view_red);
                // Only the garden item's dot follows isShowRed; every other item's dot is hidden,
                // which also resets recycled holders.
                if (gridModelList.get(position).getTitle().equals("恩爱果园")){
                    mGardenRed.setVisibility(isShowRed ? View.VISIBLE : View.GONE);
                }else {
                    mGardenRed.setVisibility(View.GONE);
                }
            }
        };

        mRecyclerHeaderView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((parent, holder, position) -> {
            // Guards against stale positions after the list changes, then dispatches by the item's
            // id rather than its position, so reordering does not change behavior.
            if (position != RecyclerView.NO_POSITION && gridModelList != null && position < gridModelList.size()) {
                gridOnClick(gridModelList.get(position).getId());
            }
        });
    }

    /**
     * The adapter's backing list; it is filled once in initData.
     */
    private List<HomeGridModel> gridModelList = new ArrayList<>();

    private void initData() {
        // Loads either the cached sort order or the default list, then refreshes the adapter built
        // in initView.
        gridModelList.addAll(getGridDate());
        mAdapter.notifyDataSetChanged();
        mScreenShootFileName = AppTools.getFileCachePath() + File.separator + "loving_screen_shoot.jpg";
    }

    private void initListener() {
        mIvGroupPhotoBg.setOnClickListener(customClickListener);
        mIvAvatar.setOnClickListener(customClickListener);
        mIvLoverAvatar.setOnClickListener(customClickListener);
    }

    /**
     * Leaves the text untouched when no love start time is set (0 or less); otherwise shows the
     * day count from the account's couple info.
     */
    void updateLoverDay() {
        if (AccountManager.getAccount().getCoupleInfo().getLoveTime() > 0L) {
            String day = String.valueOf(AccountManager.getAccount().getCoupleInfo().getLoveTimeDay());
            mTvLoveDay.setText(day);
        }
    }

    @Override
    public void renderInfo() {
        // Keeps the cached model's photo address in step with the account before the dialog
        // renders it.
        if (mCoupleInfo != null)
            mCoupleInfo.setCouplePhotoUrl(AccountManager.getAccount().getCoupleInfo().getCouplePhoto());

        // Both avatars are circle-cropped to 39 dp, with the account's avatar used by
        // defaultOptions.
        GlideApp.with(mIvAvatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .circleCrop(SizeUtils.dp2px(39f))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .into(mIvAvatar);
        GlideApp.with(mIvLoverAvatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                .circleCrop(SizeUtils.dp2px(39f))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(mIvLoverAvatar);

        // Falls back to a generic label resource when the nickname is empty, for both partners.
        mTvName.setText(!StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getNickname()) ?
                AccountManager.getAccount().getCoupleInfo().getNickname() : getResources().getString(R.string.home_info_me));
        mTvLoverName.setText(!StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getLoverNickname()) ?
                AccountManager.getAccount().getCoupleInfo().getLoverNickname() : getResources().getString(R.string.home_info_lover));

        // Loaded with submit plus a listener instead of into, so the image view only changes when
        // loading completes; on failure the old image stays.
        GlideApp.with(mIvGroupPhotoBg.getContext())
                .load(new GlideUriBuilder(AccountManager.getAccount().getCoupleInfo().getCouplePhoto()).build())
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingStarted() {
                        super.onLoadingStarted();
                    }

                    @Override
                    public void onLoadingFailed(Exception e) {
                        super.onLoadingFailed(e);
                    }

                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        mIvGroupPhotoBg.setImageDrawable(resource);
                    }
                }).submit();

        //更新情侣日数日
        updateLoverDay();
    }


    @Override
    public void onSendAlarmSuccess() {
        // Delegates the alarm result to the lover bubble, which holds the send-in-progress state.
        mLoverSleepBubble.onSendAlarmSuccess();
    }

    @Override
    public void onSendAlarmError() {
        mLoverSleepBubble.resetSendAlarm();
    }

    @Override
    public void onGetCoupleInfo(HomeMainCoupleInfoModel model) {
        // Cached for later dialog opens and also pushed into the dialog if it is currently open.
        mCoupleInfo = model;
        if (mCoupleDialog != null) {
            mCoupleDialog.render(model);
        }
    }

    @Override
    public void sleepSuccess() {
        // Loading is hidden first, then the sleep page opens, and the sleep status message is sent
        // and saved under home_mode.msg so showSleepingBubble and goToSleep find it.
        hideLoading();
        Router.Home.createModeSleepStation().setAnimal(3, 1).start(this);
        StatusMessage statusMessage = StatusMessage.createSleepMsg();
        statusMessage.send();

        HomeModeSettings.saveMessage("home_mode.msg", statusMessage);
        showSleepingBubble();
    }

    @Override
    public void sleepError() {
        hideLoading();
    }

    @Override
    public void showShareDialog(String imageUrl) {
        // Builds a share of the uploaded screenshot: the image address is used as both image and
        // thumbnail, share type 2, offered to five platform keys.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setContent(getString(R.string.home_share_content));
        shareInfo.setShareUrl("https://www.couple-app.example");
        shareInfo.setImageUrl(imageUrl);
        shareInfo.setThumbUrl(imageUrl);
        shareInfo.setShareType(2);
        shareInfo.setPlatforms(new String[]{"wxs", "wxt", "qq", "qzone", "sinawb"});

        ShareHelper shareHelper = new ShareHelper(getActivity(), shareInfo, new PlatformShareActionListener() {
            @Override
            public void onShareStart(String sharePlatform) {
                sharePlatform.equals("sinawb");
            }

            @Override
            public void onShareComplete(String sharePlatform) {
                // A toast is shown only when the callback names a platform; empty names produce no
                // feedback.
                if (!StringUtils.isEmpty(sharePlatform))
                    AndroidUtils.showToast(LHomeMeFragment.this.getContext().getApplicationContext(), R.string.share_success);
            }

            @Override
            public void onShareError(String sharePlatform) {
                if (!StringUtils.isEmpty(sharePlatform))
                    AndroidUtils.showToast(LHomeMeFragment.this.getContext().getApplicationContext(), R.string.share_failed);
            }

            @Override
            public void onShareCancel(String sharePlatform) {
                if (!StringUtils.isEmpty(sharePlatform))
                    AndroidUtils.showToast(LHomeMeFragment.this.getContext().getApplicationContext(), R.string.share_cancel);

            }
        });
        shareHelper.showShare(R.string.home_share_title);
    }

    @Override
    public void onHomeGameClick(String gameUrl) {
        hideLoading();
        // An empty address falls back to a built-in game page opened with the fragment context;
        // otherwise the given address is opened with the activity.
        if (StringUtils.isEmpty(gameUrl)) {
            LHomeMainDveloerFragment.openHomeGame("https://games.couple-app.example/h5_game/ourhome/", getContext());
        } else {
            LHomeMainDveloerFragment.openHomeGame(gameUrl, getActivity());
        }
    }

    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
        // Each time the fragment becomes visible, couple info, couple level and the garden dot are
        // fetched again and dark status bar text is applied.
        if (visibleToUser) {
            //获取情侣信息
            mPresenter.getCoupleInfo(true);
            //获取情侣等级
            mPresenter.getCoupleLevel();
            //获取果园红点
            mPresenter.getGardenRed();
            //修改状态栏字体颜色
            StatusBarHelper.setStatusBarDarkMode(getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Bubbles follow visibility so their loops do not run while hidden.
        if (!hidden) {
            showSleepingBubble();
        } else {
            hideSleepingBubble();
        }
        // Passes true only while no couple info has been cached yet.
        mPresenter.getCoupleInfo(mCoupleInfo == null);
    }

    @Override
    public void setCoupleLevelData(MainCoupleLevelEntity data) {
        LogUtil.d("情侣等级信息={}", data.has_finish);
        // A null or empty title shows the default text 一见钟情; the level is shown as "Lv." followed
        // by the number, for example Lv.3.
        mCoupleName.setText(data.title == null || data.title.length() == 0 ? "一见钟情" : data.title);
        mCoupleLevel.setText("Lv." + data.level);
        // has_finish 0 means nothing to claim: the label becomes 任务 and the red dot hides; any
        // other value switches the label to 一键领取 and shows the dot, which onClick then treats as a
        // claim.
        if (data.has_finish == 0) {
            mCoupleTask.setText("任务");
            mCoupleRed.setVisibility(View.GONE);
        } else {
            //有可一键领取的任务
            taskCount = 1;
            updateHomeRedForCouple(1);
            mCoupleTask.setText("一键领取");
            mCoupleRed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGardenRed(boolean isShow) {
        // Stores the flag for the adapter and rebinds every item so convert applies it to the
        // garden entry.
        this.isShowRed = isShow;
        this.gardenCount = isShow ? 1 : 0;
        updateHomeRedForCouple(isShow ? 1 : 0);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTask() {
        // Called after a claim; the label and dot are reset at once and the level is fetched
        // again, so setCoupleLevelData can set them again if more tasks remain.
        mCoupleTask.setText("任务");
        mCoupleRed.setVisibility(View.GONE);
        taskCount = 0;
        updateHomeRedForCouple(0);
        mPresenter.getCoupleLevel();
    }

    private void updateHomeRedForCouple(int count) {
        if (getActivity() instanceof HomeActivity) {
        }
    }

    private void goToSleep() {
        // A saved sleep message means the user is already in sleep mode, so the page opens
        // directly; without one, a bottom sheet asks first and the presenter starts sleep mode.
        Message message = HomeModeSettings.getMessage("home_mode.msg");
        if (message != null) {
            Router.Home.createModeSleepStation().setAnimal(3, 1).start(this);
        } else {
            new BottomSheet.BottomActionSheetBuilder(getContext())
                    .addAction(R.string.home_main_mode_sleep, (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.goToSleep();
                    })
                    .build()
                    .show();
        }
    }

    private void gridOnClick(int id) {
        // Ids are one more than the image index, 1 to 12, as assigned in getGridDate; unknown ids
        // do nothing.
        LogUtil.d("RXZ gridOnClick id={}", id);
        switch (id) {
            case 1: // 游戏
                mPresenter.getHomeGamePath();
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.game");
                break;

            case 2: // 远程闹钟
                goToSleep();
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sleep");
                break;
            case 3: // 相册
                Router.Album.createPhotoAlbumStation().start(this);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.album");
                break;

            case 4: // 写日记
                Router.Diary.createDiaryListStation().start(this);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.diary");
                break;

            case 5: // 纪念日
                Router.Anniversary.createAnniversaryStation().start(this);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.anniversary");
                break;

            case 6: // 小姨妈
                Menses.start(getActivity());
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.menses");
                break;

            case 7: // 动态消息
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.trends.msg");
                Router.Home.createHomeNewsListStation().setIsFromNewReply(false).start(this);
                break;

            case 8: //排序设置
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sort.setting");
                // Sends the current order, read again from preferences or defaults, to the sort
                // page; the result comes back in onActivityResult under request code 278.
                Router.Home.createHomeIconSortStation().setJumpStation((Serializable) getGridDate()).startForResult(this, 278);
                break;

            case 9: //恩爱果园
                // Flutter data is initialised before the garden page route is opened.
                FlutterChannel.invokeMethod("initData", null);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.garden");
                PageRouter.openPageByUrl(getContext(), "flutter://garden_page", null);
                break;
            case 10: //情侣大学
                Router.Forum.createForumCollegeStation().start(getActivity());
                break;
            case 11: //定制开屏
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.swordfish");
                // The route address comes from app preferences; failures are printed and ignored.
                String swordfishUrl = SPTools.getAppSP().getString("swordfish_url");
                try {
                    Router.createStationWithUri(swordfishUrl).start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12: //记录分析
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forecast");
                Router.Record.createRecordLoveMainStation().start(getActivity());
                break;

            default:
                break;
        }
    }

    private List<HomeGridModel> getGridDate() {
        // A cached list under this key wins whenever it parses to a non-empty list; a parse error
        // or an empty list falls through to the defaults.
        String cacheJson = SPTools.getUserSP().getString("key_home_icon_sort_new_game_v1", "");
        boolean isEmpty = StringUtils.isEmpty(cacheJson);
        List<HomeGridModel> result;

        if (!isEmpty) {
            LogUtil.d("cache Json:{}", cacheJson);
            if (!StringUtils.isEmpty(cacheJson)) {
                try {
                    result = AppTools.getGson().fromJson(cacheJson, new TypeToken<List<HomeGridModel>>() {
                    }.getType());
                    if (result != null && result.size() > 0) {
                        return result;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Default order, with each item built from title, image index and id, for example 记录分析
        // uses image 11 and id 12, giving 12 items, or 11 when the custom splash item is hidden.
        List<HomeGridModel> gridModelList = new ArrayList<>();
        gridModelList.add(new HomeGridModel("记录分析", mHomeIconSortIconsIndex[11], 12));
        gridModelList.add(new HomeGridModel("我们的家", mHomeIconSortIconsIndex[0], 1));
        gridModelList.add(new HomeGridModel("恩爱果园", mHomeIconSortIconsIndex[8], 9));
        gridModelList.add(new HomeGridModel("情侣大学", mHomeIconSortIconsIndex[9], 10));

        // The custom splash entry is hidden only when the app's hide_switch_config JSON has
        // hide_swordfish set to true; a missing key or empty config keeps it.
        String hideSwitchJson = SPTools.getAppSP().getString("hide_switch_config", "");
        LogUtil.d("hideSwitch:{} ", hideSwitchJson);
        boolean isHideSwordfish = false;
        if (!StringUtils.isEmpty(hideSwitchJson)) {
            JsonObject hideSwitchObject = AppTools.getGson().fromJson(hideSwitchJson, JsonObject.class);
            if (hideSwitchObject.has("hide_swordfish")) {
                isHideSwordfish = hideSwitchObject.get("hide_swordfish").getAsBoolean();
            }
        }
        if (!isHideSwordfish) {
            gridModelList.add(new HomeGridModel("定制开屏", mHomeIconSortIconsIndex[10], 11));
        }

        gridModelList.add(new HomeGridModel("远程闹钟", mHomeIconSortIconsIndex[1], 2));
        gridModelList.add(new HomeGridModel("相册", mHomeIconSortIconsIndex[2], 3));
        gridModelList.add(new HomeGridModel("写日记", mHomeIconSortIconsIndex[3], 4));
        gridModelList.add(new HomeGridModel("纪念日", mHomeIconSortIconsIndex[4], 5));
        gridModelList.add(new HomeGridModel("小姨妈", mHomeIconSortIconsIndex[5], 6));
        gridModelList.add(new HomeGridModel("动态消息", mHomeIconSortIconsIndex[6], 7));
        gridModelList.add(new HomeGridModel("排序设置", mHomeIconSortIconsIndex[7], 8));

        return gridModelList;
    }


    private void showCoupleDialog() {
        // Refreshes the love start time in the cached model from the account before rendering.
        if (mCoupleInfo != null) {
            mCoupleInfo.setLovingTime(AccountManager.getAccount().getCoupleInfo().getLoveTime());
        }

        if (mCoupleDialog == null) {
            mCoupleDialog = new UserInfoDialog(getActivity());
        }

        if (mCoupleInfo != null) {
            mCoupleDialog.render(mCoupleInfo);
        }

        // Listeners are attached again on each open; menu ids 1, 3 and 4 map to photo change,
        // screenshot share and adding an anniversary, and other ids are ignored.
        mCoupleDialog.setMenuItemClickListener(new UserInfoDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(int menuItemId) {
                switch (menuItemId) {
                    case 1://合影
                        showChangeCouplePhotoDialog();
                        break;
                    case 3://分享
                        shareScreenShoot();
                        break;
                    case 4://恋爱纪念日
                        gotoLoveDay();
                        break;
                    default:
                        break;
                }
            }
        });


        mCoupleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field makes the next open build a fresh dialog and stops
                // onGetCoupleInfo from rendering into a closed one.
                mCoupleDialog = null;
            }
        });
        mCoupleDialog.show();
    }

    private void gotoLoveDay() {
        Router.Anniversary.createAddAnniversaryActivityStation().setId(0).setAnimal(3, 1).start(this);
    }

    private void shareScreenShoot() {
        if (getView() != null) {
            // Screenshot, file write and flash run as one posted task on the main-thread executor;
            // only a successful write reaches the flash, which then starts the upload.
            AppTools.getAppExecutors().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = takeScreenShot();
                    try {
                        FileOutputStream outputStream = new FileOutputStream(mScreenShootFileName);
                        // Written as a full-quality JPEG over the fixed cache file, and the bitmap
                        // is recycled once the stream is closed.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.close();
                        bitmap.recycle();
                        startFlashAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void showChangeCouplePhotoDialog() {
        if (mChangeCouplePhotoDialog == null) {
            mChangeCouplePhotoDialog = new BottomSheet.BottomActionSheetBuilder(getContext())
                    .setTitle(R.string.home_mode_upload_couple)
                    .addAction(R.string.album_take_photo, (dialog, which) -> {
                        dialog.dismiss();
                        // With camera permission the camera opens directly; otherwise an
                        // explanation is shown and permission is requested, and the camera is not
                        // opened in this path.
                        if (PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                            takePicFromCamera();
                        } else {
                            PermissionAlerterUtils.showAlert(
                                    PermissionAlerterUtils.PERMISSION_FOR_CAMERA,
                                    "合影设置");
                            requestPermissionCamera();
                        }

                    })
                    .addAction(R.string.album_pick_from_photo, (dialog, which) -> {
                        dialog.dismiss();
                        takePicFromPhoto();
                    })
                    .addAction(R.string.common_image_recover_photo, (dialog, which) -> {
                        dialog.dismiss();
                        // Restoring the default couple photo goes through the presenter instead of
                        // an upload.
                        mPresenter.getDefaultCouplePhoto();
                    })
                    .build();

        }

        mChangeCouplePhotoDialog.show();
    }

    private void takePicFromCamera() {
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
        }
        // Only a non-empty returned path is converted and uploaded.
        mCameraHelper.start(this, filePath -> {
            if (!StringUtils.isEmpty(filePath)) {
                LogUtil.d("takePicFromCamera {} ", filePath);
                uploadCouplePhoto(FileTools.toPath(filePath));
            }
        }, "合影设置");
    }

    private void startCropImage(String uri) {
        if (cropHelper == null) {
            cropHelper = new CropHelper();
        }
        // Passes the cropped result straight to the upload.
        cropHelper.start(this, uri, true, croppedUri -> uploadCouplePhoto(FileTools.toPath(croppedUri)));
    }

    private void takePicFromPhoto() {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // Requests one file; a null or empty result is ignored, otherwise the first item's path is
        // uploaded.
        fileExplorerHelper.start(this, 1, result -> {
            if (result != null) {
                if (result.isEmpty()) {
                    return;
                }
                String filePath = result.get(0).getPath();
                LogUtil.d("FileExplorerHelper {} ", filePath);
                uploadCouplePhoto(FileTools.toPath(filePath));
            }
        }, "合影设置");
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the sort page (code 278) is handled; the new order is read
        // back from the same preference key and replaces the adapter contents when it parses to a
        // non-empty list.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 278) { //排序
                String cacheJson = SPTools.getUserSP().getString("key_home_icon_sort_new_game_v1", "");
                if (!StringUtils.isEmpty(cacheJson)) {
                    LogUtil.e("cache Json:{}", cacheJson);
                    List<HomeGridModel> result;
                    if (!StringUtils.isEmpty(cacheJson)) {
                        try {
                            result = AppTools.getGson().fromJson(cacheJson, new TypeToken<List<HomeGridModel>>() {
                            }.getType());
                            if (mAdapter != null && result != null && result.size() > 0) {
                                mAdapter.clear();
                                mAdapter.addAll(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    private void uploadCouplePhoto(String filePath) {
        // An empty path does nothing; otherwise the loading dialog shows until the presenter
        // reports back.
        if (!StringUtils.isEmpty(filePath)) {
            showLoading();
            mPresenter.uploadCouplePhoto(filePath);
        }
    }

    private Bitmap takeScreenShot() {
        // View是你需要截图的View
        View view = getActivity().getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        // 获取状态栏高度
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height.
        int statusBarHeight = frame.top;

        LogUtil.d("状态栏的高度为:{}", statusBarHeight);

        // 获取屏幕长和高
        int width = b1.getWidth() >= ScreenUtils.getScreenWidth() ? ScreenUtils.getScreenWidth()
                : b1.getWidth();
        int height = b1.getHeight() >= ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenHeight()
                : b1.getHeight();
        LogUtil.d("状态栏的高度为:{} 高度：{}", statusBarHeight, height);
        // 去掉状态栏
        b1 = b1.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, width, height - statusBarHeight);
        view.setDrawingCacheEnabled(false);

        return b;
    }

    /**
     * 显示睡觉气泡
     */
    public void showSleepingBubble() {
        LogUtil.d("showSleepingBubble");
        // Skips everything until injection has set the presenter; each partner's bubble is shown
        // only when a saved message exists under its own key.
        if (mPresenter != null) {
            Message message = HomeModeSettings.getMessage("home_mode.msg");
            if (message != null) {
                showSleepingBubble(mSleepBubble, mIvHat, (StatusMessage) message);
            } else {
                hideSleepingBubble(mSleepBubble, mIvHat);
            }

            Message loverMessage = HomeModeSettings.getMessage("home_lover_mode.msg");
            if (loverMessage != null) {
                showSleepingBubble(mLoverSleepBubble, mIvLoverHat, (StatusMessage) loverMessage);
            } else {
                hideSleepingBubble(mLoverSleepBubble, mIvLoverHat);
            }
        }
    }

    /**
     * hide the Sleeping Bubble
     */
    public void hideSleepingBubble() {
        LogUtil.d("hideSleepingBubble");
        hideSleepingBubble(mSleepBubble, mIvHat);
        hideSleepingBubble(mLoverSleepBubble, mIvLoverHat);
    }

    private void hideSleepingBubble(SleepingBubbleView sleepingBubbleView, ImageView ivSleepHat) {
        // Acts only on a visible bubble, so repeated calls do not stop the loop twice; the bubble
        // becomes invisible while the hat is removed from layout.
        if (sleepingBubbleView != null && sleepingBubbleView.getVisibility() == View.VISIBLE) {
            sleepingBubbleView.stopLoop();
            sleepingBubbleView.setVisibility(View.INVISIBLE);
            ivSleepHat.setVisibility(View.GONE);
        }
    }

    private void showSleepingBubble(SleepingBubbleView sleepingBubbleView, ImageView ivSleepHat, StatusMessage statusMessage) {
        // Acts only when the bubble is not already visible, so repeated calls do not refresh the
        // sleep state again.
        if (sleepingBubbleView != null && sleepingBubbleView.getVisibility() != View.VISIBLE) {
            sleepingBubbleView.setVisibility(View.VISIBLE);
            ivSleepHat.setVisibility(View.VISIBLE);
            sleepingBubbleView.refreshSleepState(statusMessage);

            LogUtil.d("sleeping bubble show");
        }
    }

    @Override
    public void showLoading() {
        // Any earlier dialog is dismissed first, so at most one loading dialog is referenced;
        // nothing is shown while the fragment is being removed.
        hideLoading();
        if (isRemoving()) {
            return;
        }
        TipDialog.Builder tipBuilder = new TipDialog.Builder(getActivity())
                .setIconType(TipDialog.ICON_TYPE_LOADING);

        mWaitingDialog = tipBuilder.create();
        mWaitingDialog.setCancelable(true);
        if (!mWaitingDialog.isShowing() && !isRemoving()) {
            mWaitingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // The field is cleared even when the dialog cannot be dismissed, so a later call never
        // reuses it.
        if (!isRemoving() && mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }

        mWaitingDialog = null;
    }

    @Override
    public Context context() {
        // Returns null once the fragment is detached, as Fragment.getContext does.
        return getContext();
    }

    private void startFlashAnimation() {
        if (getView() != null) {
            // Fades the root view from 10% to full opacity over 500 ms; the upload starts when the
            // animation ends, and nothing is uploaded if the view is already gone.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    uploadSharePhoto();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            getView().startAnimation(alphaAnimation);
        }
    }

    private void uploadSharePhoto() {
        showLoading();
        // Uploads the file written by shareScreenShoot; the loading dialog stays until the
        // presenter responds.
        mPresenter.uploadSharePhoto(mScreenShootFileName);
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void renderWeatherAndLocation(WeatherData data) {

    }

    @Override
    public boolean checkLocationPermission() {
        // Always reports that location permission is missing.
        return false;
    }

    @Override
    public void requestLocationPermission() {

    }

    @Override
    public void setPointInfo(HomeCouplesPointModel model) {

    }

    @Override
    public void onSendAlarmStart() {
    }

    private void showAlarmTipDialog() {
        // Without a status message from the presenter the tip is skipped.
        StatusMessage statusMessage = mPresenter.getStatusMessage();
        if (statusMessage == null) {
            return;
        }
        long adjustCurrentMills = TimeTools.getAdjustCurrentMills();
        // The message timestamp is in seconds, scaled to milliseconds. For example 8 h 25 min
        // elapsed is 30,300,000 ms, so hours is 8 and minutes is 505 - 480 = 25; under 7 full
        // hours a different fixed hint is shown instead.
        long time = adjustCurrentMills - statusMessage.getTs() * 1000;
        long hours = time / 3600000L;
        long minutes = time / 60000L - hours * 60;
        String strMessage = hours < 7 ? getString(R.string.home_mode_dialog_sleep_hint3) : String.format(getString(R.string.home_mode_dialog_sleep_hint2), hours, minutes);
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitle(R.string.ixvirio_dialog_tips_title);
        dialog.setMessage(strMessage);
        dialog.hasCancelButton();
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Confirming sends the alarm; the result comes back through onSendAlarmSuccess or
                // onSendAlarmError.
                mPresenter.sendAlarm();
            }
        });
        dialog.show();
    }

    public View getTargetView() {
        // Null until the image-index-11 grid item has been bound.
        return ic_btn_our_home_view;
    }
}
