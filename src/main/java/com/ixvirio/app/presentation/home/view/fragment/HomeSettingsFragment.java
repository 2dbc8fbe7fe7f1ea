/*
 * Runs the settings/profile tab of the home screen. It shows the user's and the lover's avatars
 * and names, builds a grouped list of fixed entries and server-provided services, and tracks the
 * badge state of those entries. An injected presenter drives the data; the fragment forwards each
 * lifecycle step to it and receives results back through the HomeSettingsView callbacks, such as
 * refreshGroupList, getNewTask, showDuoBao and updateRedHitSumCount. Three fields hold state that
 * is shared across callbacks: serviceList, hasNewTask and isShowGardenRed. Each change to them is
 * followed by mPresenter.updateRedHitSum, and its result is passed on to the MarkChangeListener
 * set by the host.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.applog.tracker.Tracker;
import com.google.gson.JsonObject;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.VipBannerEntity;
import com.dorrotro.common.entity.VipEntity;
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
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.grouplist.UICommonListItemView;
import com.dorrotro.lib.ui.widget.grouplist.UIGroupListView;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.ToastUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.feature.skinlib.SkinManager;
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
import com.ixvirio.app.presentation.theme.view.activities.ThemeSelectActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and as a listener for relation and profile changes. It also answers
 * the host activity's status-bar recolor request and handles clicks on the two header rows.
 */
public class HomeSettingsFragment extends BaseFragment implements HomeSettingsView,
        RelationChangeListener,
        ProfileChangedListener,
        HomeActivity.UpdateStatusBarColor, View.OnClickListener {

    /**
     * Passed with every badge update to mListener, so the receiver can tell which tab reported the
     * count.
     */
    public static final String TAG = HomeSettingsFragment.class.getCanonicalName();

    private ImageView mLoverAvatar;

    private ImageView mMyAvatar;

    private TextView mAccountName;

    private TextView mUsername;

    private TextView mLoverAccountName;

    private TextView mLoverUsername;

    private TextView mTvIsLoverUsernameMy;

    private TextView mTvIsLoverUsernameLover;

    private View mDivider;

    /**
     * Header row for the lover's profile. It is hidden while the account has no lover and opens
     * the other-person settings page when tapped.
     */
    private LinearLayout mIvHalf;

    /**
     * Filled by initializeInjector. createView and every lifecycle callback below dereference it,
     * so injection must happen before the view is created.
     */
    @Inject
    protected HomeSettingsPresenter mPresenter;

    private HomeFragmentComponent mHomeFragmentComponent;

    private UIGroupListView glvService;

    private UICommonListItemView shopItem;

    private UICommonListItemView rewardItem;

    private UICommonListItemView themeItem;

    private UICommonListItemView startUpCustomItem;

    private UICommonListItemView settingItem;

    private UICommonListItemView gardenItem;

    private UICommonListItemView indianapolisItem;

    private UICommonListItemView bankItem;

    private TopBarLayout topBar;

    /**
     * Receives the summed badge count. It stays null until setListener is called, and
     * updateRedHitSumCount then drops the update.
     */
    private MarkChangeListener mListener;

    /**
     * Last answer from the presenter's new-task check. It is passed into every updateRedHitSum
     * call so the total includes the reward badge.
     */
    private boolean hasNewTask;

    /**
     * Garden badge flag set by updateGardenRedPoint. updateRedHitSumCount ORs it into the flag it
     * sends to the listener.
     */
    private boolean isShowGardenRed;

    /**
     * Latest services from the presenter, or null before the first refreshGroupList. Rebuilds,
     * badge totals and the empty check in onHiddenChanged all read this field.
     */
    private List<ServiceEntity> serviceList;

    /**
     * Set only when showDuoBao receives a visible entry, and kept from earlier calls otherwise.
     * While it is empty, the indianapolis item opens a fixed fallback address instead.
     */
    private String duobao_url;

    public void setListener(MarkChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the caller attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_settings, container, false);
        bindView(view);
        // The presenter gets its view before initView runs and before onActivityCreated calls
        // mPresenter.onCreate, so its callbacks have a target.
        mPresenter.setHomeSettingView(this);
        initView();
        return view;
    }

    private void bindView(View view) {
        topBar = view.findViewById(R.id.tl_topbar);
        mIvHalf = view.findViewById(R.id.lv_half);

        mLoverAvatar = view.findViewById(R.id.iv_loverAvatar);
        mMyAvatar = view.findViewById(R.id.iv_myAvatar);

        mDivider = view.findViewById(R.id.iv_divider);

        mAccountName = view.findViewById(R.id.tv_myAccountName);
        mUsername = view.findViewById(R.id.tv_myUsername);

        mLoverAccountName = view.findViewById(R.id.tv_loverAccountName);
        mLoverUsername = view.findViewById(R.id.tv_loverUsername);

        mTvIsLoverUsernameMy = view.findViewById(R.id.tv_isLoverUsername_my);
        mTvIsLoverUsernameLover = view.findViewById(R.id.tv_isLoverUsername_lover);

        glvService = view.findViewById(R.id.glv_services);

        // Only these two header rows go through onClick. List entries get their own click lambdas
        // when the sections are built.
        mIvHalf.setOnClickListener(this);
        view.findViewById(R.id.lv_account).setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initView() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The view exists at this point, so setStatusBar's getView() check passes and the top bar
        // gets its skin background once.
        setStatusBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenter start-up waits until the activity exists; the view was attached in createView.
        mPresenter.onCreate();
    }

    @Override
    public void showSingleView(boolean isSingle) {
        // A single account hides the lover header, the divider and the setting item. Otherwise all
        // three are shown and the lover avatar is loaded from the formatted lover URL, with the
        // presenter's lover avatar passed to defaultOptions.
        if (isSingle) {
            mIvHalf.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            settingItem.setVisibility(View.GONE);
        } else {
            mIvHalf.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);

            GlideApp.with(mLoverAvatar.getContext())
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .defaultOptions(mPresenter.getLoverAvatar())
                    .into(mLoverAvatar);
            settingItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshGroupToplist(List<ServiceEntity> topLists) {

    }

    @Override
    public void refreshGroupList(List<ServiceEntity> servicesEntityList) {
        // Stored first so that the rebuild below, and later badge recounts, use the new list.
        this.serviceList = servicesEntityList;
        refreshGroupList();
    }

    @Override
    public void getNewTask(boolean hasNewTask) {
        this.hasNewTask = hasNewTask;
        // The reward entry's dot follows the presenter's answer, then the total is recomputed with
        // the updated flag.
        rewardItem.showRedDot(hasNewTask);
        mPresenter.updateRedHitSum(serviceList, hasNewTask);
    }

    @Override
    public void updateRedHitSumCount(int sum, boolean isShowPayNowRedHit) {
        // Example: with isShowPayNowRedHit false and isShowGardenRed true, the listener gets the
        // sum plus true.
        if (null != mListener)
            mListener.update(sum, isShowPayNowRedHit || isShowGardenRed, TAG);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The cast requires this fragment to be hosted by HomeActivity, because the fragment
        // component is built on top of that activity's component.
        this.mHomeFragmentComponent = DaggerHomeFragmentComponent.builder()
                .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build();

        mHomeFragmentComponent.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart, onResume, onPause, onStop and onDestroy each call the super method first and
        // then the matching presenter method.
        this.mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
        // Each resume redraws the reward and garden/bank visibility, reloads the user info and
        // asks the presenter for the duobao entry, which arrives later through showDuoBao.
        refreshRewardLayout();
        refreshGardenBankLayout();
        updateUserInfo();
        mPresenter.getDuobaoEnter();

        // The settings entry keeps a red dot until the automatic_startup flag is true.
        boolean isAutoStart = SPTools.getAppSP().getBoolean("automatic_startup");
        LogUtil.d("autoStart = {}", isAutoStart);
        if (!isAutoStart) {
            settingItem.showRedDot(true);
        } else {
            settingItem.showRedDot(false);
        }
        // Defaults to true, so the startup-custom dot shows until updateLaunchCustomDot stores
        // false.
        boolean isShowRedDot = UserConfig.getBoolean("show_launch_custom_dot", true);
        if (isShowRedDot) {
            startUpCustomItem.showRedDot(true);
        } else {
            startUpCustomItem.showRedDot(false);
        }
        // The badge total is recomputed after the flags above, using whatever serviceList and
        // hasNewTask hold right now.
        mPresenter.updateRedHitSum(serviceList, hasNewTask);
    }

    /**
     * Public entry for the garden badge. It stores the flag before recounting so
     * updateRedHitSumCount includes it.
     */
    public void updateGardenRedPoint(boolean canEnterGarden) {
        LogUtil.e("show garden red={}", canEnterGarden);
        isShowGardenRed = canEnterGarden;
        gardenItem.showRedDot(canEnterGarden);
        mPresenter.updateRedHitSum(serviceList, hasNewTask);
    }

    @Override
    public void onPause() {
        super.onPause();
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
        mPresenter.destroy();
    }

    @Override
    public void onClick(View view) {
        // The click is recorded by the analytics tracker before the view id is used for routing.
        Tracker.onClick(view);
        switch (view.getId()) {
            case R.id.lv_account:
                Router.Settings.createSettingPersonalStation().start(this);
                // After the personal settings page is opened, a true value is stored under this
                // key through the presenter.
                mPresenter.setBoolean("v_wechat_entered_personal", true);
                break;
            case R.id.lv_half:
                Router.Settings.createSettingTheOtherStation().start(this);
                break;
            default:
                break;
        }
    }

    /**
     * The layout is chosen from the current account's couple info, not from the list contents. A
     * single account gets only the settings section.
     */
    private void refreshGroupList() {
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            refreshCoupleGroupList();
        } else {
            refreshSingleGroupList();
        }
    }

    private void refreshCoupleGroupList() {
        // All sections are removed first, so repeated refreshes do not stack duplicate sections.
        glvService.removeAllViews();

        // Fixed couple entries in display order: garden, bank, duobao, reward, stickers, theme and
        // startup custom. Their visibility is set separately by the refresh methods and the
        // presenter callbacks.
        UIGroupListView.newSection(getContext())
                .addItemView(gardenItem, v -> mPresenter.getGardenEnter())
                .addItemView(bankItem, v -> Router.React.createReactStation()
                        .setTitle("银行")
                        .setRouteName("Bank")
                        .start(getContext()))
                .addItemView(indianapolisItem, v -> Router.Common.createWebViewStation()
                        .setUrl(StringUtils.isEmpty(duobao_url) ? "https://lottery.example/h5_treasure_for_love/#/" : duobao_url)
                        .start(getActivity()))
                .addItemView(rewardItem, v -> openRewardActivity())
                .addItemView(shopItem, v -> Router.FaceStore.createStickerListStation().start(getContext()))
                .addItemView(themeItem, v -> openThemePage())
                .addItemView(startUpCustomItem, v -> startUpCustom())
                .addTo(glvService);

        // The services section is added only when at least one service exists. A null or empty
        // list skips it.
        if (serviceList != null && !serviceList.isEmpty()) {
            UIGroupListView.Section section = UIGroupListView.newSection(getContext());
            for (ServiceEntity serviceEntity : serviceList) {
                // Each service row starts with a placeholder background drawable and the entity's
                // title and subtitle.
                UICommonListItemView itemView = glvService.createItemView(
                        getResources().getDrawable(R.drawable.home_discover_item_icon_bg),
                        serviceEntity.getTitle(),
                        serviceEntity.getSubTitle(),
                        1,
                        1
                );

                // The placeholder icon is replaced only when the entity has a non-empty icon URL.
                // The image view is resized to a 22dp square before loading.
                if (serviceEntity.getIconUrl() != null && !StringUtils.isEmpty(serviceEntity.getIconUrl().getUrl())) {
                    String url = serviceEntity.getIconUrl().getUrl();
                    LogUtil.d("setting icon url :{}", url);
                    ImageView imageView = itemView.findViewById(R.id.group_list_item_imageView);
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    int size = SizeUtils.dp2px(22f);
                    lp.width = size;
                    lp.height = size;
                    imageView.setLayoutParams(lp);
                    GlideApp.with(imageView.getContext())
                            .load(new GlideUriBuilder(url).build())
                            .defaultOptions(url)
                            .into(imageView);
                }

                if (serviceEntity.getRedHitEntity() != null) {
                    RedHitEntity redHitEntity = serviceEntity.getRedHitEntity();
                    // Example: style 1 with value "3" shows a badge reading 3. Any style other
                    // than 0, 1 or 2 shows no badge.
                    int style = redHitEntity.getStyle();
                    // 0: red dot, 1: number badge, 2: "new" tip
                    switch (style) {
                        case 0:
                            itemView.showRedDot(true);
                            break;
                        case 1:
                            int num = Integer.parseInt(redHitEntity.getValue());
                            itemView.showNum(true, num);
                            break;
                        case 2:
                            itemView.showNewTip(true);
                            break;
                    }
                }
                // The entity travels with the view, so serviceOnClick can read it back from the
                // clicked row.
                itemView.setTag(serviceEntity);

                // The cast holds because the clicked view passed to this handler is the item view
                // added here.
                section.addItemView(itemView, v -> serviceOnClick((UICommonListItemView) v));
            }
            section.addTo(glvService);
        }
        // The settings entry always forms the last section in the couple layout.
        UIGroupListView.newSection(getContext())
                .addItemView(settingItem, v -> Router.Settings.createSettingsStation().start(this))
                .addTo(glvService);
    }

    private void refreshSingleGroupList() {
        // The single layout has one section holding only the settings entry, without the
        // title-view spacing.
        glvService.removeAllViews();

        UIGroupListView.newSection(getContext())
                .addItemView(settingItem, v -> startUpCustom())
                .setUseTitleViewForSectionSpace(false)
                .addTo(glvService);
    }

    private void refreshRewardLayout() {
        // The reward entry shows only when show_assignment_reward is true, and it defaults to
        // false. When shown, the presenter is asked whether a new task exists and answers through
        // getNewTask.
        boolean show = SPTools.getAppSP().getBoolean("show_assignment_reward", false);
        if (show) {
            LogUtil.d("refreshRewardLayout feedbackFlag show");
            rewardItem.setVisibility(View.VISIBLE);

            mPresenter.hasNewTask();

        } else {
            LogUtil.d("refreshRewardLayout feedbackFlag hide");
            rewardItem.setVisibility(View.GONE);
        }
    }

    private void refreshGardenBankLayout() {
        // Example: an empty config leaves both flags true, so both items end up visible.
        String hideSwitchConfig = SPTools.getAppSP().getString("hide_switch_config", "");
        LogUtil.d("hideSwitch:{}", hideSwitchConfig);
        boolean hideBank = true;
        boolean hideGarden = true;
        if (!StringUtils.isEmpty(hideSwitchConfig)) {
            JsonObject jsonObject = AppTools.getGson().fromJson(hideSwitchConfig, JsonObject.class);
            hideBank = jsonObject.get("hide_bank").getAsBoolean();
            hideGarden = jsonObject.get("hide_garden").getAsBoolean();
        }


        // Visibility follows the flag directly. With {"hide_bank":true,"hide_garden":false}, the
        // bank stays visible and the garden is removed.
        if (hideBank) {
            bankItem.setVisibility(View.VISIBLE);
        } else {
            bankItem.setVisibility(View.GONE);
        }


        if (hideGarden) {
            gardenItem.setVisibility(View.VISIBLE);
        } else {
            gardenItem.setVisibility(View.GONE);
        }
    }

    private void openRewardActivity() {
        // With an empty task-center URL the tap does nothing. Otherwise the event is counted and
        // the URL opens in a web page titled with the reward string.
        String taskCenterUrl = mPresenter.getTaskCenterUrl();
        if (!StringUtils.isEmpty(taskCenterUrl)) {
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.task");
            Router.Common.createWebViewStation()
                    .setUrl(taskCenterUrl)
                    .setTitle(Utils.getApp().getResources().getString(R.string.reward_title_name))
                    .start(this);
        }
    }

    private void openThemePage() {
        // Without a lover, an error tip shows for 1500 ms and the theme page is not opened.
        if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
            TipDialogTools.showError(getContext(), R.string.cant_use_without_lover, 1500L);
            return;
        }
        startActivity(new Intent(getContext(), ThemeSelectActivity.class));
    }

    /**
     * Both branches clear the dot, so the first tap ends it whether or not the page opens.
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
        //去掉小红点显示
        UserConfig.setBoolean("show_launch_custom_dot", false);
        startUpCustomItem.showRedDot(false);
    }

    private void toLaunchCustomPage() {
        // The page address comes from the HTTP executor's server address under the
        // launchCustomWebsiteURL key.
        String customUrl = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("launchCustomWebsiteURL");
        Router.Common.createWebViewStation()
                .setUrl(customUrl)
                .start(this);
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // The own avatar is circle-cropped to 30dp, the same crop used for the lover avatar in
        // onRelationChange and onProfileUpdate.
        GlideApp.with(mMyAvatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .circleCrop(SizeUtils.dp2px(30))
                .defaultOptions(mPresenter.getAvatar())
                .into(mMyAvatar);
        String name = mPresenter.getNickName();
        // A null or empty nickname shows a placeholder string in pink instead of the normal
        // setting text color.
        if (name != null && name.length() > 0) {
            mAccountName.setText(name);
            mAccountName.setTextColor(getResources().getColor(R.color.setting_item_textcolor));
        } else {
            mAccountName.setTextColor(getResources().getColor(R.color.pink));
            mAccountName.setText(R.string.setting_person_no_info);
        }
        // This value comes from the lover's nickname in the couple info. When it is empty, a fixed
        // label takes its place.
        String myNickName = AccountManager.getAccount().getCoupleInfo().getLoverNickname();
        if (!StringUtils.isEmpty(myNickName)) {
            mLoverAccountName.setText(myNickName);
        } else {
            mLoverAccountName.setText(R.string.setting_listitem_halfaccount);
        }

        // Both usernames are shown as "label：value", using a full-width colon.
        mUsername.setText(String.format("%s：%s", getString(R.string.setting_person_item_username), mPresenter.getUserName()));
        mLoverUsername.setText(String.format("%s：%s", getString(R.string.setting_person_item_username), mPresenter.getLoverUsername()));

        // Both tags switch together, as decided by the presenter's isCoupleUsername.
        if (mPresenter.isCoupleUsername()) {
            mTvIsLoverUsernameMy.setVisibility(View.VISIBLE);
            mTvIsLoverUsernameLover.setVisibility(View.VISIBLE);
        } else {
            mTvIsLoverUsernameMy.setVisibility(View.GONE);
            mTvIsLoverUsernameLover.setVisibility(View.GONE);
        }

    }

    @Override
    public void updateVipInfo(VipEntity vipEntity) {

    }

    @Override
    public void updateVipBannerInfo(VipBannerEntity vipBannerEntity) {

    }

    @Override
    public void enterGarden(boolean enter) {
        // The presenter's answer to getGardenEnter lands here. A true value opens the garden;
        // false shows a dialog that the dismiss button closes.
        if (enter) {
            Router.Flutter.createEnaiGardenStation()
                    .start(getContext());
        } else {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.enai_garden)
                    .setMessage(R.string.today_full)
                    .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }

    }

    @Override
    public void showDuoBao(DuobaoEntity duobaoEntity) {
        // When the entry is hidden, duobao_url is left unchanged.
        if (duobaoEntity.isIs_show()) {
            this.duobao_url = duobaoEntity.getLottery_url();
            this.indianapolisItem.setVisibility(View.VISIBLE);
        } else {
            this.indianapolisItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRelationChange(UserModel userModel) {
        // Services are requested again with true, and the header follows loverId: any value above
        // 0 shows the lover row, divider and settings entry.
        mPresenter.getServices(true);
        if (userModel.getLoverId() > 0) {
            mIvHalf.setVisibility(View.VISIBLE);


            mDivider.setVisibility(View.VISIBLE);

            GlideApp.with(mLoverAvatar.getContext())
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(SizeUtils.dp2px(30))
                    .defaultOptions(mPresenter.getLoverAvatar())
                    .into(mLoverAvatar);

            settingItem.setVisibility(View.VISIBLE);
        } else {
            mIvHalf.setVisibility(View.GONE);

            mDivider.setVisibility(View.GONE);

            settingItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProfileUpdate() {
        // The lover avatar is reloaded only when the presenter holds a non-empty lover avatar.
        if (!StringUtils.isEmpty(mPresenter.getLoverAvatar())) {
            GlideApp.with(mLoverAvatar.getContext())
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(SizeUtils.dp2px(30))
                    .defaultOptions(mPresenter.getLoverAvatar())
                    .into(mLoverAvatar);
        }
    }

    @Override
    public void showAdDialog(String url) {

    }

    @Override
    public void setPointInfo(HomeCouplesPointModel pointModel) {

    }

    @Override
    public void showLiveAd(int position, RecyclerAdData adData) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, this repeats onResume's badge checks, the reward and garden/bank
        // refresh and the duobao request. It fetches services only when none are cached, and it
        // does not reload the user info.
        if (!hidden) {
            boolean isAutoStart = SPTools.getAppSP().getBoolean("automatic_startup");
            LogUtil.d("autoStart = {}", isAutoStart);
            if (!isAutoStart) {
                settingItem.showRedDot(true);
            } else {
                settingItem.showRedDot(false);
            }
            if (UserConfig.getBoolean("show_launch_custom_dot", true)) {
                startUpCustomItem.showRedDot(true);
            } else {
                startUpCustomItem.showRedDot(false);
            }
            if (this.serviceList == null || this.serviceList.isEmpty()) {
                mPresenter.getServices(false);
            }
            mPresenter.updateRedHitSum(serviceList, hasNewTask);
            refreshRewardLayout();
            refreshGardenBankLayout();
            mPresenter.getDuobaoEnter();
        }
    }

    @Override
    public void setStatusBar() {
        if (getView() != null) {
            // The title-bar color is read from the skin resources. The default skin uses the
            // drawable background instead, so the color is only applied for other skins.
            int color = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);

            if (SkinManager.getInstance().isDefaultSkin()) {
                topBar.setBackgroundResource(R.drawable.xea_top_bar_bg);
            } else {
                topBar.setBackgroundColor(color);
            }

        }
    }

    private void serviceOnClick(final UICommonListItemView uiCommonListItemView) {
        LogUtil.d("serviceOnClick:{}", uiCommonListItemView);
        // A row without a tag, such as the fixed entries, does nothing here.
        if (uiCommonListItemView.getTag() != null) {
            final ServiceEntity serviceEntity = (ServiceEntity) uiCommonListItemView.getTag();
            if (serviceEntity != null) {
                // The badge is cleared once. Setting the red hit to null on the same entity held
                // in serviceList means later rebuilds and recounts see no badge for it.
                if (serviceEntity.getRedHitEntity() != null) {
                    RedHitEntity redHitEntity = serviceEntity.getRedHitEntity();
                    int redStyle = redHitEntity.getStyle();
                    switch (redStyle) {
                        case 0:
                            uiCommonListItemView.showRedDot(false);
                            break;
                        case 1:
                            uiCommonListItemView.showNum(false, 0);
                            break;
                        case 2:
                            uiCommonListItemView.showNewTip(false);
                            break;
                        default:
                            break;
                    }
                    serviceEntity.setRedHitEntity(null);
                    // The module id is stored as true in the user preferences, and the total is
                    // then recomputed without this badge.
                    SPTools.getUserSP().put(redHitEntity.getModuleId(), true, true);
                    mPresenter.updateRedHitSum(serviceList, hasNewTask);
                }

                // Navigation is posted to the main-thread executor. Any exception from building or
                // starting the station is logged and swallowed, so a bad jump URL simply opens
                // nothing.
                AppTools.getAppExecutors().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStation baseStation = Router.createStationWithUri(serviceEntity.getJumpUrl());
                            // A native game station also receives the channel, time adjustment,
                            // account token, secret and uid, app version, game server address,
                            // application id and launcher action.
                            if (baseStation instanceof NativeGameStation) {
                                // 游戏sdk 单独处理
                                ((NativeGameStation) baseStation).setChannel(AppTools.getFlavor())
                                        .setAdjustTs(TimeTools.getAdjustSeconds())
                                        .setToken(AccountManager.getAccount().getAccessToken())
                                        .setSecret(AccountManager.getAccount().getSigSecret())
                                        .setVersion(AppUtils.getAppVersionName())
                                        .setUid(AccountManager.getAccount().getUid())
                                        .setServerUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("gameURL"))
                                        .setFrom(AppTools.getApplicationId())
                                        .setIntentAction("android.intent.category.LAUNCHER");
                            }
                            baseStation.setFrom("discovery");
                            // Started for a result with request code 1, tagged as coming from
                            // discovery. onActivityResult only passes the result on to super.
                            baseStation.startForResult(HomeSettingsFragment.this, 1);
                        } catch (Exception e) {
                            LogUtil.e("serviceOnClick error:{}", e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
