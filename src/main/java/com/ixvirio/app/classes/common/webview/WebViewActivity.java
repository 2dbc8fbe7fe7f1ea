/*
 * Shows a web page inside the app and connects it to native features in three ways: custom-scheme
 * links caught in shouldOverrideUrlLoading, prompt() messages that JsBridgeCenter routes to the
 * API classes registered in onCreate, and the java_obj interface. onCreate reads launch options
 * from the WebViewStation, has constructParams extend and sign the start URL, and posts the first
 * load. Native results go back to the page by loading javascript: URLs, mostly through
 * xeaWebViewCallback. In release builds, isTrustedUrl limits the bridge hook, geolocation,
 * signing, actions and account data to https pages on the app domains. Fields carry state between
 * asynchronous steps: pending file-chooser callbacks, the upload target, pay order data and an
 * in-flight PaymentHelper.
 */
package com.ixvirio.app.classes.common.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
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
import com.dorrotro.common.api.jsbridge.JsPhotoResApi;
import com.dorrotro.common.api.jsbridge.JsRouterApi;
import com.dorrotro.common.api.jsbridge.JsSignatureApi;
import com.dorrotro.common.api.jsbridge.JsTitleApi;
import com.dorrotro.common.api.jsbridge.JsUploadPhotoApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.common.WebViewStation;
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
import com.dorrotro.lib.ui.widget.alpha.AlphaImageButton;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.NetworkUtils;
import com.dorrotro.lib.utils.PathUtils;
import com.dorrotro.lib.utils.SDCardUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.party.floatingview.PartyFloatingManager;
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
import com.ixvirio.app.classes.extentions.menses.Menses;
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
import com.ixvirio.app.feature.forum.view.flutter.PageRouter;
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
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.FinishEvent;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.internal.di.components.DaggerIxvirioActivityComponent;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioActivityModule;
import com.ixvirio.app.service.DownloadService;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.ui.component.view.webview.XeaWebChromeClient;
import com.ixvirio.app.ui.component.view.webview.XeaWebView;
import com.ixvirio.app.utils.AdHelper;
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

import permissions.dispatcher.PermissionUtils;

import rx.Subscriber;

/**
 * 网页浏览的Activity
 */
public class WebViewActivity extends StreetPayBaseActivity implements PlatformShareActionListener, WebViewEvent, FinishEvent {

    protected class InJavaScriptLocalObj {

        // 获取分享 (新版统一分享)
        @JavascriptInterface
        public void getShare(String share) {
            // Called by the script that onPageFinish injects, with the content of the page's share
            // meta tag, which must be a JSON object. Title and content are stored for sharePage
            // only when share_title is non-empty and the share button exists and is still hidden.
            // While the button is visible, values set earlier by the station or by a previous page
            // are never replaced. A malformed string is only printed.
            LogUtil.d("====>share= {}", share);
            if (!StringUtils.isEmpty(share)) {
                try {
                    JSONObject shareJson = new JSONObject(share);
                    String share_title = shareJson.optString("share_title");
                    String share_content = shareJson.optString("share_content");
                    if (!StringUtils.isEmpty(share_title)) {
                        if (shareBtn != null && !shareBtn.isShown()) {
                            shareTitle = share_title;
                            shareContent = share_content;
                            // The field writes above are plain assignments, but the visibility
                            // change must run on the UI thread because this method runs on the
                            // bridge thread.
                            runOnUiThread(() -> shareBtn.setVisibility(View.VISIBLE));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Sends the signed-in account to the page with its signing secret and access token
         * blanked. When no user is logged in nothing is sent, so the page's getAccountCallBack is
         * simply never called.
         */
        @JavascriptInterface
        public void getAccount(String jsonStr) {
            LogUtil.d("获取账户签名");
            if (AccountManager.isLogin()) {
                Account account = AccountManager.getAccount();
                // Serialising to JSON and parsing back gives a separate Account object, so
                // blanking the secret and token below leaves the account held by AccountManager
                // unchanged.
                String accountStr = AppTools.getGson().toJson(account);
                Account accountCopy = AppTools.getGson().fromJson(accountStr, Account.class);
                accountCopy.setSigSecret("");
                accountCopy.setAccessToken("");
                // The isTrustedUrl check runs inside the posted task, on the UI thread.
                // WebView.getUrl has to be read there, and the page may have navigated since the
                // call arrived, so the URL checked is the one that will receive the data.
                webView.post(() -> {
                    if (isTrustedUrl(webView.getUrl())) {
                        webView.loadUrl(String.format("javascript:window.getAccountCallBack('%s');", AppTools.getGson().toJson(accountCopy)));
                    }
                });
            }
        }

        /**
         * 查询系统信息
         */
        @JavascriptInterface
        public void querySystemInfo(String jsonStr) {
            // Returns the ad SDK's system-information string to the page through
            // querySystemInfoCallBack. The string is placed between single quotes exactly as the
            // SDK returned it.
            LogUtil.e("querySystemInfo---> {}", jsonStr);
            String data = xAdsManager.querySystemInfo(WebViewActivity.this);
            LogUtil.d("系统信息：{}", data);
            webView.post(() -> webView.loadUrl(String.format("javascript:window.querySystemInfoCallBack('%s');", data)));
        }

        /**
         * 查询广告是否加载过
         */
        @JavascriptInterface
        public void xeaQueryAds(String jsonStr) {
            // Asks the ad manager whether the ads described by jsonStr were already loaded and
            // returns its answer, unchanged, through xeaQueryAdsCallBack.
            LogUtil.e("xeaQueryAds---> {}", jsonStr);
            String data = xAdsManager.xeaQueryAds(jsonStr);
            webView.post(() -> webView.loadUrl(String.format("javascript:window.xeaQueryAdsCallBack('%s');", data)));
        }

        /**
         * 预加载广告
         */
        @JavascriptInterface
        public void xeaPullAds(String jsonStr) {
            // Preloads ads for the page. If the ad SDK has not finished initialising, the call is
            // dropped after logging and the page receives no callback of any kind for this
            // request.
            LogUtil.e("xeaPullAds---> {}", jsonStr);
            if (!xAdsManager.getInitIsOk()) {
                LogUtil.e("SDK还未初始化好!!!!");
                return;
            }
            // The listener outlives this call. Load, error, close and completion events arrive
            // later, and each one forwards its JSON to a page callback on the UI thread.
            xAdsManager.xeaPullAds(WebViewActivity.this, jsonStr, new XAdsVideoListener() {
                @Override
                public void onADLoad(String json) {
                    // A loaded ad is reported through xeaPullAdsCallBack with the JSON the SDK
                    // supplies.
                    LogUtil.e("onADLoad--->{}", json);
                    webView.post(() -> webView.loadUrl(String.format("javascript:window.xeaPullAdsCallBack('%s');", json)));
                }

                @Override
                public void onVideoError(AdError adError) {
                    LogUtil.e("karma-------->webview isDestory={}", webView);
                    LogUtil.e("ad error code={},message={}", adError.getCode(), adError.getMessage());
                    // An error is packed by strFromJsonObj into one JSON object. The code is
                    // turned into a string first, so code 5 with message m from a platform p gives
                    // {"code":"5","message":"m","platform":"p"}, which is passed to
                    // xeaFailAdsCallBack.
                    runOnUiThread(() -> webView.loadUrl(String.format("javascript:window.xeaFailAdsCallBack('%s');", strFromJsonObj("code", String.valueOf(adError.getCode()), "message", adError.getMessage(), "platform", adError.getPlatform()))));
                }

                // Click, show and cache events are not forwarded to the page.
                @Override
                public void onADClick() {

                }

                @Override
                public void onAdShow() {

                }


                @Override
                public void onVideoCached() {

                }

                @Override
                public void onAdClose(String json) {
                    // Closing the ad and completing the video both report through
                    // xeaPlayAdsCallBack. The page cannot tell these two events apart by callback
                    // name and must read the JSON it receives.
                    LogUtil.e("karma-------->onAdClose--->{}", json);
                    LogUtil.e("webview isDestory={}", webView);
                    runOnUiThread(() -> {
                        LogUtil.e("karma-------->调用广告关闭={}", webView);
                        webView.loadUrl(String.format("javascript:window.xeaPlayAdsCallBack('%s');", json));
                    });

                }

                @Override
                public void onVideoComplete(String json) {
                    webView.post(() -> webView.loadUrl(String.format("javascript:window.xeaPlayAdsCallBack('%s');", json)));
                    LogUtil.e("onVideoComplete---> {}", json);
                }
            });
        }

        /**
         * 播放广告
         */
        @JavascriptInterface
        public void xeaPlayAds(String jsonStr) {
            // Shows an ad for the given description. This method passes no listener and sends no
            // reply to the page itself.
            LogUtil.e("xeaPlayAds---> {}", jsonStr);
            xAdsManager.xeaPlayAds(WebViewActivity.this, jsonStr);
        }

        @JavascriptInterface
        public void shareImg(String jsonStr) {
            // The string is handed unchanged to share(), which decodes it with UrlUtil.decodeUri,
            // so it must be in the same URL form as a share link. Without storage read permission
            // the request is not kept: permission is asked for, and the page has to call again
            // after it is granted.
            LogUtil.d("webview shareImg {} {}", jsonStr.length(), jsonStr);
            if (PermissionUtils.hasSelfPermissions(WebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                share(jsonStr);
            } else {
                requestPermissionStorage();
            }
        }
    }

    /**
     * Share listener for shares started by share(). Besides showing toasts, it reports each share
     * start to the forum statistics use case, keyed by the share id and content type the page
     * supplied.
     */
    private class MyPlatformShareActionListener implements PlatformShareActionListener {
        /**
         * True when share() kept its blocking loader on because only one platform was offered;
         * onShareStart then must not show a second loader.
         */
        private boolean isShowIng;

        private int share_id;
        private int contentType;

        /**
         * Both numbers are parsed with Integer.valueOf. A missing or non-numeric value throws,
         * leaving that field and any after it at 0. For example, id "12" with type null gives
         * share_id 12 and contentType 0, which later counts as a topic share.
         */
        public MyPlatformShareActionListener(String id, String type, boolean isShowIng) {
            this.isShowIng = isShowIng;
            try {
                share_id = Integer.valueOf(id);
                contentType = Integer.valueOf(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onShareStart(String platform) {
            // No loader is shown for sinawb, or when one is already on the screen.
            if (!platform.equals("sinawb") && !isShowIng) {
                showBlockLoading();
            }
            // Maps platform names to statistics channels: wxs 1, wxt 2, qq 3, qzone 4, sinawb 5.
            // Any other name, copyURL included, is reported as channel 0.
            int channel = 0;
            if (platform.equals("wxs")) {
                channel = 1;
            } else if (platform.equals("wxt")) {
                channel = 2;
            } else if (platform.equals("qq")) {
                channel = 3;
            } else if (platform.equals("qzone")) {
                channel = 4;
            } else if (platform.equals("sinawb")) {
                channel = 5;
            }

            int share_type;
            // Content type 1 is an event and 2 is a KOL post. Every other value, including the 0
            // left by a failed parse, is counted as a topic share.
            switch (contentType) {
                case 1:
                    share_type = ForumShareStaticsUseCase.SHARE_TYPE_EVENT;
                    break;
                case 2:
                    share_type = ForumShareStaticsUseCase.SHARE_TYPE_KOL;
                    break;
                default:
                    share_type = ForumShareStaticsUseCase.SHARE_TYPE_TOPIC;
                    break;
            }

            UseCaseParams params = new UseCaseParams();
            params.setInt("share_id", share_id);
            params.setInt("share_type", share_type);
            params.setInt("share_channel", channel);

            // The statistics call runs in the background. Its subscriber ignores every outcome, so
            // a failed or slow call never changes how the share itself finishes.
            mForumShareStaticsUseCase.execute(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Boolean isSuccess) {
                }
            }, params);
        }

        @Override
        public void onShareComplete(String platform) {
            // Each end state hides the loader first. A toast appears only when the platform name
            // is non-empty, and copyURL gets the copy message instead of the share message.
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

    /**
     * Request codes 4129 and 4130 are not checked in onActivityResult. takePicFromPhoto and
     * takePicFromCamera use them to decide where a picked image goes: 4129 sends it to upLoadUri,
     * 4130 sends it to the page's file input through handlerChoosePhoto.
     */
    private static final int REQUEST_CODE_UPLOAD_IMAGE = 4129;

    private static final int REQUEST_CODE_SHOW_CHOOSE_FILE = 4130;
    /**
     * Prefix for calls to global page functions; for example, CALLBACK + ".signCallback('x')"
     * gives javascript:window.signCallback('x').
     */
    public static final String CALLBACK = "javascript:window";
    public static final String MZD_PREFIX = "window";
    public static final String JAVASCRIPT_PREFIX = "javascript:";
    /**
     * 257 marks the forum reply screen, whose result onActivityResult passes to the page's
     * replyCallback.
     */
    public static final int FORUM_REPLY_REQ_CODE = 257;
    /**
     * Report kinds given to ForumReportTools, chosen in report(): 3 for a topic, 4 for an
     * activity.
     */
    public static final int FORUM_REPORT = 3;
    public static final int FORUM_ACTIVITY_REPORT = 4;
    /**
     * 0x1003 is 4099, the request code onActivityResult checks for the account binding screen.
     */
    public static final int BIND_PHONE_REQ_CODE = 0x1003;
    /**
     * Values of the type field read by uploadImage: 0 offers both camera and album, 1 only the
     * album, 2 only the camera.
     */
    private static final int TYPE_ALL = 0;
    private static final int TYPE_ALBUM = 1;
    private static final int TYPE_CAMERA = 2;
    /**
     * 259 marks the forum report screen, whose success result shows a thank-you tip.
     */
    public static final int FORUM_REPORT_REQ_CODE = 259;

    /**
     * Wrapped in Lazy, so ForumHelper is only built the first time a reply is checked in
     * isCanReply or getLevelSeconds.
     */
    @Inject
    protected Lazy<ForumHelper> mForumHelper;
    /**
     * Statistics use case run by MyPlatformShareActionListener on every share start and
     * unsubscribed in onDestroy.
     */
    @Inject
    @Named(value = "forum_share_statics")
    protected UseCase mForumShareStaticsUseCase;
    /**
     * Supplies the forum user whose id constructParams adds to URLs on the app domains.
     */
    @Inject
    protected ForumUserRepository mForumUserRepository;

    /**
     * Both helpers are created on first use and reused for later camera and album picks.
     */
    private CameraHelper cameraHelper;
    private FileExplorerHelper fileExplorerHelper;

    private XeaWebView webView;
    private View mDebugLayout;
    private EditText mDebugEdit;
    private TextView mDebugBtn;
    private Button closeBtn;
    private View mProgressView;
    private RelativeLayout mNonVideoLayout;
    private RelativeLayout mVideoLayout;
    /**
     * Chrome client that also swaps the normal and video layouts for full-screen video; onKeyDown
     * asks it whether a video is full screen.
     */
    private XeaWebChromeClient mWebChromeClient = null;
    private String titleString;
    /**
     * Start URL. constructParams replaces it with the URL plus its added query parameters, and
     * login() and the binding result overwrite it again just before loading it.
     */
    private String urlString = null;
    /**
     * Link to another app, opened once by onWindowFirstShow.
     */
    private String deepLink = null;
    /**
     * When true, the back key and the back button ask for confirmation before leaving.
     */
    private Boolean exitNeedConfirm = false;
    /**
     * Set when a bridge result contains closeweb; back() then skips the page history and leaves at
     * once.
     */
    private boolean isCloseWeb = false;
    private String from;
    private boolean clearCache;

    private AlphaImageButton shareBtn;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private String shareTitle;
    /**
     * Upload target and token set by uploadImage and read by showChooserDialog and upLoadUri. They
     * are never cleared, so they stay from the last upload command until the next one replaces
     * them.
     */
    private String mUploadUrl, mUploadToken;
    private String shareContent;
    /**
     * Station flag; only when it is true can initTitleBarView show the share button at start.
     */
    private Boolean hasShareBtn = false;
    private boolean hideNavigationBar;
    private boolean hideStatusBar;
    private boolean isAllowRedirct;
    /**
     * Pages loaded after the account binding screen returns, one for success and one for failure;
     * set by gotoBindPhonePage.
     */
    private String mSuccessedUrl, mFailedUrl;

    private WebViewStation station;

    private WebViewClient webViewClient = null;

    private StreetOrderPayDialog mPayDialog = null;
    /**
     * Order ids and total price from pay(), kept so the pay dialog's channel choice can start the
     * payment later.
     */
    private long[] mIds = null;
    private int mTotalPrice = 0;
    private boolean isNightTheme = false;

    /**
     * Pending file-input callbacks: the array form comes from onShowFileChooser, the single form
     * from the legacy openFileChooser. Each must be answered once and is set to null after its
     * answer. A newer request first answers the older one with null so the older input is not left
     * waiting.
     */
    private ValueCallback<Uri[]> uploadCallbackAboveL;
    private ValueCallback<Uri> uploadMessage;

    /**
     * Non-null only while an openPay payment is in progress; sendOpenPayCallback clears it. While
     * it is set, onActivityResult hands every result to PaymentHelper and skips its other cases.
     */
    private PaymentHelper mPaymentHelper;
    private XAdsManager xAdsManager;

    /**
     * Gate that JsBridgeCenter consults before running a bridge API; built in onCreate and
     * registered in onResume.
     */
    private JsBridgeApiHookInterface jsBridgeApiHookInterface;

    /**
     * When false, the download listener ignores every file download the page starts.
     */
    private boolean downloadEnable = false;

    /**
     * Can answer page requests before the WebView fetches them, and can retry failed loads when
     * onReceivedError asks it to.
     */
    private WebViewLoadingIntercept webViewLoadingIntercept;

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerIxvirioActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .ixvirioActivityModule(new IxvirioActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.d("WebViewActivity生命周期onCreate");
        // initData runs before super.onCreate, so every station field, and the navigation bar
        // change it makes, is in place before the base activity sets up and before the rest of
        // this method reads them.
        initData();
        super.onCreate(savedInstanceState);
        Map<String, String> headerMap = new HashMap<>();
        if (!StringUtils.isEmpty(urlString)) {
            // Builds the signature headers for the station URL and, as a side effect, rewrites
            // urlString with the added query parameters. The URL is trimmed first so surrounding
            // spaces do not end up in the rewritten URL.
            headerMap = constructParams(urlString.trim());
        }

        initView();
        setTitle(titleString);
        if (hideNavigationBar || hideStatusBar) {
            AndroidBug5497Workaround.assistActivity(this);
        }

        LogUtil.d("url = {}", urlString);
        // urlstring为空的时候，从intent的url中取得
        if (StringUtils.isEmpty(urlString)) {
            Intent intent = getIntent();
            Uri uri = intent.getData();
            if (uri != null && Uri.parse("ixvirio://profile").getScheme().equals(uri.getScheme())) {
                String url = uri.getQueryParameter("url");
                // A link from outside the app may name any page: only the app's own pages load here,
                // with its bridge and actions; any other page opens in the browser.
                if (isTrustedUrl(url)) {
                    urlString = url;
                } else if (!StringUtils.isEmpty(url)) {
                    goToBrowse(url);
                    finish();
                }
            }

            if (!StringUtils.isEmpty(urlString)) {
                // Headers are built here only for a URL taken from the launching URI; an empty URL
                // keeps the empty header map.
                headerMap = constructParams(urlString);
            }
        }
        LogUtil.d("loadUrl urlString {}", urlString);

        // Remote debugging of page content is enabled only on KitKat and newer and never in
        // release builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && !AppTools.getBuildType().equals("release")) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Copied once here; the download listener reads this copy on every download.
        downloadEnable = station.getXeaDownload();

        Map<String, String> finalHeaderMap = headerMap;
        // The load is posted, so it runs on the UI thread after onCreate returns. finalHeaderMap
        // holds the ts and sig headers for URLs on the app domains and is empty for any other URL.
        webView.post(() -> webView.loadUrl(urlString, finalHeaderMap));

        EventBus.register(this);
        // Returns true to let a bridge API run. Pages passing isTrustedUrl and every non-release
        // build are allowed. Otherwise the call is blocked, and when it has a callback and the API
        // is a BaseJsBridgeApi, that callback receives an error saying the url is not internal;
        // other blocked calls end without a reply.
        jsBridgeApiHookInterface = (c, api, apiName, callback, args) -> {
            if (isTrustedUrl(webView.getUrl())) {
                return true;
            }
            if (!AppTools.getBuildType().equals("release")) {
                //debug flavor not check
                return true;
            }

            if (callback != null && api instanceof BaseJsBridgeApi) {
                BaseJsBridgeApi baseJsBridgeApi = (BaseJsBridgeApi) api;
                callback.onResult(baseJsBridgeApi.createCallbackData(baseJsBridgeApi.createErrorJson("url is not internal")));
            }
            return false;
        };
        LogUtil.d("WebViewActivity生命周期地址={},api地址={}", getClass().getSimpleName().hashCode(), jsBridgeApiHookInterface);
        // Registers this activity as the bridge context, then maps each route name to the API
        // class that JsBridgeCenter uses when a prompt message names that route. Some classes
        // serve two routes, such as the two login routes and the two signature routes.
        JsBridgeCenter.getInstance().registeContext(this);
        JsBridgeCenter.getInstance().registerApi("utils/openPhoto", JsOpenPhotoApi.class);//打开相册
        JsBridgeCenter.getInstance().registerApi("utils/getImageBase64", JsPhotoBase64Api.class);//获取压缩图片Base64
        JsBridgeCenter.getInstance().registerApi("utils/getImageInfo", JsPhotoInfoApi.class);//获取压缩图片
        JsBridgeCenter.getInstance().registerApi("utils/uploadPhoto", JsUploadPhotoApi.class);//上传压缩图片
        JsBridgeCenter.getInstance().registerApi("api/v1/login", JsLoginApi.class);//同步登录用户
        JsBridgeCenter.getInstance().registerApi("event/score", JsAppStoreScoreApi.class);//跳转应用市场评分
        JsBridgeCenter.getInstance().registerApi("event/config", JsAppThemeApi.class);//获取App主题样式
        JsBridgeCenter.getInstance().registerApi("api/v1/loginasync", JsLoginApi.class);//登录用户
        JsBridgeCenter.getInstance().registerApi("api/v1/location", JsLocationApi.class);//获取手机地理位置
        JsBridgeCenter.getInstance().registerApi("utils/share", JsShareApi.class);//分享接口
        JsBridgeCenter.getInstance().registerApi("router", JsRouterApi.class);//路由接口
        JsBridgeCenter.getInstance().registerApi("utils/signature", JsSignatureApi.class);//JSBridge加签
        JsBridgeCenter.getInstance().registerApi("utils/signatureJsonBody", JsSignatureApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/getDns", JsGetDnsApi.class);//获取DNS解析的IP
        JsBridgeCenter.getInstance().registerApi("event/getAccount", JsGetAccountApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/ads/params", JsGetAdsParamsApi.class);//获取联盟的公共参数
        JsBridgeCenter.getInstance().registerApi("event/bank/open", JsOpenBankApi.class);//开通银行卡
        JsBridgeCenter.getInstance().registerApi("utils/cache", JsCacheApi.class);//缓存到本地
        JsBridgeCenter.getInstance().registerApi("event/receivePacket", JsReceivePacketApi.class);//红包事件
        JsBridgeCenter.getInstance().registerApi("event/bindPhone", JsBindPhoneApi.class);//绑定手机
        JsBridgeCenter.getInstance().registerApi("event/openSuccess", JsOpenSuccessApi.class);//开通成功后的刷新状态回调
        JsBridgeCenter.getInstance().registerApi("event/showRewardVideoAd", JsRewardVideoAdApi.class);// 展示激励广告
        JsBridgeCenter.getInstance().registerApi("event/closeCurrentPage", JsCloseApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/changeTitle", JsTitleApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/sendSms", JsSendSmsApi.class);//发送短信
        JsBridgeCenter.getInstance().registerApi("ads/queryAdsStatus", JsSdkVideoAdApi.class);
        JsBridgeCenter.getInstance().registerApi("ads/createAdsInstance", JsSdkCreateAdsApi.class);
        JsBridgeCenter.getInstance().registerApi("ads/preLoadAds", JsSdkPreloadAdApi.class);
        JsBridgeCenter.getInstance().registerApi("ads/showAds", JsSdkShowAdApi.class);
        JsBridgeCenter.getInstance().registerApi("ads/freedAds", JsSdkFreedAdApi.class);

        JsBridgeCenter.getInstance().registerApi("utils/download", JsSaveImgApi.class);
        JsBridgeCenter.getInstance().registerApi("event/showTopRightBtn", JsShowTopRightApi.class);//显示页面右上角按钮
        JsBridgeCenter.getInstance().registerApi("app/clearCache", JsClearAppCacheApi.class);//清理缓存
        JsBridgeCenter.getInstance().registerApi("app/close", JsCloseAppApi.class);//关闭APP
        JsBridgeCenter.getInstance().registerApi("utils/getRes", JsPhotoResApi.class);//获取压缩后的图片
        JsBridgeCenter.getInstance().registerApi("game/invite", JsGameInviteApi.class);//游戏右上角进行邀请游戏
        JsBridgeCenter.getInstance().registerApi("game/buyCoin", JsGameRechargeApi.class);//游戏中的内购事件
        JsBridgeCenter.getInstance().registerApi("party/buyGold", JsOpenHeightRoomRechargeApi.class);
        JsBridgeCenter.getInstance().registerApi("utils/setBackBtnBackRoot", JsCloseWebApi.class);//设置返回键是否返回根目录
        JsBridgeCenter.getInstance().registerApi("event/sendMessage", JsSendMessageApi.class);//发送消息
        JsBridgeCenter.getInstance().registerApi("funcRouter", JsFuncRouterApi.class);//处理H5功能和native功能交互的路由接口
        JsBridgeCenter.getInstance().registerApi("jumpTaobao", JsTaobaoWebApi.class);
    }

    private void initData() {
        // All launch options come from the WebViewStation packed into the intent.
        station = Router.Common.getWebViewStation(getIntent());
        urlString = station.getUrl();
        deepLink = station.getDeepLink();
        titleString = station.getTitle();

        hideNavigationBar = station.getHideNavigationBar();
        hideStatusBar = station.getHideStatusBar();

        // 沉浸式状态栏
        LogUtil.d("logg 是否全屏：{} {}", hideNavigationBar, hideStatusBar);
        // When either bar is to be hidden, the navigation bar is hidden immediately, before the
        // view exists.
        if (hideNavigationBar || hideStatusBar) {
            NavigationBarlUtil.hideNavigationBar(this);
        }

        // Launches that carry a URI use the click URL when no url was given. They may also show a
        // third-party notice, but only when both an id and notice content are present.
        if (station.getUri() != null) {
            if (urlString == null) {
                urlString = station.getClickUrl();
            }
            String id = station.getId();
            String alert_title = station.getAlertTitle();
            String alert_content = station.getAlertContent();
            if (id != null && alert_content != null) {
                alertThirdPartyClaim(id, alert_title, alert_content);
            }
        }
        // These flags decide the back confirmation, the share button, the night-mode URL parameter
        // and the exit animation chosen in back().
        exitNeedConfirm = station.getNeedConfirm();
        hasShareBtn = station.getHasShareButton();
        isNightTheme = station.getIsNight();
        from = station.getFrom();

        shareTitle = station.getShareTitle();
        shareContent = station.getShareContent();

        // When true, initWebView turns the WebView cache off for this page.
        clearCache = station.getClearCache();
        LogUtil.d("clearCache:{}", clearCache);

        // The ad manager is created once per activity and used by every ad method on java_obj.
        xAdsManager = XAdsManagerFactory.createXAdsManagerApiImpl();
    }

    private void initView() {
        webView = findViewById(R.id.extentionCommonWebView);
        mDebugLayout = findViewById(R.id.webview_debug_layout);
        mDebugEdit = findViewById(R.id.webview_debug_edit);
        mDebugBtn = findViewById(R.id.webview_debug_btn);
        mNonVideoLayout = findViewById(R.id.non_video_layout);
        mVideoLayout = findViewById(R.id.video_layout);
        mProgressView = findViewById(R.id.progressView);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // The title bar is built before the WebView so the share and back buttons exist when page
        // callbacks first arrive.
        initTitleBarView();
        initWebView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // addJavascriptInterface only exposes @JavascriptInterface methods from API 17. On
            // older versions java_obj is not added at all, so getShare and the ad calls are absent
            // there.
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        }
        // The progress bar and refresh spinner take their color from the current skin.
        int webProgressViewColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.web_progress_view_color);
        webView.setProgressbarColor(webProgressViewColor);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setProgressbarSize(ScreenUtils.dip2px(this, 4));
        mSwipeRefreshLayout.setColorSchemeColors(webProgressViewColor);
        // The listener reloads the current page, but the layout is disabled right below, so
        // pull-to-refresh does nothing unless something enables it later.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            LogUtil.d("reload = {}", webView.getUrl());
            webView.reload();
        });
        mSwipeRefreshLayout.setEnabled(false);//不开启刷新效果

        // The close text button starts hidden. back() shows it after the first in-page history
        // step, so the user can leave without stepping back through every page.
        closeBtn = topBarLayout.addLeftTextButton(R.string.close, R.id.topbar_left_btn_id);
        closeBtn.setVisibility(View.GONE);
        closeBtn.setOnClickListener(v -> back(backAnimType));

        // The debug bar loads whatever URL is typed into its field.
        mDebugBtn.setOnClickListener(view -> webView.loadUrl(mDebugEdit.getText().toString()));
        boolean isDebug = SPTools.getAppSP().getBoolean("webview_debug", false);
        // Release builds never show the debug bar, whatever the stored webview_debug preference
        // says.
        if (AppTools.getBuildType().equals("release")) {
            isDebug = false;
        }
        mDebugLayout.setVisibility(isDebug ? View.VISIBLE : View.GONE);

        // 隐藏导航栏，使用沉浸式状态栏
        if (station.getImmersive()) {
            topBarLayout.setVisibility(View.GONE);
        }
    }

    private void initWebView() {

        webViewLoadingIntercept = new WebViewLoadingIntercept();
        // Each request goes to webViewLoadingIntercept first; when it returns null,
        // WebViewShareClient's own handling runs. Two overloads are needed because newer WebViews
        // call the request form and older ones call the URL form.
        webViewClient = new WebViewShareClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = webViewLoadingIntercept.shouldInterceptRequest(view, request);
                if (response == null) {
                    response = super.shouldInterceptRequest(view, request);
                }
                return response;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response = webViewLoadingIntercept.shouldInterceptRequest(view, url);
                if (response == null) {
                    response = super.shouldInterceptRequest(view, url);
                }
                return response;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors and page start and finish are forwarded to activity methods, which own
                // the title, refresh and share-button state.
                WebViewActivity.this.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebViewActivity.this.onPageFinish(view, url);
                LogUtil.d("onPageFinished url = {}", url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                WebViewActivity.this.onPageStart(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Only the parent handler decides on the certificate; this override adds a log
                // line.
                super.onReceivedSslError(view, handler, error);
                LogUtil.e(true, "onReceivedSslError: error {}", error.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Dispatches on the URL text. Each matched branch returns true, so the WebView
                // does not load that URL itself. Only URLs that match no branch return false and
                // load normally.
                LogUtil.d("webview页面拦截URL={}", url);
                LogUtil.e("protocol:{}", url);
                // The title is refreshed from the current page whenever a link is intercepted.
                setTitle(view.getTitle());
                // weixin and alipay links open the installed app with a new-task intent. When no
                // app takes the intent, a toast or an install dialog explains why nothing
                // happened.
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

                } else if (url.startsWith("alipays:")||url.startsWith("alipay")) {
                    try
                    {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        LogUtil.e(e.getMessage());
                        showAliPayDialog();
                    }
                    return true;

                } else if (url.startsWith("xiaoenaisdk")) {

                    // Native commands: the first matching substring wins. Any command containing
                    // share is treated as a share, and ://loginasync is tested before ://login
                    // because a loginasync URL also contains ://login. A command that matches
                    // nothing is still consumed and does nothing.
                    if (url.contains("share")) {
                        share(url);
                    } else if (url.contains("://openpay")) {
                        openPay(url);
                    } else if (url.contains("://saveImageData")) {
                        saveImageData(url);
                    } else if (url.contains("://pay")) {
                        // The pay dialog and a fresh PayTask must exist before pay() runs, because
                        // pay() either shows that dialog or sets a state on that task.
                        initPayDialog();
                        mPayTask = new PayTask(WebViewActivity.this, initPayStateListener());
                        pay(url);
                    } else if (url.contains("://signature")) {
                        signature(webView, url);
                    } else if (url.contains("://uploadImage")) {
                        uploadImage(url);
                    } else if (url.contains("://reply")) {
                        reply(url);
                    } else if (url.contains("://report")) {
                        report(url);
                    } else if (url.contains("://bindPhone")) {
                        gotoBindPhonePage(url);
                    } else if (url.contains("://close")) {
                        back(backAnimType);
                    } else if (url.contains("://changeTitle")) {
                        changeTitle(url);
                    } else if (url.contains("://public/service/location")) {
                        // Location is read at once when permission is already granted; otherwise
                        // permission is requested and onPermissionAllowWithLocation reads it after
                        // the grant.
                        if (checkPermissionLocation()) {
                            getLocation();
                        } else {
                            requestPermissionLocation();
                        }

                    } else if (url.contains("://loginasync")) {
                        loginAsync(url);
                    } else if (url.contains("://login")) {
                        login(view, url);
                    } else if (url.contains("://startaction")) {
                        startAction(url);
                    } else if (url.contains("://syncUserLaunchImage")) {
                        syncLaunchImage();
                    } else if (url.contains("://clearhistory")) {
                        clearHistory(Boolean.TRUE);
                    } else if (url.contains("://openprofile")) {
                        openProfile(url);
                    } else if (url.contains("://get_dns")) {
                        getDns(url);
                    } else if (url.contains("://check_account")) {
                        // Reloads the relation profile, then opens the home screen tagged with
                        // couple_username.
                        new RelationController(WebViewActivity.this).getProfile();
                        Router.Home.createHomeStation()
                                .setFrom("couple_username")
                                .start(WebViewActivity.this);
                    } else if (url.contains("://download_apk")) {
                        downloadApk(url);
                    } else if (url.contains("://launch_mini_program")) {
                        launchMiniProgram(url);
                    } else if (url.contains("://jumpTaobao")) {
                        // The params JSON gives a commission pid and a target url, both passed to
                        // AppTools.openAliBaiChuan; unparsable params only print the error.
                        Bundle params = UrlUtil.decodeUri(url);
                        String paramStr = params.getString("params");
                        JSONObject json;
                        try {
                            json = new JSONObject(paramStr);
                            String pid = json.optString("pid");
                            String jumpUrl = json.optString("url");
                            LogUtil.d("{} 淘宝分佣id： {} 跳转url：{}", paramStr, pid, jumpUrl);
                            AppTools.openAliBaiChuan(WebViewActivity.this, pid, jumpUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.contains("funcRouter")) {
                        // 路由方法
                        Bundle params = UrlUtil.decodeUri(url);
                        // A routerUrl containing userInfoAlert opens the user info popup; any
                        // other value goes to the router, and a router failure is only printed.
                        String paramStr = params.getString("params");
                        JSONObject json;
                        try {
                            json = new JSONObject(paramStr);
                            String routerUrl = json.optString("routerUrl");
                            if (routerUrl.contains("userInfoAlert")) {
                                //弹起个人信息
                                jumpUserInfoDialog(routerUrl);
                            } else {
                                try {
                                    Router.createStationWithUri(routerUrl).start(WebViewActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.contains("utils/updateVipAdStatus")) {
                        // 刷新广告状态
                        AdHelper.queryAdFreeStatus();
                        AdHelper.loadAdData();
                    }


                    return true;
                } else if (url.startsWith("ixvirio://")) {
                    // App links: four exact addresses open fixed screens (the flutter garden page,
                    // home tab 1 with the hot child tab, home tab 0 and the menses screen). Any
                    // other app link goes to the router carrying this page's from value, and
                    // failures are printed.
                    try {
                        if (url.equals("ixvirio://ixvirio.garden")) {
                            PageRouter.openPageByUrl(WebViewActivity.this, "flutter://garden_page", null);
                        } else if (url.equals("ixvirio://ixvirio.forum.index")) {
                            Router.Home.createHomeStation()
                                    .setTabIndex(1)
                                    .setChildFragmentTabKey("hot")
                                    .setFrom(WebViewActivity.this.from)
                                    .start(WebViewActivity.this);
                        } else if (url.equals("ixvirio://ixvirio.home.index")) {
                            Router.Home.createHomeStation()
                                    .setTabIndex(0)
                                    .start(WebViewActivity.this);
                        } else if (url.equals("ixvirio://ixvirio.menses")) {
                            Menses.start(WebViewActivity.this);
                        } else {
                            Router.createStationWithUri(url)
                                    .setFrom(WebViewActivity.this.from)
                                    .start(WebViewActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.contains("open_in_browser")) {
                    // The link opens in the system browser only when open_in_browser is exactly
                    // "true". In every case the WebView does not load it.
                    Bundle params = UrlUtil.decodeUri(url);
                    String open_in_browser = params.getString("open_in_browser");
                    if (open_in_browser != null && open_in_browser.equals("true")) {
                        goToBrowse(url);
                    }
                    return true;
                } else if (url.startsWith("tel:")) {
                    // tel: links go to the system through openPhone.
                    openPhone(url);
                    return true;
                } else if (url.contains("xiaoenaiapi")) {
                    // These URLs carry an error message in their query, which showErrorMsg
                    // displays.
                    showErrorMsg(view, url);
                    return true;
                }else if(url.startsWith("suning")||url.startsWith("openapp.jdmobile")||url.startsWith("vipshop")||
                        url.startsWith("pinduoduo")||url.startsWith("taobao")||url.startsWith("tbopen")||url.startsWith("tmall")) {
                    // Shopping-app schemes open the matching app when one is installed; if none
                    // is, the exception is only printed and the link is dropped.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        };

        // Chrome client built on the normal and video layouts, which it swaps when a page video
        // goes full screen.
        mWebChromeClient = new XeaWebChromeClient(mNonVideoLayout, mVideoLayout, mProgressView, webView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Page titles pass through setTitle, which ignores empty titles and titles that
                // start with http.
                WebViewActivity.this.onTitleChanged(title);
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress drives the XeaWebView's own bar instead of the chrome client's default
                // handling.
                WebViewActivity.this.webView.onProgressChanged(newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is allowed only for origins that pass isTrustedUrl, which is every
                // origin in non-release builds. The false argument stops the WebView remembering
                // the decision, so each request is checked again.
                callback.invoke(origin, isTrustedUrl(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                super.onJsPrompt(view, url, message, defaultValue, result);
                LogUtil.d("webview页面窗口url={}，message={}", url, message.length());
                if (!StringUtils.isEmpty(message) && message.startsWith("xiaoenaisdk://")) {
                    result.cancel();
                    return JsBridgeCenter.getInstance().action(WebViewActivity.this, message, new JsBridgeCallback() {
                        @Override
                        public void onResult(String res) {
                            // Bridge results may arrive after the activity started finishing; in
                            // that case they are dropped.
                            LogUtil.d("图片js回调={}  {} {}", isFinishing(), res, view);
                            if (!isFinishing()) {
                                // A result mentioning flutter is parsed for url and for params.sid
                                // and params.isMy, then opens that Flutter page. Any missing key
                                // throws JSONException, and the page is not opened.
                                if (res.contains("flutter")) {
                                    JSONObject resultObj;
                                    try {
                                        resultObj = new JSONObject(res);
                                        String openUrl = resultObj.getString("url");
                                        JSONObject params = resultObj.getJSONObject("params");
                                        int sid = params.getInt("sid");
                                        int isMy = params.getInt("isMy");
                                        Map<String, Object> arguments = new HashMap<String, Object>();
                                        arguments.put("sid", sid);
                                        arguments.put("isMy", isMy);
                                        PageRouter.openPageByUrl(WebViewActivity.this, openUrl, arguments);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else if (res.contains("closeweb")) {
                                    //关闭webview标识
                                    isCloseWeb = true;
                                    LogUtil.d("游戏页面关掉状态={}", isCloseWeb);
                                }
                                // Every result string, including the flutter and closeweb ones, is
                                // passed to loadUrl on the UI thread, so the API's reply still
                                // reaches the page.
                                runOnUiThread(() -> view.loadUrl(res));
                            }
                        }
                    }, null);

                }
                result.confirm();
                return false;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Legacy chooser entry for older WebViews. Any earlier pending request is answered
                // with null first, so the older input is not left waiting.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = uploadMsg;
                selectPhoto();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Image permission is checked against the current foreground activity. Without it,
                // or without camera permission, the method returns false and this client never
                // calls filePathCallback.
                boolean isSuccess = PermissionUtil.checkImagePermission((BaseCompatActivity) AppUtils.currentActivity(), "提交反馈");
                if (!isSuccess) {
                    return false;
                }
                if (!checkPermissionCamera()) {
                    // When the camera permission is missing, an explanation is shown and
                    // permission is requested; the page must open the chooser again after the
                    // grant.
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
        // Entering video full screen hides the status bar, keeps the screen on, dims the system
        // bars and frees the orientation. Leaving restores the top bar background, clears both
        // flags, shows the system bars and locks portrait.
        mWebChromeClient.setOnToggledFullscreen(isFullscreen -> {
            if (isFullscreen) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                // 全屏时不限制屏幕方向
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                topBarLayout.setBackgroundResource(R.drawable.xea_top_bar_bg);
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                // 竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        webView.setWebChromeClient(mWebChromeClient);
        webView.setWebViewClient(webViewClient);

        // Downloads are offered only when the station enabled them. The file name is everything
        // after the last slash: a URL ending in /files/app.apk gives app.apk, and a URL ending in
        // a slash gives an empty name.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            LogUtil.d("webView download:\n url {}\n userAgent:{} \n contentDisposition :{}", url, userAgent, contentDisposition);
            if (downloadEnable && !StringUtils.isEmpty(url)) {
                String fileName = url.substring(url.lastIndexOf('/') + 1);
                final ConfirmDialog dialog = new ConfirmDialog(this);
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
                        // The download service starts only after the user confirms, and the toast
                        // names the file.
                        startDownloadService(url, fileName);
                        TipsToastTools.showToast(getString(R.string.service_downloading, fileName));
                    }
                });
                dialog.show();
            }
        });

        //settings
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Page media may start playing without a user tap.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // JavaScript must be on for every bridge path in this class; DOM storage and databases
        // give pages persistent storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setGeolocationEnabled(true);
        // Geolocation data is kept in the app-private database directory.
        webSettings.setGeolocationDatabasePath(this.getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
        // 需要清理缓存时不使用缓存，否则根据cache-control决定是否从网络获取
        webSettings.setCacheMode(clearCache ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);
        // Pinch zoom is allowed, while the on-screen zoom buttons are hidden further down.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // 固定文字缩放比例，不随系统字体大小变化
        webSettings.setTextZoom(100);
        // Adds a fixed token to the default user agent, so a server can see that the page is
        // running inside this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " MZDW/1.0");
        LogUtil.d("userAgentString = {}", webSettings.getUserAgentString());
        webSettings.setDisplayZoomControls(false);
        // Together with the wide viewport, this scales pages that have no viewport tag to the
        // screen width.
        webSettings.setLoadWithOverviewMode(true);

    }

    /**
     * Opens a forum user profile. Missing or malformed params open nothing; a params object
     * without user_id opens the profile for id -1.
     */
    private void openProfile(String url) {
        Bundle params = UrlUtil.decodeUri(url);
        JSONObject params_json = null;
        String param = params.getString("params");
        if (param != null) {
            try {
                params_json = new JSONObject(param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (params_json != null) {
            int userId = params_json.optInt("user_id", -1);
            Router.Forum.createForumUserStation()
                    .setUserId(userId)
                    .start(this);
        }
    }

    private void startAction(String url) {
        // Only pages that pass isTrustedUrl may launch actions; calls from any other page return
        // silently.
        if (!isTrustedUrl(webView.getUrl())) {
            return;
        }
        Bundle params = UrlUtil.decodeUri(url);
        if (params.containsKey("params")) {
            String resultData = params.getString("params");
            if (resultData != null && !resultData.isEmpty()) {
                JSONObject param;
                try {
                    param = new JSONObject(resultData);
                    String action = param.optString("action");
                    String packageKey = param.optString("package_key");
                    // Actions whose name contains ixvirio are skipped. The app id is put in the
                    // extra named by package_key, or under packageName when no key is given, and
                    // the intent carries the default category.
                    if (!StringUtils.isEmpty(action) && !action.contains("ixvirio")) {
                        Intent actionIntent = new Intent(action);
                        actionIntent.addCategory("android.intent.category.DEFAULT");
                        if (!StringUtils.isEmpty(packageKey)) {
                            actionIntent.putExtra(packageKey, AppTools.getApplicationId());
                        } else {
                            actionIntent.putExtra("packageName", AppTools.getApplicationId());
                        }
                        startActivity(actionIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * tel: and similar links go to the system with ACTION_VIEW in a new task; failures are only
     * printed.
     */
    private void openPhone(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onWindowFirstShow() {
        // The deep link is opened once, when the window is first shown. If no app handles it, the
        // error is only logged and the web page stays.
        super.onWindowFirstShow();
        //试图打开应用
        LogUtil.d("deepLink : {}", deepLink);
        if (!StringUtils.isEmpty(deepLink)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            try {
                intent.setData(Uri.parse(deepLink));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception ex) {
                LogUtil.e(ex.getMessage());
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. With confirmation on, a dialog asks. Otherwise
        // back() runs, unless a video is full screen, in which case the key does nothing in this
        // method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitNeedConfirm) {
                showExitConfirmDialog();
            } else if (!mWebChromeClient.isVideoFullscreen()) {
                back();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        LogUtil.d("WebViewActivity生命周期onResume={}");
        // Clears a loader left by a flow that opened another screen, such as share or pay.
        hideBlockLoading();
        // The hook is registered on each resume, under this class's simple name.
        JsBridgeCenter.getInstance().addApiHookInterface(getClass().getSimpleName(), jsBridgeApiHookInterface);
        if (webView != null) {
            webView.onResume();
            // 200 ms after resuming, the page's bankRefresh function is called so it can reload
            // state that may have changed while another screen was on top. A page without that
            // function simply gets a script error.
            webView.postDelayed(() -> webView.loadUrl(JAVASCRIPT_PREFIX + "bankRefresh()"), 200);
        }
        // The floating party view is attached to this activity and shown only while
        // PartyRoomService is running.
        PartyFloatingUtils.addFloatingView(false);
        PartyFloatingManager.get().attach(this);
        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
            PartyFloatingUtils.showFloatingView();
        } else {
            PartyFloatingUtils.hideFloatingView();
        }
        super.onResume();

    }

    @Override
    protected void onPause() {
        LogUtil.d("WebViewActivity生命周期onPause");
        if (webView != null) {
            // Pauses the WebView's own processing while the activity is in the background;
            // onResume resumes it.
            webView.onPause();
        }

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("WebViewActivity生命周期onStop");
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("WebViewActivity生命周期onDestroy={}", getClass().getSimpleName().hashCode());
        if (webView != null) {
            // Teardown order: blank the page, clear history, detach from the parent layout, stop
            // loading, turn JavaScript off, free memory, then destroy. destroy comes after the
            // detach because WebView must be removed from the view tree before it is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroyDrawingCache();
            webView.stopLoading();
            if (webView.getSettings() != null)
                webView.getSettings().setJavaScriptEnabled(false);
            webView.freeMemory();
            webView.removeAllViews();
            webView.destroy();
        }
        if (mForumShareStaticsUseCase != null) {
            // Cancels any share statistics request that is still running.
            mForumShareStaticsUseCase.unsubscribe();
        }

        // Matches the EventBus.register call in onCreate.
        EventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.extention_common_webview;
    }

    /**
     * 上传图片
     */
    private void uploadImage(String url) {
        // Reads url, token and type from the params JSON. If parsing fails, type stays TYPE_ALL
        // and the upload fields keep their earlier values; showChooserDialog then returns silently
        // when either field is null.
        Bundle params = UrlUtil.decodeUri(url);
        LogUtil.d("upload url -> {}", url);
        int type = TYPE_ALL;
        try {
            String jsonString = params.getString("params");

            JSONObject json = new JSONObject(jsonString);
            mUploadUrl = json.optString("url", null);
            mUploadToken = json.optString("token", null);
            type = json.optInt("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        showChooserDialog(type);

    }

    private void changeTitle(String url) {
        LogUtil.d("changeTitle = {}", url);
        // The title comes from the title key of the params JSON; unparsable params only print the
        // error.
        Bundle params = UrlUtil.decodeUri(url);
        String jsonParam = params.getString("params");
        if (!StringUtils.isEmpty(jsonParam)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonParam);
                String title = jsonObject.optString("title");
                setTitle(title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setTitle(String title) {
        LogUtil.d("title = {}", title);
        // Empty or blank titles are ignored, and so are titles starting with http, so a page
        // address reported as a title never replaces the current one.
        if (!StringUtils.isEmpty(title) && !StringUtils.isEmpty(title.trim())) {
            if (!title.startsWith("http")) {
                topBarLayout.setTitle(title);
            }
        }
    }

    /**
     * 弹出第三方声明的弹框
     */
    private void alertThirdPartyClaim(final String id, String title, String content) {
        // 如果没有确认过，弹框
        if (!StringUtils.isEmpty(id) && !UserConfig.getBoolean("THIRD_PARTY_CLAIM_" + id, false)) {
            // Only confirming stores the THIRD_PARTY_CLAIM_ flag for this id. Cancelling leaves it
            // unset, so the notice appears again on the next launch with the same id.
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
            dialog.setTitle(title);
            dialog.setMessage(content);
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

    }

    private void goToBrowse(String url) {

        // Opens the URL in whatever app handles ACTION_VIEW, normally the browser; failures are
        // only printed.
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

    private void share(final String url) {
        // The loader appears at once. Parsing and any image saving run on the background executor,
        // and the share sheet is shown back on the main thread.
        showBlockLoading();
        AppTools.getAppExecutors().backThread().execute(
                () -> {
                    // Two input forms are accepted: a JSON object in the params parameter, or each
                    // field as its own query parameter.
                    Bundle params = UrlUtil.decodeUri(url);
                    String result = params.getString("params");
                    LogUtil.d("webview 分享数据：{} {}", result, params);
                    String title = null, content = null, imgUrl = null, shortContent = null,
                            thumbImgUrl = null, shareUrl = null, redirectUrl = null, xeaUrl = null, show = null, share_id = null, type = null, share_type = null;
                    String imageData = null;
                    if (!StringUtils.isEmpty(result)) {
                        try {
                            JSONObject json = new JSONObject(result);
                            title = json.optString("title");
                            content = json.optString("content");
                            imgUrl = json.optString("image_url");
                            shortContent = json.optString("short_content");
                            thumbImgUrl = json.optString("thumb_image_url");
                            shareUrl = json.optString("share_url");
                            redirectUrl = json.optString("redirect_url");
                            xeaUrl = json.optString("xea_url");
                            show = json.optString("show");
                            share_id = json.optString("share_id");
                            type = json.optString("type");
                            share_type = json.optString("share_type");
                            // image_data is read last and with getString, which throws when the
                            // key is absent. All other fields have been read by then, so a missing
                            // key leaves only imageData null.
                            imageData = json.getString("image_data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        title = params.getString("title");
                        content = params.getString("content");
                        imgUrl = params.getString("image_url");
                        shortContent = params.getString("short_content");
                        thumbImgUrl = params.getString("thumb_image_url");
                        shareUrl = params.getString("share_url");
                        redirectUrl = params.getString("redirect_url");
                        xeaUrl = params.getString("xea_url");
                        show = params.getString("show");
                        share_id = params.getString("share_id");
                        type = params.getString("type");
                        share_type = params.getString("share_type");
                        imageData = params.getString("image_data");

                    }
                    // The JSON form always passes this check, because optString returns "" instead
                    // of null. The query form needs title, content and image_url to be present, or
                    // the loader is hidden and nothing is shared.
                    if (title != null && content != null && imgUrl != null) {
                        ShareInfo shareInfo;
                        shareInfo = new ShareInfo();
                        shareInfo.setTitle(title);
                        shareInfo.setContent(content);
                        shareInfo.setImageUrl(imgUrl);
                        shareInfo.setShortContent(shortContent);
                        shareInfo.setThumbUrl(thumbImgUrl);
                        shareInfo.setShareUrl(shareUrl);
                        shareInfo.setRedirectUrl(redirectUrl);
                        shareInfo.setXeaUri(xeaUrl);
                        // 设置分享的类型
                        shareInfo.setShareType(getPlatformType(share_type));
                        if (show != null && !show.equals("")) {
                            // show lists platform names separated by commas; for example "wxs,qq"
                            // limits the sheet to those two platforms.
                            shareInfo.setPlatforms(show.split(","));
                        }
                        // Base64 image data is written as a timestamped PNG in the .file folder of
                        // the app's external cache, added to the gallery, and used as both image
                        // and thumbnail. Any failure leaves the URL images in place.
                        if (!StringUtils.isEmpty(imageData)) {
                            try {
                                String pictureName = System.currentTimeMillis() + ".png";
                                String appSavePath = PathUtils.getExternalAppCachePath() + File.separator + ".file" + File.separator;
                                String imagePath = appSavePath + pictureName;
                                File parentFile = new File(appSavePath);
                                if (!parentFile.exists() || parentFile.isDirectory()) {
                                    parentFile.mkdirs();
                                }
                                if (!StringUtils.isEmpty(imageData)) {
                                    ImageTools.savePNG_After(base64ToBitmap(imageData), imagePath);
                                }
                                ImageTools.addImageToGallery(imagePath);
                                shareInfo.setImageUrl(imagePath);
                                shareInfo.setThumbUrl(imagePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!isFinishing()) {
                            // With exactly one platform the loader stays until the share listener
                            // ends. With several, it is hidden just before the sheet appears, so
                            // the user can pick.
                            boolean isShowIng = (shareInfo.getPlatforms().length == 1);
                            ShareHelper helper = new ShareHelper(this, shareInfo, new MyPlatformShareActionListener(share_id, type, isShowIng));
                            AppTools.getAppExecutors().mainThread().execute(
                                    () -> {
                                        if (shareInfo.getPlatforms().length > 1) {
                                            hideBlockLoading();
                                        }
                                        helper.showShare(R.string.share);
                                    }
                            );
                        }
                    } else {
                        runOnUiThread(() -> hideBlockLoading());
                    }
                }
        );
    }

    // 通过base64获取bitmap格式图片
    private Bitmap base64ToBitmap(String base64Code) {
        // Expects a data-URL style value: only the text after the first comma is decoded, so
        // prefix,payload decodes payload. A value with no comma throws, and share() catches the
        // exception.
        byte[] base64Bytes = Base64.decode(base64Code.split(",")[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(base64Bytes, 0, base64Bytes.length);
    }


    /**
     * 根据分享类型取平台类型，没有分享类型时使用默认值
     */
    private int getPlatformType(String shareType) {
        // Maps share_type to the ShareInfo type: app 7, file 8, text 1, audio 5, image 2, video 6.
        // web_page, an empty value or any unknown value gives 4, the web-page type also used by
        // sharePage.
        if (!StringUtils.isEmpty(shareType)) {
            switch (shareType) {
                case "app":
                    return 7;
                case "file":
                    return 8;
                case "text":
                    return 1;
                case "audio":
                    return 5;
                case "image":
                    return 2;
                case "video":
                    return 6;
                case "web_page":
                default:
                    break;
            }
        }
        return 4;
    }

    private void initTitleBarView() {
        // Stations that hide a bar also hide the whole top bar.
        if (hideNavigationBar || hideStatusBar) {
            topBarLayout.setVisibility(View.GONE);
        }
        topBarLayout.removeAllLeftViews();
        addShareBtn();

        // At start, the share button is visible only when hasShareBtn is set and either a share
        // title was given or the page was opened by the ads module.
        if (!StringUtils.isEmpty(shareTitle) || (station.getFrom() != null && station.getFrom().equals(Router.Ads.MODULE_NAME))) {
            if (hasShareBtn) {
                shareBtn.setVisibility(View.VISIBLE);
            }
        }

        // Stations that pass either close icon keep a close icon; any other value gets a back
        // arrow. The default skin uses the black drawables.
        View backBtn;
        // 设置关闭按钮（数据的ICON是传过来的）
        if (station.getBackButtonResId() == R.drawable.title_bar_icon_close
                || station.getBackButtonResId() == R.drawable.title_bar_icon_close_black) {
            if (SkinManager.getInstance().isDefaultSkin()) {
                backBtn = topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close_black, R.id.topbar_left_btn_id);
            } else {
                backBtn = topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close, R.id.topbar_left_btn_id);
            }
        } else {
            if (SkinManager.getInstance().isDefaultSkin()) {
                backBtn = topBarLayout.addLeftImageButton(com.ixvirio.app.common.R.drawable.black_back, com.ixvirio.app.common.R.id.ui_topbar_item_left_back);
            } else {
                backBtn = topBarLayout.addLeftBackImageButton();
            }
        }

        // The back button follows the back key's rule, except that it has no full-screen video
        // check.
        backBtn.setOnClickListener(v -> {
            if (exitNeedConfirm) {
                showExitConfirmDialog();
            } else {
                back();
            }
        });
        // The title starts empty and is filled in by page titles through setTitle.
        String title = "";
        topBarLayout.setTitle(title);

    }

    private void addShareBtn() {
        // Starts hidden until initTitleBarView or getShare makes it visible; its click shares the
        // page itself.
        shareBtn = topBarLayout.addRightImageButton(R.drawable.btn_share, R.id.ui_topbar_item_rgiht);
        shareBtn.setOnClickListener(
                v -> sharePage()
        );
        shareBtn.setVisibility(View.GONE);
    }

    /**
     * 分享
     */
    private void sharePage() {
        // Shares the station's original URL, not urlString, which constructParams may have
        // extended with session and device parameters. Type 4 is the web-page type.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(shareTitle);
        shareInfo.setShareUrl(station.getUrl());
        shareInfo.setShareType(4);
        shareInfo.setContent(shareContent);
        shareInfo.setShortContent(shareInfo.getContent());
        if (!StringUtils.isEmpty(station.getShareIconUrl())) {
            shareInfo.setImageUrl(station.getShareIconUrl());
            // 跟分享一致，使用大图做为缩略图
            shareInfo.setThumbUrl(shareInfo.getImageUrl());
        } else {
            // 没有传分享的icon时使用默认图
            shareInfo.setUseDefaultImg(true);
        }
        ShareHelper helper = new ShareHelper(this, shareInfo, this);
        helper.showShare(R.string.forum_share_title);
    }

    private void showAliPayDialog() {
        try {
            // Shown when no app handled an alipay link; the install button opens the address given
            // in the code with ACTION_VIEW.
            new AlertDialog.Builder(this).setMessage(R.string.pay_fail_without_install_alipay)
                    .setPositiveButton(R.string.common_install,
                            (dialog, which) -> {
                                Uri uri = Uri.parse("https://d.alipay.com");
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    private void showWeChatDialog() {
        // Shown when no app handled a weixin link.
        TipsToastTools.showToast(R.string.mall_order_pay_wx_error);
    }

    public void onPageStart(WebView view, String url) {
        // Fires a _restart_ event on window at every page start, so page scripts can reset their
        // state.
        view.loadUrl(CALLBACK + ".dispatchEvent(new Event('_restart_'));");
    }

    public void onPageFinish(WebView view, String url) {
        // Title and refresh state are updated only when the view has no tag.
        Object tag = view.getTag();
        LogUtil.d("onPageFinish tag:{} url:{}", tag, url);
        if (tag == null) {
            setTitle(view.getTitle());
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Fires an _init_ event on window once the page has finished loading.
        view.loadUrl(CALLBACK + ".dispatchEvent(new Event('_init_'));");
        if (shareBtn != null && !shareBtn.isShown()) {
            // While the share button is hidden, the page is asked for its share meta tag, whose
            // content arrives in java_obj.getShare. Without such a tag, querySelector returns null
            // and the script throws before calling back.
            view.loadUrl("javascript:window.java_obj.getShare(document.querySelector('meta[name=\"share\"]').getAttribute('content'));");
        }
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Object tag = view.getTag();
        LogUtil.d("onReceivedError tag :{}", tag);
        // For an untagged view while online, webViewLoadingIntercept may retry the load. Only when
        // it declines are the error logged and the station title restored. Offline or tagged
        // errors skip the retry.
        if (tag == null && NetworkUtils.isConnected()) {
            if (!webViewLoadingIntercept.failedRetry(view, failingUrl)) {
                LogUtil.e(true, "WebView onReceivedError errorCode = {} descripetion = {} failingUrl = {}", errorCode, description, failingUrl);
                setTitle(titleString);
            }
        } else {
            LogUtil.e(true, "WebView onReceivedError errorCode = {} descripetion = {} failingUrl = {}", errorCode, description, failingUrl);
            setTitle(titleString);
        }
    }

    /**
     * DNS lookup runs on the network executor, and the page gets a getDns callback with
     * {"success":true,"data":{"ips":[...]}}. Missing params or host_name reply with an error at
     * once. A null or empty lookup result sends no callback.
     */
    private void getDns(String url) {
        Bundle params = UrlUtil.decodeUri(url);
        String jsonString = params.getString("params");
        if (!StringUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                String host = json.optString("host_name");
                if (!StringUtils.isEmpty(host)) {
                    AppTools.getAppExecutors().networkIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            List<String> listIp = AppTools.getNetExecutors().getHttpExecutor().dnsQuery(host);
                            if (listIp != null && listIp.size() > 0) {
                                JSONArray ips = new JSONArray();
                                for (String ip : listIp) {
                                    ips.put(ip);
                                }
                                JSONObject returnJson = new JSONObject();
                                try {
                                    returnJson.put("ips", ips);
                                    runOnUiThread(() -> xeaWebViewCallback("getDns", getDataJson(returnJson)));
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

    public void onTitleChanged(String title) {
        LogUtil.d("onTitleChanged = {}", title);
        setTitle(title);
    }

    private void showExitConfirmDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        // The confirmation text formats the station title into exit_tips.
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
    public void back() {
        // With closeweb set, the history check is skipped and the page closes straight away.
        if (!isCloseWeb) {
            if (webView.canGoBack()) {
                closeBtn.setVisibility(View.VISIBLE);
                webView.goBack();
                return;
            }
            // When the page was opened from HomeActivity, exit animation 1 is used by
            // super.back().
            if (from != null && from.length() > 0) {
                if (HomeActivity.class.getName().equals(from)) {
                    backAnimType = 1;
                }
            }
        }
        super.back();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initPayDialog() {
        // A new pay dialog is built for each pay command. Picking a channel runs PayTaskPay with
        // the order ids and price that pay() stored.
        mPayDialog = new StreetOrderPayDialog(this);
        mPayDialog.setPayOnClickListener(new StreetOrderPayDialog.OnPayClickListener() {
            @Override
            public void onButtonClick(String pay_channel) {
                int price = mTotalPrice;
                mPayTask.setState(new PayTaskPay(WebViewActivity.this, mIds, pay_channel, price));
                mPayTask.request();
            }
        });
    }

    private void signature(WebView webView, String url) {
        // Only pages that pass isTrustedUrl get a signature. The signed params JSON is
        // URL-encoded, then Base64-encoded, and passed to window.signCallback; calls without
        // params get no reply.
        if (!isTrustedUrl(webView.getUrl())) {
            return;
        }
        Bundle params = UrlUtil.decodeUri(url);
        String jsonParam = params.getString("params");

        if (!StringUtils.isEmpty(jsonParam)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonParam);
                JSONObject result = NewBaseHttpHelper.constructParamsJson(jsonObject);
                LogUtil.d("result = {}", result.toString());
                webView.loadUrl(CALLBACK + ".signCallback('" + Base64Utils.encodeString(UrlTools.encode(result.toString())) + "')");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveImageData(final String url) {
        // The loader appears at once; decoding and writing the file run on the background
        // executor.
        showBlockLoading();
        AppTools.getAppExecutors().backThread().execute(
                () -> {
                    Bundle params = UrlUtil.decodeUri(url);
                    String jsonParam = params.getString("params");
                    if (!StringUtils.isEmpty(jsonParam)) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(jsonParam);
                            String imageData = jsonObject.optString("image_data");
                            // getName drops any directory part, so a/b/c.png becomes c.png and the
                            // file always lands directly in the DCIM folder; the timestamp prefix
                            // keeps repeated saves from overwriting each other.
                            String fileName = new File(jsonObject.optString("file_name")).getName();
                            // 追加一个时间戳，防止图片被覆盖
                            final String newFileName = System.currentTimeMillis() + "_" + fileName;
                            String filePath = AppTools.getDCIMPath() + File.separator + newFileName;
                            if (!StringUtils.isEmpty(imageData)) {
                                // Spaces are turned back into '+', the base64 character that
                                // form-style URL decoding turns into a space.
                                ImageTools.stringToBitmap(imageData.replaceAll(" ", "+"), filePath);
                            }
                            ImageTools.addImageToGallery(filePath);
                            // Result toasts and hiding the loader are skipped once the activity is
                            // finishing.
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
                }
        );
    }

    private void pay(String url) {
        Bundle params = UrlUtil.decodeUri(url);
        String jsonParam = params.getString("params");
        if (!StringUtils.isEmpty(jsonParam)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonParam);
                // price defaults to 0 and pay_channel to "" when absent. order_ids becomes a long
                // array through Gson, so [3,7] gives {3,7}. With no channel the pay dialog asks
                // for one; otherwise the payment starts at once.
                mTotalPrice = jsonObject.optInt("price");
                String pay_channel = jsonObject.optString("pay_channel");
                JSONArray orderIds = jsonObject.optJSONArray("order_ids");
                mIds = AppTools.getGson().fromJson(orderIds.toString(), new TypeToken<long[]>() {
                }.getType());
                if (StringUtils.isEmpty(pay_channel)) {
                    mPayDialog.show();
                } else {
                    mPayTask.setState(new PayTaskPay(WebViewActivity.this, mIds, pay_channel, mTotalPrice));
                    mPayTask.request();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Each failed step hides the loader. Only the finish step reports to the page, calling
     * payCallback with the URL-encoded data field whether or not the payment succeeded.
     */
    private PayTask.PayTaskOnStateFinishListener initPayStateListener() {
        return new PayTask.PayTaskOnStateFinishListener() {
            @Override
            public void onStart() {
                showBlockLoading();
            }

            @Override
            public void onPayTaskSubmit(boolean succeed, JSONObject jsonObject) {
                if (!succeed) {
                    hideBlockLoading();
                }
            }

            @Override
            public void onPayTaskBuyQuery(boolean succeed, JSONObject jsonObject) {
                if (!succeed) {
                    hideBlockLoading();
                } else {
                    LogUtil.d("data = {}", jsonObject);
                }
            }

            @Override
            public void onPayTaskPay(boolean succeed, JSONObject jsonObject) {
                if (!succeed) {
                    hideBlockLoading();
                }
            }

            @Override
            public void onPayTaskPayQuery(boolean succeed, JSONObject jsonObject) {
                if (!succeed) {
                    hideBlockLoading();
                }
            }

            @Override
            public void onPayTaskPayFinish(boolean succeed, JSONObject jsonObject) {
                hideBlockLoading();
                String data = jsonObject.optString("data");
                String js = "javascript:payCallback('" + UrlTools.encode(data) + "')";
                webView.loadUrl(js);
            }

            @Override
            public void onPayTaskQueryPaid(boolean succeed, JSONObject jsonObject) {
                hideBlockLoading();

            }
        };
    }

    protected final void showChooserDialog(int type) {
        // The picker needs mounted external storage (otherwise an error shows for 1.5 s) and both
        // upload url and token; without them it returns silently.
        if (!SDCardUtils.isSDCardEnable()) {
            TipDialogTools.showError(this, R.string.sdcard_unmounted_warn, 1500);
            return;
        }

        if (mUploadToken == null || mUploadUrl == null) {
            return;
        }

        BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(this);

        // Camera is offered for TYPE_ALL or TYPE_CAMERA and the album for TYPE_ALL or TYPE_ALBUM.
        // Both use the upload request code, so the chosen image is uploaded rather than returned
        // to a file input.
        if (type == TYPE_ALL || TYPE_CAMERA == type) {
            builder.addAction(R.string.common_image_take_photo, (dialog, which) -> {
                    dialog.dismiss();
                    takePicFromCamera(REQUEST_CODE_UPLOAD_IMAGE);
            });
        }

        if (type == TYPE_ALL || TYPE_ALBUM == type) {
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

        // 绑定手机号的请求码
        if (requestCode == BIND_PHONE_REQ_CODE) {
            // After binding succeeds, constructParams signs the success URL and rewrites
            // urlString, which is then loaded, and history is cleared so back does not return to
            // the page before binding. On failure the failure URL loads without signing.
            if (resultCode == RESULT_OK) {
                TipDialogTools.showOk(this, R.string.setting_person_qq_bind_suc, 1500);
                if (!StringUtils.isEmpty(mSuccessedUrl)) {
                    Map<String, String> headerMap = constructParams(mSuccessedUrl);
                    webView.loadUrl(urlString, headerMap);
                    clearHistory(Boolean.FALSE);
                }
            } else {
                if (!StringUtils.isEmpty(mFailedUrl)) {
                    webView.loadUrl(mFailedUrl);
                    clearHistory(Boolean.FALSE);
                }
            }
        }
        // While an openPay payment is pending, every result goes to PaymentHelper and the forum
        // cases below are skipped.
        if (mPaymentHelper != null) {
            PaymentHelper.parsePayResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FORUM_REPLY_REQ_CODE:
                    if (data != null) {
                        ForumReplyModel reply = data.getParcelableExtra("extra_reply");
                        // The reply's original JSON is URL-encoded and passed to the page's
                        // replyCallback.
                        String js = "javascript:replyCallback('" + UrlTools.encode(reply.getOriginJson()) + "')";
                        webView.loadUrl(js);
                    }
                    break;
                // Request code 20 shows a report-success dialog; both of its buttons only dismiss
                // it.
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
                case FORUM_REPORT_REQ_CODE:
                    TipDialogTools.showOk(this, R.string.forum_report_thanks, 1500);
                    break;
                default:
                    break;
            }
        }
    }

    private void upLoadUri(Uri uri) {
        // A null URI is ignored, and the page gets no upload callback.
        if (uri == null) {
            return;
        }
        // 从URI的源头获取文件路径
        String filepath = FileTools.toPath(uri.toString());
        // The loader shows when the upload starts. Success sends {"status":1,"url":...} and both
        // error kinds send {"status":0}, URL-encoded, to the page's uploadCallback.
        ImageUploader uploader = new ImageUploader(new HttpResponse(this) {
            @Override
            public void onStart() {
                super.onStart();
                showBlockLoading();
            }

            @Override
            public void onSuccess(JSONObject responseJson) throws JSONException {
                super.onSuccess(responseJson);
                hideBlockLoading();
                JSONObject json = new JSONObject();
                try {
                    json.put("status", 1);
                    json.put("url", responseJson.optString("url"));
                    LogUtil.d("callback -> json {}", json);
                    String js = String.format("javascript:uploadCallback('%1$s')", UrlTools.encode(json.toString()));
                    webView.loadUrl(js);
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
                    String js = String.format("javascript:uploadCallback('%1$s')", UrlTools.encode(json.toString()));
                    webView.loadUrl(js);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpErrMsg err) {
                super.onError(err);
                hideBlockLoading();
                JSONObject json = new JSONObject();
                try {
                    json.put("status", 0);
                    LogUtil.d("callback -> json {}", json.toString());
                    String js = String.format("javascript:uploadCallback('%1$s')", UrlTools.encode(json.toString()));
                    webView.loadUrl(js);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LogUtil.d("upload img:{}", filepath);
        LogUtil.d("uploadtoken:{}", StringUtils.isEmpty(mUploadToken) ? "empty" : "***");
        LogUtil.d("uploadurl:{}", mUploadUrl);
        // The upload starts only with a resolved path and both upload fields; otherwise nothing is
        // sent and no callback reaches the page.
        if (mUploadUrl != null && filepath != null && mUploadToken != null) {
            uploader.uploadImgH5(filepath, mUploadUrl, mUploadToken, false);
        }
    }

    private void reply(String url) {
        // Opens the reply screen for the id and type in the params JSON; both default to 0 when
        // absent.
        Bundle params = UrlUtil.decodeUri(url);
        String jsonParam = params.getString("params");
        if (!StringUtils.isEmpty(jsonParam)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonParam);
                int id, type;
                id = jsonObject.optInt("id");
                type = jsonObject.optInt("type");
                gotoReplyAction(id, type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void report(String url) {
        Bundle params = UrlUtil.decodeUri(url);
        String jsonParam = params.getString("params");
        if (!StringUtils.isEmpty(jsonParam)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonParam);
                int id, replyId, type, postNumber;
                id = jsonObject.optInt("id");
                replyId = jsonObject.optInt("reply_id");
                postNumber = jsonObject.optInt("post_number");
                int type_id = jsonObject.optInt("type");
                // type 0 means a topic report; any other value means an activity report. A Reply
                // is built only when reply_id is positive; otherwise the whole topic or activity
                // is reported.
                type = type_id == 0 ? FORUM_REPORT : FORUM_ACTIVITY_REPORT;
                Reply rely = null;
                if (replyId > 0) {
                    rely = new Reply();
                    rely.id = replyId;
                    rely.postNumber = postNumber;
                }
                if (type == FORUM_REPORT) {
                    ForumReportTools.showReportDialog(this, rely, id, FORUM_REPORT);
                } else {
                    ForumReportTools.showReportDialog(this, rely, id, FORUM_ACTIVITY_REPORT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks in order: a linked partner, forum registration, then the wait-time rule for this
     * reply type. Only when all three pass does it return true; each failure shows its own tip or
     * the registration screen.
     */
    private boolean isCanReply(int type) {
        ForumHelper replayHelper = mForumHelper.get();
        if (!replayHelper.isHasLover()) {
            TipDialogTools.showError(this, R.string.forum_profile_no_lover_tips, 1500);
        } else if (!replayHelper.isRegister()) {
            //没注册的，跳转到注册界面
            Router.Forum.createForumRegisterStation().start(this);
        } else if (replayHelper.isCan(getLevelSeconds(type))) {
            return true;
        } else {
            replayHelper.showTipDialog(this, getLevelSeconds(type), getTipType(type));
        }
        return false;
    }

    /**
     * Reply type 1 uses the event wait time, 2 the KOL wait time, and any other value the default
     * reply wait time.
     */
    private int getLevelSeconds(int type) {
        int seconds;
        switch (type) {
            case 1:
                seconds = mForumHelper.get().getEventReplyLevelSeconds();
                break;
            case 2:
                seconds = mForumHelper.get().getKolReplyLevelSeconds();
                break;
            default:
                seconds = mForumHelper.get().getReplyLevelSeconds();
                break;
        }
        return seconds;
    }

    /**
     * The tip type equals the reply type for 1 and 2 and is 0 for every other value, matching
     * getLevelSeconds.
     */
    private int getTipType(int type) {
        int tipType;
        switch (type) {
            case 1:
                tipType = 1;
                break;
            case 2:
                tipType = 2;
                break;
            default:
                tipType = 0;
                break;
        }
        return tipType;
    }

    private void gotoReplyAction(int id, int type) {
        // The reply screen is opened for a result, so onActivityResult can pass the new reply back
        // to the page.
        if (isCanReply(type)) {
            Router.Forum.createForumReplyStation()
                    .setId(id)
                    .setReplyType(type)
                    .startForResult(WebViewActivity.this, FORUM_REPLY_REQ_CODE);
        }
    }

    /***
     * 拼接url上的参数
     */
    private Map<String, String> constructParams(String url) {
        // Besides returning the ts and sig headers, this always stores the final URL in urlString,
        // and callers load urlString afterwards.
        LogUtil.d("url = {}", url);
        Map<String, String> headerMap = new HashMap<>();
        StringBuilder buf = new StringBuilder(url);
        // Only http URLs whose host passes isInternalHost are extended and signed; any other URL
        // is stored unchanged and gets an empty header map.
        if (url.startsWith("http")) {
            try {
                URL u = new URL(url);
                if (isInternalHost(u.getHost())) {
                    String channel = AppTools.getFlavor();
                    long timestamp = TimeTools.getAdjustCurrentSeconds();

                    // The first parameter is joined with ? or & depending on whether the URL
                    // already has a query: .../p gives .../p?xea_os=android&access_token=...,
                    // while .../p?id=5 gives .../p?id=5&xea_os=android&access_token=....
                    if (url.contains("?"))
                        buf.append("&xea_os=").append("android");
                    else
                        buf.append("?xea_os=").append("android");
                    buf.append("&access_token=").append(AccountManager.getAccount().getAccessToken());
                    buf.append("&lang=").append(IxvirioUtils.getLocalLanguage()).append("_").append(IxvirioUtils.getLocalCountry());
                    buf.append("&xea_app_ver=").append(AppUtils.getAppVersionName());
                    buf.append("&xea_net=").append(NetworkTools.getNetworkType());
                    buf.append("&xea_device=").append(AppTools.getAppInfo().getDevice());
                    buf.append("&xea_os_ver=").append(AppTools.getAppInfo().getDeviceVersion());
                    // Device id, network code, brand, Android id, forum user and channel are added
                    // only when present; ppi and night mode are always added.
                    if (!StringUtils.isEmpty(AppTools.getAppInfo().getDeviceId())) {
                        buf.append("&xea_imei=");
                        buf.append(AppTools.getAppInfo().getDeviceId());
                    }
                    if (!StringUtils.isEmpty(AppTools.getAppInfo().getMnc())) {
                        buf.append("&mnc=");
                        buf.append(AppTools.getAppInfo().getMnc());
                    }
                    // 添加ppi
                    buf.append("&ppi=");
                    buf.append(ScreenUtils.screenDensity(this));
                    // 添加厂商
                    if (!StringUtils.isEmpty(AppTools.getAppInfo().getBrand())) {
                        buf.append("&brand=");
                        buf.append(AppTools.getAppInfo().getBrand());
                    }
                    if (!StringUtils.isEmpty(AppTools.getAppInfo().getAndroidId())) {
                        buf.append("&xea_android_id=");
                        buf.append(AppTools.getAppInfo().getAndroidId());
                    }

                    ForumUserInfo forumUser = mForumUserRepository.syncUserInfo();
                    // 传论坛用户id
                    if (forumUser != null) {
                        buf.append("&forumUserID=");
                        buf.append(forumUser.getUid());
                    }
                    // 推广渠道
                    if (!StringUtils.isEmpty(channel)) {
                        buf.append("&xea_channel=");
                        buf.append(channel);
                    }
                    // 是否是夜间模式
                    buf.append("&isNightMode=");
                    buf.append(isNightTheme);

                    // Everything after the first ? is signed with the account's signing secret:
                    // the page's own parameters plus the ones added above. The timestamp goes only
                    // into the ts header. A signing failure leaves sig null.
                    String params = buf.substring(buf.indexOf("?") + 1);
                    LogUtil.d("url params = {}", params);
                    JSONObject paramsJson = UrlUtil.decodeUriToJsonObject(params);
                    String sig = null;
                    try {
                        sig = EncrUtil.paramsSignature(paramsJson, AccountManager.getAccount().getSigSecret());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.d("sig = {}", sig);
                    LogUtil.d("resultUrl = {}", buf);
                    headerMap.put("ts", String.valueOf(timestamp));
                    headerMap.put("sig", sig);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        urlString = buf.toString();
        return headerMap;
    }

    /**
     * Matches either app domain exactly or any subdomain of it. The dot in the suffix test rejects
     * hosts that only end with the same letters. A null host gives false.
     */
    static boolean isInternalHost(String host) {
        return host != null && (host.equals("ixvirio.com") || host.endsWith(".ixvirio.com")
                || host.equals("ixvirio.net") || host.endsWith(".ixvirio.net"));
    }

    static boolean isTrustedUrl(String url) {
        if (!AppTools.getBuildType().equals("release")) {
            return true;
        }
        return url != null && url.startsWith("https://") && isInternalHost(UrlTools.getHost(url));
    }

    private void setHeader(String host, String params, Map<String, String> headerMap) {
        if (host.contains("ixvirio")) {
            long timestamp = TimeTools.getAdjustCurrentSeconds();
            JSONObject paramsJson = UrlUtil.decodeUriToJsonObject(params);
            try {
                paramsJson.put("ts", timestamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String sig = null;
            try {
                sig = EncrUtil.paramsSignature(paramsJson, AccountManager.getAccount().getSigSecret());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil.d("sig = {}", sig);
            headerMap.put("ts", String.valueOf(timestamp));
            headerMap.put("sig", sig);
        }
    }

    private void gotoBindPhonePage(String url) {
        // Stores both result URLs, then opens the binding screen only when the account has no
        // phone. With a phone already set, nothing else happens and neither URL is loaded.
        Bundle params = UrlUtil.decodeUri(url);
        JSONObject paramsJson;
        String jsonStr = params.getString("params");
        if (!StringUtils.isEmpty(jsonStr)) {
            try {
                paramsJson = new JSONObject(jsonStr);
                mSuccessedUrl = paramsJson.optString("successed_url");
                mFailedUrl = paramsJson.optString("failed_url");
                if (StringUtils.isEmpty(AccountManager.getAccount().getPhone())) {
                    Router.Account.createAccountStation()
                            .startForResult(WebViewActivity.this, BIND_PHONE_REQ_CODE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getLocation() {
        // GPS is preferred over network among the enabled providers. Only the last known fix is
        // read, so with no cached fix or no enabled provider the page gets no callback. The fix
        // goes to locationCallback as URL-encoded {"longitude":...,"latitude":...}.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        Location location = null;
        String locationProvider = null;
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }
        location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("longitude", location.getLongitude());
                json.put("latitude", location.getLatitude());
            } catch (JSONException e) {
                LogUtil.e(e.getMessage());
            }
            LogUtil.d("location json = {}", json.toString());
            String js = JAVASCRIPT_PREFIX + "locationCallback('" + UrlTools.encode(json.toString()) + "')";
            webView.loadUrl(js);
        }
    }

    private void syncLaunchImage() {
        // Fetches the custom launch screen config. It is stored only when the response has success
        // true and a data object with screen and updated_time. When updated_time is non-zero and
        // the screen has a url, the image is preloaded through Glide at the screen size, with 95
        // as the last argument.
        new CustomStartUpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                super.onSuccess(result);
                LogUtil.d(true, "Launch custom config received, {}. ", result.toString());
                if (result.has("success") && result.optBoolean("success") && result.has("data")) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null && data.has("screen") && data.has("updated_time")) {
                        SPTools.getUserSP().put("launch_bg_key_config", data.toString());
                        SPTools.getUserSP().put("launch_bg_key_valid_member", data.optBoolean("is_valid", false));
                        JSONObject screen = data.optJSONObject("screen");
                        if (data.optLong("updated_time") != 0 && screen != null && !StringUtils.isEmpty(screen.optString("url"))) {
                            String imageUrl = ImageTools.getImageUrl(screen.optString("url"), ScreenUtils.getScreenWidth(WebViewActivity.this), ScreenUtils.getScreenHeight(WebViewActivity.this), 95);
                            LogUtil.d(true, "Launch custom config accepted, downloading {}. ", imageUrl);
                            GlideApp.with(WebViewActivity.this).load(new GlideUriBuilder(imageUrl).build()).submit();
                        }
                    }
                }
            }
        }).getStartUpCustom();
    }

    private void clearHistory(final boolean isCallcack) {
        // The clear runs 100 ms later on the UI thread, after the load that callers start just
        // before calling this. Only when isCallcack is true does the page get a clearhistory
        // success callback.
        webView.postDelayed(() -> {
            webView.clearHistory();
            if (isCallcack) {
                xeaWebViewCallback("clearhistory", getDataJson(null));
            }
        }, 100);
    }

    private void login(WebView view, String url) {
        // The params text is Base64-encoded, URL-encoded and appended to the SDK login path on the
        // openURL server. constructParams then signs the result and rewrites urlString, which is
        // loaded, and history is cleared. Empty params send empty login data; a missing params key
        // sends an error callback.
        Bundle params = UrlUtil.decodeUri(url);
        if (params.containsKey("params")) {
            String resultData = params.getString("params");
            LogUtil.d("url params = {}", resultData);
            if (StringUtils.isEmpty(resultData)) {
                resultData = "";
            } else {
                resultData = String.valueOf(Base64Utils.encode(resultData.getBytes()));
            }
            resultData = "opensdk/v1/sdk/login?sdk_login_data=" + UrlTools.encode(resultData);
            String serverAddress = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("openURL");
            String reloadUrl = serverAddress + resultData;
            LogUtil.d("login reloadUrl = {}", reloadUrl);
            Map<String, String> headerMap = constructParams(reloadUrl);
            LogUtil.d("loadUrl login result = {}", urlString);
            view.loadUrl(urlString, headerMap);
            clearHistory(Boolean.FALSE);
        } else {
            xeaWebViewCallback("login", getErrorJson("params is empty"));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Every focus change reaches the page as a focus callback, e.g.
        // {"success":true,"data":{"status":false}} when the window loses focus.
        super.onWindowFocusChanged(hasFocus);
        JSONObject params = new JSONObject();
        try {
            params.put("status", hasFocus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        xeaWebViewCallback("focus", getDataJson(params));
    }

    private void openPay(String url) {
        // The charge object from params is passed to PaymentHelper, which is created once for each
        // payment. Each outcome is reported on the paid callback as success, failed, cancel or
        // unknown. A missing charge also reports unknown, and a missing params key sends an error
        // instead.
        Bundle params = UrlUtil.decodeUri(url);
        if (params.containsKey("params")) {
            String charge = null;
            String resultData = params.getString("params");
            if (!StringUtils.isEmpty(resultData)) {
                try {
                    JSONObject json = new JSONObject(resultData);
                    charge = String.valueOf(json.getJSONObject("charge"));
                    LogUtil.d("charge = {}", charge);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(charge)) {
                if (mPaymentHelper == null) {
                    mPaymentHelper = new PaymentHelper(new PayListener() {
                        @Override
                        public void onPaySuccess(String pay_channel) {
                            sendOpenPayCallback("success");
                        }

                        @Override
                        public void onPayFailure(String pay_channel) {
                            sendOpenPayCallback("failed");
                        }

                        @Override
                        public void onPayCanceled(String pay_channel) {
                            sendOpenPayCallback("cancel");
                        }

                        @Override
                        public void onPayInvalid(String pay_channel) {
                            sendOpenPayCallback("unknown");
                        }
                    });
                }
                mPaymentHelper.pay(this, charge);
            } else {
                sendOpenPayCallback("unknown");
            }
        } else {
            xeaWebViewCallback("paid", getErrorJson("params is empty"));
        }
    }

    private void sendOpenPayCallback(String status) {
        // Reports the outcome and clears the helper, so onActivityResult stops forwarding results
        // to PaymentHelper.
        JSONObject params = new JSONObject();
        try {
            params.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        xeaWebViewCallback("paid", getDataJson(params));
        mPaymentHelper = null;
    }

    private void loginAsync(String url) {
        // Sends the Base64-encoded, URL-encoded params to the web login request and forwards its
        // raw result to the page's login callback. An error becomes
        // {"success":false,"error":{"message":"unknown","code":errno}}. A missing params key sends
        // an error callback instead.
        Bundle params = UrlUtil.decodeUri(url);
        if (params.containsKey("params")) {
            String resultData = params.getString("params");
            LogUtil.d("url params = {}", resultData);
            resultData = String.valueOf(Base64Utils.encode(resultData.getBytes()));
            WebAuthHttpHelper mWebAuthHttpHelper = new WebAuthHttpHelper(new HttpResponse(this) {
                @Override
                public void onSuccess(JSONObject result) throws JSONException {
                    super.onSuccess(result);
                    xeaWebViewCallback("login", result.toString());
                }

                @Override
                public void onError(int errno) {
                    super.onError(errno);
                    JSONObject json = new JSONObject();
                    JSONObject jsonError = new JSONObject();
                    try {
                        jsonError.put("message", "unknown");
                        jsonError.put("code", errno);
                        json.put("success", false);
                        json.put("error", jsonError);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    xeaWebViewCallback("login", json.toString());
                }
            });
            mWebAuthHttpHelper.customCallback(true);
            mWebAuthHttpHelper.login(UrlTools.encode(resultData));
        } else {
            xeaWebViewCallback("login", getErrorJson("params is empty"));
        }
    }

    private String getDataJson(JSONObject data) {
        // Wraps a result for xeaWebViewCallback: null gives {"success":true}, and {"status":true}
        // gives {"data":{"status":true},"success":true}.
        JSONObject json = new JSONObject();
        try {
            if (data != null) {
                json.put("data", data);
            }
            json.put("success", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private String getErrorJson(String message) {
        // Uses error code 0, so getErrorJson("x") gives
        // {"error":{"code":0,"message":"x"},"success":false}.
        return getErrorJson(0, message);
    }

    private String getErrorJson(int code, String message) {
        JSONObject errorObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            errorObject.put("code", code);
            errorObject.put("message", message);
            json.put("error", errorObject);
            json.put("success", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private String getErrorJson(int code, String message, JSONObject data) {
        JSONObject json = new JSONObject();
        try {
            data.put("code", code);
            data.put("message", message);
            json.put("error", data);
            json.put("success", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private void xeaWebViewCallback(String action, String result) {
        // Every command reply goes through here as
        // javascript:xeaWebViewCallback('action','encoded'). The result is passed through
        // UrlTools.encode before it is placed inside the single-quoted argument, so the page has
        // to decode it.
        LogUtil.d("action = {}  result = {}", action, result);
        webView.loadUrl(JAVASCRIPT_PREFIX + "xeaWebViewCallback('" + action + "','" + UrlTools.encode(result) + "')");
    }

    private void showErrorMsg(WebView view, String url) {
        // Shows the message parameter in an error tip for 1.5 s; an empty message shows nothing.
        Bundle params = UrlUtil.decodeUri(url);
        LogUtil.d("params={}", params.toString());
        int errorCode = params.getInt("code");
        String message = params.getString("message");
        if (!StringUtils.isEmpty(message)) {
            TipDialogTools.showError(this, message, 1500);

        }

    }

    @Override
    public void showTopRightBtn(String str, final String url) {
        // Replaces every right-side view, the share button included, with one text button that
        // routes to url. Routing failures are only logged. The text color follows the skin.
        topBarLayout.removeAllRightViews();

        Button rightBtn = topBarLayout.addRightTextButton(str, R.id.ui_topbar_item_rgiht);
        rightBtn.setOnClickListener(v -> {
            try {
                Router.createStationWithUri(url).start(WebViewActivity.this);
            } catch (Exception ex) {
                LogUtil.e(ex.getMessage());
            }
        });
        if (SkinManager.getInstance().isDefaultSkin()) {
            rightBtn.setTextColor(Color.BLACK);
        } else {
            rightBtn.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void finishActivity() {
        // Finishes this page when a finish event arrives.
        finish();
    }

    @Override
    public void onPermissionAllowWithLocation() {
        // Runs after location permission is granted, reading the location the page asked for.
        super.onPermissionAllowWithLocation();
        getLocation();
    }

    @Override
    public void onShareStart(String platformName) {
        //分享开始
    }

    @Override
    public void onShareComplete(String platformName) {
        if (!StringUtils.isEmpty(platformName)) {
            if ("copyURL".equals(platformName)) {
                TipsToastTools.showToast(R.string.copy_success);
            } else {
                TipsToastTools.showToast(R.string.share_success);
            }
        }
    }

    @Override
    public void onShareError(String platformName) {
        if (!StringUtils.isEmpty(platformName)) {
            TipsToastTools.showToast(R.string.share_failed);
        }
    }

    @Override
    public void onShareCancel(String platformName) {
        if (!StringUtils.isEmpty(platformName)) {
            TipsToastTools.showToast(R.string.share_cancel);
        }
    }

    private void selectPhoto() {
        // The sheet cannot be dismissed by tapping outside. Cancelling answers any pending file
        // input with an empty value, so the page's input is not left waiting.
        BottomSheet bottomActionSheet = new BottomSheet.BottomActionSheetBuilder(this)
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
                        uploadCallbackAboveL.onReceiveValue(new Uri[]{});
                        uploadCallbackAboveL = null;
                    }
                })
                .build();
        bottomActionSheet.setCancelable(false);
        bottomActionSheet.show();
    }

    /**
     * 从相册选取照片
     */
    private void takePicFromPhoto(int requestCode) {
        // Opens the file explorer for one file. An empty pick answers the pending file input with
        // a cancel. A picked file is uploaded when the upload request code was given and otherwise
        // returned to the file input.
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        fileExplorerHelper.start(this, 1, exploreFiles -> {
            if (exploreFiles == null || exploreFiles.isEmpty()) {
                handlerChoosePhoto(Activity.RESULT_CANCELED, null);
                return;
            }
            String photoPath = exploreFiles.get(0).getPath();
            if (requestCode == REQUEST_CODE_UPLOAD_IMAGE) {
                upLoadUri(Uri.parse(photoPath));
            } else {
                handlerChoosePhoto(Activity.RESULT_OK, photoPath);
            }
        }, "提交反馈");
    }

    /**
     * 调用拍照
     */
    private void takePicFromCamera(int requestCode) {
        // Takes a photo and uses it only if the file exists. Like the album path, the upload
        // request code sends it to upLoadUri and the other code returns it to the file input; a
        // missing file counts as a cancel.
        if (cameraHelper == null) {
            cameraHelper = new CameraHelper();
        }
        cameraHelper.start(this, photoPath -> {
            if (FileUtils.isFileExists(photoPath)) {
                if (requestCode == REQUEST_CODE_UPLOAD_IMAGE) {
                    upLoadUri(Uri.parse(photoPath));
                } else {
                    handlerChoosePhoto(Activity.RESULT_OK, photoPath);
                }
            } else {
                handlerChoosePhoto(Activity.RESULT_CANCELED, null);
            }
        }, "提交反馈");
    }

    private void handlerChoosePhoto(int resultCode, String photoPath) {
        LogUtil.d("handlerChoosePhoto resultCode:{} photoPath:{}", resultCode, photoPath);
        if (!StringUtils.isEmpty(photoPath) && !photoPath.startsWith("file://")) {
            photoPath = "file://" + photoPath;
        }
        if (uploadCallbackAboveL != null) {
            if (resultCode == Activity.RESULT_OK) {
                uploadCallbackAboveL.onReceiveValue(new Uri[]{Uri.parse(photoPath)});
                uploadCallbackAboveL = null;
            } else {
                uploadCallbackAboveL.onReceiveValue(new Uri[]{});
                uploadCallbackAboveL = null;
            }
        } else if (uploadMessage != null) {
            if (resultCode == Activity.RESULT_OK) {
                uploadMessage.onReceiveValue(Uri.parse(photoPath));
                uploadMessage = null;
            } else {
                uploadMessage.onReceiveValue(Uri.EMPTY);
                uploadMessage = null;
            }
        }
    }


    private void downloadApk(String url) {
        // Starts downloading the app named in params and records a download event with
        // MobclickAgent; unparsable params only print the error.
        Bundle params = UrlUtil.decodeUri(url);
        if (params.containsKey("params")) {
            String resultData = params.getString("params");
            if (resultData != null && !resultData.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(resultData);
                    startDownloadService(json.optString("download_url"), json.optString("app_name"));
                    MobclickAgent.onEvent(Ixvirio.getInstance(), "com.ixvirio.game-download");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 启动下载
     */
    private void startDownloadService(String url, String fileName) {
        // The application context starts the service, so the download does not depend on this
        // activity. On Android O and later it is started as a foreground service.
        Intent service = new Intent();
        service.setAction("com.ixvirio.service.DOWNLOAD");
        service.setClass(Utils.getApp(), DownloadService.class);
        service.putExtra("url", url);
        service.putExtra("app_name", fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Utils.getApp().startForegroundService(service);
        } else {
            Utils.getApp().startService(service);
        }
    }

    private void launchMiniProgram(String url) {
        // Passes user_name, path, type and url from the params JSON to the mini-program station;
        // unparsable params are logged.
        Bundle params = UrlUtil.decodeUri(url);
        if (params.containsKey("params")) {
            String resultData = params.getString("params");
            if (resultData != null && !resultData.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(resultData);
                    String userName = json.optString("user_name");
                    String path = json.optString("path");
                    int type = json.optInt("type");
                    String miniUrl = json.optString("url");
                    Router.Third.createMiniProgramStation()
                            .setUserName(userName)
                            .setPath(path)
                            .setType(type)
                            .setUrl(miniUrl)
                            .start(this);
                } catch (JSONException e) {
                    LogUtil.e(e.getMessage());
                }
            }
        }
    }

    public static String strFromJsonObj(Object... objs) {
        // Builds a JSON object from key-value pairs and expects an even number of arguments; fewer
        // than two returns null. For example ("code","3","message","m") gives
        // {"code":"3","message":"m"}.
        if (objs == null || objs.length <= 1) {
            return null;
        }
        JSONObject returnJson = new JSONObject();
        try {
            for (int i = 0; i < objs.length; i += 2) {
                returnJson.put(String.valueOf(objs[i]), objs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnJson.toString();
    }


    private void jumpUserInfoDialog(String routerUrl) {
        Uri uri = Uri.parse(routerUrl);
        // The uid comes from the router URL's query; an empty value shows nothing.
        String uid = uri.getQueryParameter("uid");
        if (StringUtils.isEmpty(uid)) {
            return;
        }

        // A loading popup that cannot be dismissed by touch or back covers the screen until the
        // user info request succeeds or fails.
        final BasePopupView loadingPopup = new XPopup.Builder(this)

                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asLoading()
                .setTitle("请稍等...")
                .show();

        // A new repository chain is built for each request. On success, user_info is parsed into a
        // UserInfo and shown in a popup; when user_info does not parse into a UserInfo, no popup
        // appears.
        new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()))
                .getUserInfo(Integer.parseInt(uid), 0, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                loadingPopup.dismiss();
                try {
                    JSONObject data = new JSONObject(s);
                    String dataString = data.optString("user_info");
                    UserInfo userInfo = AppTools.getGson().fromJson(dataString, UserInfo.class);
                    if (userInfo != null) {
                        UserInfoDialog userInfoDialog = new UserInfoDialog(WebViewActivity.this, false, userInfo);
                        new XPopup.Builder(WebViewActivity.this)
                                .hasStatusBarShadow(false)
                                .isLightStatusBar(true)
                                .asCustom(userInfoDialog).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopup.dismiss();
            }
        });
    }
}
