/*
 * Shows a full-screen popup that holds a WebView. The constructor wires the back button to
 * dismiss, pads the content below the status bar when it is visible, installs the page clients and
 * applies the WebView settings. Any SSL error cancels the load, and a page that finishes at
 * about:blank closes the popup. Callers then show a page with loadUrl.
 */
package com.selbevia.midunovel.nativead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.bytedance.applog.tracker.Tracker;
import com.selbevia.midunovel.base.util.FoxBaseBarUtils;
import com.selbevia.midunovel.base.util.xpopup.impl.FullScreenPopupView;

public class QihoSupportDialog extends FullScreenPopupView {

    private WebView webView;
    private FrameLayout contentView;
    private Activity activity;

    public QihoSupportDialog(Activity activity) {
        super(activity);
        // The activity is stored before initView because the status bar check there reads it.
        this.activity = activity;
        initView();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fox_qiho_support_dialog;
    }

    private void initView() {
        findViewById(R.id.iv_support_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
        webView = findViewById(R.id.support_webView);
        contentView = findViewById(R.id.fl_support_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

        // The top padding equals the status bar height, so the content starts below the bar;
        // otherwise all padding is zero.
        if (FoxBaseBarUtils.isStatusBarVisible(activity)) {
            contentView.setPadding(0, FoxBaseBarUtils.getStatusBarHeight(), 0, 0);
        } else {
            contentView.setPadding(0, 0, 0, 0);
        }
        initWebView();
    }

    private void initWebView() {

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is cancelled on any certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Tracker.onPageFinished(this, view, url);
                // Finishing at about:blank closes the popup, before the default handling in super
                // runs.
                if (url.equals("about:blank")) {
                    dismiss();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Tracker.onPageStarted(this, view, url, favicon);
                super.onPageStarted(view, url, favicon);
            }
        });
        initConfig(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initConfig(WebView mWebView) {
        // A hardware layer is used on API 19 and up, and a software layer below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebView.setVerticalScrollBarEnabled(false);

        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setGeolocationEnabled(false);
        ws.setSupportZoom(false);
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(false);
        ws.setUseWideViewPort(false);
        ws.setSupportMultipleWindows(true);
        ws.supportMultipleWindows();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setBlockNetworkImage(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowContentAccess(true);
        ws.setTextZoom(100);
        ws.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every request go to the network and ignores the cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAppCacheEnabled(true);

        //音频和视频必须由用户手势触发才会播放
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // This applies on API 18 and up, since the test is strictly above 17.
            ws.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, compatibility mode lets some insecure content load inside HTTPS
            // pages.
            ws.setMixedContentMode(ws.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        int sdkInt = Build.VERSION.SDK_INT;
    }

    public void loadUrl(String url) {
        // Calling this before the view is found does nothing.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

}
