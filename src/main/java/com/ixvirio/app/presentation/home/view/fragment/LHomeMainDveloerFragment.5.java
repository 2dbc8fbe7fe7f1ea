package com.ixvirio.app.presentation.home.view.fragment;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.model.HomeGridModel;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.model.HomeMultipleItem;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.presenter.impl.NewHomeMainPresenterImpl;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceInfoEntity;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.MarqueeView;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.home.view.widget.WaterRippleLayout;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页-新的-开发者模式
 */
public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView, HomeActivity.UpdateStatusBarColor,
        HomeTrackEvent, HomeMarqueeViewEvent, DeleteTrackEvent, ProfileChangedListener, AccountUpdateEvent,
        GameUpdateEvent, HomeFragmentSlideTopEvent, TrackCommentView.CommentInputListener,
        ResizeLayout.OnResizeListener, HometemQuickAdapter.onCommentClickListener, ADExposedEvent, VipEvent, WealEvent, SleepWakeEvent {

    public static final int[] mHomeIconSortIconsIndex;
    private ImageView ivGuideStatus;
    private ImageView ivGuideChat;
    private HomeMainCoupleInfoModel mCoupleInfo;

    /* 恋爱的首页数据*/
    private List<HomeMultipleItem> mHomeList = new ArrayList<>();

    private long mLastClickTime = 0;
    private HometemQuickAdapter mHometemQuickAdapter;
    private RecyclerView mComentRecyclerView;
    private RelativeLayout mCommentlayout;
    private View redActive;
    private TextView tv_main_couple_task;
    private MarqueeView mMarqueeView;
    private String signJumpUrl;
    private WaterRippleLayout mUpdateView;
    private boolean isDown;
    private int update = 0;
    private RelativeLayout mDynamiclayout;
    private FeedSdkAdEntity mFeedSdkAdEntity;
    @Inject
    protected NewHomeMainPresenter mPresenter;
    private GlobalNoticeEntity globalNoticeEntity;
    private int current_cnt = 0;
    private int updateHomeRedCountNews = 0;
    private boolean isPartRefresh = false;
    private HashMap needRefreshPositionMap = new HashMap();

    private BaseRecyclerAdapter<ServiceInfoEntity> mAdapter;

    private List<HomeGridModel> getGridDate() {
        String cacheJson;
        List<HomeGridModel> modelList;
        boolean isHideSwordfish;

        JsonObject jsonObject;

        // 优先获取本地排序
        cacheJson = SPTools.getUserSP().getString("key_home_icon_sort_new_game_v1", "");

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
        // In the default list the third argument is always the icon index plus one, e.g. index 8
        // gives 9.
        modelList = new ArrayList<>();
        // 没有本地配置则使用默认配置
        modelList.add(new HomeGridModel("恩爱果园", mHomeIconSortIconsIndex[8], 9));
        modelList.add(new HomeGridModel("情侣大学", mHomeIconSortIconsIndex[9], 10));
        String hideSwitchJson = SPTools.getAppSP().getString("hide_switch_config", "");
        LogUtil.d("hideSwitch:{} ", hideSwitchJson);

        isHideSwordfish = false;
        // "定制开屏" is added unless hide_switch_config has hide_swordfish set to true. With no config
        // or no such key it is shown.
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


        mComentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void initData() {
        getData();
        mPresenter.create();
        mAdapter.notifyDataSetChanged();
        mPresenter.getDynamicList();
        mPresenter.obtainConfig();
        // Defaults to true when the user has never stored home_down.
        isDown = SPTools.getUserSP().getBoolean("home_down", true);
        HomeLogicSettingConfigEntity homeLogicSettingConfig = HomeHelper.getHomeLogicSettingConfigByCache();
        // A cached home logic setting is applied right away. Without one, nothing is shown here.
        if (homeLogicSettingConfig != null) {
            showHomeSetting(homeLogicSettingConfig);
        }
    }

    public void getData() {
        if (mCoupleInfo == null) {
            mPresenter.getCoupleInfo(true);
        }
    }

    private void initFeatureViewLayout() {
        ScreenUtils.getScreenWidth();
        SizeUtils.dp2px(15.0F);
    }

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
        // Counts resumes. The first resume only brings update to 1, so news is refreshed only from
        // the second resume on.
        update++;
        mPresenter.resume();
        mPresenter.getUserMainInfo();
        mPresenter.getHomePointNewData();
        if (update > 1) {
            // Uses the id of the first home item, or 0 when the list is empty.
            if (mHomeList.size() != 0) {
                mPresenter.getHomeNewsData(getSPLong("home_opt_id"), getSPLong("home_reply_opt_id"),
                        getSPLong("home_news_opt_id"), mHomeList.get(0).getData().getId());
            } else {
                mPresenter.getHomeNewsData(getSPLong("home_opt_id"), getSPLong("home_reply_opt_id"),
                        getSPLong("home_news_opt_id"), 0);
            }
        }
        //睡觉相关
        if (!isHidden()) {
            showSleepingBubble();
        }
        if (mUpdateView != null) {
            mUpdateView.onResume();
        }
        // Positions queued for ad refresh are reloaded once the fragment is resumed.
        if (isPartRefresh) {
            partRefreshAD();
        }
        mHometemQuickAdapter.notifyDataSetChanged();

    }

    /**
     * Prefers a long but falls back to an int read when the key holds an int; SharedPreferences
     * throws ClassCastException on a type mismatch, and the int is widened on return.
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
        if (!hidden) {
            mHometemQuickAdapter.notifyDataSetChanged();
            LogUtil.e("HomeData id{}", SPTools.getUserSP().getLong("home_reply_opt_id"));
            showSleepingBubble();
            // Unlike onResume, this passes the id of the last home item, or 0 when empty.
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
        // Runs on every visibility change. It passes true only while no couple info has arrived
        // yet.
        mPresenter.getCoupleInfo(mCoupleInfo == null);
        if (null != mMarqueeView) {
            // The marquee pauses while hidden and resumes when shown again.
            if (hidden) {
                mMarqueeView.onPause();
            } else {
                mMarqueeView.onResume();
            }
        }
    }

    private void partRefreshAD() {
        // Keys are cast to int, so this map must only hold Integer positions. Every key is matched
        // against the ad list, and i (the list index) is passed through to the loader.
        for (Object o : needRefreshPositionMap.keySet()) {
            int position = (int) o;
            // With no ad entity, nothing is loaded, but the pending positions are still cleared
            // below.
            if (mFeedSdkAdEntity!=null) {
                for (int i = 0; i < mFeedSdkAdEntity.getList().size(); i++) {
                    FeedSdkAdEntity.ListBean listBean = (FeedSdkAdEntity.ListBean) mFeedSdkAdEntity.getList().get(i);
                    if (position == listBean.getPosition()) {
                        switch (listBean.getPlatform()) {
                            // The platform code picks the loader. These calls need the injected
                            // presenter to be NewHomeMainPresenterImpl, or the cast throws.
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
                                // For 204, show 2 loads with mode 1 and show 3 with mode 3. Any
                                // other show value loads nothing for that position.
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
        // Cleared after every pass, so each pending position is retried at most once per resume or
        // unhide.
        needRefreshPositionMap.clear();
    }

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
            // The red dot is hidden before the count check, so it clears even when the toast says
            // there is nothing new.
            redActive.setVisibility(View.INVISIBLE);
            if (current_cnt <= 0) {
                TipsToastTools.showToast("目前没有新活动哦~");
                return;
            }
            EventBus.postMain(ApplicationEvent.class).onGlobalNoticeCheck(getActivity(), globalNoticeEntity);
        } else if (id == R.id.iv_guide_status) {
            ivGuideStatus.setVisibility(View.GONE);
            SPTools.getUserSP().put("SP_guide_status", false);
        } else if (id == R.id.iv_guide_chat) {
            ivGuideChat.setVisibility(View.GONE);
            SPTools.getUserSP().put("sp_guide_chat", false);
            // After the chat guide is dismissed, the status guide appears unless it was already
            // dismissed. It defaults to true, so it shows the first time.
            if (SPTools.getUserSP().getBoolean("SP_guide_status", true))
                ivGuideStatus.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_group_photo_bg) {
            if (mCoupleInfo == null) {
                mPresenter.getCoupleInfo(true);
            }
            showCoupleDialog();
        } else if (id == R.id.home_couples_task || id == R.id.ll_main_couple_task) {
            // The label text decides the action: "任务" opens the stored task URL, and any other
            // text requests the task score.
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
                // An empty sign URL does nothing. Router failures are only printed.
                if (!TextUtils.isEmpty(signJumpUrl)) {
                    Router.createStationWithUri(signJumpUrl).start(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.comment_layout) {
            long now = System.currentTimeMillis();
            // Clicks within 1000 ms of the last accepted one are ignored. For example, after
            // accepting at 10,000 ms, a click at 10,600 is dropped and one at 11,001 is taken.
            // Because mLastClickTime starts at 0, the first click always passes.
            if (now - mLastClickTime > 1000) {
                mLastClickTime = now;
                mCommentlayout.setVisibility(View.GONE);
                updateHomeRed(updateHomeRedCountNews);
                setLayoutParams(mDynamiclayout, mCommentlayout);
                Router.Home.createHomeNewsListStation().setIsFromNewReply(true).start(this);
            }
        }
    }

    protected static void openHomeGame(String externalNewUrlGoT, Context context) {
        Router.Game
                .createWebGameStation()
                .setUrl(externalNewUrlGoT)
                .start(context);
    }

    private void showAlarmTipDialog() {
        StatusMessage statusMessage = mPresenter.getStatusMessage();
        if (statusMessage == null)
            return;
        long currentTime = TimeTools.getAdjustCurrentMills();
        // ts is in seconds. Casting to long before multiplying by 1000 keeps the product from
        // overflowing int. For a 7 h 25 min sleep, sleepTime = 26,700,000 ms, so hour = 7 and
        // minus = 445 - 420 = 25.
        long sleepTime = currentTime - (long) statusMessage.getTs() * 1000;
        long hour = sleepTime / 3600000;
        long minus = sleepTime / 60000 - hour * 60;
        String msg;
        // Under 7 whole hours, including a negative span when ts is ahead of the clock, the hint
        // without numbers is shown.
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

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        // Warms Glide's cache with the blurred couple photo. It uses the application context, so
        // the preload is not tied to this fragment's lifecycle.
        String url = ImageTools.getBlurUrl(AccountManager.getAccount().getCoupleInfo().getCouplePhoto());
        GlideApp.with(Utils.getApp())
                .load(new GlideUriBuilder(url).build())
                .preloadOptions().preload();
    }
}
