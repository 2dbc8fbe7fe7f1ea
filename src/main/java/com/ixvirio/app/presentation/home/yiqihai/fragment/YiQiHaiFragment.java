/*
 * Builds the home tab that shows a loading grid, a horizontal banner strip, a two-column game grid
 * and a card with the user's asset and remaining-time details, all filled by callbacks from the
 * injected presenter. Each time the tab becomes visible it asks the presenter for banners, games
 * and asset info. A tap on a banner or game records the jump string, the call type and the click
 * source in shared fields, then runs a chain: a permission check, an optional real-name check, and
 * a server call check. The call check's result then either routes to the stored jump or opens a
 * voice or video chat screen. Real-name reporting and coin exchange come in through the two event
 * interfaces and loop back through the presenter to refresh the asset card.
 */
package com.ixvirio.app.presentation.home.yiqihai.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.event.PostRealNameEvent;
import com.ixvirio.app.model.AssetInfoModel;
import com.ixvirio.app.model.YiQiHaiBannerModel;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.presenter.YiQiHaiPresenter;
import com.ixvirio.app.presentation.home.view.YiQiHaiView;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.dialog.RealNameCheckDialog;
import com.ixvirio.app.presentation.home.view.dialog.RealNameErrorDialog;
import com.ixvirio.app.presentation.home.view.event.ExchangeEvent;
import com.ixvirio.app.presentation.home.view.widget.RechargeCoinDialog;
import com.ixvirio.app.presentation.home.yiqihai.dialog.GameContentDialog;
import com.ixvirio.app.presentation.home.yiqihai.dialog.TimeNotEnoughDialog;
import com.ixvirio.app.presentation.home.yiqihai.utils.ConsOfAudio;
import com.ixvirio.app.presentation.home.yiqihai.view.adapter.GridSpaceItemDecoration;
import com.ixvirio.app.presentation.home.yiqihai.view.adapter.LoadingAdapter;
import com.ixvirio.app.presentation.home.yiqihai.view.adapter.RecyclerViewSpacesItemDecoration;
import com.ixvirio.app.presentation.home.yiqihai.view.adapter.YiQiHaiBannerAdapter;
import com.ixvirio.app.presentation.home.yiqihai.view.adapter.YiQiHaiGameAdapter2;
import com.ixvirio.app.presentation.home.yiqiting.YiQiTingService;
import com.ixvirio.app.utils.IxvirioUriParamsParserFactory;

import java.util.List;

import javax.inject.Inject;

public class YiQiHaiFragment extends BaseFragment implements YiQiHaiView, PostRealNameEvent, ExchangeEvent {


    /**
     * Values stored in clickType; showCallCheckSuc reads them to choose between routing to the
     * saved jump and starting a call directly.
     */
    public static final int CLICK_BANNER = 1;
    public static final int CLICK_GAME_DIALOG = 2;
    public static final int CLICK_GAME_LIST = 3;
    @Inject
    protected YiQiHaiPresenter mPresenter;
    private int mType;
    /**
     * Values stored in mType; the game dialog passes its own type straight into mType, and the
     * value is sent as a string to the call check.
     */
    public static final int VOICE = 1;
    public static final int VIDEO = 2;

    /**
     * Set only through isRealCheck(boolean) from the presenter; when true, realNameCheckProcess
     * asks the presenter for the real-name state before the call check, otherwise it goes straight
     * to the call check.
     */
    private boolean isRealCheck; //是否实名认证过
    private BasePopupView realNameCheckPop;
    private boolean isVisibleToUser;//当前对用户可见

    private RecyclerView rv_load;//加载过渡
    private RecyclerView rv_yiqihai_banner;//头部轮播
    private RecyclerView rv_game_list;//游戏陈列馆

    private View layout_assetInfo;//资产信息
    private TextView tv_assetTitle;
    private TextView tv_title;
    private TextView tv_remainTime;//剩余时间

    private ImageView iv_exchange;//兑换icon
    private ImageView iv_vip;//贵宾标识

    /**
     * Holds the jump of the last tapped banner or game so that showCallCheckSuc can route to it
     * after the asynchronous checks return.
     */
    private String jump;
    private String remainTime;//剩余时间

    private View mRootView;

    /**
     * 点击类型
     * 1.顶部轮播
     * 2.点击游戏的弹窗Dialog
     * 3.点击游戏陈列馆
     */
    private int clickType = 0;

    /**
     * Counters that make sure each list gets its spacing decoration once per view; showTopBanner
     * and showGameList run on every visible load, and without them spacing would stack.
     * onDestroyView resets them to 0 because a new view brings new RecyclerViews.
     */
    private int SPACE_TAG_BANNER = 0;
    private int SPACE_TAG_GAME = 0;


    /**
     * Builds the fragment component from the host activity's component, so the host must be a
     * HomeActivity or the cast fails.
     */
    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerHomeFragmentComponent.builder()
                .homeActivityComponent(((HomeActivity)getActivity()).getHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build().inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView =  inflater.inflate(R.layout.fragment_yiqihai, container, false);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is injected before this point, so it can be handed this fragment as its
        // view here; its callbacks rely on that link.
        mPresenter.setView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for bus events such as the real-name and exchange events; the matching
        // unregister is in onDestroy, not onDestroyView.
        EventBus.register(this);

        rv_load = view.findViewById(R.id.rv_load);
        // Placeholder grid with the same two columns and spacing as the game grid, shown until
        // banner, game or asset data arrives and hides it.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        rv_load.setLayoutManager(manager);
        rv_load.addItemDecoration(new GridSpaceItemDecoration(getActivity(),2,12,15));
        LoadingAdapter adapter = new LoadingAdapter(getActivity());
        rv_load.setAdapter(adapter);

        rv_yiqihai_banner = view.findViewById(R.id.rv_yiqihai_banner);
        layout_assetInfo = view.findViewById(R.id.layout_assetInfo);
        tv_assetTitle = view.findViewById(R.id.tv_assetTitle);
        tv_title = view.findViewById(R.id.tv_title);
        tv_remainTime = view.findViewById(R.id.tv_remainTime);
        iv_exchange = view.findViewById(R.id.iv_exchange);
        iv_vip = view.findViewById(R.id.iv_vip);

        rv_game_list = view.findViewById(R.id.rv_game_list);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("ming onResume");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("ming hidden:" + hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("ming setUserVisibleHint:" + isVisibleToUser);
    }

    /**
     * This hook, not onResume, triggers loading, so data is fetched again on every switch back to
     * this tab.
     */
    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
        isVisibleToUser = visibleToUser;
        LogUtil.d("ming onVisibleToUserChanged:" + visibleToUser + " --- SPACE_TAG_BANNER:" + SPACE_TAG_BANNER + " ---- SPACE_TAG_GAME:" + SPACE_TAG_GAME);
        // Logs an analytics event for each time the tab becomes visible.
        if (visibleToUser) {
            //友盟统计
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.yiqihai");
            mPresenter.loadTopBannerAndGameList();
            mPresenter.loadAssetInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("ming onDestroyView");
        // Lets the next view add its item decorations again; the old decorations were attached to
        // RecyclerViews that are now gone.
        SPACE_TAG_BANNER = 0;
        SPACE_TAG_GAME = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("ming onDestroy");
        EventBus.unregister(this);
    }

    /**
     * 轮播图头部
     * @param top_banner
     */
    @Override
    public void showTopBanner(List<YiQiHaiBannerModel.TopBanner> top_banner) {
        // Hides the loading grid; showGameList and showAssetInfo do the same, so whichever answer
        // arrives first removes it.
        LogUtil.d("top_banner:" + top_banner.toString());
        rv_load.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rv_yiqihai_banner.setLayoutManager(manager);
        // An empty first list skips the decoration and leaves the counter at 0, so a later
        // non-empty list still gets its spacing.
        if(SPACE_TAG_BANNER == 0 && top_banner.size() > 0){
            rv_yiqihai_banner.addItemDecoration(new RecyclerViewSpacesItemDecoration(getActivity(),top_banner.size(),15,5));
            SPACE_TAG_BANNER ++;
        }
        // A new adapter replaces the old one on every load; the click listener reads from this
        // call's list, so positions match the shown items.
        YiQiHaiBannerAdapter adapter = new YiQiHaiBannerAdapter(getActivity(), top_banner);

        adapter.setOnItemClickListener(new YiQiHaiBannerAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                // Saved before any check so that showCallCheckSuc can route to it later; clickType
                // marks the banner as the source.
                jump = top_banner.get(position).getJump();
                clickType = CLICK_BANNER;

                // Jump strings are matched by substring: voice, then video, then toast, and
                // anything else is routed directly without the call checks.
                if(jump.contains("call.voice")){
                    // Any running music or party service, or an open call window, blocks a new
                    // call with a toast and leaves the flow here.
                    if (ServiceUtils.isServiceRunning(YiQiTingService.class)) {
                        TipsToastTools.showToast("正在听歌中，无法拨打");
                        return;
                    }

                    if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                        TipsToastTools.showToast("正在派对中，无法拨打");
                        return;
                    }

                    if(ConsOfAudio.isShowCallWindow){
                        showCenterToast("正在通话，请稍后再试");
                        return;
                    }

                    mType = VOICE;
                    // Audio permission is needed before the real-name and call checks; when it is
                    // missing, the flow stops after the request and the tap has to be repeated.
                    if (!checkPermissionAudio()) {
                        requestPermissionAudio();
                        return;
                    }

                    realNameCheckProcess();

                }else if(jump.contains("call.video")){
                    if (ServiceUtils.isServiceRunning(YiQiTingService.class)) {
                        TipsToastTools.showToast("正在听歌中，无法拨打");
                        return;
                    }

                    if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                        TipsToastTools.showToast("正在派对中，无法拨打");
                        return;
                    }

                    if(ConsOfAudio.isShowCallWindow){
                        showCenterToast("正在通话，请稍后再试");
                        return;
                    }

                    // Video needs both audio and camera; audio is asked for first, and the camera
                    // only on a later pass once audio is granted.
                    mType = VIDEO;
                    if (!checkPermissionAudio()) {
                        requestPermissionAudio();
                        return;
                    }

                    if (!checkPermissionCamera()) {
                        requestPermissionCamera();
                        return;
                    }

                    realNameCheckProcess();

                }else if(jump.contains("toast")){
                    //toast
                    try {
                        // Reads the message query parameter from the jump URI, with an empty
                        // default, and showCenterToast ignores an empty text; parse errors are
                        // only printed.
                        String message = new IxvirioUriParamsParserFactory()
                                .createUriParamsParser(Uri.parse(jump)).optString("message", "");
                        showCenterToast(message);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // Any other jump opens its route right away, without permission, real-name or
                    // call checks, and without setting the sender flag.
                    try {
                        Router.createStationWithUri(jump).start(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        rv_yiqihai_banner.setAdapter(adapter);
    }

    @Override
    public void showGameList(List<YiQiHaiBannerModel.Games> games) {
        // Keeps the whole game list as JSON in a shared static field so that other screens can
        // read it without reloading.
        ConsOfAudio.gameListJson = AppTools.getGson().toJson(games);
        LogUtil.d("gameListJson:" + ConsOfAudio.gameListJson);


        rv_load.setVisibility(View.GONE);
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        rv_game_list.setLayoutManager(manager);
        // Same once-per-view guard as the banner decoration, with the same two-column, 12 and 15
        // spacing as the loading grid.
        if(SPACE_TAG_GAME == 0 && games.size() > 0){
            rv_game_list.addItemDecoration(new GridSpaceItemDecoration(getActivity(),2,12,15));
            SPACE_TAG_GAME++;
        }

        YiQiHaiGameAdapter2 adapter = new YiQiHaiGameAdapter2(getActivity(),games);
        adapter.setOnItemClickListener(new YiQiHaiGameAdapter2.OnItemClickListener() {
            @Override
            public void click(int position) {

                jump = games.get(position).getJump();
                // A game with a jump goes through the real-name and call checks and then routes; a
                // game without one opens a dialog where the user picks a call type.
                if(!TextUtils.isEmpty(jump)){
                    clickType = CLICK_GAME_LIST;
                    realNameCheckProcess();
                }else{
                    // The dialog's type argument becomes mType, so it must use VOICE or VIDEO; the
                    // busy checks run again here, but the permission checks are deferred to
                    // startVoiceOrVideo.
                    GameContentDialog dialog = new GameContentDialog(getActivity(), games.get(position), new GameContentDialog.BtnClickListener() {
                        @Override
                        public void onClick(int type) {

                            if (ServiceUtils.isServiceRunning(YiQiTingService.class)) {
                                TipsToastTools.showToast("正在听歌中，无法拨打");
                                return;
                            }

                            if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                                TipsToastTools.showToast("正在派对中，无法接听");
                                return;
                            }

                            if(ConsOfAudio.isShowCallWindow){
                                showCenterToast("正在通话，请稍后再试");
                                return;
                            }

                            mType = type;

                            clickType = CLICK_GAME_DIALOG;
                            realNameCheckProcess();
                        }
                    });

                    // The game dialog can be dismissed by back or by an outside tap, unlike the
                    // real-name dialogs below.
                    new XPopup.Builder(getActivity())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .hasShadowBg(true)
                            .asCustom(dialog).show();
                }
            }
        });

        rv_game_list.setAdapter(adapter);

    }

    /**
     * Presenter callback that sets whether the real-name step runs before each call check.
     */
    @Override
    public void isRealCheck(boolean isRealCheck) {
        this.isRealCheck = isRealCheck;
    }

    /**
     * 资产信息
     * @param assetInfoModel
     */
    @Override
    public void showAssetInfo(AssetInfoModel assetInfoModel) {
        // Also shows the asset card, which stays hidden until the first asset answer arrives.
        rv_load.setVisibility(View.GONE);
        layout_assetInfo.setVisibility(View.VISIBLE);
        tv_assetTitle.setText(assetInfoModel.getPlay_desc());
        tv_title.setText(assetInfoModel.getTitle());
        // The VIP branch sets both icons, but the hide_convert check below sets the exchange icon
        // again; for example, is_vip true and hide_convert false ends with both the VIP badge and
        // the exchange icon shown.
        if(assetInfoModel.isIs_vip()){
            iv_vip.setVisibility(View.VISIBLE);
            iv_exchange.setVisibility(View.GONE);
        }else{
            iv_vip.setVisibility(View.GONE);
            iv_exchange.setVisibility(View.VISIBLE);
        }
        if(assetInfoModel.isHide_convert()){
            iv_exchange.setVisibility(View.GONE);
        }else{
            iv_exchange.setVisibility(View.VISIBLE);
        }

        //兑换规则
        ConsOfAudio.exchange_rule = assetInfoModel.getExchange_rule();

        // Kept in a field as well as shown, because remindTimeCheck parses this text.
        remainTime = assetInfoModel.getDesc();
        tv_remainTime.setText(remainTime);

        // The listener is set again on each refresh; it opens the exchange confirmation, whose
        // confirm asks the presenter to exchange coins for time.
        iv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExchangeDialog();
            }
        });
    }

    /**
     * After a successful exchange the asset card is reloaded so that the remaining time shows the
     * new balance.
     */
    @Override
    public void exchangeTimeSuc() {
        mPresenter.loadAssetInfo();
        showCenterToast("兑换成功");
        LogUtil.d("exchange success");
    }

    /**
     * Any exchange failure is shown as the not-enough-coins dialog, with an offer to recharge; the
     * content argument is not shown.
     */
    @Override
    public void exchangeTimeErr(String content) {
        showEnAiBiNotEnoughDialog(content);
    }

    /**
     * 实名认证弹窗
     * @param is_real
     */
    @Override
    public void realNameCheck(boolean is_real) {
        // When the presenter reports the user as verified, the call check goes ahead with mType
        // and the partner's uid, which assumes the account has couple info.
        if(is_real){
            mPresenter.postCallCheck(String.valueOf(mType), AccountManager.getAccount().getCoupleInfo().getLoverUid());
        }else{
            RealNameCheckDialog dialog = new RealNameCheckDialog(getActivity());
            // The unverified case shows a dialog that cannot be closed by back or an outside tap;
            // its handle is kept so that realNameReportSuc can dismiss it.
            realNameCheckPop = new XPopup.Builder(getActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .customAnimator(new PopupAnimator() {
                        @Override
                        public void initAnimator() {
                            // The dialog starts at half size and fully clear before it grows in.
                            targetView.setScaleX(0.5f);
                            targetView.setScaleY(0.5f);
                            targetView.setAlpha(0f);
                            // The pivot is set in a posted task because the measured size is 0
                            // until layout; for example, a view 300 by 200 gets a pivot of 150,
                            // 100, so it scales from its center.
                            targetView.post(new Runnable() {
                                @Override
                                public void run() {
                                    targetView.setPivotX(targetView.getMeasuredWidth()/2);
                                    targetView.setPivotY(targetView.getMeasuredHeight()/2);
                                }
                            });
                        }

                        @Override
                        public void animateShow() {
                            // Also posted, so it runs after the pivot task and the growth starts
                            // from the center.
                            targetView.post(new Runnable() {
                                @Override
                                public void run() {
                                    targetView.animate().scaleX(1f)
                                            .scaleY(1f).alpha(1f)
                                            .setDuration(XPopup.getAnimationDuration())
                                            .setInterpolator(new FastOutSlowInInterpolator())
                                            .start();
                                }
                            });
                        }

                        @Override
                        public void animateDismiss() {
                            // Reverses the show animation, back to half scale and zero alpha.
                            targetView.animate().scaleX(0.5f)
                                    .scaleY(0.5f).alpha(0f)
                                    .setDuration(XPopup.getAnimationDuration())
                                    .setInterpolator(new FastOutSlowInInterpolator())
                                    .start();
                        }
                    })
                    .asCustom(dialog)
                    .show();
        }
    }

    /**
     * 实名认证上报成功
     */
    @Override
    public void realNameReportSuc() {
        // Null until an unverified check has shown the dialog, so a report with no dialog on
        // screen does nothing here.
        if(realNameCheckPop != null){
            realNameCheckPop.dismiss();
        }
    }

    @Override
    public void realNameReportFail(String title,String content) {
        // Failure dialogs appear only while this tab is visible to the user; otherwise the failure
        // is dropped without any notice.
        if(!isVisibleToUser){
            return;
        }
        RealNameErrorDialog dialog = new RealNameErrorDialog(getActivity(),title,content);
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * 拨打音视频请求成功
     */
    @Override
    public void showCallCheckSuc() {
        // The stored click source picks the next step; clickType still at its start value of 0
        // does nothing.
        if(clickType == CLICK_BANNER || clickType == CLICK_GAME_LIST){
            //顶部轮播跳转
            routerJump(jump);
        }else if(clickType == CLICK_GAME_DIALOG){
            //点击游戏图标
            startVoiceOrVideo();
        }

    }

    /**
     * 拨打音视频请求失败
     * @param errorBean
     * @param errorMsg
     */
    @Override
    public void showCallCheckFail(BizErrorData errorBean, String errorMsg) {

        // Code 663605 opens the time-not-enough dialog, whose exchange button leads to the
        // exchange confirmation; code 760305 and every other code just show the server message.
        if(errorBean.getCode() == 760305){
            showCenterToast(errorMsg);
        }else if(errorBean.getCode() == 663605){
            TimeNotEnoughDialog dialog = new TimeNotEnoughDialog(getActivity(), new TimeNotEnoughDialog.OnExClickListener() {
                @Override
                public void exchange() {
                    showExchangeDialog();
                }
            });

            new XPopup.Builder(getActivity())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .asCustom(dialog).show();
        }else{
            showCenterToast(errorMsg);
        }
    }

    /******************************* 逻辑区 *****************************************/
    private void realNameCheckProcess(){
        // The entry point for every checked call flow; mType, clickType and jump must already be
        // set by the caller.
        if(isRealCheck){
            mPresenter.realNameCheck();
        }else{
            mPresenter.postCallCheck(String.valueOf(mType), AccountManager.getAccount().getCoupleInfo().getLoverUid());
        }
    }

    /**
     * 兑换时长弹窗
     */
    private void showExchangeDialog(){
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle("恩爱币兑换时长");
        // Shows the rule text stored by the latest showAssetInfo; it is empty or null if no asset
        // info has arrived yet.
        dialog.setMessage(ConsOfAudio.exchange_rule);
        dialog.hasCancelButton();
        dialog.setCancelText("取消");
        dialog.setCancelTextColor(Color.parseColor("#007AFF"));
        dialog.setConfirmText("确定兑换");
        dialog.setConfirmTextColor(Color.parseColor("#007AFF"));
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // The dialog is closed before the request, and the result comes back through
                // exchangeTimeSuc or exchangeTimeErr.
                dialog.dismiss();
                mPresenter.exchangeTime();
            }
        });
        dialog.show();
    }

    /**
     * 余额不足弹窗
     */
    public void showEnAiBiNotEnoughDialog(String content){
        // Shown after a failed exchange; confirm leads to the recharge dialog.
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("您的恩爱币不足，是否前往充值？");
        dialog.hasCancelButton();
        dialog.setCancelText("关闭");
        dialog.setCancelTextColor(Color.parseColor("#007AFF"));
        dialog.setConfirmText("充值");
        dialog.setConfirmTextColor(Color.parseColor("#007AFF"));
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Only a successful payment reloads the asset card; cancel and failure do nothing.
                RechargeCoinDialog.showDialog(getActivity(), new RechargeCoinDialog.PayCoinListener() {
                    @Override
                    public void paySuccess() {
                        mPresenter.loadAssetInfo();
                    }

                    @Override
                    public void payCancel() {

                    }

                    @Override
                    public void payFail() {

                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 剩余时间是否不为0分钟
     */
    private boolean remindTimeCheck(){
        // Returns false only when the text contains 分钟 and what is left after removing it is
        // exactly "0": "0分钟" gives false, "15分钟" gives true, and text without 分钟 gives true.
        // remainTime must already be set by showAssetInfo.
        return !remainTime.contains("分钟") || !"0".equals(remainTime.replace("分钟", ""));
    }

    /**
     * 前往音视频通话
     */
    private void startVoiceOrVideo(){
        // Permissions are checked again because the game dialog path skips the earlier checks; any
        // missing permission stops the flow after the request.
        if (mType == VOICE) {
            if (!checkPermissionAudio()) {
                requestPermissionAudio();
                return;
            }
            // Marks this device as the caller in shared state before the chat screen opens with
            // the partner's id, nickname and avatar.
            ConsOfAudio.isOVOSender = true;
            Router.YiQiHai.createWCVoiceChatActivityStation()
                    .setIsBackGround(false)
                    .setIsSender(true)
                    .setTaId("" + AccountManager.getAccount().getCoupleInfo().getLoverUid())
                    .setTaNickname(AccountManager.getAccount().getCoupleInfo().getLoverNickname())
                    .setTaAvatar(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                    .start(this);
        } else {

            if (!checkPermissionAudio()) {
                requestPermissionAudio();
                return;
            }

            if (!checkPermissionCamera()) {
                requestPermissionCamera();
                return;
            }
            ConsOfAudio.isOVOSender = true;
            Router.YiQiHai.createWCVideoChatActivityStation()
                    .setIsBackGround(false)
                    .setIsSender(true)
                    .setTaId("" + AccountManager.getAccount().getCoupleInfo().getLoverUid())
                    .setTaNickname(AccountManager.getAccount().getCoupleInfo().getLoverNickname())
                    .setTaAvatar(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                    .start(this);
        }
    }

    @Override
    public void onPermissionAllowWithAudio() {
        super.onPermissionAllowWithAudio();
        // After audio is granted, a video call goes on to request the camera; nothing else follows
        // from this callback.
        if (mType == VIDEO && !checkPermissionCamera()) {
            requestPermissionCamera();
            return;
        }
    }

    /**
     * 实名认证上报
     * @param cert_name
     * @param cert_no
     */
    @Override
    public void postRealNameInfo(String cert_name, String cert_no) {
        // Comes from the real-name event; the result returns through realNameReportSuc or
        // realNameReportFail.
        mPresenter.realNameReport(cert_name,cert_no);
    }

    /**
     * 兑换恩爱币成功
     */
    @Override
    public void exchangeSuccess() {
        // Event callback after coins were exchanged elsewhere; refreshes the asset card.
        mPresenter.loadAssetInfo();
    }

    /**
     * 居中显示toast
     * @param text
     */
    private void showCenterToast(String text){
        // Empty or null text shows nothing, which also covers a toast jump without a message.
        if(TextUtils.isEmpty(text)){
            return;
        }
        View view = View.inflate(getActivity(), R.layout.view_toast_not_minized, null);
        TextView tv_toast = view.findViewById(R.id.tv_toast);
        tv_toast.setText(text);
        // The toast is centered and uses the inflated layout in place of the default view.
        Toast toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * 页面跳转
     * @param jump
     */
    private void routerJump(String jump){
        // The sender flag is set for every checked jump, before routing; routing errors are only
        // printed.
        ConsOfAudio.isOVOSender = true;
        try {
            Router.createStationWithUri(jump).start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
