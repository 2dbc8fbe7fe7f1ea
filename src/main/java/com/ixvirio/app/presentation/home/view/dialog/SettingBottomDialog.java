/*
 * Shows a bottom popup with a four-column grid of extra service entries and, when banners are
 * supplied, a banner strip above it. Tapping a grid item does four things: it clears that item's
 * red-dot record from user preferences, dispatches on its jump URL to a handler, logs an analytics
 * event and closes the popup. The banner's close button steps through the banner list and saves
 * the dismissed ids. Once every banner is used up, it saves today's date so that a later opening
 * on the same day hides the strip and clears the saved ids.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.model.HomeConfigModel;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEvent;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.utils.IxvirioUriParamsParserFactory;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SettingBottomDialog extends BottomPopupView {
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<HomeConfigModel.MoreServiceListBean> mAdapter;
    private List<HomeConfigModel.MoreServiceListBean> mData;
    /**
     * Red-dot records read from the user preference key home_red_config in onCreate; item clicks
     * remove entries from it and write it back.
     */
    private List<HomeConfigModel.RedHitListBean> mRedHitListBeanList = new ArrayList<>();
    private Activity mActivity;
    private List<HomeConfigModel.BannerServiceListBean> mBannerServiceListBeans = new ArrayList<>();
    /**
     * Position in mBannerServiceListBeans of the banner currently shown; the close and banner
     * click handlers both read it.
     */
    private int imgIndex = 0;
    /**
     * Banner ids dismissed during this popup's lifetime, serialized to home_banner_index_update_id
     * on each close tap.
     */
    private List<Integer> mList = new ArrayList<>();
    protected NewHomeMainPresenter mPresenter;
    private HomeRepository homeRepository;
    private BasePopupView realNameCheckPop;
    /**
     * The presenter is kept for the sleep action sheet. The banner list may be null or empty, in
     * which case the banner strip is hidden in onCreate.
     */
    public SettingBottomDialog(@NonNull Activity context, List<HomeConfigModel.MoreServiceListBean> data, List<HomeConfigModel.BannerServiceListBean> bannerServiceListBeans,NewHomeMainPresenter presenter) {
        super(context);
        this.mActivity = context;
        this.mData = data;
        this.mBannerServiceListBeans = bannerServiceListBeans;
        this.mPresenter=presenter;
        homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_settingbottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.recyclerView);

        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new BaseRecyclerAdapter<HomeConfigModel.MoreServiceListBean>(getContext(), mData, R.layout.item_bottomgrid) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeConfigModel.MoreServiceListBean item, int position, boolean isScrolling) {
                // Each cell binds icon, title and a red dot whose visibility follows the item's
                // isShowRed flag.
                holder.setImageByUrl(R.id.image_logo, item.getIcon_url().getUrl());
                holder.setText(R.id.title, item.getTitle());
                holder.getView(R.id.view_red).setVisibility(item.isShowRed() ? View.VISIBLE : View.GONE);
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        // Loaded once per onCreate, so it must be set before any item click handler runs, because
        // the handler iterates it.
        mRedHitListBeanList = AppTools.getGson().fromJson(SPTools.getUserSP().getString("home_red_config"), new TypeToken<List<HomeConfigModel.RedHitListBean>>() {
        }.getType());

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Only the first record with the clicked item's module id is removed, then the
                // shortened list is persisted.
                for (int i = 0; i < mRedHitListBeanList.size(); i++) {
                    if (mAdapter.get(position).getModule_id().equals(mRedHitListBeanList.get(i).getModule_id())) {
                        mRedHitListBeanList.remove(i);
                        break;
                    }
                }
                SPTools.getUserSP().put("home_red_config", AppTools.getGson().toJson(mRedHitListBeanList));
                String jump_url = mAdapter.get(position).getJump_url();
                LogUtil.d("首页 跳转url：{}", jump_url);
                // Branches are tested with contains in this order, so the first match wins: a URL
                // containing both ixvirio.party.enter and checkRealName goes to the party room
                // handler.
                if (jump_url.contains("ixvirio.party.enter")) {
                    enterPartyRoom(jump_url);
                }else if (jump_url.contains("checkRealName")){
                    realNameCheckProcess(jump_url);
                    // Returning here skips the analytics event and dismiss, so the popup stays
                    // open while the real-name flow runs.
                    return;
                }else if (jump_url.contains("ixvirio.map")){
                    Router.CoupleLocation.createCoupleLocationStation().startForResult(mActivity, 0xFF01);
                }else if (jump_url.contains("ixvirio.garden")){
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.garden");
                    //通知Flutter APP处理相关数据
                    FlutterChannel.invokeMethod("initData",null);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("flutter://garden_page")
                            .arguments(new HashMap<String, Object>())
                            .requestCode(10086)
                            .build();
                    FlutterBoost.instance().open(options);
                }else if (jump_url.contains("ixvirio.modeSleep")){
                    goToSleep();
                }else {
                    // Any URL matching none of the keywords is handed to the generic router.
                    routerJump(jump_url);
                }
                umengUpload(mAdapter.get(position).getTitle());
                dismiss();
            }
        });
        FrameLayout frameLayout = findViewById(R.id.fr_banner);
        if (mBannerServiceListBeans != null && mBannerServiceListBeans.size() > 0) {
            LogUtil.d("karma 首页更多图片地址：{}", mBannerServiceListBeans.toString());
            ImageView view = findViewById(R.id.img_banner_close);
            ImageView imgBanner = findViewById(R.id.img_banner);
            String lastUpdateDate = SPTools.getUserSP().getString("home_banner_index_update");

            //获取当前时间
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String today = format.format(new Date());

            if (lastUpdateDate != null || lastUpdateDate.equals("")) {
                if (!lastUpdateDate.equals(today)) {
                    List<Integer> mIndexUpdate = AppTools.getGson().fromJson(SPTools.getUserSP().getString("home_banner_index_update_id"), new TypeToken<List<Integer>>() {
                    }.getType());
                    LogUtil.d("已点击图像数据：{}",mIndexUpdate);
                    if (mIndexUpdate != null && mIndexUpdate.size() > 0) {
                        LogUtil.d("已点击图像数据：{}",mIndexUpdate.toString());
                        // Start at the count of saved ids, then move back to the first position
                        // whose banner id differs from the saved one. Example: banner ids [5,7,9]
                        // with saved [5,7] gives 2, and saved [5,8] gives 1. If the saved list
                        // covers every banner, the start resets to 0.
                        imgIndex = mIndexUpdate.size() < mBannerServiceListBeans.size() ? mIndexUpdate.size() : 0;
                        for (int i = 0; i < mIndexUpdate.size(); i++) {
                            if (mBannerServiceListBeans != null && mBannerServiceListBeans.size() > i && mBannerServiceListBeans.get(i).getId() != mIndexUpdate.get(i)) {
                                imgIndex = i;
                                break;
                            }
                        }
                    } else {
                        imgIndex = 0;
                    }
                    frameLayout.setVisibility(View.VISIBLE);
                    Glide.with(imgBanner.getContext()).load(mBannerServiceListBeans.get(imgIndex).getIcon_url().getUrl()).into(imgBanner);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the banner being dismissed before advancing, so its id is
                            // saved whether or not another banner follows.
                            mList.add(mBannerServiceListBeans.get(imgIndex).getId());
                            if (mBannerServiceListBeans != null && mBannerServiceListBeans.size() > ++imgIndex) {
                                // Skips null entries and entries with an empty image URL, and
                                // shows the next banner that has an image.
                                for (int i = imgIndex; i < mBannerServiceListBeans.size(); i++) {
                                    if (mBannerServiceListBeans.get(i) != null &&
                                            !StringUtils.isEmpty(mBannerServiceListBeans.get(i).getIcon_url().getUrl())) {
                                        Glide.with(imgBanner.getContext()).load(mBannerServiceListBeans.get(i).getIcon_url().getUrl()).into(imgBanner);
                                        imgIndex = i;
                                        break;
                                    }
                                }
                            } else {
                                // No further banner remains, so the strip is hidden. Storing
                                // today's date makes the same-day branch below hide the banner the
                                // next time the popup opens.
                                frameLayout.setVisibility(View.GONE);
                                //获取当前时间
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                String today = format.format(new Date());
                                SPTools.getUserSP().put("home_banner_index_update", today);
                            }
                            // Overwrites the saved id list with this popup's own mList on every
                            // close tap.
                            SPTools.getUserSP().put("home_banner_index_update_id", AppTools.getGson().toJson(mList));
                        }
                    });

                    imgBanner.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Opens whichever banner imgIndex currently points at. Two modules
                                // also log their own analytics event first, and routing errors are
                                // caught and printed.
                                HomeConfigModel.BannerServiceListBean itemBean = mBannerServiceListBeans.get(imgIndex);
                                if ("ixvirio.promise".equals(itemBean.getModule())) {
                                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.promise.banner");
                                } else if ("ixvirio.twenty.challenge".equals(itemBean.getModule())) {
                                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.twenty.banner");
                                }
                                Router.createStationWithUri(itemBean.getJump_url()).start(getContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    // Reached when the stored date equals today: the saved ids are dropped, so on
                    // a later day the index selection above starts again from 0.
                    SPTools.getUserSP().remove("home_banner_index_update_id");
                    frameLayout.setVisibility(View.GONE);
                }
            }
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the rid parameter from the jump URL with a default of 0. Parse failures also leave 0,
     * and only a positive id posts an EnterRoomCheckEvent on the main thread.
     */
    private void enterPartyRoom(String jumpUrl){
        int roomId = 0;
        try {
            IxvirioUriParamsParserFactory parserFactory = new IxvirioUriParamsParserFactory();
            //获取该页面向该APP要哪些参数
            roomId = parserFactory.createUriParamsParser(Uri.parse(jumpUrl)).optInt("rid",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (roomId>0){
            EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true,roomId);
        }
    }

    /**
     * Only when the URL's checkRealName parameter is true and the current account is not certified
     * does this post a RealNameCheckEvent. In every other case, including a parse failure that
     * leaves the flag false, it routes to the URL directly.
     */
    private void realNameCheckProcess(String jumpUrl){
        boolean checkRealName = false;
        try {
            IxvirioUriParamsParserFactory parserFactory = new IxvirioUriParamsParserFactory();
            //获取该页面向该APP要哪些参数
            checkRealName = parserFactory.createUriParamsParser(Uri.parse(jumpUrl)).optBoolean("checkRealName",false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("checkRealName:{}",checkRealName);
        if (checkRealName&&!AccountManager.getAccount().isCert()){
            EventBus.postMain(RealNameCheckEvent.class).realName();
        }else {
            routerJump(jumpUrl);
        }
    }

    /**
     * 跳转
     */
    private void goToSleep() {
        // When a stored home_mode.msg message exists, the mode sleep page is opened directly.
        // Otherwise a one-action sheet asks first and only its action calls the presenter.
        if (HomeModeSettings.getMessage("home_mode.msg") != null) {
            //有模式未关闭
            Router.Home.createModeSleepStation()
                    .setAnimal(3, 1)
                    .start(getContext());
        } else {
            new BottomSheet.BottomActionSheetBuilder(getContext())
                    .addAction(R.string.home_main_mode_sleep, (dialog, i) -> {
                        dialog.dismiss();
                        mPresenter.goToSleep();
                    })
                    .build()
                    .show();
        }
    }

    /**
     * 友盟埋点
     */
    private void umengUpload(String title){
        // Matches the item title exactly against fixed titles and logs the corresponding analytics
        // event id. Titles not listed log nothing.
        switch (title) {
            case "小姨妈":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.menses");
                break;
            case "纪念日":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.anniversary");
                break;
            case "相册":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.album");
                break;
            case "定制开屏":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.swordfish");
                break;
            case "远程闹钟":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sleep");
                break;
            case "我们的家":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.game");
                break;
            case "写日记":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.diary");
                break;
            case "记录分析":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forecast");
                break;
            case "动态消息":
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.trends.msg");
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Router creation or start failures are caught and printed, so an unroutable URL leaves the
     * app running without navigating.
     */
    private void routerJump(String jump){
        try {
            Router.createStationWithUri(jump).start(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
