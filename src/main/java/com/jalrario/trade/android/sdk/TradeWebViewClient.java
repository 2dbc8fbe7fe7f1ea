/*
 * Drives a WebView for trade pages: WebViewLoadingIntercept answers resource requests first, and
 * link clicks go through JsBridgeApiCenter while the host activity is alive. onPageStarted picks a
 * script URL and, on a cache miss, starts an async CacheFileToTextTask. onPageFinished records
 * that URL in mFinishedJsUrl and injects any cached copy, while LoadJsCallBack injects a freshly
 * loaded script only if its page has already finished. Page start, finish and error events also go
 * to an optional WebViewClientListener.
 */
package com.jalrario.trade.android.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.jalrario.trade.android.sdk.base.WebViewClientListener;
import com.jalrario.trade.android.sdk.model.task.CacheFileToTextTask;
import com.jalrario.trade.android.sdk.protocol.JsBridgeApiCenter;
import com.jalrario.trade.android.sdk.task.Code;
import com.jalrario.trade.android.sdk.task.TaskHelper;
import com.jalrario.trade.android.sdk.task.imp.SimpleCallback;
import com.jalrario.trade.android.sdk.webview.BaseWebViewClient;
import com.jalrario.trade.android.sdk.webview.WebViewLoadingIntercept;
import com.ixvirio.app.utils.log.LogUtil;

import java.lang.ref.WeakReference;

public class TradeWebViewClient extends BaseWebViewClient {

    /**
     * Held weakly so this client does not keep a destroyed activity alive;
     * shouldOverrideUrlLoading checks it on each call.
     */
    private final WeakReference<Activity> activityWeakReference;
    private WebViewLoadingIntercept webViewLoadingIntercept;
    private String extraJsUrl;
    /**
     * The first non-null URL seen by onPageStarted and its host plus path; pages matching them get
     * extraJsUrl when one was supplied.
     */
    private String firstUrl;
    private String firstUrlPath;

    /**
     * mLoadJsUrl is the script chosen at the latest page start; mFinishedJsUrl copies it at page
     * finish and tells LoadJsCallBack which script the finished page still waits for.
     */
    private String mLoadJsUrl;
    private String mFinishedJsUrl;
    private WebViewClientListener mClientListener;
    private TaskHelper<String> taskHelper;
    private LruCache<String, String> jsContentCache;

    public TradeWebViewClient(Activity activity, Bundle arg) {
        activityWeakReference = new WeakReference<>(activity);
        webViewLoadingIntercept = new WebViewLoadingIntercept();
        if (arg != null) {
            if (arg.containsKey("extra_js_url")) {
                extraJsUrl = arg.getString("extra_js_url");
            }
        }
        taskHelper = new TaskHelper<>();
        // Capacity is 131072 units and sizeOf counts characters, so a 40000-character script takes
        // about a third of the cache; least recently used scripts are dropped first.
        jsContentCache = new LruCache<String, String>(64 * 1024 * 2) {
            @Override
            protected int sizeOf(String key, String value) {
                return value == null ? 0 : value.length();
            }
        };
    }


    public TradeWebViewClient(Activity activity, Bundle arg, WebViewClientListener listener) {
        activityWeakReference = new WeakReference<>(activity);
        webViewLoadingIntercept = new WebViewLoadingIntercept();
        if (arg != null) {
            if (arg.containsKey("extra_js_url")) {
                extraJsUrl = arg.getString("extra_js_url");
            }
        }
        taskHelper = new TaskHelper<>();
        jsContentCache = new LruCache<String, String>(64 * 1024 * 2) {
            @Override
            protected int sizeOf(String key, String value) {
                return value == null ? 0 : value.length();
            }
        };
        mClientListener = listener;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The intercept gets the first chance at every request; a null from it means not handled,
        // so the default WebView handling applies.
        WebResourceResponse resourceResponse = webViewLoadingIntercept.shouldInterceptRequest(view, request);
        if (resourceResponse == null) {
            resourceResponse = super.shouldInterceptRequest(view, request);
        }
        return resourceResponse;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse resourceResponse = webViewLoadingIntercept.shouldInterceptRequest(view, url);
        if (resourceResponse == null) {
            resourceResponse = super.shouldInterceptRequest(view, url);
        }
        return resourceResponse;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A null URL returns before any script selection, so the listener is not told about that
        // start.
        if (url == null) {
            return;
        }
        LogUtil.d("onPageStarted 1 extraJsUrl = {}", extraJsUrl);
        LogUtil.d("onPageStarted 1 mLoadJsUrl = {}", mLoadJsUrl);
        if (firstUrl == null) {
            firstUrl = url;
            if (!TextUtils.isEmpty(firstUrl)) {
                Uri uri = Uri.parse(firstUrl);
                firstUrlPath = uri.getHost() + uri.getPath();
                LogUtil.d("firstUrlPath = {}", firstUrlPath);
            }

        }
        // Matching pages prefer the caller's extra script and fall back to JuTradeSDK.matchJsUrl;
        // other pages always use the matched URL, and an empty one skips loading below.
        if (firstUrl.equals(url) || url.contains(firstUrlPath)) {
            if (!TextUtils.isEmpty(extraJsUrl)) {
                mLoadJsUrl = extraJsUrl;
            } else {
                mLoadJsUrl = JuTradeSDK.matchJsUrl(url);
            }
        } else {
            mLoadJsUrl = JuTradeSDK.matchJsUrl(url);
        }
        LogUtil.d("onPageStarted 2 jsUrlStr = {}", mLoadJsUrl);

        if (!TextUtils.isEmpty(mLoadJsUrl)) {
            // On a cache hit nothing is loaded here and onPageFinished injects the cached text; a
            // miss starts a load whose callback keeps this URL and view.
            String jsText = jsContentCache.get(mLoadJsUrl);
            if (TextUtils.isEmpty(jsText)) {
                LogUtil.d("onPageStarted 3 jsUrlStr = {}", mLoadJsUrl);
                taskHelper.execute(new CacheFileToTextTask(mLoadJsUrl), new LoadJsCallBack(mLoadJsUrl, view));
            }


        }
        if (mClientListener != null) {
            mClientListener.onPageStarted();
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtil.d("onPageFinished cJsUrl={}", url);
        // Recording the URL here lets a load that completes later see that this page is done and
        // inject at once.
        mFinishedJsUrl = mLoadJsUrl;
        if(!TextUtils.isEmpty(mFinishedJsUrl)){
            String jsText = jsContentCache.get(mFinishedJsUrl);
            if(!TextUtils.isEmpty(jsText)){
                // The script runs by loading it as a javascript: URL; the VdsAgent path is taken
                // whenever the view is a View, which every WebView is.
                String js = "javascript:" + jsText;
                if (view instanceof View) {
                    VdsAgent.loadUrl((View) view, js);
                } else {
                    view.loadUrl(js);
                }
                LogUtil.d("execute js on onPageFinished ={}", mFinishedJsUrl);
            }

        }
        if (mClientListener != null) {
            mClientListener.onPageFinished();
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Activity activity = activityWeakReference.get();
        if (activity != null) {
            // With a live activity the base result is ignored and JsBridgeApiCenter decides
            // whether the URL is consumed; without one the base class decides.
            super.shouldOverrideUrlLoading(view, url);
            return JsBridgeApiCenter.getInstance().actionWebView(activity, view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mClientListener != null) {
            mClientListener.onReceivedError();
        }
    }

    private class LoadJsCallBack extends SimpleCallback<String> {

        private String cJsUrl;
        private final WebView cWebView;

        public LoadJsCallBack(String jsUrl, WebView webView) {
            this.cJsUrl = jsUrl;
            this.cWebView = webView;
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception e, String str) {


            switch (code) {
                case SUCCESS:
                    LogUtil.d("onPageFinished {} js = {}####", str.length(), str);
                    // Line feeds are removed from the copy injected here, while the cache below
                    // keeps the text as loaded.
                    String wholeJS = str.replaceAll("\n", "");
                    LogUtil.d("onPageFinished {} wholeJS = {}####", wholeJS.length(), wholeJS);
                    // Injects only when the finished page expects this same script; if the load
                    // completes before the page finishes, onPageFinished picks the script up from
                    // the cache instead.
                    if(cJsUrl != null && cJsUrl.equals(mFinishedJsUrl)){
                        String js = "javascript:" + wholeJS;
                        if (cWebView instanceof View) {
                            VdsAgent.loadUrl((View) cWebView, js);
                        } else {
                            cWebView.loadUrl(js);
                        }
                        LogUtil.d("execute js on LoadJsCallBack ={}", cJsUrl);
                    }

                    if (!TextUtils.isEmpty(cJsUrl) && !TextUtils.isEmpty(str)) {
                        jsContentCache.put(cJsUrl, str);
                    }
                    break;

                // Failures are only logged and nothing is cached, so the next start of such a page
                // tries again; other codes are ignored.
                case EXCEPTION:
                    LogUtil.e(false, "onPageFinished EXCEPTION={}", e);
                    break;
                default:
                    break;
            }
        }
    }
}
