/*
 * Turns specially marked navigation URLs in a WebView into a native share sheet, then reports the
 * share outcome back to the page by running JavaScript. shouldOverrideUrlLoading catches such a
 * URL and hands it to share. share reads the share fields, builds a ShareInfo and opens
 * ShareHelper. The inner listener keeps the WebView and the page's share_id, and when the share
 * ends it posts a shareCallback call to the main thread. SSL errors are cancelled unless the build
 * flavor check sends them to the base client.
 */
package com.ixvirio.app.classes.common.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.widget.webview.base.BaseWebViewClient;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.utils.UrlUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewShareClient extends BaseWebViewClient {

    public WebViewShareClient() {
        super();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtil.d("url = {}", url);
        // Both substrings may appear anywhere in the URL. Returning true stops the WebView from
        // navigating, so the page stays where it is while the share sheet opens. Any other URL
        // returns false and loads normally.
        if (url.contains("xiaoenaisdk") && url.contains("share")) {    //如果是自定义
            share(webView, url);
            return true;
        } else {    //加载正常网页
            return false;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        LogUtil.d("error = {}", error);
        // Only the "googleplay" flavor reported by AppTools falls through to the base client's
        // handling. Every other flavor calls handler.cancel(), which aborts loading the failing
        // resource.
        if (("googleplay").equals(AppTools.getFlavor())) {
            super.onReceivedSslError(view, handler, error);
        } else {
            handler.cancel();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    /**
     * 分享网页
     *
     * @param webView 网页控件
     * @param url     分享链接
     */
    private void share(WebView webView, String url) {
        Bundle mBundle = UrlUtil.decodeUri(url);

        String title = null;
        String content = null;
        String image_url = null;
        String thumb_image_url = null;
        String short_content = null;
        String share_url = null;
        String redirect_url = null;
        String show = null;
        String share_id = null;

        // There are two input shapes: one JSON object under "params", or each field as its own URL
        // value. When params is non-empty, the separate values are ignored.
        String params = mBundle.getString("params");
        if (!StringUtils.isEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);
                // optString returns "" rather than null for an absent key, so in this branch the
                // null check below passes even when fields are missing. A JSONException leaves
                // every field null, and no share opens.
                title = json.optString("title");
                content = json.optString("content");
                image_url = json.optString("image_url");
                short_content = json.optString("short_content");
                thumb_image_url = json.optString("thumb_image_url");
                share_url = json.optString("share_url");
                redirect_url = json.optString("redirect_url");
                show = json.optString("show");
                share_id = json.optString("share_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Bundle.getString gives null for absent keys here, so all five fields checked below
            // must be in the URL.
            title = mBundle.getString("title");
            content = mBundle.getString("content");
            image_url = mBundle.getString("image_url");
            short_content = mBundle.getString("short_content");
            thumb_image_url = mBundle.getString("thumb_image_url");
            share_url = mBundle.getString("share_url");
            redirect_url = mBundle.getString("redirect_url");
            show = mBundle.getString("show");
            share_id = mBundle.getString("share_id");
        }

        if (title != null && content != null && image_url != null && short_content != null && thumb_image_url != null) {
            ShareInfo info = new ShareInfo();
            info.setTitle(title);
            info.setContent(content);
            info.setImageUrl(image_url);
            info.setShortContent(short_content);
            info.setThumbUrl(thumb_image_url);
            info.setShareUrl(share_url);
            info.setRedirectUrl(redirect_url);
            info.setShareType(4);

            // A list such as "a,b" becomes two platform entries. A null or empty show leaves the
            // platforms unset.
            if (show != null && !show.equals("")) {
                String[] platforms = show.split(",");
                info.setPlatforms(platforms);
            }

            // The WebView's context must be an Activity, or this cast throws ClassCastException.
            ShareHelper shareHelper = new ShareHelper((Activity) webView.getContext(), info, new WebSharePlatformListener(webView, share_id));
            shareHelper.showShare(R.string.app_name);
        }
    }

    /**
     * Calls the page's shareCallback(id, status) with '1' on completion and '0' on error or
     * cancel, and does nothing on start. A null WebView or share_id suppresses every callback.
     */
    private class WebSharePlatformListener implements PlatformShareActionListener {
        private WebView webView = null;
        private String share_id = null;

        public WebSharePlatformListener(WebView webView, String share_id) {
            this.webView = webView;
            this.share_id = share_id;
        }

        /**
         * JSONObject.quote turns the id into an escaped JSON string literal, e.g. ab"c becomes
         * "ab\"c". U+2028 and U+2029 are legal in JSON strings but end lines in older JavaScript,
         * so they are escaped again to keep the javascript: URL one expression.
         */
        private String jsShareId() {
            return JSONObject.quote(share_id).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        }

        @Override
        public void onShareComplete(String platform) {
            if (webView != null && share_id != null) {
                // The call is posted to the main-thread executor because WebView methods must run
                // on the UI thread, whichever thread delivers the share event.
                AppTools.getAppExecutors().mainThread().execute(new Runnable() {
                    public void run() {
                        LogUtil.d("======================= onComplete");
                        webView.loadUrl("javascript:shareCallback(" + jsShareId() + ",'1')");
                    }
                });
            }
        }

        @Override
        public void onShareStart(String platformName) {
        }

        @Override
        public void onShareError(String platformName) {
            if (webView != null && share_id != null) {
                AppTools.getAppExecutors().mainThread().execute(new Runnable() {
                    public void run() {
                        LogUtil.d("======================= onError");
                        // Error and cancel both send '0', so the page cannot tell them apart.
                        webView.loadUrl("javascript:shareCallback(" + jsShareId() + ",'0')");
                    }
                });
            }
        }

        @Override
        public void onShareCancel(String platformName) {
            if (webView != null && share_id != null) {
                AppTools.getAppExecutors().mainThread().execute(new Runnable() {
                    public void run() {
                        LogUtil.d("======================= onCancel");
                        webView.loadUrl("javascript:shareCallback(" + jsShareId() + ",'0')");
                    }
                });
            }
        }
    }
}
