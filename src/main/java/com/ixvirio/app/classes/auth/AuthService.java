package com.ixvirio.app.classes.auth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.webview.WebViewShareClient;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.utils.log.LogUtil;

public class AuthService {
    private String appkey;

    private Activity mActivity;
    private OnAuthListener mOnAuthListener;
    private WebView webView;
    private AuthHandler mAuthHandler;
    private HttpResponse mHttpResponse;

    /**
     * Title changes get only the default behaviour, and progress updates are ignored.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    private WebViewClient webViewClient = new WebViewShareClient() {
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The listener must be non-null, because each page event is forwarded to it without a
            // check.
            mOnAuthListener.onReceivedError(errorCode, description);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mOnAuthListener.onPageFinished(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mOnAuthListener.onPageStarted(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d("shouldOverrideUrlLoading url={}", url);
            // Every URL with the custom scheme is consumed, even one with an unrecognised action
            // or when webView is null, so the WebView never tries to load it.
            boolean override = true;

            if (url.startsWith("xiaoenaiapi://")) {

                //handle auth
                if (null != webView) {
                    if (url.startsWith("xiaoenaiapi://authorizesuccess")) {
                        // Success and failure both go to handleRedirectUrl, which gets the full
                        // URL to tell them apart; only cancel goes to handleCancel.
                        mAuthHandler.handleRedirectUrl(url, appkey, mHttpResponse, mOnAuthListener);
                        // Hidden only after the handler call, so the finished auth page is no
                        // longer shown.
                        webView.setVisibility(View.GONE);
                    } else if (url.startsWith("xiaoenaiapi://authorizecancel")) {
                        mAuthHandler.handleCancel(url, mOnAuthListener);
                        webView.setVisibility(View.GONE);
                    } else if (url.startsWith("xiaoenaiapi://authorizefailed")) {
                        mAuthHandler.handleRedirectUrl(url, appkey, mHttpResponse, mOnAuthListener);
                        webView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Ordinary URLs keep the share client's own handling.
                override = super.shouldOverrideUrlLoading(view, url);
            }
            return override;
        }

    };

    public AuthService(WebView webView, Activity activity, OnAuthListener authListener, HttpResponse response, String appkey) {
        this.webView = webView;
        mAuthHandler = new AuthHandler();
        mActivity = activity;
        mOnAuthListener = authListener;
        mHttpResponse = response;
        this.appkey = appkey;
    }


    /**
     * Must run before loadUrl; otherwise the page loads without these clients and custom-scheme
     * redirects are not intercepted.
     */
    public void init() {
        if (null != webView) {
            // the analytics agent wraps the chrome client
            if (!(webView instanceof WebView)) {
                webView.setWebChromeClient(mWebChromeClient);
            } else {
                VdsAgent.setWebChromeClient(webView, mWebChromeClient);
            }
            webView.setWebViewClient(webViewClient);

            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            WebSettings webSettings = webView.getSettings();

            // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version
            // check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // 1024 * 1024 * 8 = 8,388,608 bytes, stored under the app's private "cache" directory,
            // while setAppCacheEnabled(false) keeps app caching itself off.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
            String appCachePath = Ixvirio.getInstance().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
            webSettings.setAppCachePath(appCachePath);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(false);
            // LOAD_DEFAULT uses cached resources while they are valid and otherwise fetches from
            // the network.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
    }

    public void loadUrl(String url) {
        // the analytics agent wraps page loads
        if (!(webView instanceof View)) {
            webView.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) webView, url);
        }
    }

}
