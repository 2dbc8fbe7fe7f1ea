/*
 * Hosts a web page, usually a game, in an XeaWebView and lets that page drive native features:
 * payment, sharing, login, image upload, location, downloads, ads and forum actions. The page
 * reaches native code three ways: navigations to xiaoenaisdk URLs, handled in
 * shouldOverrideUrlLoading; prompt() messages, passed to JsBridgeCenter in onJsPrompt; and the
 * java_obj JavaScript interface. Results go back by loading javascript: URLs that call window
 * functions such as xeaWebViewCallback, payCallback or uploadCallback. onCreate reads the station
 * and builds the signed URL, initView wires the clients, and only then does the posted first load
 * run. Fields hold request state between a page request and its later result, such as pending
 * chooser callbacks, pay state and upload credentials.
 */
package com.ixvirio.app.classes.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.api.jsbridge.JsCacheApi;
import com.dorrotro.common.api.jsbridge.JsGetAccountApi;
import com.dorrotro.common.api.jsbridge.JsGetAdsParamsApi;
import com.dorrotro.common.api.jsbridge.JsGetDnsApi;
import com.dorrotro.common.api.jsbridge.JsLocationApi;
import com.dorrotro.common.api.jsbridge.JsOpenPhotoApi;
import com.dorrotro.common.api.jsbridge.JsPhotoBase64Api;
import com.dorrotro.common.api.jsbridge.JsPhotoInfoApi;
import com.dorrotro.common.api.jsbridge.JsRouterApi;
import com.dorrotro.common.api.jsbridge.JsSignatureApi;
import com.dorrotro.common.api.jsbridge.JsTitleApi;
import com.dorrotro.common.api.jsbridge.JsUploadPhotoApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.game.WebGameStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.NetworkTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.tools.UrlTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.common.util.PermissionUtil;
import com.dorrotro.feature.account.jsbridge.JsBindPhoneApi;
import com.dorrotro.feature.account.jsbridge.JsSendSmsApi;
import com.dorrotro.feature.packet.jsbridge.JsOpenBankApi;
import com.dorrotro.feature.packet.jsbridge.JsOpenSuccessApi;
import com.dorrotro.feature.packet.jsbridge.JsReceivePacketApi;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.jsbridge.JsBridgeApiHookInterface;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.jsbridge.JsBridgeCenter;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.pay.PayListener;
import com.dorrotro.lib.pay.PaymentHelper;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.ui.widget.alpha.AlphaImageButton;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ConvertUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.NetworkUtils;
import com.dorrotro.lib.utils.SDCardUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.RelationController;
import com.ixvirio.app.classes.common.event.WebViewEvent;
import com.ixvirio.app.classes.common.webview.sdkVideo.JsSdkCreateAdsApi;
import com.ixvirio.app.classes.common.webview.sdkVideo.JsSdkFreedAdApi;
import com.ixvirio.app.classes.common.webview.sdkVideo.JsSdkPreloadAdApi;
import com.ixvirio.app.classes.common.webview.sdkVideo.JsSdkShowAdApi;
import com.ixvirio.app.classes.common.webview.sdkVideo.JsSdkVideoAdApi;
import com.ixvirio.app.classes.forum.ForumReportTools;
import com.ixvirio.app.classes.street.pay.StreetPayBaseActivity;
import com.ixvirio.app.classes.street.pay.state.PayTask;
import com.ixvirio.app.classes.street.pay.state.PayTaskPay;
import com.ixvirio.app.classes.street.widget.StreetOrderPayDialog;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.forum.ForumShareStaticsUseCase;
import com.ixvirio.app.domain.model.forum.ForumUserInfo;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.jalrario.trade.android.sdk.webview.WebViewLoadingIntercept;
import com.ixvirio.app.model.Forum.Reply;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.net.CustomStartUpHelper;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.ImageUploader;
import com.ixvirio.app.net.WebAuthHttpHelper;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;
import com.ixvirio.app.presentation.internal.di.components.DaggerIxvirioActivityComponent;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioActivityModule;
import com.ixvirio.app.service.DownloadService;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.ui.component.view.webview.XeaWebChromeClient;
import com.ixvirio.app.ui.component.view.webview.XeaWebView;
import com.ixvirio.app.utils.UrlUtil;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.Base64Utils;
import com.ixvirio.app.utils.extras.EncrUtil;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.xads.XAdsManager;
import com.ixvirio.xads.XAdsManagerFactory;
import com.ixvirio.xads.XAdsVideoListener;
import com.ixvirio.xads.entity.AdError;

import dagger.Lazy;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 游戏网页界面
 *
 */
public class WebGameActivity extends StreetPayBaseActivity implements PlatformShareActionListener, WebViewEvent {

    /**
     * Request code for the account page opened by gotoBindPhonePage; onActivityResult matches it
     * and then loads the success or failure URL that the page supplied with the request.
     */
    public static final int BIND_PHONE_REQ_CODE = 0x1003;
    public static final String JAVASCRIPT_PREFIX = "javascript:";
    /**
     * Prefix for calls into the page's window object; callers append "." and a call, e.g. CALLBACK
     * + ".signCallback('x')" becomes "javascript:window.signCallback('x')".
     */
    public static final String CALLBACK = JAVASCRIPT_PREFIX + "window";
    public static final String MZD_PREFIX = "window";

    /**
     * Request codes for forum pages started for a result; the reply code brings back a reply that
     * onActivityResult hands to the page's replyCallback.
     */
    public static final int FORUM_REPLY_REQ_CODE = 0x101;
    public static final int FORUM_REPORT_REQ_CODE = 0x103;
    /**
     * Report kinds passed to ForumReportTools; report() picks 3 when the page sends type 0 and 4
     * for any other type.
     */
    public static final int FORUM_REPORT = 3;
    public static final int FORUM_ACTIVITY_REPORT = 4;
    /**
     * Loaded over a failed page by onPageLoadFail so broken content is replaced; onPageFinish
     * ignores this URL so the blank page fires no page events.
     */
    private static final String BLANK_URL = "about:blank";

    /**
     * Statistics use case run by MyPlatformShareActionListener each time a page-initiated share
     * starts; onDestroy unsubscribes it.
     */
    @Inject
    @Named("forum_share_statics")
    protected UseCase mForumShareStaticsUseCase;
    @Inject
    protected ForumUserRepository mForumUserRepository;
    /**
     * Lazy, so ForumHelper is built only on the first get(), which happens in the reply checks of
     * isCanReply and getLevelSeconds.
     */
    @Inject
    protected Lazy<ForumHelper> mForumHelper;

    private XeaWebView webView;
    private XeaWebChromeClient mWebChromeClient = null;
    /**
     * Gets the first chance at every resource request and at retrying a failed main load; see
     * shouldInterceptRequest and onReceivedError.
     */
    private WebViewLoadingIntercept webViewLoadingIntercept;
    private WebViewClient webViewClient = null;
    private View mProgressView;
    private RelativeLayout mNonVideoLayout;
    private RelativeLayout mVideoLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AlphaImageButton shareBtn;
    private View mRetryView;
    private PaymentHelper mPaymentHelper;
    /**
     * The launch page. constructParams rewrites it to the URL with appended query parameters, and
     * the retry button, the refresh listener and a successful phone binding all reload this value.
     */
    private String urlString = null;
    /**
     * Optional external link from the station, opened once the window first appears, on top of the
     * page.
     */
    private String deepLink = null;
    private String titleString = null;
    private String from;
    /**
     * Read from the station: exitNeedConfirm sends the back button through showExitConfirmDialog,
     * and hasShareBtn must be true for the share button to appear.
     */
    private Boolean exitNeedConfirm = false, hasShareBtn = false;
    private String shareTitle;
    private String shareContent;
    /**
     * Launch arguments parsed from the intent in initData; sharePage and initTitleBarView read it
     * again later.
     */
    private WebGameStation station;
    private StreetOrderPayDialog mPayDialog = null;
    /**
     * Order ids and price from the last pay request; kept in fields because the channel dialog's
     * click handler starts the payment after pay() has already returned.
     */
    private long[] mIds = null;
    private int mTotalPrice = 0;

    /**
     * Debug panel with a URL field and a load button; initView decides whether it is visible.
     */
    private View mDebugLayout;
    private EditText mDebugEdit;
    private TextView mDebugBtn;

    /**
     * Sent to internal pages as the isNightMode query parameter by constructParams.
     */
    private boolean isNightTheme = false;
    /**
     * Copied from the station in onCreate; the download listener ignores page downloads unless it
     * is true.
     */
    private boolean downloadEnable = false;

    /**
     * Gate that JsBridgeCenter consults before running a bridge API; built in onCreate and
     * registered again on each onResume.
     */
    private JsBridgeApiHookInterface jsBridgeApiHookInterface;
    /**
     * Created in initData and used by the ad methods of java_obj.
     */
    private XAdsManager xAdsManager;

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerIxvirioActivityComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .ixvirioActivityModule(new IxvirioActivityModule())
                .build().inject(this);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The navigation bar is hidden before super.onCreate sets up the content, and hidden again
        // on every window focus change.
        NavigationBarlUtil.hideNavigationBar(this);
        super.onCreate(savedInstanceState);
        // initData must run first: the station supplies urlString, isNightTheme and the ads
        // manager that the following steps read.
        initData();

        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(urlString)) {
            urlString = urlString.trim();
            // constructParams appends query parameters to urlString in place and returns the ts
            // and sig pair sent as extra HTTP headers on the first load; for a non-http or
            // external URL the map stays empty.
            params = constructParams(urlString);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        initView();
        setTitle(titleString);

        AndroidBug5497Workaround.assistActivity(this);

        LogUtil.d("url = {}", urlString);
        // With no station URL, a link in the profile scheme may carry the page in its url query
        // parameter; a URL that fails WebViewActivity.isTrustedUrl goes to the browser instead.
        if (StringUtils.isEmpty(urlString)) {
            Uri uri = getIntent().getData();
            if (null != uri && Uri.parse("ixvirio://profile").getScheme().equals(uri.getScheme())) {
                String url = uri.getQueryParameter("url");
                // A link from outside the app may name any page: only the app's own pages load here,
                // with its bridge and actions; any other page opens in the browser.
                if (WebViewActivity.isTrustedUrl(url)) {
                    urlString = url;
                } else if (!StringUtils.isEmpty(url)) {
                    goToBrowse(url);
                    finish();
                }
            }
            // The deep-link URL is extended and signed the same way as a station URL.
            if (!StringUtils.isEmpty(urlString)) {
                params = constructParams(urlString);
            }
        }
        LogUtil.d("loadUrl urlString {}", urlString);
        // Remote debugging of page content is turned on only for non-release builds, and only on
        // KitKat or later, where the static method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                !AppTools.getBuildType().equals("release")) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        downloadEnable = station.getXeaDownload();
        final Map<String, String> finalParams = params;
        // The load is posted so it runs after the view is attached; finalParams exists because
        // params is reassigned above and a lambda can only capture an effectively final local.
        webView.post(() -> webView.loadUrl(urlString, finalParams));
        EventBus.register(this);

        // Allows a bridge call when the current page passes WebViewActivity.isTrustedUrl or the
        // build is not release. Otherwise, if the call has a callback and its API extends
        // BaseJsBridgeApi, it answers with an "url is not internal" error built by that API, then
        // returns false to stop the call.
        jsBridgeApiHookInterface = (context, jsApi, callbackId, callback, data) -> {
            if (WebViewActivity.isTrustedUrl(webView.getUrl())) {
                return true;
            }
            if (!AppTools.getBuildType().equals("release")) {
                return true;
            }
            if (callback != null) {
                if (jsApi instanceof BaseJsBridgeApi) {
                    BaseJsBridgeApi baseJsApi = (BaseJsBridgeApi) jsApi;
                    JSONObject jsonObject = baseJsApi.createErrorJson("url is not internal");
                    String json = baseJsApi.createCallbackData(jsonObject);
                    callback.onResult(json);
                }
            }
            return false;
        };
        // Registers this activity as the bridge context and maps each bridge path to its handler
        // class; prompt messages reach these through JsBridgeCenter.action in onJsPrompt.
        // "api/v1/login" and "api/v1/loginasync" share JsLoginApi.
        JsBridgeCenter.getInstance().registeContext(this);
        JsBridgeCenter.getInstance().registerApi("utils/openPhoto", JsOpenPhotoApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/getImageBase64", JsPhotoBase64Api.class);
        JsBridgeCenter.getInstance().registerApi("utils/getImageInfo", JsPhotoInfoApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/uploadPhoto", JsUploadPhotoApi.class);
        JsBridgeCenter.getInstance().registerApi("api/v1/login", JsLoginApi.class);
        JsBridgeCenter.getInstance().registerApi("event/score", JsAppStoreScoreApi.class);
        JsBridgeCenter.getInstance().registerApi("event/config", JsAppThemeApi.class);
        JsBridgeCenter.getInstance().registerApi("api/v1/loginasync", JsLoginApi.class);
        JsBridgeCenter.getInstance().registerApi("api/v1/location", JsLocationApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/share", JsShareApi.class);

        JsBridgeCenter.getInstance().registerApi("router", JsRouterApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/signature", JsSignatureApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/getDns", JsGetDnsApi.class);
        JsBridgeCenter.getInstance().registerApi("event/getAccount", JsGetAccountApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/ads/params", JsGetAdsParamsApi.class);
        JsBridgeCenter.getInstance().registerApi("event/bank/open", JsOpenBankApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/cache", JsCacheApi.class);
        JsBridgeCenter.getInstance().registerApi("event/receivePacket", JsReceivePacketApi.class);
        JsBridgeCenter.getInstance().registerApi("event/bindPhone", JsBindPhoneApi.class);
        JsBridgeCenter.getInstance().registerApi("event/openSuccess", JsOpenSuccessApi.class);

        JsBridgeCenter.getInstance().registerApi("event/showRewardVideoAd", JsRewardVideoAdApi.class);
        JsBridgeCenter.getInstance().registerApi("event/closeCurrentPage", JsCloseApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/changeTitle", JsTitleApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/sendSms", JsSendSmsApi.class);
        JsBridgeCenter.getInstance().registerApi("ads/queryAdsStatus", JsSdkVideoAdApi.class);
        JsBridgeCenter.getInstance().registerApi("ads/createAdsInstance", JsSdkCreateAdsApi.class);
        JsBridgeCenter.getInstance().registerApi("ads/preLoadAds", JsSdkPreloadAdApi.class);
        JsBridgeCenter.getInstance().registerApi("ads/showAds", JsSdkShowAdApi.class);
        JsBridgeCenter.getInstance().registerApi("ads/freedAds", JsSdkFreedAdApi.class);
        JsBridgeCenter.getInstance().registerApi("game/invite", JsGameInviteApi.class);
        JsBridgeCenter.getInstance().registerApi("game/buyCoin", JsGameRechargeApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/setBackBtnBackRoot", JsCloseWebApi.class);

    }

    /**
     * Copies launch arguments from the intent's station into fields and creates the ads manager;
     * nothing is loaded or shown here apart from the optional notice.
     */
    private void initData() {
        station = Router.Game.getWebGameStation(getIntent());
        urlString = station.getUrl();
        deepLink = station.getDeepLink();
        titleString = station.getTitle();

        // A station that carries a URI may use its click URL when it has no explicit URL, and may
        // carry a notice to show once.
        if (station.getUri() != null) {
            if (null == urlString) {
                urlString = station.getClickUrl();
            }

            String id = station.getId();
            String alertContent = station.getAlertContent();
            String alertTitle = station.getAlertTitle();
            // The notice needs both an id and content; alertThirdPartyClaim then skips ids already
            // acknowledged.
            if (id != null && alertContent != null) {
                alertThirdPartyClaim(id, alertTitle, alertContent);
            }
        }

        exitNeedConfirm = station.getNeedConfirm();
        hasShareBtn = station.getHasShareButton();
        isNightTheme = station.getIsNight();
        from = station.getFrom();
        shareTitle = station.getShareTitle();
        shareContent = station.getShareContent();
        xAdsManager = XAdsManagerFactory.createXAdsManagerApiImpl();
    }

    /**
     * Finds the views, hides the floating window, pauses background music, sets up the WebView and
     * then the debug, refresh and retry controls. An exception from pausing the music is only
     * printed and setup continues.
     */
    private void initView() {
        webView = findViewById(R.id.extentionCommonWebView);

        mDebugLayout = findViewById(R.id.webview_debug_layout);
        mDebugEdit = findViewById(R.id.webview_debug_edit);
        mDebugBtn = findViewById(R.id.webview_debug_btn);

        mNonVideoLayout = findViewById(R.id.non_video_layout);
        mVideoLayout = findViewById(R.id.video_layout);
        mProgressView = findViewById(R.id.progressView);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        //隐藏topbar
        findViewById(R.id.tl_topbar).setVisibility(View.GONE);
        FloatingView.get().hide();
        try {
            StarrySky.with().pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initWebView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes InJavaScriptLocalObj to page scripts as window.java_obj; onPageFinish relies
            // on this name to send the share meta tag back. It is added only on API 17 and later,
            // where only @JavascriptInterface methods are reachable from the page.
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        }

        int progressViewColor = SkinManager.getInstance()
                .getSkinCompatResources()
                .getColor(R.color.web_progress_view_color);

        webView.setProgressbarColor(progressViewColor);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setProgressbarSize(ScreenUtils.dip2px(this, 4.0f));
        // 下拉刷新设置
        mSwipeRefreshLayout.setColorSchemeColors(progressViewColor);
        // Refresh reloads urlString, not the current page URL, so it returns to the launch page;
        // refreshing is then disabled just below, so the listener stays unused until it is
        // enabled.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            LogUtil.d("reload = {}", webView.getUrl());
            webView.loadUrl(urlString);
        });
        //不开启下拉刷新
        mSwipeRefreshLayout.setEnabled(false);

        // Loads whatever URL was typed into the debug field, unsigned and without extra headers.
        mDebugBtn.setOnClickListener(v -> {
            String url = mDebugEdit.getText().toString();
            webView.loadUrl(url);

        });
        // The debug panel shows only when the app preference webview_debug is true and the build
        // is not release.
        boolean debug = SPTools.getAppSP().getBoolean("webview_debug", false);
        if (AppTools.getBuildType().equals("release")) {
            debug = false;
        }
        mDebugLayout.setVisibility(debug ? View.VISIBLE : View.GONE);

        mRetryView = findViewById(R.id.tv_retry);
        // Retry reloads the launch URL; onPageLoadStart hides the retry view again when that load
        // starts.
        mRetryView.setOnClickListener(v -> webView.loadUrl(urlString));

    }

    private void initWebView() {
        webViewLoadingIntercept = new WebViewLoadingIntercept();
        // Client that forwards page lifecycle events to this activity and turns custom-scheme
        // navigations into native actions.
        webViewClient = new WebViewShareClient() {

            // Both overloads ask WebViewLoadingIntercept first and fall back to the default
            // response only when it returns null.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = null;
                response = webViewLoadingIntercept.shouldInterceptRequest(view, request);
                if (null == response) {
                    response = super.shouldInterceptRequest(view, request);
                }
                return response;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response = null;
                response = webViewLoadingIntercept.shouldInterceptRequest(view, url);
                if (null == response) {
                    response = super.shouldInterceptRequest(view, url);
                }
                return response;
            }

            // Forwards the older error callback, which reports failures of the main resource, to
            // the activity's handler.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                WebGameActivity.this.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebGameActivity.this.onPageFinish(view, url);
                LogUtil.d("onPageFinished url = {}", url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                WebGameActivity.this.onPageStart(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // Logs the certificate error after the default handling, which cancels the load.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                LogUtil.e(true, "onReceivedSslError: error {}", error.toString());
            }

            // Returning true consumes the navigation; false lets the WebView load it. Branches are
            // tested in order, so the first matching prefix or substring wins.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("karma protocol:{}", url);
                WebView.HitTestResult webHitTestResult = webView.getHitTestResult();
                if (!TextUtils.isEmpty(url) && webHitTestResult == null) {
                    // 没有点击命中结果时直接拦截
                    return true;
                }
                setTitle(view.getTitle());
                // Schemes of external payment apps are handed to the system. When no installed app
                // can take them, startActivity throws and the user gets a toast or an install
                // dialog instead.
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e(e.getMessage());
                        showWeChatDialog();
                    }
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e(e.getMessage());
                        showAliPayDialog();
                    }
                    return true;
                } else if (url.startsWith("xiaoenaisdk")) {
                    if (url.contains("share")) {
                        share(url);
                        return true;
                    } else if (url.contains("://openpay")) {
                        openPay(url);
                        return true;
                    } else if (url.contains("://saveImageData")) {
                        saveImageData(url);
                        return true;
                    } else if (url.contains("://pay")) {
                        // The pay dialog and a fresh PayTask are created before pay() runs,
                        // because pay() uses both.
                        initPayDialog();
                        mPayTask = new PayTask(WebGameActivity.this, initPayStateListener());
                        pay(url);
                        return true;
                    } else if (url.contains("://signature")) {
                        signature(webView, url);
                        return true;
                    } else if (url.contains("://uploadImage")) {
                        uploadImage(url );
                        return true;
                    } else if (url.contains("://reply")) {
                        reply(url);
                        return true;
                    } else if (url.contains("://report")) {
                        report(url);
                        return true;
                    } else if (url.contains("://bindPhone")) {
                        gotoBindPhonePage(url );
                        return true;
                    } else if (url.contains("://close")) {
                        back(backAnimType);
                        return true;
                    } else if (url.contains("://changeTitle")) {
                        changeTitle(url);
                        return true;
                    } else if (url.contains("://public/service/location")) {
                        // Location is read at once when permitted; otherwise the permission
                        // request ends in onPermissionAllowWithLocation, which calls getLocation.
                        if (checkPermissionLocation()) {
                            getLocation();
                        } else {
                            requestPermissionLocation();
                        }
                        return true;
                    } else if (url.contains("://loginasync")) {
                        loginAsync(url);
                        return true;
                    } else if (url.contains("://login")) {
                        login(view, url);
                        return true;
                    } else if (url.contains("://startaction")) {
                        startAction(url);
                        return true;
                    } else if (url.contains("://syncUserLaunchImage")) {
                        syncLaunchImage();
                        return true;
                    } else if (url.contains("://clearhistory")) {
                        clearHistory(true);
                    } else if (url.contains("://openprofile")) {
                        openProfile(url);
                        return true;
                    } else if (url.contains("://get_dns")) {
                        getDns(url);
                    } else if (url.contains("://check_account")) {
                        // Refreshes the relation profile, then opens home with from set to
                        // couple_username.
                        new RelationController(WebGameActivity.this).getProfile();
                        Router.Home.createHomeStation().setFrom("couple_username").start(WebGameActivity.this);
                    } else if (url.contains("://download_apk")) {
                        downloadApk(url);
                    } else if (url.contains("://launch_mini_program")) {
                        launchMiniProgram(url);
                    } else if (url.contains("://closeCurrentPage")) {
                        finish();
                    }
                    // Every xiaoenaisdk URL is consumed, including unknown actions, so the WebView
                    // does not try to load the custom scheme itself.
                    return true;
                } else if (url.startsWith("ixvirio://")) {
                    try {
                        Router.createStationWithUri(url).setFrom(from).start(WebGameActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.contains("open_in_browser")) {
                    //需要在浏览器打开的链接用这个参数
                    Bundle bundle = UrlUtil.decodeUri(url);
                    String open_in_browser = bundle.getString("open_in_browser");
                    if (open_in_browser != null && (open_in_browser.equals("true"))) {
                        goToBrowse(url);
                    }
                    return true;
                } else if (url.startsWith("tel:")) {
                    openPhone(url);
                    return true;
                } else if (url.contains("xiaoenaiapi")) {
                    showErrorMsg(view, url);
                    return true;
                }
                // Everything else, such as an ordinary http link, loads in the WebView.
                return false;
            }
        };


        // Chrome client for progress, geolocation, prompt-based bridge calls and file choosing;
        // the two layouts and the progress view are handed to XeaWebChromeClient.
        mWebChromeClient = new XeaWebChromeClient(mNonVideoLayout, mVideoLayout, mProgressView, webView) {

            @Override
            public void onReceivedTitle(WebView view, final String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress goes to XeaWebView's own progress bar; the superclass method is not
                // called.
                webView.onProgressChanged(progress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location only to origins that pass WebViewActivity.isTrustedUrl, and the
                // false third argument means the decision is not retained.
                callback.invoke(origin, WebViewActivity.isTrustedUrl(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                super.onJsPrompt(view, url, message, defaultValue, result);
                LogUtil.d("karma webview页面窗口url={}，message={}", url, message);
                if (!StringUtils.isEmpty(message) && message.startsWith("xiaoenaisdk://")) {
                    result.cancel();
                    return JsBridgeCenter.getInstance().action(WebGameActivity.this, message, new JsBridgeCallback() {
                        @Override
                        public void onResult(String jsCallback) {
                            if (WebGameActivity.this.isFinishing()) {
                                return;
                            }
                            WebGameActivity.this.runOnUiThread(() -> view.loadUrl(jsCallback));
                        }
                    }, null);
                } else {
                    result.confirm();
                    return false;
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = uploadMsg;
                selectPhoto();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                if (!PermissionUtil.checkImagePermission((BaseCompatActivity) AppUtils.currentActivity(), "提交反馈")) {
                    return false;
                }
                if (!checkPermissionCamera()) {
                    PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "上传照片");
                    requestPermissionCamera();
                    return false;
                }
                if (uploadCallbackAboveL != null) {
                    uploadCallbackAboveL.onReceiveValue(null);
                    uploadCallbackAboveL = null;
                }
                uploadCallbackAboveL = filePathCallback;
                selectPhoto();
                return true;
            }
        };

        // Entering fullscreen hides the status bar, keeps the screen on and frees the orientation;
        // leaving clears both flags, shows system UI and locks portrait.
        mWebChromeClient.setOnToggledFullscreen(fullscreen -> {
            if (fullscreen) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                /** 全屏时不限定屏幕方向 */
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                /** 设置非全屏时屏幕为竖向 */
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        });
        webView.setWebChromeClient(mWebChromeClient);
        webView.setWebViewClient(webViewClient);

        // Downloads started by the page, honoured only when the station enabled them and the URL
        // is not empty, after the user confirms.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                LogUtil.d("webView download:\n url {}\n userAgent:{} \n contentDisposition :{}", url, userAgent,
                        contentDisposition);
                if (downloadEnable && !StringUtils.isEmpty(url)) {
                    // The name is the text after the last slash, e.g. ".../files/game.apk" gives
                    // "game.apk"; a URL ending in "/" gives an empty name.
                    final String service = url.substring(url.lastIndexOf('/') + 1);

                    ConfirmDialog dialog = new ConfirmDialog(WebGameActivity.this);
                    dialog.setMessage(R.string.download_ask);
                    dialog.setCancelText(R.string.no);
                    dialog.setConfirmText(R.string.yes);
                    dialog.hasCancelButton();

                    dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            startDownloadService(url, service);
                            TipsToastTools.showToast(getString(R.string.service_downloading, service));
                        }
                    });
                    dialog.show();
                }
            }
        });

        // Page settings: JavaScript, DOM storage and databases on, mixed HTTP content allowed from
        // Lollipop, zoom enabled with controls hidden, and text zoom fixed at 100 percent.
        WebSettings webSetting = webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        }

        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true); //设置可以访问文件
        webSetting.setDatabaseEnabled(true); //开启数据库存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //保证https和http混合网页能正常显示
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSetting.setGeolocationEnabled(true); //设置地理位置权限
        // Geolocation permissions are stored in the app-private "database" directory.
        webSetting.setGeolocationDatabasePath(getDir("database", Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setSupportZoom(true);//设置可将页面放大
        webSetting.setBuiltInZoomControls(true);//设置可以有放大缩小按钮
        webSetting.setUseWideViewPort(true);//支持viewport属性
        webSetting.setTextZoom(100); //防止系统放大字体
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " MZDW/1.0"); //添加UA信息
        LogUtil.d("userAgentString = {}", webSetting.getUserAgentString());
        webSetting.setDisplayZoomControls(false);//设置不显示缩放控件
        webSetting.setLoadWithOverviewMode(true);

    }

    /**
     * Opens a forum user page from the params JSON; a missing user_id gives -1, and missing or
     * unparsable params open nothing.
     */
    private void openProfile(String url) {
        Bundle bundle = UrlUtil.decodeUri(url);
        String uri = bundle.getString("params");
        JSONObject jsonObject = null;
        if (uri != null) {
            try {
                jsonObject = new JSONObject(uri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonObject != null) {
            int uId = jsonObject.optInt("user_id", -1);
            Router.Forum.createForumUserStation().setUserId(uId).start(this);
        }
    }

    /**
     * Starts an intent action named by the page, only when the page passes
     * WebViewActivity.isTrustedUrl and the action text does not contain "ixvirio". The app id goes
     * in as an extra under package_key, or under "packageName" when no key is given; bad JSON is
     * only printed.
     */
    private void startAction(String url) {
        if (!WebViewActivity.isTrustedUrl(webView.getUrl())) {
            return;
        }
        Bundle bundle = UrlUtil.decodeUri(url);
        if (bundle.containsKey("params")) {
            String params = bundle.getString("params");
            if (null != params && !params.isEmpty()) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(params);
                    String action = jsonObject.optString("action");
                    String key = jsonObject.optString("package_key");
                    if (!StringUtils.isEmpty(action) && !action.contains("ixvirio")) {
                        Intent intent = new Intent(action);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        if (!StringUtils.isEmpty(key)) {
                            intent.putExtra(key, AppTools.getApplicationId());
                        } else {
                            intent.putExtra("packageName", AppTools.getApplicationId());
                        }
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * tel: links go out through ACTION_VIEW, which shows the dialer with the number filled in;
     * failures are only printed.
     */
    private void openPhone(String url) {
        try {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        LogUtil.d("deepLink : {}", deepLink);
        if (!StringUtils.isEmpty(deepLink)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            try {
                intent.setData(Uri.parse(deepLink));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        }

    }

    @Override
    protected void onResume() {
        // Registers the bridge hook under this class name on every resume, resumes the WebView
        // and, 200 ms later, calls the page's bankRefresh().
        JsBridgeCenter.getInstance().addApiHookInterface(getClass().getSimpleName(), jsBridgeApiHookInterface);
        if (null != webView) {
            webView.onResume();
            webView.postDelayed(() -> webView.loadUrl("javascript:bankRefresh()"), 200);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (null != webView) {
            // Pauses the WebView's extra processing, such as animations, while the activity is not
            // in front.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: blank the content, clear history, detach from the parent, then stop and
        // destroy; destroy() is meant to run after the view has left the view hierarchy.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroyDrawingCache();
            webView.stopLoading();
            webView.freeMemory();
            webView.destroy();
        }
        if (null != mForumShareStaticsUseCase) {
            mForumShareStaticsUseCase.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_web_game;
    }

    /// 上传图片
    private String mUploadUrl;
    private String mUploadToken;
    /**
     * Marks a pick as an upload in the callbacks of takePicFromPhoto and takePicFromCamera; any
     * other code answers the page's file chooser instead.
     */
    private static final int REQUEST_CODE_UPLOAD_IMAGE = 0x1021;

    /**
     * type 0 offers camera and album, 1 album only, 2 camera only. If params are missing or bad,
     * the exception is printed, the previous URL and token stay, and the choice falls back to 0.
     */
    private void uploadImage(String url) {
        Bundle bundle = UrlUtil.decodeUri(url);
        LogUtil.d("upload url -> {}", url);
        int choice = 0;
        try {
            JSONObject params = new JSONObject(bundle.getString("params"));
            mUploadUrl = params.optString("url", null);
            mUploadToken = params.optString("token", null);
            choice = params.optInt("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        showChooserDialog(choice);
    }

    /**
     * Reads a title from the params JSON and hands it to setTitle; bad JSON is only printed.
     */
    private void changeTitle(String url) {
        LogUtil.d("changeTitle = {}", url);
        String params = UrlUtil.decodeUri(url).getString("params");
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String title = jsonObject.optString("title");
                setTitle(title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setTitle(String title) {
        LogUtil.d("title = {}", title);
        if (!StringUtils.isEmpty(title) && !StringUtils.isEmpty(title.trim()) &&
                !title.startsWith("http")) {
        }
    }

    /**
     * Shows the station's notice once per id: confirming stores THIRD_PARTY_CLAIM_<id> so later
     * launches skip it, while cancelling stores nothing, so it appears again.
     */
    private void alertThirdPartyClaim(final String id, String alertTitle, String alertContent) {
        if (StringUtils.isEmpty(id) || UserConfig.getBoolean("THIRD_PARTY_CLAIM_" + id, false)) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
        dialog.setTitle(alertTitle);
        dialog.setMessage(alertContent);
        dialog.setConfirmText(getString(R.string.know));
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                UserConfig.setBoolean("THIRD_PARTY_CLAIM_" + id, true);
            }
        });
        dialog.show();
    }

    /**
     * Opens the URL in an external app through ACTION_VIEW; if nothing can handle it the exception
     * is only printed.
     */
    private void goToBrowse(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Share request from the page. Parsing and image decoding run on a background thread behind a
     * blocking loader, and the share panel is shown on the main thread.
     */
    private void share(final String url) {
        showBlockLoading();
        AppTools.getAppExecutors().backThread().execute(() -> {
            Bundle bundle = UrlUtil.decodeUri(url);
            String jsonParams = bundle.getString("params");
            // Two accepted formats: a JSON object in the params parameter, or the same keys as
            // plain query parameters.
            boolean isJsonRequest = !StringUtils.isEmpty(jsonParams);
            String title = null;
            String content = null;
            String imageUrl = null;
            String shortContent = null;
            String thumbImageUrl = null;
            String shareUrl = null;
            String xeaUri = null;
            String redirectUrl = null;
            String show = null;
            String shareId = null;
            String type = null;
            String shareType = null;
            String imgBase64Data = null;
            if (isJsonRequest) {
                try {
                    JSONObject params = new JSONObject(jsonParams);
                    title = params.optString("title");
                    content = params.optString("content");
                    imageUrl = params.optString("image_url");
                    shortContent = params.optString("short_content");
                    thumbImageUrl = params.optString("thumb_image_url");
                    shareUrl = params.optString("share_url");
                    redirectUrl = params.optString("redirect_url");
                    xeaUri = params.optString("xea_url");
                    show = params.optString("show");
                    shareId = params.optString("share_id");
                    type = params.optString("type");
                    shareType = params.optString("share_type");
                    // getString, unlike optString, throws when image_data is absent; the catch
                    // then keeps every field read before it, so the share still goes ahead without
                    // image data.
                    imgBase64Data = params.getString("image_data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                title = bundle.getString("title");
                content = bundle.getString("content");
                imageUrl = bundle.getString("image_url");
                shortContent = bundle.getString("short_content");
                thumbImageUrl = bundle.getString("thumb_image_url");
                shareUrl = bundle.getString("share_url");
                redirectUrl = bundle.getString("redirect_url");
                xeaUri = bundle.getString("xea_url");
                show = bundle.getString("show");
                shareId = bundle.getString("share_id");
                type = bundle.getString("type");
                shareType = bundle.getString("share_type");
                imgBase64Data = bundle.getString("image_data");
            }
            // For parsed JSON, optString returns "" for missing keys, so this check passes even
            // without them; it rejects unparsable JSON and query-style requests that lack title,
            // content or image_url.
            if (null != title && null != content && null != imageUrl) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setTitle(title);
                shareInfo.setContent(content);
                shareInfo.setImageUrl(imageUrl);
                shareInfo.setShortContent(shortContent);
                shareInfo.setThumbUrl(thumbImageUrl);
                shareInfo.setShareUrl(shareUrl);
                shareInfo.setRedirectUrl(redirectUrl);
                shareInfo.setXeaUri(xeaUri);
                // e.g. share_type "image" becomes 2 and a missing share_type becomes 4; see
                // getPlatformType.
                shareInfo.setShareType(getPlatformType(shareType));
                if (null != show && !show.equals("")) {
                    // show is a comma-separated list of platform keys, e.g. "wxs,qq" limits the
                    // panel to two platforms.
                    String[] showPlatform = show.split(",");
                    shareInfo.setPlatforms(showPlatform);
                }

                if (!StringUtils.isEmpty(imgBase64Data)) {
                    try {
                        final String cacheName = System.currentTimeMillis() + ".png";
                        if (!StringUtils.isEmpty(imgBase64Data)) {
                            // Spaces are turned back into '+', which query decoding can turn into
                            // spaces, and only the text after the first comma is decoded, so a
                            // data-URL header like "data:image/png;base64," is dropped.
                            String readyEncodeString = imgBase64Data.replaceAll(" ", "+");
                            byte[] byteHeader = Base64.decode(readyEncodeString.substring(readyEncodeString.indexOf(',') + 1), Base64.DEFAULT);
                            Bitmap bitmap = ConvertUtils.bytes2Bitmap(byteHeader);
                            // The bitmap is cached under a millisecond timestamp name, added to
                            // the gallery, and its local path replaces image_url; any failure is
                            // printed and the original image_url stays.
                            AppTools.getAppCache().put(cacheName, bitmap);
                        }
                        String imgPath = AppTools.getAppCache().getPath(cacheName);
                        ImageTools.addImageToGallery(imgPath);
                        shareInfo.setImageUrl(imgPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!isFinishing()) {
                    // isShowIng is true for exactly one platform: the loader then stays up until
                    // the listener's completion, error or cancel hides it, and onShareStart does
                    // not show it again. With more platforms the loader is hidden before the panel
                    // appears.
                    boolean isShowIng = shareInfo.getPlatforms().length == 1 ? true : false;
                    ShareHelper shareHelper = new ShareHelper(WebGameActivity.this, shareInfo, new MyPlatformShareActionListener(shareId, type, isShowIng));
                    AppTools.getAppExecutors().mainThread().execute(() -> {
                        if (shareInfo.getPlatforms().length > 1) {
                            hideBlockLoading();
                        }
                        shareHelper.showShare(R.string.share);
                    });
                }
            } else {
                // Rejected requests still hide the loader, on the main thread.
                AppTools.getAppExecutors().mainThread().execute(() -> hideBlockLoading());
            }
        });
    }

    /**
     * Maps the page's share_type to the share kind number set on ShareInfo: web_page 4, text 1,
     * image 2, video 6, audio 5, app 7, file 8; empty or unknown values give 4.
     */
    private int getPlatformType(String shareType) {
        int platformType = 4;
        if(!StringUtils.isEmpty(shareType)){
            switch (shareType) {
                case "web_page":
                    platformType = 4;
                    break;
                case "text":
                    platformType = 1;
                    break;
                case "image":
                    platformType = 2;
                    break;
                case "video":
                    platformType = 6;
                    break;
                case "audio":
                    platformType = 5;
                    break;
                case "app":
                    platformType = 7;
                    break;
                case "file":
                    platformType = 8;
                    break;
                default:
                    break;
            }
        }
        return platformType;
    }

    /**
     * Adds a hidden share button and shows it only when hasShareBtn is set and either a share
     * title exists or the page came from the ads module; the back button asks for confirmation
     * when exitNeedConfirm is set.
     */
    private void initTitleBarView() {
        addShareBtn();
        //新增默认显示分享按钮时，如需显示force  show share 参数才显示
        if ((!StringUtils.isEmpty(shareTitle) ||
                (station.getFrom() != null && station.getFrom().equals(Router.Ads.MODULE_NAME)))
                && hasShareBtn) {
            shareBtn.setVisibility(View.VISIBLE);

        }
        AlphaImageButton backButton;
        // The station can ask for a close icon instead of the back arrow; both get the same click
        // handling.
        if (station.getBackButtonResId() == R.drawable.title_bar_icon_close) {
            backButton = topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close, R.id.topbar_left_btn_id);
        } else {
            backButton = topBarLayout.addLeftBackImageButton();
        }

        backButton.setOnClickListener(v -> {
            if (exitNeedConfirm) {
                showExitConfirmDialog();
            } else {
                back();
            }
        });
        topBarLayout.setTitle("");
    }


    private void addShareBtn() {
        shareBtn = topBarLayout.addRightImageButton(R.drawable.btn_share, R.id.ui_topbar_item_rgiht);
        shareBtn.setOnClickListener(v -> sharePage());
        shareBtn.setVisibility(View.GONE);
    }

    /**
     * Shares the page itself using shareTitle and shareContent, from the station or from the
     * page's share meta tag; with no icon URL, ShareInfo is told to use its default image. Kind 4
     * is the web_page kind of getPlatformType.
     */
    private void sharePage() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(shareTitle);
        shareInfo.setShareUrl(station.getShareIconUrl());
        shareInfo.setShareType(4);
        shareInfo.setContent(shareContent);
        shareInfo.setShortContent(shareInfo.getContent());
        if (!StringUtils.isEmpty(station.getShareIconUrl())) {
            shareInfo.setImageUrl(station.getShareIconUrl());
            shareInfo.setThumbUrl(shareInfo.getImageUrl());
        } else {
            shareInfo.setUseDefaultImg(true);
        }
        ShareHelper shareHelper = new ShareHelper(this, shareInfo, this);
        shareHelper.showShare(R.string.forum_share_title);


    }

    /**
     * Shown when no app took the payment scheme; the install button opens the public download
     * page, and any exception building the dialog is printed.
     */
    private void showAliPayDialog() {
        try {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.pay_fail_without_install_alipay)
                    .setPositiveButton(R.string.common_install, (dialog1, which) -> {
                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    private void showWeChatDialog() {
        TipsToastTools.showToast(R.string.mall_order_pay_wx_error);
    }

    /**
     * Set by onReceivedError and read when the page finishes; onPageStart resets it for each new
     * load.
     */
    private boolean mReceivedError = false;

    /**
     * Each navigation dispatches a '_restart_' event on the page's window, clears the error flag
     * left by the previous load and hides the retry view.
     */
    public void onPageStart(WebView view, String url) {
        view.loadUrl(CALLBACK + "." + "dispatchEvent(new Event('_restart_'));");
        mReceivedError = false;
        onPageLoadStart();
    }

    /**
     * about:blank is skipped because onPageLoadFail loads it; handling it here would send page
     * events and the share probe to the blank page.
     */
    public void onPageFinish(WebView view, String url) {
        if (TextUtils.equals(url, BLANK_URL)) {
            return;
        }
        Object tag = view.getTag();
        LogUtil.d("onPageFinish tag:{} url:{}", tag, url);
        // Title and refresh state are updated only when the view carries no tag.
        if (null == tag) {
            setTitle(view.getTitle());
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Tells the page it is ready with an '_init_' event, then, while the share button exists
        // but is hidden, asks it to pass its share meta tag content to java_obj.getShare.
        view.loadUrl(CALLBACK + "." + "dispatchEvent(new Event('_init_'));");
        if (shareBtn != null && !shareBtn.isShown()) {
            view.loadUrl("javascript:window.java_obj.getShare(" + "document.querySelector(" + "\'meta[name=\"share\"]\'" +
                    ")" + ".getAttribute(" + "\'content\'" + ")" + ");");
        }
        // A load that reported an error still ends here, and goes to the failure path that shows
        // the retry view.
        if (mReceivedError) {
            onPageLoadFail(url, null);
        } else {
            onPageLoadSuccess(url);
        }
    }

    /**
     * With no tag and a live network, WebViewLoadingIntercept may retry the load itself; otherwise
     * the error is logged. Either way the flag is set, so the following onPageFinish shows the
     * retry view.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Object tag = view.getTag();
        LogUtil.d("onReceivedError tag :{}", tag);
        if (null == tag && NetworkUtils.isConnected()) {

            if (!webViewLoadingIntercept.failedRetry(view, failingUrl)) {
                // 重置title
                LogUtil.e(true, "WebView onReceivedError errorCode = {} descripetion = {} failingUrl = {}", errorCode, description, failingUrl);
                setTitle(titleString);
            }
        } else {
            LogUtil.e(true, "WebView onReceivedError errorCode = {} descripetion = {} failingUrl = {}", errorCode, description, failingUrl);
            // 重置title
            setTitle(titleString);
        }
        mReceivedError = true;
    }

    public void onPageLoadSuccess(String url) {
    }

    /**
     * Shows the retry view and replaces the broken content with about:blank; the url and title
     * arguments are not read.
     */
    public void onPageLoadFail(String url, String title) {
        mRetryView.setVisibility(View.VISIBLE);
        webView.loadUrl(BLANK_URL);
    }

    public void onPageLoadStart() {
        mRetryView.setVisibility(View.GONE);
    }

    /**
     * DNS lookup for the page: host_name is resolved on the network IO thread and the addresses go
     * to xeaWebViewCallback("getDns") as {"success":true,"data":{"ips":[...]}}. An empty lookup
     * sends nothing; missing params, a missing host or bad JSON send an error object.
     */
    private void getDns(String url) {
        Bundle bundle = UrlUtil.decodeUri(url);
        String params = bundle.getString("params");
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);
                String host = json.optString("host_name");
                if (!StringUtils.isEmpty(host)) {
                    AppTools.getAppExecutors().networkIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            List<String> ipList = AppTools.getNetExecutors().getHttpExecutor().dnsQuery(host);
                            if (null != ipList && ipList.size() > 0) {
                                JSONArray array = new JSONArray();
                                for (String ipAddress : ipList) {
                                    array.put(ipAddress);
                                }
                                JSONObject ipJson = new JSONObject();
                                try {
                                    ipJson.put("ips", array);
                                    runOnUiThread(() -> xeaWebViewCallback("getDns", getDataJson(ipJson)));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    runOnUiThread(() -> xeaWebViewCallback("getDns", getErrorJson(e.getMessage())));
                                }
                            }
                        }
                    });
                } else {
                    xeaWebViewCallback("getDns", getErrorJson("host is null or empty"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                xeaWebViewCallback("getDns", getErrorJson(e.getMessage()));
            }

        } else {
            xeaWebViewCallback("getDns", getErrorJson("params is null or empty"));
        }
    }

    /**
     * Below Android 6.0 (API 23), a title containing an error word such as "404" or "Error" is
     * treated as a failed load.
     */
    public void onTitleChanged(String title) {
        LogUtil.d("onTitleChanged = {}", title);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页")
                    || title.contains("网页无法打开")) {
                onPageLoadFail(null, title);
            }
        }
    }


    /**
     * Exit confirmation that names the page title; confirming goes back, cancelling only closes
     * the dialog.
     */
    private void showExitConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(String.format(getString(R.string.exit_tips), titleString));
        dialog.hasCancelButton();
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                back();
            }
        });
        dialog.show();
    }


    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 协议处理函数
     */

    private void initPayDialog() {
        // Created for each pay request; when the user picks a channel, the pay task switches to
        // the pay state with the saved order ids and price and sends its request.
        mPayDialog = new StreetOrderPayDialog(this);
        mPayDialog.setPayOnClickListener(new StreetOrderPayDialog.OnPayClickListener() {
            @Override
            public void onButtonClick(String channel) {
                int price = mTotalPrice;
                mPayTask.setState(new PayTaskPay(WebGameActivity.this, mIds, channel, price));
                mPayTask.request();
            }
        });
    }

    /**
     * Runs only when the current page passes WebViewActivity.isTrustedUrl: the page's params are
     * signed by NewBaseHttpHelper, and the result is URL-encoded, Base64-encoded and passed to
     * window.signCallback.
     */
    private void signature(WebView webView, String url) {
        if (!WebViewActivity.isTrustedUrl(webView.getUrl())) {
            return;
        }
        Bundle bundle = UrlUtil.decodeUri(url);
        String params = bundle.getString("params");
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject jsonParams = new JSONObject(params);
                JSONObject result = NewBaseHttpHelper.constructParamsJson(jsonParams);
                LogUtil.d("result = {}", result.toString());
                webView.loadUrl(CALLBACK + ".signCallback('"
                        + Base64Utils.encodeString(UrlTools.encode(result.toString())) + "')");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves image data from the page to the DCIM folder on a background thread and adds it to the
     * gallery, with a toast for success or failure unless the activity is finishing.
     */
    private void saveImageData(final String url) {
        showBlockLoading();
        AppTools.getAppExecutors().backThread().execute(() -> {
            String params = UrlUtil.decodeUri(url).getString("params");
            if (!StringUtils.isEmpty(params)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String imageData = jsonObject.optString("image_data");
                    // File.getName keeps only the last path segment, so "a/b.png" is saved as
                    // "<millis>_b.png" directly in DCIM.
                    String fileName = new File(jsonObject.optString("file_name")).getName();
                    fileName = System.currentTimeMillis() + "_" + fileName;
                    String imgPath = AppTools.getDCIMPath() + File.separator + fileName;

                    if (!StringUtils.isEmpty(imageData)) {
                        String readyEncodeString = imageData.replaceAll(" ", "+");
                        ImageTools.stringToBitmap(readyEncodeString, imgPath);
                    }
                    ImageTools.addImageToGallery(imgPath);
                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideBlockLoading();
                                AndroidUtils.showToast(getApplicationContext(), R.string.save_success);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideBlockLoading();
                                AndroidUtils.showToast(getApplicationContext(), R.string.save_failed);
                            }
                        });
                    }
                }
            } else {
                runOnUiThread(() -> hideBlockLoading());
            }
        });
    }

    /**
     * Reads price, pay_channel and order_ids. Without a channel the channel dialog is shown; with
     * one, the pay task starts at once. Relies on mPayDialog and mPayTask, which the "://pay"
     * branch creates just before calling this.
     */
    private void pay(String message) {
        Bundle bundle = UrlUtil.decodeUri(message);
        String params = bundle.getString("params");
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject jsonParams = new JSONObject(params);
                mTotalPrice = jsonParams.optInt("price");
                String channelId = jsonParams.optString("pay_channel");

                JSONArray jsonArray = jsonParams.optJSONArray("order_ids");
                // Gson turns the JSON array, e.g. [12,34], into a long[] of order ids.
                mIds = AppTools.getGson().fromJson(jsonArray.toString(), new TypeToken<long[]>() {
                }.getType());

                if (StringUtils.isEmpty(channelId)) {
                    mPayDialog.show();
                } else {
                    mPayTask.setState(new PayTaskPay(this, mIds, channelId, mTotalPrice));
                    mPayTask.request();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps pay-task stages to the loader: shown on start, hidden on any failed stage and on the
     * two final stages. A successful buy query only logs its data.
     */
    private PayTask.PayTaskOnStateFinishListener initPayStateListener() {
        return new PayTask.PayTaskOnStateFinishListener() {
            @Override
            public void onStart() {
                showBlockLoading();
            }

            @Override
            public void onPayTaskSubmit(boolean success, JSONObject data) {
                if (!success) {
                    hideBlockLoading();
                }
            }

            @Override
            public void onPayTaskBuyQuery(boolean success, JSONObject data) {
                if (!success) {
                    hideBlockLoading();
                } else {
                    LogUtil.d("data = {}", data);
                }
            }

            @Override
            public void onPayTaskPay(boolean success, JSONObject data) {
                if (!success) {
                    hideBlockLoading();
                }
            }

            @Override
            public void onPayTaskPayQuery(boolean success, JSONObject data) {
                if (!success) {
                    hideBlockLoading();
                }
            }

            @Override
            public void onPayTaskPayFinish(boolean success, JSONObject data) {
                hideBlockLoading();
                // On finish, the data field is URL-encoded and passed to the page's payCallback,
                // whether or not the payment succeeded.
                String result = data.optString("data");
                String uri = "javascript:payCallback('" + UrlTools.encode(result) + "')";
                webView.loadUrl(uri);

            }

            @Override
            public void onPayTaskQueryPaid(boolean success, JSONObject data) {
                hideBlockLoading();
            }
        };
    }

    /**
     * Values of the type field in an uploadImage request.
     */
    private static final int TYPE_ALL = 0;
    private static final int TYPE_ALBUM = 1;
    private static final int TYPE_CAMERA = 2;

    /**
     * Builds the camera and album sheet for uploadImage. Shows an error when storage is
     * unavailable and returns quietly without an upload URL or token; choice 1 or 2 leaves one
     * option, and any value other than 0, 1 or 2 gives an empty sheet.
     */
    protected final void showChooserDialog(final int choice) {
        if (!SDCardUtils.isSDCardEnable()) {
            TipDialogTools.showError(this, R.string.sdcard_unmounted_warn, 1500);
            return;
        }

        if (mUploadToken == null || mUploadUrl == null) {
            return;
        }

        BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(this);
        if (choice == TYPE_ALL || TYPE_CAMERA == choice) {
            builder.addAction(R.string.common_image_take_photo, (dialog, which) -> {
                dialog.dismiss();
                takePicFromCamera(REQUEST_CODE_UPLOAD_IMAGE);
            });
        }

        if (choice == TYPE_ALL || TYPE_ALBUM == choice) {
            builder.addAction(R.string.common_image_pick_photo, (dialog, which) -> {
                dialog.dismiss();
                takePicFromPhoto(REQUEST_CODE_UPLOAD_IMAGE);
            });
        }
        builder.build().show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BIND_PHONE_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                TipDialogTools.showOk(this, R.string.setting_person_qq_bind_suc, 1500);
                // On success the success URL is extended and signed into urlString and loaded with
                // its headers; on any other result the failure URL loads unsigned. History is
                // cleared in both cases.
                if (!StringUtils.isEmpty(mSuccessedUrl)) {
                    Map<String, String> params = constructParams(mSuccessedUrl);
                    webView.loadUrl(urlString, params);
                    clearHistory(false);
                }
            } else {
                if (!StringUtils.isEmpty(mFailedUrl)) {
                    webView.loadUrl(mFailedUrl);
                    clearHistory(false);
                }
            }
        }
        // While a PaymentHelper exists, every result goes to it and no forum handling runs;
        // sendOpenPayCallback clears the helper once the payment ends.
        if (null != mPaymentHelper) {
            PaymentHelper.parsePayResult(requestCode, resultCode, data);
            return;
        }

        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            // The reply page returns the new reply; its original JSON goes URL-encoded to the
            // page's replyCallback.
            case FORUM_REPLY_REQ_CODE:
                if (null != data) {
                    ForumReplyModel replyModel = data.getParcelableExtra("extra_reply");
                    String originJson = replyModel.getOriginJson();
                    String uri = "javascript:replyCallback('" + UrlTools.encode(originJson) + "')";
                    webView.loadUrl(uri);
                }
                break;
            case FORUM_REPORT_REQ_CODE:
                TipDialogTools.showOk(this, R.string.forum_report_thanks, 1500);
                break;
            // Request code 20 shows a report-success dialog whose buttons both just close it.
            case 20:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessage(R.string.forum_report_topic_success);
                dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }

    }


    /**
     * Uploads a chosen or captured image to the page's upload URL with its token. The page's
     * uploadCallback receives {"status":1,"url":...} on success or {"status":0} from either error
     * path, URL-encoded.
     */
    private void upLoadUri(Uri uri) {
        if (uri == null) {
            return;
        }
        String localUrl = FileTools.toPath(uri.toString());
        ImageUploader uploader = new ImageUploader(new HttpResponse(this) {
            @Override
            public void onStart() {
                super.onStart();
                showBlockLoading();
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                hideBlockLoading();
                JSONObject json = new JSONObject();
                try {
                    json.put("status", 1);
                    json.put("url", object.optString("url"));
                    LogUtil.d("callback -> json {}", json);
                    String text = String.format("javascript:uploadCallback('%1$s')", UrlTools.encode(json.toString()));
                    webView.loadUrl(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                hideBlockLoading();
                JSONObject json = new JSONObject();
                try {
                    json.put("status", 0);
                    LogUtil.d("callback -> json {}", json);
                    String text = String.format("javascript:uploadCallback('%1$s')", UrlTools.encode(json.toString()));
                    webView.loadUrl(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                hideBlockLoading();
                JSONObject json = new JSONObject();
                try {
                    json.put("status", 0);
                    LogUtil.d("callback -> json {}", json.toString());
                    String text = String.format("javascript:uploadCallback('%1$s')", UrlTools.encode(json.toString()));
                    webView.loadUrl(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LogUtil.d("upload img:{}", localUrl);
        LogUtil.d("uploadtoken set:{}", null != mUploadToken);
        LogUtil.d("uploadurl:{}", mUploadUrl);
        // The upload starts only when URL, token and local path are all known; otherwise the page
        // gets no callback.
        if (null != mUploadUrl && null != localUrl && null != mUploadToken) {
            uploader.uploadImgH5(localUrl, mUploadUrl, mUploadToken, false);
        }
    }


    /**
     * Reply request: id and type come from params, and gotoReplyAction checks eligibility before
     * opening the reply page.
     */
    private void reply(String message) {
        Bundle bundle = UrlUtil.decodeUri(message);
        String params = bundle.getString("params");
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject jsonParams = new JSONObject(params);
                int postId = jsonParams.optInt("id");
                int replyType = jsonParams.optInt("type");
                gotoReplyAction(postId, replyType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void report(String message) {
        Bundle bundle = UrlUtil.decodeUri(message);
        String params = bundle.getString("params");
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject jsonParams = new JSONObject(params);
                int postId = jsonParams.optInt("id");
                int replyId = jsonParams.optInt("reply_id");
                int postNumber = jsonParams.optInt("post_number");
                // type 0 maps to 3 (FORUM_REPORT); anything else, e.g. 1, maps to 4
                // (FORUM_ACTIVITY_REPORT).
                int type = jsonParams.optInt("type") == 0 ? 3 : 4;
                Reply reply = null;
                // A positive reply_id reports that reply within the post; otherwise reply stays
                // null and the post itself is reported.
                if (replyId > 0) {
                    reply = new Reply();
                    reply.id = replyId;
                    reply.postNumber = postNumber;
                }
                if (type == FORUM_REPORT) {
                    ForumReportTools.showReportDialog(this, reply, postId, FORUM_REPORT);
                } else {
                    ForumReportTools.showReportDialog(this, reply, postId, FORUM_ACTIVITY_REPORT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tip kind for showTipDialog: reply types 1 and 2 keep their value, all others give 0.
     */
    private int getTipType(int replyType) {
        int type = 0;
        switch (replyType) {
            case 1: {
                type = 1;
                break;
            }
            case 2: {
                type = 2;
                break;
            }
        }
        return type;
    }

    /**
     * Three checks in order, each showing its own prompt when it fails: isHasLover, then
     * isRegister, which opens the forum register page, then isCan against the level seconds.
     * Returns true only when all pass.
     */
    private boolean isCanReply(int level) {
        if (!mForumHelper.get().isHasLover()) {
            TipDialogTools.showError(this, R.string.forum_profile_no_lover_tips, 1500);
        } else if (!mForumHelper.get().isRegister()) {
            Router.Forum.createForumRegisterStation().start(this);
        } else if (!mForumHelper.get().isCan(getLevelSeconds(level))) {
            mForumHelper.get().showTipDialog(this, getLevelSeconds(level), getTipType(level));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Seconds value for the reply type: getEventReplyLevelSeconds for 1, getKolReplyLevelSeconds
     * for 2, getReplyLevelSeconds for anything else.
     */
    private int getLevelSeconds(int replyType) {
        int seconds;
        switch (replyType) {
            case 1: {
                seconds = mForumHelper.get().getEventReplyLevelSeconds();
                break;
            }
            case 2: {
                seconds = mForumHelper.get().getKolReplyLevelSeconds();
                break;
            }
            default: {
                seconds = mForumHelper.get().getReplyLevelSeconds();
            }
        }
        return seconds;
    }

    /**
     * Opens the reply page for a result, which comes back under FORUM_REPLY_REQ_CODE.
     */
    private void gotoReplyAction(int id, int replyType) {
        if (!isCanReply(replyType)) {
            return;
        }

        Router.Forum.createForumReplyStation()
                .setId(id)
                .setReplyType(replyType)
                .startForResult(this, FORUM_REPLY_REQ_CODE);


    }

    /**
     * For an http(s) URL on an internal host, appends client info to the query, signs the whole
     * query with the account's sig secret and returns ts and sig as headers. urlString is set to
     * the result in every case, so URLs left unchanged also replace it.
     */
    private Map<String, String> constructParams(String url) {
        LogUtil.d("url = {}", url);
        Map<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder(url);
        if (url.startsWith("http")) {
            try {
                URL uri = new URL(url);
                if (WebViewActivity.isInternalHost(uri.getHost())) {
                    String channel = AppTools.getFlavor();
                    long ts = TimeTools.getAdjustCurrentSeconds();
                    if (url.contains("?")) {
                        sb.append("&xea_os=android");
                    } else {
                        sb.append("?xea_os=android");
                    }
                    sb.append("&access_token=").append(AccountManager.getAccount().getAccessToken());
                    sb.append("&lang=").append(IxvirioUtils.getLocalLanguage())
                            .append("_").append(IxvirioUtils.getLocalCountry());
                    sb.append("&xea_app_ver=")
                            .append(AppUtils.getAppVersionName());
                    sb.append("&xea_net=").append(NetworkTools.getNetworkType());
                    sb.append("&xea_device=")
                            .append(AppTools.getAppInfo().getDevice());
                    sb.append("&xea_os_ver=")
                            .append(AppTools.getAppInfo().getDeviceVersion());
                    if (!StringUtils.isEmpty(AppTools.getAppInfo().getDeviceId())) {
                        sb.append("&xea_imei=").append(AppTools.getAppInfo().getDeviceId());
                    }
                    if (!StringUtils.isEmpty(AppTools.getAppInfo().getMnc())) {
                        sb.append("&mnc=").append(AppTools.getAppInfo().getMnc());
                    }
                    sb.append("&ppi=").append(ScreenUtils.screenDensity(this));
                    if (!StringUtils.isEmpty(AppTools.getAppInfo().getBrand())) {
                        sb.append("&brand=").append(AppTools.getAppInfo().getBrand());
                    }
                    if (!StringUtils.isEmpty(AppTools.getAppInfo().getAndroidId())) {
                        sb.append("&xea_android_id=").append(AppTools.getAppInfo().getAndroidId());
                    }
                    if (null != mForumUserRepository) {
                        ForumUserInfo forumUserInfo = mForumUserRepository.syncUserInfo();
                        if (null != forumUserInfo) {
                            sb.append("&forumUserID=").append(forumUserInfo.getUid());
                        }
                    }
                    if (!StringUtils.isEmpty(channel)) {
                        sb.append("&xea_channel=").append(channel);
                    }

                    sb.append("&isNightMode=").append(isNightTheme);
                    // After the appends the URL always contains '?', so this takes everything
                    // after it, e.g. "a=1&xea_os=android&...", as the fields to sign.
                    String query = sb.substring(sb.indexOf("?") + 1);
                    LogUtil.d("url params = {}", query);
                    String sig = null;
                    JSONObject jsonObject = UrlUtil.decodeUriToJsonObject(query);
                    try {
                        sig = EncrUtil.paramsSignature(jsonObject, AccountManager.getAccount().getSigSecret());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.d("sig = {}", sig);
                    LogUtil.d("resultUrl = {}", sb);
                    // ts is sent as a header but is not among the signed fields here, unlike in
                    // setHeader, which signs it too.
                    params.put("ts", String.valueOf(ts));
                    params.put("sig", sig);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        urlString = sb.toString();
        return params;
    }

    /**
     * For hosts containing "ixvirio", signs the fields parsed from ipUrl plus the current ts and
     * puts ts and sig into the given header map; for other hosts the map is left unchanged.
     */
    private void setHeader(String host, String ipUrl, Map<String, String> additionalHttpHeaders) {
        if (host.contains("ixvirio")) {
            long ts = TimeTools.getAdjustCurrentSeconds();
            String sig = null;
            JSONObject jsonObject = UrlUtil.decodeUriToJsonObject(ipUrl);
            try {
                jsonObject.put("ts", ts);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                sig = EncrUtil.paramsSignature(jsonObject, AccountManager.getAccount().getSigSecret());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil.d("sig = {}", sig);
            additionalHttpHeaders.put("ts", String.valueOf(ts));
            additionalHttpHeaders.put("sig", sig);
        }
    }

    /**
     * URLs the page asked to load after the bind-phone flow; onActivityResult picks one by result.
     */
    private String mFailedUrl;
    private String mSuccessedUrl;

    /**
     * Stores both URLs, then opens the account page only when the account has no phone; with a
     * phone already bound, nothing further happens.
     */
    private void gotoBindPhonePage(String message) {
        String params = UrlUtil.decodeUri(message).getString("params");
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject jsonParams = new JSONObject(params);
                mSuccessedUrl = jsonParams.optString("successed_url");
                mFailedUrl = jsonParams.optString("failed_url");
                if (StringUtils.isEmpty(AccountManager.getAccount().getPhone())) {
                    Router.Account.createAccountStation().startForResult(this, BIND_PHONE_REQ_CODE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the last known fix from GPS, or from the network provider when GPS is off; with neither
     * provider or no stored fix the page gets no callback. Otherwise
     * {"longitude":...,"latitude":...} goes URL-encoded to locationCallback.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        String locationProvider;
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (null != location) {
            JSONObject locationJson = new JSONObject();
            try {
                locationJson.put("longitude", location.getLongitude());
                locationJson.put("latitude", location.getLatitude());
            } catch (JSONException e) {
                LogUtil.e(e.getMessage());
            }
            LogUtil.d("location json = {}", locationJson.toString());
            webView.loadUrl(JAVASCRIPT_PREFIX + "locationCallback('" + UrlTools.encode(locationJson.toString()) + "')");
        }
    }

    /**
     * Fetches custom launch-screen settings and stores them in user preferences when success is
     * true and data has screen and updated_time; with a non-zero updated_time and a screen url,
     * the image is prefetched through Glide at screen size and quality 95.
     */
    private void syncLaunchImage() {
        new CustomStartUpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                LogUtil.d(true, "Launch custom config received, {}. ", jsonObject.toString());
                if (jsonObject.has("success") && jsonObject.optBoolean("success") && jsonObject.has("data")) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (null != data && data.has("screen") && data.has("updated_time")) {
                        SPTools.getUserSP().put("launch_bg_key_config", data.toString());
                        SPTools.getUserSP().put("launch_bg_key_valid_member", data.optBoolean("is_valid", false));
                        JSONObject screen = data.optJSONObject("screen");
                        if (data.optLong("updated_time") != 0 && null != screen && !StringUtils.isEmpty(screen.optString("url"))) {
                            String url = ImageTools.getImageUrl(screen.optString("url"), ScreenUtils.getScreenWidth(WebGameActivity.this), ScreenUtils.getScreenHeight(WebGameActivity.this), 95);
                            LogUtil.d(true, "Launch custom config accepted, downloading {}. ", url);
                            GlideApp.with(WebGameActivity.this).load(new GlideUriBuilder(url).build()).submit();
                        }
                    }
                }
            }
        }).getStartUpCustom();
    }

    /**
     * Posted with a 100 ms delay so it runs after the load the caller has just started; with
     * callback true the page is told through xeaWebViewCallback("clearhistory") with
     * {"success":true}.
     */
    private void clearHistory(boolean callback) {
        webView.postDelayed(() -> {
            webView.clearHistory();
            if (callback) {
                xeaWebViewCallback("clearhistory", getDataJson(null));
            }
        }, 100);
    }

    /**
     * Turns a login request into a page load: params are Base64-encoded, URL-encoded into
     * sdk_login_data on the openURL server, signed by constructParams, which also sets urlString,
     * and loaded with the ts and sig headers. Empty params still load, with an empty value; absent
     * params get an error callback.
     */
    private void login(WebView view, String message) {
        Bundle bundle = UrlUtil.decodeUri(message);
        if (bundle.containsKey("params")) {
            String params = bundle.getString("params");
            LogUtil.d("url params = {}", params);
            String encodedParams = StringUtils.isEmpty(params) ? "" : String.valueOf(Base64Utils.encode(params.getBytes()));
            String loginUrl = "opensdk/v1/sdk/login?sdk_login_data=" + UrlTools.encode(encodedParams);
            String serverAddress = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("openURL");
            String reloadUrl = serverAddress + loginUrl;
            LogUtil.d("login reloadUrl = {}", reloadUrl);
            Map<String, String> headers = constructParams(reloadUrl);
            LogUtil.d("loadUrl login result = {}", urlString);
            view.loadUrl(urlString, headers);
            clearHistory(false);
        } else {
            xeaWebViewCallback("login", getErrorJson("params is empty"));
        }
    }

    /**
     * Reports focus changes to the page as xeaWebViewCallback("focus") with {"status":true} or
     * {"status":false}, and hides the navigation bar again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        JSONObject focusJson = new JSONObject();
        try {
            focusJson.put("status", hasFocus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        xeaWebViewCallback("focus", getDataJson(focusJson));
        NavigationBarlUtil.hideNavigationBar(this);
    }

    /**
     * External payment: params.charge is passed as a JSON string to PaymentHelper, whose outcome
     * reaches the page as "paid" with status success, failed, cancel or unknown. A missing or
     * unreadable charge reports unknown at once; absent params report an error.
     */
    private void openPay(String message) {
        Bundle bundle = UrlUtil.decodeUri(message);
        if (bundle.containsKey("params")) {
            String params = bundle.getString("params");
            String charge = null;
            if (!StringUtils.isEmpty(params)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    charge = String.valueOf(jsonObject.getJSONObject("charge"));
                    LogUtil.d("charge = {}", charge);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(charge)) {
                if (mPaymentHelper == null) {
                    mPaymentHelper = new PaymentHelper(new PayListener() {
                        @Override
                        public void onPaySuccess(String payType) {
                            sendOpenPayCallback("success");
                        }

                        @Override
                        public void onPayFailure(String payType) {
                            sendOpenPayCallback("failed");
                        }

                        @Override
                        public void onPayCanceled(String payType) {
                            sendOpenPayCallback("cancel");
                        }

                        @Override
                        public void onPayInvalid(String payType) {
                            sendOpenPayCallback("unknown");
                        }
                    });
                }
                // The helper's result comes back through onActivityResult, which hands every
                // result to it while mPaymentHelper is set.
                mPaymentHelper.pay(this, charge);
            } else {
                sendOpenPayCallback("unknown");
            }
        } else {
            xeaWebViewCallback("paid", getErrorJson("params is empty"));
        }
    }

    /**
     * Clearing mPaymentHelper ends that routing, so the next openPay creates a fresh helper.
     */
    private void sendOpenPayCallback(String status) {
        JSONObject payJson = new JSONObject();
        try {
            payJson.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        xeaWebViewCallback("paid", getDataJson(payJson));
        mPaymentHelper = null;
    }

    /**
     * Logs in through an HTTP request instead of a page load; the server reply, or
     * {"success":false,"error":{"message":"unknown","code":...}} on error, goes to
     * xeaWebViewCallback("login").
     */
    private void loginAsync(String message) {
        Bundle bundle = UrlUtil.decodeUri(message);
        if (bundle.containsKey("params")) {
            String params = bundle.getString("params");
            LogUtil.d("url params = {}", params);
            String encodedParams = String.valueOf(Base64Utils.encode(params.getBytes()));
            WebAuthHttpHelper helper = new WebAuthHttpHelper(new HttpResponse(WebGameActivity.this) {
                @Override
                public void onSuccess(JSONObject object) throws JSONException {
                    super.onSuccess(object);
                    xeaWebViewCallback("login", object.toString());
                }

                @Override
                public void onError(int errcode) {
                    super.onError(errcode);
                    JSONObject json = new JSONObject();
                    JSONObject error = new JSONObject();
                    try {
                        error.put("message", "unknown");
                        error.put("code", errcode);
                        json.put("success", false);
                        json.put("error", error);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    xeaWebViewCallback("login", json.toString());
                }
            });
            helper.customCallback(true);
            helper.login(UrlTools.encode(encodedParams));
        } else {
            xeaWebViewCallback("login", getErrorJson("params is empty"));
        }
    }

    /**
     * Wraps a result for the page, e.g. {"success":true,"data":{...}}; null data gives just
     * {"success":true}.
     */
    private String getDataJson(JSONObject data) {
        JSONObject result = new JSONObject();
        try {
            if (data != null) {
                result.put("data", data);
            }
            result.put("success", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Error result with code 0, e.g. {"error":{"code":0,"message":"params is
     * empty"},"success":false}.
     */
    private String getErrorJson(String message) {
        return getErrorJson(0, message);
    }

    private String getErrorJson(int code, String message) {
        JSONObject result = new JSONObject();
        JSONObject error = new JSONObject();
        try {
            error.put("code", code);
            error.put("message", message);
            result.put("error", error);
            result.put("success", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Same shape as the two-argument form, but code and message are written into the caller's
     * object t, which is changed.
     */
    private String getErrorJson(int code, String message, JSONObject t) {
        JSONObject result = new JSONObject();
        try {
            t.put("code", code);
            t.put("message", message);
            result.put("error", t);
            result.put("success", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Calls the page's window.xeaWebViewCallback(action, result); the result goes through
     * UrlTools.encode before it is placed inside the single-quoted argument.
     */
    private void xeaWebViewCallback(String action, String code) {
        LogUtil.d("action = {}  result = {}", action, code);
        webView.loadUrl(JAVASCRIPT_PREFIX + "xeaWebViewCallback('" + action + "','" + UrlTools.encode(code) + "')");
    }


    /**
     * Shows the message parameter of an error URL as an error tip; an empty message shows nothing.
     */
    private void showErrorMsg(WebView webView, String message) {
        Bundle bundle = UrlUtil.decodeUri(message);
        LogUtil.d("params={}", bundle.toString());
        int errorCode = bundle.getInt("code");
        String errorMsg = bundle.getString("message");
        if (!StringUtils.isEmpty(errorMsg)) {
            TipDialogTools.showError(this, errorMsg, 1500);
        }
    }
    /**
     * Replaces any right-side top bar buttons with one text button that opens uriStr through the
     * router; a bad URI is only logged.
     */
    @Override
    public void showTopRightBtn(String btnName, String uriStr) {
        topBarLayout.removeAllRightViews();
        topBarLayout.addRightTextButton(btnName, R.id.ui_topbar_item_rgiht).setOnClickListener(v -> {
            try {
                Router.createStationWithUri(uriStr).start(this);
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        });
    }

    /**
     * Called once location permission is granted after requestPermissionLocation, so the page's
     * pending location request completes.
     */
    @Override
    public void onPermissionAllowWithLocation() {
        super.onPermissionAllowWithLocation();
        getLocation();
    }

    @Override
    public void onShareStart(String platform) {

    }

    /**
     * Callbacks for sharePage, which passes this activity as listener: a toast on completion, with
     * a copy message for copyURL, and on error or cancel, each only when a platform is named.
     */
    @Override
    public void onShareComplete(String platform) {
        if (!StringUtils.isEmpty(platform)) {
            if ("copyURL".equals(platform)) {
                TipsToastTools.showToast(R.string.copy_success);
            } else {
                TipsToastTools.showToast(R.string.share_success);
            }
        }
    }

    @Override
    public void onShareError(String platform) {
        if (!StringUtils.isEmpty(platform)) {
            TipsToastTools.showToast(R.string.share_failed);
        }
    }

    @Override
    public void onShareCancel(String platform) {
        if (!StringUtils.isEmpty(platform)) {
            TipsToastTools.showToast(R.string.share_cancel);
        }
    }

    private FileExplorerHelper fileExplorerHelper;
    private CameraHelper cameraHelper;
    /**
     * Pending WebView file-chooser callbacks for the older and newer API; each is answered once
     * and then cleared.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadCallbackAboveL;
    private static final int REQUEST_CODE_SHOW_CHOOSE_FILE = 0x1022;

    /**
     * Camera or album sheet for the page's file chooser. It cannot be cancelled by back or an
     * outside tap, so the user must pick or press cancel, and cancel answers pending callbacks
     * with an empty result.
     */
    private void selectPhoto() {
        BottomSheet sheet = new BottomSheet.BottomActionSheetBuilder(WebGameActivity.this)
                .addAction(R.string.take_photo, (dialog, which) -> {
                    dialog.dismiss();
                    takePicFromCamera(REQUEST_CODE_SHOW_CHOOSE_FILE);
                })
                .addAction(R.string.pick_from_photo, (dialog, which) -> {
                    dialog.dismiss();
                    takePicFromPhoto(REQUEST_CODE_SHOW_CHOOSE_FILE);
                })
                .setCancelListener((dialog, which) -> {
                    dialog.dismiss();
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(Uri.EMPTY);
                        uploadMessage = null;
                    }
                    if (uploadCallbackAboveL != null) {
                        uploadCallbackAboveL.onReceiveValue(new Uri[0]);
                        uploadCallbackAboveL = null;
                    }
                })
                .build();
        sheet.setCancelable(false);
        sheet.show();
    }

    /**
     * Lets the user pick one file; requests from uploadImage go to upLoadUri, others answer the
     * chooser, and an empty selection answers it as cancelled.
     */
    private void takePicFromPhoto(final int requestCode) {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        fileExplorerHelper.start(this, 1, exploreFiles -> {
            if (exploreFiles == null || exploreFiles.isEmpty()) {
                handlerChoosePhoto(Activity.RESULT_CANCELED, null);
            } else {
                FileExplorerHelper.ExploreFile file = exploreFiles.get(0);
                final String url = file.getPath();
                if (REQUEST_CODE_UPLOAD_IMAGE == requestCode) {
                    upLoadUri(Uri.parse(url));
                } else {
                    handlerChoosePhoto(Activity.RESULT_OK, url);
                }
            }
        }, "提交反馈");
    }

    /**
     * Captures a photo; if the returned path is not an existing file, the chooser is answered as
     * cancelled.
     */
    private void takePicFromCamera(final int requestCode) {
        if (cameraHelper == null) {
            cameraHelper = new CameraHelper();
        }
        cameraHelper.start(this, filepath -> {
            if (FileUtils.isFileExists(filepath)) {
                if (REQUEST_CODE_UPLOAD_IMAGE == requestCode) {
                    upLoadUri(Uri.parse(filepath));
                } else {
                    handlerChoosePhoto(Activity.RESULT_OK, filepath);
                }
            } else {
                handlerChoosePhoto(Activity.RESULT_CANCELED, null);
            }
        }, "提交反馈");
    }

    private void handlerChoosePhoto(int resultCode, String resultPath) {
        LogUtil.d("handlerChoosePhoto resultCode:{} photoPath:{}", resultCode, resultPath);

        if (!StringUtils.isEmpty(resultPath) && !resultPath.startsWith("file://")) {
            resultPath = "file://" + resultPath;
        }

        if (uploadCallbackAboveL != null) {
            if (Activity.RESULT_OK == resultCode) {
                uploadCallbackAboveL.onReceiveValue(new Uri[]{Uri.parse(resultPath)});
                uploadCallbackAboveL = null;
            } else {
                uploadCallbackAboveL.onReceiveValue(new Uri[0]);
                uploadCallbackAboveL = null;
            }
        } else if (uploadMessage != null) {
            if (Activity.RESULT_OK == resultCode) {
                uploadMessage.onReceiveValue(Uri.parse(resultPath));
                uploadMessage = null;
            } else {
                uploadMessage.onReceiveValue(Uri.EMPTY);
                uploadMessage = null;
            }
        }
    }

    /**
     * Starts the download service for params.download_url under the name in app_name and records
     * an analytics event; unlike page downloads, no confirmation is asked.
     */
    private void downloadApk(String message) {
        Bundle bundle = UrlUtil.decodeUri(message);
        if (bundle.containsKey("params")) {
            String params = bundle.getString("params");
            if (null != params && !params.isEmpty()) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(params);
                    String downloadUrl = jsonObject.optString("download_url");
                    String appName = jsonObject.optString("app_name");
                    startDownloadService(downloadUrl, appName);
                    MobclickAgent.onEvent(Ixvirio.getInstance(), "com.ixvirio.game-download");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * From Android 8.0 the service is started as a foreground service, which then has to call
     * startForeground itself; earlier versions use a plain start.
     */
    private void startDownloadService(String downloadUrl, String appName) {
        Intent intent = new Intent();
        intent.setAction("com.ixvirio.service.DOWNLOAD");
        intent.setClass(Utils.getApp(), DownloadService.class);
        intent.putExtra("url", downloadUrl);
        intent.putExtra("app_name", appName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Utils.getApp().startForegroundService(intent);
        } else {
            Utils.getApp().startService(intent);
        }
    }

    /**
     * Opens the mini-program station with user_name, path, type and url from params; optString
     * gives "" and optInt 0 for missing keys.
     */
    private void launchMiniProgram(String message) {
        Bundle bundle = UrlUtil.decodeUri(message);
        if (bundle.containsKey("params")) {
            String params = bundle.getString("params");
            if (null != params && !params.isEmpty()) {

                try {
                    JSONObject json = new JSONObject(params);
                    String userName = json.optString("user_name");
                    String path = json.optString("path");
                    int type = json.optInt("type");
                    String url = json.optString("url");
                    Router.Third.createMiniProgramStation()
                            .setUserName(userName)
                            .setPath(path)
                            .setType(type)
                            .setUrl(url)
                            .start(this);

                } catch (JSONException e) {
                    LogUtil.e(e.getMessage());
                }
            }
        }
    }

    /**
     * Methods page scripts call as window.java_obj.*. They run on the WebView's JavaScript thread,
     * not the UI thread, so WebView and view changes are posted or run on the UI thread.
     */
    protected class InJavaScriptLocalObj {
        /**
         * Called by the probe in onPageFinish with the share meta tag content, a JSON like
         * {"share_title":...,"share_content":...}; a non-empty title while the button is hidden
         * stores both values for sharePage and shows the button.
         */
        @JavascriptInterface
        public void getShare(String share) {
            LogUtil.d("====>share= {}", share);
            if (!StringUtils.isEmpty(share)) {
                try {
                    JSONObject jsonObject = new JSONObject(share);
                    String shareTitle = jsonObject.optString("share_title");
                    String shareContent = jsonObject.optString("share_content");

                    if (!StringUtils.isEmpty(shareTitle)) {
                        if (null != shareBtn && !shareBtn.isShown()) {
                            WebGameActivity.this.shareTitle = shareTitle;
                            WebGameActivity.this.shareContent = shareContent;
                            runOnUiThread(() -> shareBtn.setVisibility(View.VISIBLE));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Gives a logged-in page the account with its sig secret and access token blanked. The
         * Gson round trip builds a separate copy, so the stored account keeps its values; the URL
         * check runs inside the posted block, on the UI thread where the page URL is read.
         */
        @JavascriptInterface
        public void getAccount(String handler) {
            LogUtil.d("获取账户签名");
            if (AccountManager.isLogin()) {
                Account account = AccountManager.getAccount();
                String json = AppTools.getGson().toJson(account);
                Account accountClone = AppTools.getGson().fromJson(json, Account.class);
                accountClone.setSigSecret("");
                accountClone.setAccessToken("");
                webView.post(() -> {
                    if (WebViewActivity.isTrustedUrl(webView.getUrl())) {
                        webView.loadUrl(String.format("javascript:window" + ".getAccountCallBack" + "('%s');", AppTools.getGson().toJson(accountClone)));
                    }
                });
            }
        }

        /**
         * Passes the ads SDK's system info string to window.querySystemInfoCallBack; the input is
         * only logged.
         */
        @JavascriptInterface
        public void querySystemInfo(String jsonStr) {
            LogUtil.e("querySystemInfo---> {}", jsonStr);
            String callback = xAdsManager.querySystemInfo(WebGameActivity.this);
            LogUtil.d("系统信息：{}", callback);
            webView.post(() -> webView.loadUrl(String.format("javascript:window.querySystemInfoCallBack('%s');", callback)));
        }

        @JavascriptInterface
        public void xeaQueryAds(String jsonStr) {
            LogUtil.e("xeaQueryAds---> {}", jsonStr);
            String callback = xAdsManager.xeaQueryAds(jsonStr);
            webView.post(() -> webView.loadUrl(String.format("javascript:window.xeaQueryAdsCallBack('%s');", callback)));
        }

        /**
         * Loads ads for the page's request; nothing is sent back while the SDK is not initialised.
         * Loaded, completed and closed ads reach xeaPullAdsCallBack or xeaPlayAdsCallBack, and
         * errors reach xeaFailAdsCallBack as a JSON of code, message and platform.
         */
        @JavascriptInterface
        public void xeaPullAds(String jsonStr) {
            LogUtil.e("xeaPullAds---> {}", jsonStr);
            if (!xAdsManager.getInitIsOk()) {
                LogUtil.e("SDK还未初始化好!!!!");
                return;
            }
            xAdsManager.xeaPullAds(WebGameActivity.this, jsonStr, new XAdsVideoListener() {
                @Override
                public void onVideoCached() {
                }

                @Override
                public void onADLoad(String userInfoJson) {
                    LogUtil.e("onADLoad--->{}", userInfoJson);
                    webView.post(() -> webView.loadUrl(String.format("javascript:window.xeaPullAdsCallBack('%s');", userInfoJson)));
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onADClick() {

                }

                @Override
                public void onAdClose(String adClose) {
                    LogUtil.e("karma-------->onAdClose--->{}", adClose);
                    LogUtil.e("webview isDestory={}", webView);
                    // 在UI线程执行
                    runOnUiThread(() -> {
                        LogUtil.e("karma-------->调用广告关闭={}", webView);

                        webView.loadUrl(String.format("javascript:window.xeaPlayAdsCallBack('%s');", adClose));
                    });
                }

                @Override
                public void onVideoComplete(String s) {
                    webView.post(() -> webView.loadUrl(String.format("javascript:window.xeaPlayAdsCallBack('%s');", s)));
                    LogUtil.e("onVideoComplete---> {}", s);
                }

                @Override
                public void onVideoError(AdError adError) {
                    LogUtil.e("karma-------->webview isDestory={}", webView);
                    LogUtil.e("ad error code={},message={}", adError.getCode(), adError.getMessage());
                    runOnUiThread(() -> {
                        webView.loadUrl(String.format("javascript:window.xeaFailAdsCallBack('%s');",
                                WebViewActivity.strFromJsonObj("code", String.valueOf(adError.getCode()),
                                        "message", adError.getMessage(), "platform", adError.getPlatform())));
                    });
                }
            });
        }

        /**
         * Hands the page's play request to the ads SDK; nothing is sent back to the page from this
         * method.
         */
        @JavascriptInterface
        public void xeaPlayAds(String jsonStr) {
            LogUtil.e("xeaPlayAds---> {}", jsonStr);
            xAdsManager.xeaPlayAds(WebGameActivity.this, jsonStr);
        }

    }

    /**
     * Listener for page-initiated shares: it manages the loader and reports each share start to
     * the statistics use case with the share id, content kind and channel.
     */
    private class MyPlatformShareActionListener implements PlatformShareActionListener {

        private int share_id;
        private int contentType;
        private boolean isShowIng = false;

        /**
         * Ids arrive as strings; a non-numeric or null share id leaves both fields at 0, because
         * the exception also skips the type.
         */
        public MyPlatformShareActionListener(String shareId, String type, boolean b) {
            isShowIng = b;
            try {
                share_id = Integer.valueOf(shareId);
                contentType = Integer.valueOf(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onShareStart(String platform) {
            // Shows the loader except for sinawb and except when the single-platform path has
            // already kept it up.
            if (!platform.equals("sinawb")){
                if (!isShowIng) {
                    showBlockLoading();
                }
            }
            int type;
            // Channel numbers for statistics: wxs 1, wxt 2, qq 3, qzone 4, sinawb 5, anything else
            // 0.
            switch (platform) {
                case "wxs":
                    type = 1;
                    break;
                case "wxt":
                    type = 2;
                    break;
                case "qq":
                    type = 3;
                    break;
                case "qzone":
                    type = 4;
                    break;
                case "sinawb":
                    type = 5;
                    break;
                default:
                    type = 0;
            }

            int infoType;
            // Content kind 1 is reported as event, 2 as kol, anything else as topic.
            switch (contentType) {
                case 1:
                    infoType = ForumShareStaticsUseCase.SHARE_TYPE_EVENT;
                    break;
                case 2:
                    infoType = ForumShareStaticsUseCase.SHARE_TYPE_KOL;
                    break;
                default:
                    infoType = ForumShareStaticsUseCase.SHARE_TYPE_TOPIC;
            }

            UseCaseParams params = new UseCaseParams();
            params.setInt("share_id", share_id);
            params.setInt("share_type", infoType);
            params.setInt("share_channel", type);
            // The statistics result and any error are ignored by this subscriber.
            mForumShareStaticsUseCase.execute(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Boolean aBoolean) {

                }
            }, params);
        }

        /**
         * Completion, error and cancel all hide the loader before showing any toast.
         */
        @Override
        public void onShareComplete(String platform) {
            hideBlockLoading();
            if (!StringUtils.isEmpty(platform)) {
                if ("copyURL".equals(platform)) {
                    TipsToastTools.showToast(R.string.copy_success);
                } else {
                    TipsToastTools.showToast(R.string.share_success);
                }
            }
        }

        @Override
        public void onShareError(String platform) {
            hideBlockLoading();
            if (!StringUtils.isEmpty(platform)) {
                TipsToastTools.showToast(R.string.share_failed);
            }
        }

        @Override
        public void onShareCancel(String platform) {
            hideBlockLoading();
            if (!StringUtils.isEmpty(platform)) {
                TipsToastTools.showToast(R.string.share_cancel);
            }
        }
    }
}
