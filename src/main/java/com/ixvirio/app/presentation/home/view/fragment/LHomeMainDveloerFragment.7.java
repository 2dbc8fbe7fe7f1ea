package com.ixvirio.app.presentation.home.view.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.repository.entity.MainCoupleLevelEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.model.HomeConfigModel;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.model.Sign365StatusModel;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceInfoEntity;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.GridViewHomeCardAdapter;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.adapter.service.HomeMoreServiceAdapter;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.HomeLvProgress;
import com.ixvirio.app.presentation.home.view.widget.MarqueeView;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 情侣空间TabFragment
 */
public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView, HomeActivity.UpdateStatusBarColor, HomeTrackEvent, HomeMarqueeViewEvent,
        DeleteTrackEvent, ProfileChangedListener, AccountUpdateEvent, GameUpdateEvent, HomeFragmentSlideTopEvent
        , TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener, HometemQuickAdapter.onCommentClickListener, ADExposedEvent, VipEvent,
        WealEvent, SleepWakeEvent {

    /**
     * The presenter is injected, so it must be set before any view callback uses it.
     */
    @Inject
    protected NewHomeMainPresenter mPresenter;

    /**
     * 上次显示获取位置错误信息的时间
     */
    private long lastShowLocationErrorTime = 0L;

    private ImageView mSweetFlagImg;//升高或降低标识

    //滚动信息
    private MarqueeView mMarqueeView;
    private TextView mSweetTxNumber;//甜蜜点数
    private TextView mCouplesLevel;//等级
    private TextView mCouplesTitle;//称号

    private TextView mCouplesPrivilege;//特权数量
    private HomeLvProgress mProgress;//进度

    private TextView mWorkTxNumber;//任务数量
    private TextView mSuccessWorkTxNumber;//可领取任务数量

    private TextView tv_main_couple_name;
    private TextView tv_main_couple_level;
    private TextView tv_main_couple_task;
    private View tv_main_couple_red_view;


    //签到
    private View ll_sign;
    private ImageView iv_titleIcon;
    private TextView tv_title, tv_desc, tv_sign_days, tv_sign_status;
    //签到 跳转地址
    private String signJumpUrl;
    private int gardenCount;//家园果树RED
    private int taskCount;//任务RED
    private boolean isShowRed;//家园果树红点

    //服务模块列表
    private List<ServiceInfoEntity> gridModelList = new ArrayList<>();

    private BaseRecyclerAdapter<ServiceInfoEntity> mAdapter;

    //更多服务的列表
    private List<HomeConfigModel.MoreServiceListBean> mMoreServiceListBeanList = new ArrayList<>();

    //红点数据列表
    private List<HomeConfigModel.RedHitListBean> mRedHitListBeanList = new ArrayList<>();

    //轮播区域数据列表
    private List<HomeConfigModel.BannerServiceListBean> mBannerServiceListBeans = new ArrayList<>();

    private HomeLogicSettingConfigEntity homeListData;

    private int update = 0;

    private HomeMoreServiceAdapter serviceAdapter;//底部服务布局适配器

    private GridViewHomeCardAdapter homeCardAdapter;

    //服务Loading
    private ImageView iv_list_loading;

    private TextView tv_numDesc;

    private ImageView ivGuideChat;

    private ImageView ivGuideStatus;

    @Override
    public void showShareDialog(String image) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setContent(getString(R.string.home_share_content));
        shareInfo.setShareUrl("https://www.couple-app.example");
        shareInfo.setImageUrl(image);
        shareInfo.setThumbUrl(image);
        shareInfo.setShareType(2);
        // These platform keys decide which targets the share sheet offers.
        shareInfo.setPlatforms(
                new String[]{"wxs", "wxt", "qq", "qzone", "sinawb"});
        ShareHelper shareHelper = new ShareHelper(getActivity(), shareInfo, new PlatformShareActionListener() {
            @Override
            public void onShareStart(String platform) {
                // The share-start callback takes no action for any platform, including "sinawb".
                if (platform.equals("sinawb")) {
                }
            }

            @Override
            public void onShareComplete(String platform) {
                if (!StringUtils.isEmpty(platform)) {
                    // A toast appears only when the platform name is present. The application
                    // context is used for the toast.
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
        // There is no view before it is created or after onDestroyView, so skin colours are not
        // read then.
        if (getView() == null) {
            return;
        }
        int color = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed together with the view. Event unregistration waits until
        // onDestroy, so events can still reach this fragment after its view is gone.
        LogUtil.d("tester 首页onDestroyView");
        mPresenter.destroy();
        // Resetting update lets a recreated view start its count from zero.
        update = 0;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("tester 首页销毁onDestroy");
        EventBus.unregister(this);
    }

    @Override
    public void onPermissionAllowWithLocation() {
        super.onPermissionAllowWithLocation();
        LogUtil.d("获得定位权限");
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithLocation() {
        super.onPermissionDeniedAndNeverAskWithLocation();
        // 限制1小时只提示一次
        long now = System.currentTimeMillis();
        // 1000 * 60 * 60 is 3,600,000 ms, one hour. The timestamp starts at 0, so the first denial
        // always shows the toast. Both denial callbacks share this timestamp, so a toast from
        // either one silences the other for the next hour.
        if (now - lastShowLocationErrorTime > 1000 * 60 * 60) {
            lastShowLocationErrorTime = now;
            TipsToastTools.showLongToast(R.string.distance_no_permission);
            // 进行默认数据渲染
            renderWeatherAndLocation(new WeatherData());
        }
    }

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

    @Override
    public void onHomeGameClick(String path) {
        hideLoading();
        // An empty path falls back to the default home game, opened with the context. A real path
        // is opened with the activity.
        if (StringUtils.isEmpty(path)) {
            openHomeGame("https://games.couple-app.example/h5_game/ourhome/", getContext());
        } else {
            openHomeGame(path, getActivity());
        }
    }

    @Override
    public void onUpdate() {
        renderInfo();
    }

    // 渲染家园分数数据
    @Override
    public void setPointInfo(HomeCouplesPointModel model) {
        // String.valueOf lets a null model be logged before the null check returns.
        LogUtil.e("setPointInfo = {} ", String.valueOf(model));
        if (model == null) {
            return;
        }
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
            mProgress.setProgress(model.getCouple_level().getScore());
            //特权数量
            mCouplesPrivilege.setText("特权" + model.getCouple_level().getUnlock_num());
        }

        if (model.getCouple_task() != null) {
            // The couple red dot follows the claimable count from this model, the same value shown
            // in the badge below.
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
            mMarqueeView.startWithList(model.getTips());
        }
    }

    @Override
    public void setCoupleLevelData(MainCoupleLevelEntity data) {
        // A null or empty title falls back to the default title.
        tv_main_couple_name.setText(data.title != null && data.title.length() != 0 ? data.title : "一见钟情");
        tv_main_couple_level.setText("Lv." + data.level);
        if (data.has_finish == 0) {
            tv_main_couple_task.setText("任务");
            tv_main_couple_red_view.setVisibility(View.GONE);
        } else {
            // taskCount is recorded before the red dot is refreshed, so the count is current when
            // the dot is updated.
            taskCount = 1;
            updateHomeRedForCouple(1);
            tv_main_couple_task.setText("一键领取");
            tv_main_couple_red_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void shoeHomeConfig(HomeConfigModel homeConfigModel) {
        // The lists are cleared before rebuilding so that repeated config pushes do not append
        // duplicate entries.
        gridModelList.clear();
        mMoreServiceListBeanList.clear();
        mBannerServiceListBeans.clear();

        // The red-dot config is written to SP only while SP holds none. Once stored, later server
        // lists are ignored here and the stored copy is parsed instead.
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
                // A mismatch sets showRed false and a match sets it true and stops, so the result
                // is true only if some red entry has the same module id. With an empty red list
                // the loop never runs, and each item keeps whatever showRed it already had.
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
                // Every more-service item is added whether or not it matched a red entry. Matching
                // only decides its showRed flag.
                mMoreServiceListBeanList.add(homeConfigModel.getMore_service_list().get(i));
            }
            if (homeConfigModel.getBanner_service_list() != null && homeConfigModel.getBanner_service_list().size() > 0) {
                mBannerServiceListBeans.addAll(homeConfigModel.getBanner_service_list());
            }
        }

        // The adapter is refreshed even when nothing was rebuilt, so cleared lists show as empty.
        mAdapter.notifyDataSetChanged();
    }

    private void updateRedConfig() {
        List<HomeConfigModel.RedHitListBean> redHitListBeanList = AppTools.getGson().fromJson(SPTools.getUserSP().getString("home_red_config"),
                new TypeToken<List<HomeConfigModel.RedHitListBean>>() {
                }.getType());
        mRedHitListBeanList = redHitListBeanList;
        if (redHitListBeanList != null) {
            // An empty stored list must be handled apart from a non-empty one. The matching loop
            // below would not run for it, so the old red flags would survive. A null result,
            // meaning nothing is stored, changes no flags at all.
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
                    // Only the more-service list is re-marked here. Top grid items keep the flags
                    // set when the config was loaded.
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

    @Override
    public void showGardenRed(boolean garden) {
        isShowRed = garden;//是否显示家园果树的红点
        // The garden state is kept as 0 or 1 so it can be passed to the same red-dot update as the
        // task count.
        gardenCount = garden ? 1 : 0;
        updateHomeRedForCouple(gardenCount);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTask() {
        tv_main_couple_task.setText("任务");
        tv_main_couple_red_view.setVisibility(View.GONE);
        // The task red state is cleared locally first. The couple level is then re-fetched to get
        // the server's view.
        taskCount = 0;
        updateHomeRedForCouple(0);
        mPresenter.getCoupleLevel();
    }

    @Override
    public void show365SignStatus(Sign365StatusModel statusModel) {
        signJumpUrl = statusModel.getJumpUrl();
        // The sign row is shown or hidden by the server flag. Its icon and texts are filled in
        // either way.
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

    @Override
    public void showHomeSetting(HomeLogicSettingConfigEntity homeLogicSettingConfigEntity) {
        // The entity is passed through HomeHelper before use, and homeListData keeps that
        // processed result rather than the raw input.
        homeLogicSettingConfigEntity = HomeHelper.dealHomeListData(homeLogicSettingConfigEntity);
        this.homeListData = homeLogicSettingConfigEntity;
        iv_list_loading.setVisibility(View.GONE);
        // Clearing first keeps the top grid equal to the latest TopServiceList instead of adding
        // to it.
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
        // The chat guide has priority. The status guide appears only once the chat guide flag is
        // false. Both flags default to true, so a fresh user sees the chat guide first. Neither
        // guide is hidden here.
        if (SPTools.getUserSP().getBoolean("sp_guide_chat", true)) {
            ivGuideChat.setVisibility(View.VISIBLE);
        } else if (SPTools.getUserSP().getBoolean("SP_guide_status", true)) {
            ivGuideStatus.setVisibility(View.VISIBLE);
        }
        updateHomeTabRed();
    }

}
