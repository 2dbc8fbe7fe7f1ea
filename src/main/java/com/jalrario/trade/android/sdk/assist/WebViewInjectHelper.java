/*
 * Keeps one hidden WebView per activity by attaching it to the window's root view and storing it
 * in that view's tag under jutrade_webview_id. createWebView builds and attaches it on the first
 * call and returns the tagged one after that. getWebView only reads the tag, loadUrl sets the user
 * agent and client before loading, and destoryWebView tears the view down and clears the tag. The
 * tag is the shared state, so createWebView must run before getWebView or destoryWebView find
 * anything.
 */
package com.jalrario.trade.android.sdk.assist;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.jalrario.trade.android.sdk.R;
import com.jalrario.trade.android.sdk.TradeWebChromeClient;
import com.jalrario.trade.android.sdk.TradeWebViewClient;
import com.jalrario.trade.android.sdk.base.BaseWebView;
import com.jalrario.trade.android.sdk.base.WebViewClientListener;
import com.ixvirio.app.utils.log.LogUtil;

public final class WebViewInjectHelper {

    /**
     * Returns the root of the hierarchy above android.R.id.content. Gives null when the activity
     * or content view is missing, or when the root is not a plain ViewGroup: adapter views and
     * RecyclerView are excluded.
     */
    private static ViewGroup getRootView(Activity activity) {
        ViewGroup rootGroup = null;
        if (null != activity) {
            View content = activity.findViewById(android.R.id.content);
            View rootView = null;
            if (null != content) {
                rootView = content.getRootView();
            }
            if (null != rootView
                    && rootView instanceof ViewGroup
                    && !(rootView instanceof AdapterView)
                    && !rootView.getClass().getName().equals("android.support.v7.widget.RecyclerView")) {
                rootGroup = (ViewGroup) rootView;
            }
        }
        return rootGroup;
    }

    /**
     * Read-only lookup that returns null when nothing was created for this activity and never
     * creates a view.
     */
    public static WebView getWebView(Activity activity) {
        ViewGroup rootView = getRootView(activity);
        WebView webView = null;
        LogUtil.d("createWebView root = {}", rootView);
        if (null != rootView) {
            Object tag = rootView.getTag(R.id.jutrade_webview_id);
            if (null != tag && tag instanceof WebView) {
                webView = (WebView) tag;
            }
        }
        return webView;
    }

    public static WebView createWebView(Activity activity) {
        ViewGroup rootView = getRootView(activity);
        WebView webView = null;
        LogUtil.d("createWebView root = {}", rootView);
        if (null != rootView) {
            Object tag = rootView.getTag(R.id.jutrade_webview_id);
            // A null tag means nothing is attached yet; a tag that is not a WebView leaves the
            // result null.
            if (null == tag) {
                try {
                    webView = new BaseWebView(rootView.getContext());
                    // Overrides the geolocation-on default set in BaseWebView.init.
                    webView.getSettings().setGeolocationEnabled(false);
                    TradeWebChromeClient webChromeClient = new TradeWebChromeClient(activity);
                    if(!(webView instanceof WebView)){
                        webView.setWebChromeClient(webChromeClient);
                    }else{
                        VdsAgent.setWebChromeClient(webView, webChromeClient);
                    }
                    // Added as GONE, so the page loads without being shown.
                    webView.setVisibility(View.GONE);
                    rootView.addView(webView);
                    // The tag is set only after addView succeeds, so a failure leaves no reference
                    // for later calls to find.
                    rootView.setTag(R.id.jutrade_webview_id, webView);
                } catch (Exception e) {
                    LogUtil.e(true, "createWebView error {}", e.getMessage());
                    // Any failure during construction yields null rather than a partly set-up
                    // view.
                    webView = null;
                }
            } else if (tag instanceof WebView) {
                webView = (WebView) tag;
            }
        }
        return webView;
    }

    public static void loadUrl(Activity activity, WebView webView, String url, Bundle extra, WebViewClientListener listener) {
        LogUtil.d("loadUrl url = {}, extra = {}", url, extra);
        if (null != webView && !TextUtils.isEmpty(url)) {
            // The extra user agent is appended only if the current string doesn't already contain
            // it, so repeated loads don't grow it: "UA JUDTrade/1.0" plus "app/2" becomes "UA
            // JUDTrade/1.0 app/2" once.
            if (null != extra && !TextUtils.isEmpty(extra.getString("extra_user_agent"))) {
                String userAgent = webView.getSettings().getUserAgentString();
                String extraUserAgent = extra.getString("extra_user_agent", "");
                LogUtil.i("userAgent = {} extraUserAgent = {}", userAgent, extraUserAgent);
                if (!userAgent.contains(extraUserAgent)) {
                    webView.getSettings().setUserAgentString(userAgent + " " + extraUserAgent);
                }
            }
            // A new client is set on every load, so the latest extra and listener receive the page
            // events.
            webView.setWebViewClient(new TradeWebViewClient(activity, extra, listener));
            if(!(webView instanceof View)){
                webView.loadUrl(url);
            }else{
                VdsAgent.loadUrl((View)webView, url);
            }
        }
    }

    /**
     * Does nothing when no WebView is tagged on this activity's root.
     */
    public static void destoryWebView(Activity activity) {
        WebView webView = getWebView(activity);
        LogUtil.d("destoryWebView webView = {}", webView);
        if (null != webView) {
            webView.clearHistory();
            webView.freeMemory();
            webView.clearCache(false);
            webView.destroyDrawingCache();
            webView.stopLoading();
            ViewGroup rootView = getRootView(activity);
            if (null != rootView) {
                // Detaches the view and clears the tag before destroy, so a later createWebView
                // builds a fresh view instead of returning the destroyed one.
                rootView.removeView(webView);
                rootView.setTag(R.id.jutrade_webview_id, null);
            }
            webView.destroy();
        }

    }
}
