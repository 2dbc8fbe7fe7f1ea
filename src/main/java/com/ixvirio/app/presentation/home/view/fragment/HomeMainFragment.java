/*
 * Runs the home screen's main panel and switches it between two layouts, depending on whether the
 * current user has a partner. A paired user gets a pull-to-zoom view with a couple header and an
 * app container; a single user gets a guide pager plus a partner-search panel with invite and
 * share buttons. Fragment lifecycle calls are forwarded to the injected presenter, which must
 * already be injected when onCreateView runs because it is used there. The layout is picked from
 * the repository's synced user on creation and again on relation-change callbacks, both through
 * onRelationChange(boolean). Share payloads are fetched over HTTP on first tap and cached in
 * fields for later taps.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.share.DefaultPlatformListener;
import com.ixvirio.app.classes.guide.GuideUtil;
import com.ixvirio.app.common.view.activity.PublicFragmentActivity;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackData;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyData;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.model.AppSettings;
import com.ixvirio.app.model.ConfigCenter;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.model.UserModel;
import com.ixvirio.app.presentation.home.presenter.HomeMainPresenter;
import com.ixvirio.app.presentation.home.view.HomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.RelationChangeListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.HomeMainGuideAdapter;
import com.ixvirio.app.presentation.home.view.widget.LoverSearchView;
import com.ixvirio.app.share.ShareConstant;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.FileUtils;
import com.ixvirio.app.utils.StringUtil;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页home 主界面
 */
public class HomeMainFragment extends BaseFragment implements View.OnClickListener,
        HomeMainView, ProfileChangedListener, RelationChangeListener {

    /**
     * Serves only as the parent passed to the inflate calls (attachToRoot false), so that inflated
     * views get the right layout params.
     */
    @BindView(R.id.ll_root)
    protected LinearLayout mRootLayout;

    /**
     * Holds the partner-search panel in single mode; showSignalView uses its visibility as the
     * record of whether the panel is currently shown.
     */
    @BindView(R.id.fl_single)
    protected FrameLayout mSingleLayout;

    /**
     * Its header, zoom view and content view are swapped by onRelationChange when the user
     * switches between single and paired.
     */
    @BindView(R.id.bounceListView)
    protected PullToZoomScrollViewEx bounceListView;

    /**
     * Receives this fragment through setView in onCreateView and is then driven by the lifecycle
     * overrides below.
     */
    @Inject
    protected HomeMainPresenter mHomeMainPresenter;
    /**
     * Inflated once in initViews and reused as the zoom header every time the user becomes paired.
     */
    private RelativeLayout mZoomView;
    @Inject
    protected UserRepository mUserRepository;

    /**
     * Paired-mode scroll content, inflated once in initViews and reused on each switch.
     */
    private View mAppsContainer;
    /**
     * Created lazily when the single panel is shown and nulled when it is hidden, so the next show
     * builds a fresh view.
     */
    private LoverSearchView mSearchLoverView = null;
    /**
     * Cached response for the single share; null means it has not been fetched yet, and it is
     * assigned only on a successful request.
     */
    private JSONObject mSingleShareInfo = null;
    /**
     * Cached response for the invite share; it follows the same null-until-success rule as
     * mSingleShareInfo.
     */
    private JSONObject mInviteShareData = null;

    /**
     * Read in onCreateView before initViews, because a paired user's header height is computed
     * from it during initViews.
     */
    private int mScreenHeight;

    /**
     * The waiting dialog currently tracked by showWaiting; it is null when none is tracked.
     */
    private HintDialog waitingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mScreenHeight = ScreenUtils.getScreenHeight(getContext());
        View view = inflater.inflate(R.layout.fragment_home_main, container, false);
        // Binding must come before initViews, which uses mRootLayout, mSingleLayout and
        // bounceListView.
        ButterKnife.bind(this, view);
        // Registers the view before the two data requests, so that their results have a target.
        mHomeMainPresenter.setView(this);
        mHomeMainPresenter.getUserMainInfo();
        mHomeMainPresenter.getCoupleInfo(true);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHomeMainPresenter.create();
    }

    private void initViews() {
        bounceListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAppsContainer = LayoutInflater.from(getContext()).inflate(R.layout.view_home_main_apps_container, mRootLayout, false);
        mZoomView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_home_main_couple_view, mRootLayout, false);
        bounceListView.setParallax(false);
        // Sets the initial mode from the locally synced user; later switches arrive through
        // onRelationChange(UserModel).
        onRelationChange(mUserRepository.syncUser().isSingle());
    }

    /**
     * Uses the layout's current visibility as a guard, so calling it twice with the same value
     * does nothing the second time. For example, true followed by true adds the panel only once.
     */
    private void showSignalView(boolean visibility) {
        if (visibility) {
            if (mSingleLayout.getVisibility() != View.VISIBLE) {
                mSingleLayout.removeAllViews();
                if (mSearchLoverView == null) {
                    mSearchLoverView = new LoverSearchView(getContext());
                    // In this panel the divider is hidden and the profile button is shown, and the
                    // button opens HomeSettingsFragment with an empty Bundle.
                    View divider = mSearchLoverView.findViewById(R.id.divider_original);
                    divider.setVisibility(View.GONE);
                    View profileBtn = mSearchLoverView.findViewById(R.id.btn_profile);
                    profileBtn.setVisibility(View.VISIBLE);
                    profileBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            PublicFragmentActivity.openFragment(getActivity(), HomeSettingsFragment.class, new Bundle());
                        }
                    });
                }

                // Re-registered on every show, so the invite and single buttons always call back
                // into this fragment's share flows.
                mSearchLoverView.setOnInviteListener(new LoverSearchView.OnLoverSearchListener() {
                    @Override
                    public void onInvite() {
                        inviteShare();
                    }

                    @Override
                    public void onSingle() {
                        singleShare();
                    }
                });
                mSingleLayout.addView(mSearchLoverView);
                mSingleLayout.setVisibility(View.VISIBLE);

            }
        } else {
            if (mSingleLayout.getVisibility() != View.GONE) {
                mSingleLayout.removeAllViews();
                // Dropping the reference means a later show builds a new LoverSearchView instead
                // of re-adding the detached one.
                mSearchLoverView = null;
                mSingleLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Casts the host to HomeActivity to reach its component, so hosting this fragment in any
        // other activity throws ClassCastException here.
        DaggerHomeFragmentComponent.builder()
                .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    public void renderInfo(User user) {

    }

    @Override
    public void onStart() {
        super.onStart();
        mHomeMainPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mHomeMainPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHomeMainPresenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes user info on every resume, not only on creation.
        mHomeMainPresenter.getUserMainInfo();
        mHomeMainPresenter.resume();
        // The abnormal-exit check runs only while the fragment is attached and visible, the user
        // is paired, and GuideUtil.isFirsIntHome() returns false.
        if (isAdded() && !isHidden() && !mUserRepository.syncUser().isSingle() && !GuideUtil.isFirsIntHome()) {
            abnormallyExit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mHomeMainPresenter.pause();
    }

    /**
     * Counts a likely process kill and may show a tip linking to the help page. It returns early
     * if the help URL is empty, if no app id was saved (stored 0), if the app or daemon pid equals
     * its saved value, or if more than a minute has passed since start. For example, with saved
     * ids 1200 and 1201, current ids 1500 and 1501, and a start 20 s ago, the event is counted.
     */
    public void abnormallyExit() {
        String helpPageUrl = ConfigCenter.getHelpPage();
        //如果help页是空的话
        if (StringUtil.isEmpty(helpPageUrl)) {
            return;
        }

        //判断有没有异常退出: 启动不到1分钟, 并且上次的应用id和daemon id都与这次不一样, 表示中途进程被杀死了。
        int lastAppId = AppSettings.getInt("app_id", 0);
        int lastProtectId = AppSettings.getInt("daemon_id", 0);
        // Looks up both process ids by name, so that they can be compared with the ids saved under
        // "app_id" and "daemon_id".
        int appId = IxvirioUtils.getProcessIdByName("com.ixvirio.app");
        int protectId = IxvirioUtils.getProcessIdByName("com.ixvirio.app:daemon");
        long startTs = super.getActivityComponent()
                .appInfo()
                .getStartTs();
        // Elapsed milliseconds since the start time recorded by the activity component's app info;
        // the check below allows less than 60000.
        long intervalTs = System.currentTimeMillis() - startTs;
        LogUtil.d("intervalTs = {}", intervalTs);
        //首次打开app的时候为0
        if (lastAppId == 0) {
            return;
        }

        //正常情况下是lastAppId和appId是不相等的
        if (lastAppId == appId) {
            return;
        }

        //appid和daemon id都不相等时才算异常退出
        if (lastProtectId == protectId) {
            return;
        }

        //只统计启动1分钟内的情况
        if (intervalTs >= 60 * 1000) {
            return;
        }
        int exit_abnormaliy_count = AppSettings.getInt("exit_abnormaliy_count", 0);
        // The counter is incremented in storage, but the test below uses the value read before the
        // increment. Counts 0, 3, 6… pass, so the tip can appear on the 1st, 4th, 7th… counted
        // exit.
        AppSettings.setInt("exit_abnormaliy_count", exit_abnormaliy_count + 1);
        //格式: 版本号:是否提示
        String[] need_tip = AppSettings.getString("abnormaliy_need_tip", Ixvirio.getInstance().appVer + ":1").split(":");
        //每三次提示一次
        if (exit_abnormaliy_count % 3 == 0 && (!need_tip[0].equals(Ixvirio.getInstance().appVer) || need_tip[0].equals(Ixvirio.getInstance().appVer) && need_tip[1].equals("1"))) {
            TipDialog tipDialog = new TipDialog(getContext());
            tipDialog.setRightButtonTextColor(TipDialog.CONFIRM_COLOR);
            tipDialog.showTip(R.string.exit_abnormaliy, R.string.no_tip, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View v) {
                    dialog.dismiss();
                    // Writes the current version with flag 0, which suppresses the tip until
                    // appVer changes.
                    AppSettings.setString("abnormaliy_need_tip", Ixvirio.getInstance().appVer + ":0");
                }
            }, R.string.about_permission, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View v) {
                    dialog.dismiss();
                    // The second button opens the help URL in a web view.
                    IxvirioUtils.jump2WebViewActivityForPermission(dialog.getContext(), helpPageUrl, "process");
                }
            });

        }

    }

    /**
     * Dismisses any previous dialog first, so only one waiting dialog is tracked at a time;
     * nothing is shown while the fragment is being removed.
     */
    public void showWaiting() {
        hideWaiting();
        if (!isRemoving()) {
            waitingDialog = HintDialog.showWaiting(getContext());
            waitingDialog.setCancelable(true);
            if (!waitingDialog.isShowing() && !isRemoving()) {
                if (!(waitingDialog instanceof Dialog)) {
                    waitingDialog.show();
                } else {
                    VdsAgent.showDialog(waitingDialog);
                }
            }
        }
    }

    public void hideWaiting() {
        if (!isRemoving() && waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        // Cleared even when the dismiss was skipped because the fragment is being removed.
        waitingDialog = null;
    }

    @Override
    public void onGetCoupleInfo(HomeMainCoupleInfoModel homeMainCoupleInfoModel) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 is handled: the path of the returned URI is taken as a photo, and it
        // is uploaded through the presenter behind a waiting dialog; an empty path is ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 5:
                    String imgPath = data.getData().getPath();
                    if (!imgPath.isEmpty()) {
                        showWaiting();
                        mHomeMainPresenter.uploadCouplePhoto(imgPath);
                    }
                    break;
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only reports the click to VdsAgent; no view here routes clicks to this listener.
        VdsAgent.onClick(this, v);
    }

    @Override
    public void renderMyWeatherAndLocation(WeatherData weatherData) {

    }

    @Override
    public void renderLoverWeatherAndLocation(WeatherData weatherData) {

    }

    @Override
    public void onRelationChange(UserModel model) {
        // A lover id of 0 or less counts as single; for example, 0 gives the single layout and 42
        // gives the paired one.
        onRelationChange(model.getLoverId() <= 0);
    }

    private void onRelationChange(boolean single) {
        LogUtil.d("onRelationChange {} ", single);
        if (single) {
            // Single mode hides the header, disables zoom and builds a new guide view on every
            // switch. It also removes the two stored home-mode messages.
            bounceListView.setHideHeader(true);
            bounceListView.setZoomEnabled(false);
            View guideView = buildSingleGuideView();
            bounceListView.setScrollContentView(guideView);
            HomeModeSettings.removeMessage("home_mode.msg");
            HomeModeSettings.removeMessage("home_lover_mode.msg");
        } else {
            // Paired mode requests user info again and restores the shared zoom view and app
            // container.
            mHomeMainPresenter.getUserMainInfo();
            bounceListView.setZoomView(mZoomView);
            bounceListView.setScrollContentView(mAppsContainer);
            // Header height is the screen height minus 322 dp. For example, a 1920 px screen where
            // 322 dp converts to 966 px gives a 954 px header.
            int height = mScreenHeight - ScreenUtils.dip2px(getContext(), 322);
            LogUtil.d("height = {}", height);
            LinearLayout.LayoutParams onCoverClickView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            bounceListView.setHeaderLayoutParams(onCoverClickView);
            bounceListView.setZoomEnabled(true);
            bounceListView.setHideHeader(false);

        }
        // Runs last, so the search panel's visibility matches the mode that was just applied.
        showSignalView(single);
    }

    /**
     * The first tap fetches the share payload; later taps reuse mSingleShareInfo without a
     * request.
     */
    public void singleShare() {
        if (mSingleShareInfo == null) {
            getSingleShareInfo();
        } else {
            shareSingle(mSingleShareInfo);
        }

    }

    private void getSingleShareInfo() {
        final HintDialog hintDialog = HintDialog.showWaiting(getActivity());
        // The waiting dialog is shown in onStart. Success caches the payload and opens the share
        // sheet; a numeric error shows a share_null error for 1500 ms; an HttpErrMsg error is
        // passed to the base handler and then the dialog is dismissed.
        HttpHelper httpHelper = new HttpHelper(new HttpResponse(getActivity()) {
            @Override
            public void onStart() {
                if (!(hintDialog instanceof Dialog)) {
                    hintDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) hintDialog);
                }
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                hintDialog.dismiss();
                mSingleShareInfo = data;
                shareSingle(data);
            }

            @Override
            public void onError(int code) {
                hintDialog.dismiss();
                HintDialog.showError(getContext(), R.string.share_null, 1500);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                hintDialog.dismiss();
            }
        });
        httpHelper.getSingleShareInfo();
    }

    /**
     * Builds share data from the payload; optString yields an empty string for a missing key. The
     * thumbnail set later from the bundled weChatIcon.png copy in the cache directory replaces the
     * thumb_image_url value, and share type 4 is used.
     */
    private void shareSingle(JSONObject jsonObject) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(jsonObject.optString("title"));
        shareInfo.setContent(jsonObject.optString("content"));
        shareInfo.setShortContent(jsonObject.optString("short_content"));
        shareInfo.setImageUrl(jsonObject.optString("image_url"));
        shareInfo.setThumbUrl(jsonObject.optString("thumb_image_url"));
        shareInfo.setShareType(4);
        shareInfo.setThumbUrl(FileUtils.copyFromAssets("weChatIcon.png", FileUtils.CACHE_BASE_PATH, "weChatIcon2.png"));
        shareInfo.setShareUrl("https://share.example");
        shareInfo.setPlatforms(ShareConstant.DEFAULT_SHARE_PLATFORMS);
        ShareHelper mShareHelper = new ShareHelper(getActivity(), shareInfo, new DefaultPlatformListener());
        mShareHelper.showShare(R.string.home_single_share_title);
    }

    /**
     * Same fetch-once, then reuse-the-cache rule as singleShare, here for the invite payload.
     */
    private void inviteShare() {
        if (mInviteShareData == null) {
            getInviteShare();
        } else {
            inviteLover(mInviteShareData);
        }
    }

    private void getInviteShare() {
        final HintDialog hintDialog = HintDialog.showWaiting(getActivity());
        // Same callback pattern as getSingleShareInfo, but a success caches mInviteShareData.
        HttpHelper httpHelper = new HttpHelper(new HttpResponse(getActivity()) {
            @Override
            public void onStart() {
                if (!(hintDialog instanceof Dialog)) {
                    hintDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) hintDialog);
                }
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                hintDialog.dismiss();
                mInviteShareData = data;
                inviteLover(mInviteShareData);
            }

            @Override
            public void onError(int code) {
                hintDialog.dismiss();
                HintDialog.showError(getContext(), R.string.share_null, 1500);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                hintDialog.dismiss();
            }
        });
        httpHelper.getInviteShareInfo();
    }

    /**
     * Short content ends up equal to content because it is reassigned after the payload value.
     * Both image and thumbnail point to the cached copy of the bundled icon rather than to any
     * payload URL.
     */
    private void inviteLover(final JSONObject inviteShareData) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(inviteShareData.optString("title"));
        shareInfo.setContent(inviteShareData.optString("content"));
        shareInfo.setShortContent(inviteShareData.optString("short_content"));
        shareInfo.setPlatforms(ShareConstant.DEFAULT_INVITE_LOVER_PLATFORMS);
        shareInfo.setShortContent(shareInfo.getContent());
        shareInfo.setShareUrl("https://share.example");
        String localPath = FileUtils.copyFromAssets("weChatIcon.png", FileUtils.CACHE_BASE_PATH, "weChatIcon2.png");
        shareInfo.setImageUrl(localPath);
        String localPath2 = FileUtils.copyFromAssets("weChatIcon.png", FileUtils.CACHE_BASE_PATH, "weChatIcon2.png");
        shareInfo.setThumbUrl(localPath2);
        shareInfo.setShareType(4);
        final ShareHelper mShareHelper = new ShareHelper(getActivity(), shareInfo, new DefaultPlatformListener());
        mShareHelper.showShare(R.string.home_invite_share_title);
    }


    /**
     * Adds one indicator dot per adapter page, each 5 dp square with 3 dp margins on both sides,
     * and selects the dot whose index equals the pager's current item. For example, with 3 pages
     * at item 0, dot 0 starts selected.
     */
    private View buildSingleGuideView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_home_main_guide_container, mRootLayout, false);
        final ViewPager guidePager = (ViewPager) view.findViewById(R.id.vp_guide);
        final LinearLayout indicator = (LinearLayout) view.findViewById(R.id.indicator);
        guidePager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        final HomeMainGuideAdapter guideAdapter = new HomeMainGuideAdapter(getContext());
        guidePager.setAdapter(guideAdapter);
        for (int i = 0; i < guideAdapter.getCount(); i++) {
            ImageView imageViewControl = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 5), ScreenUtils.dip2px(getContext(), 5));
            layoutParams.leftMargin = ScreenUtils.dip2px(getContext(), 3);
            layoutParams.rightMargin = ScreenUtils.dip2px(getContext(), 3);
            imageViewControl.setLayoutParams(layoutParams);
            imageViewControl.setImageResource(R.drawable.photopreview_image_page_indicator_selector);
            imageViewControl.setSelected(guidePager.getCurrentItem() == i);
            indicator.addView(imageViewControl);
        }
        guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On each page change, dot i is selected only when i equals the new position, so
                // the previous dot is deselected.
                for (int i = 0; i < guideAdapter.getCount(); i++) {
                    View imageView = indicator.getChildAt(i);
                    imageView.setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    @Override
    public void onProfileUpdate() {
        // A profile change reloads both the user info and the couple info.
        LogUtil.d("onProfileUpdate");
        mHomeMainPresenter.getUserMainInfo();
        mHomeMainPresenter.getCoupleInfo(true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        // Returns the host activity, which Android gives as null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void renderLoveTrackRecycleView(List<LoveTrackData> loveTrackDatas, boolean isFirstPage) {

    }

    @Override
    public void renderNewReply(int count) {

    }

    @Override
    public void showExceptionDialog(HttpError httpError) {

    }

    @Override
    public void onTrackDelete(long id, boolean isDelete) {

    }

    @Override
    public void onCommentDeleted(LoveTrackReplyData commentId, boolean delComment) {

    }

    @Override
    public void onCommentComplete(LoveTrackReplyData commentId, boolean isComment) {

    }

    @Override
    public void onAdDelete(LoveTrackData position, boolean delComment) {

    }

    @Override
    public void insertNewTrackAd(@NonNull List<LoveTrackData> newAdDatas, boolean isShowNewAd) {

    }

    @Override
    public int getTrackContentLength() {
        // Always reports a length of 0.
        return 0;
    }
}
