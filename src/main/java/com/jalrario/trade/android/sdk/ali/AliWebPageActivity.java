/*
 * Opens a trade page described by a JSON "params" intent extra. It either hands the page to the
 * installed native shopping app through AlibcTrade.show and closes, or renders it inside an
 * embedded AliWebView with wrapped clients. onCreate builds the views, applies the SDK title-bar
 * style, then parses the extra, and setData and showProduct choose the page and the route. The
 * wrapped web-view and chrome clients share the isError flag, which onPageStarted clears,
 * onReceivedError sets, and onPageFinished and onReceivedTitle read. Both the back key and the
 * title-bar back button walk web history before closing.
 */
package com.jalrario.trade.android.sdk.ali;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.jalrario.trade.android.sdk.R;
import com.jalrario.trade.android.sdk.TradeWebViewClient;
import com.jalrario.trade.android.sdk.base.BaseWebView;
import com.jalrario.trade.android.sdk.base.TitleBarStyle;
import com.jalrario.trade.android.sdk.base.TitleBarView;
import com.jalrario.trade.android.sdk.base.WebChromeClientWrapper;
import com.jalrario.trade.android.sdk.base.WebViewClientWrapper;
import com.jalrario.trade.android.sdk.protocol.JsBridgeApiCenter;
import com.ixvirio.app.utils.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AliWebPageActivity extends Activity {
    private WebView mWebView;
    private View mRetryButton;
    private ViewGroup mFailLayout;
    private FrameLayout mFrameLayout;
    private TitleBarView mTitleBarView;
    /**
     * Stays true from onReceivedError until the next onPageStarted, so the failure layout and
     * failure title survive the rest of that load.
     */
    private boolean isError;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because initView looks up fl_web, fail_layout, retry_button and
        // titleBarView in this layout.
        setContentView(R.layout.jutrade_activity_alipage);
        initView();
        setTitleBar();
        // Runs last because showProduct either loads into mWebView or calls finish(), and both
        // need the views already set up.
        setData();
    }

    private void initView() {
        // Created in code rather than taken from the layout, so its setWebChromeClient override
        // can wrap every client in AliChromeClient.
        mWebView = new AliWebView(this);
        mFrameLayout = findViewById(R.id.fl_web);
        mFrameLayout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mFailLayout = findViewById(R.id.fail_layout);
        mRetryButton = findViewById(R.id.retry_button);
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reloading triggers onPageStarted, which clears isError, and onPageFinished then
                // hides the fail layout if no new error arrives.
                mWebView.reload();
            }
        });

        mTitleBarView = findViewById(R.id.titleBarView);
        mTitleBarView.setClickBackListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                back();
            }
        });
        mTitleBarView.setClickCloseListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    private void setTitleBar() {
        // A null style leaves the title bar as the layout defines it.
        TitleBarStyle titleBarStyle = JuTradeSDK.getTitleBarStyle();
        if (titleBarStyle != null) {
            mTitleBarView.setTitleBarStyle(titleBarStyle);
        }
    }

    public void back() {
        if (mWebView.canGoBack()) {
            // Hidden before going back so the error view from the failed page does not cover the
            // earlier page.
            mFailLayout.setVisibility(View.GONE);
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; back() either steps through history or finishes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class AliWebView extends BaseWebView {

        public AliWebView(Context context) {
            super(context);
        }

        @Override
        public void setWebChromeClient(WebChromeClient client) {
            // Any client set on this view, including the TradePageWebChromeClient from
            // showProduct, is wrapped so JS prompts reach the bridge first.
            super.setWebChromeClient(new AliChromeClient(client));
        }
    }

    private void setData() {
        // An absent or empty extra skips loading entirely and leaves an empty web view.
        String paramStr = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(paramStr)) {
            String pid = "";
            long outId = 0;
            String pageUrl = "";
            // The default -1 hits the default branch of createAliTradeShowParams. It still passes
            // the openType <= 1 check in showProduct, so it can take the native route.
            int openType = -1;
            try {
                JSONObject params = new JSONObject(paramStr);
                // item_id takes precedence, and page_url is read only when item_id is absent.
                if (params.has("item_id")) {
                    outId = params.optLong("item_id");
                } else if (params.has("page_url")) {
                    pageUrl = params.optString("page_url");
                }
                if (params.has("pid")) {
                    pid = params.optString("pid");
                }
                if (params.has("open_type")) {
                    openType = params.optInt("open_type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Still called when parsing throws, in which case it receives the defaults: id 0, an
            // empty URL, an empty pid and openType -1.
            showProduct(pageUrl, outId, pid, openType);
        }
    }

    private void showProduct(String pageUrl, long productId, String pid, int openType) {
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
        alibcTaokeParams.setPid(pid);

        AlibcShowParams aliTradeShowParams = AlibcManager.createAliTradeShowParams(openType);
        AlibcBasePage alibcBasePage = null;
        // A URL wins over an id. If the URL is empty and the id is 0 or less, the page stays null
        // and is passed on as null.
        if (!TextUtils.isEmpty(pageUrl)) {
            alibcBasePage = new AlibcPage(pageUrl);
        } else if (productId > 0) {
            alibcBasePage = new AlibcDetailPage(String.valueOf(productId));
        }
        // Both overrides only call super, so results are handled entirely by AliTradeCallback.
        final AliTradeCallback callback = new AliTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                super.onTradeSuccess(alibcTradeResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        };

        LogUtil.d("showProduct openType {}", openType);
        // 如果openType <= 1并且安装了手机淘宝,则直接跳转到手机淘宝，
        // 否则使用内部webview
        if (openType <= 1 && isInstallTaobao()) {
            try {
                AlibcTrade.show(this, alibcBasePage, aliTradeShowParams, alibcTaokeParams, null, callback);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(e.getMessage());
            }
            // Finishes whether or not the show call threw; any outcome reaches only the callback.
            finish();
        } else {
            // The chrome client has no inner client, and AliWebView wraps it again in
            // AliChromeClient once the library sets it.
            showProduct(alibcBasePage, alibcTaokeParams, aliTradeShowParams,
                    new TradePageWebViewClient(new TradeWebViewClient(this, null)), new TradePageWebChromeClient(null),
                    callback);
        }
    }

    private void showProduct(AlibcBasePage page, AlibcTaokeParams alibcTaokeParams, AlibcShowParams aliTradeShowParams,
                             WebViewClient webViewClient, WebChromeClient webChromeClient, AlibcTradeCallback callback) {
        LogUtil.d("showProduct");
        // Passing mWebView makes the library load the page into the embedded view with the given
        // clients.
        AlibcTrade.show(this, mWebView, webViewClient, webChromeClient, page, aliTradeShowParams, alibcTaokeParams, null, callback);
    }

    private class TradePageWebViewClient extends WebViewClientWrapper {

        public TradePageWebViewClient(WebViewClient webViewClient) {
            super(webViewClient);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared at the start of each load so an error from a previous page does not carry
            // over.
            isError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The failure title set here is kept by onReceivedTitle while isError is true.
            mFailLayout.setVisibility(View.VISIBLE);
            mTitleBarView.setTitle(R.string.web_fail_title);
            isError = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Keeps the fail layout up when an error arrived during this load.
            if (!isError) {
                mFailLayout.setVisibility(View.GONE);
            }

            // The close button only appears when there is history, because without history back()
            // already finishes the activity.
            if (mWebView.canGoBack()) {
                mTitleBarView.showCloseButton();
            } else {
                mTitleBarView.hideCloseButton();
            }
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            LogUtil.d("onScaleChanged {} {}", oldScale, newScale);
        }
    }

    private class TradePageWebChromeClient extends WebChromeClientWrapper {

        public TradePageWebChromeClient(WebChromeClient webChromeClient) {
            super(webChromeClient);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (isError) {
                mTitleBarView.setTitle(R.string.web_fail_title);
            } else {
                // Ignores blank titles and titles starting with "http", which are taken to be raw
                // URLs; the previous title then stays.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title.trim()) && !title.startsWith("http")) {
                    mTitleBarView.setTitle(title);
                }
            }
        }
    }

    private class AliChromeClient extends TradePageWebChromeClient {
        public AliChromeClient(WebChromeClient webChromeClient) {
            super(webChromeClient);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // When the bridge handles the message, confirm() completes the page's prompt call.
            // Returning true stops the default prompt dialog.
            if (JsBridgeApiCenter.getInstance().actionWebView(AliWebPageActivity.this, view, message)) {
                result.confirm();
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    /**
     * 判断手机中是否安装了淘宝客户端
     */
    private boolean isInstallTaobao() {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that case is
        // reported as not installed.
        final String TAOBAO_PACKAGENAME = "com.taobao.taobao";
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(TAOBAO_PACKAGENAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
            e.printStackTrace();
        }
        return info != null;
    }
}
