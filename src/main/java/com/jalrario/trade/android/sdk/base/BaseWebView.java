/*
 * WebView subclass whose constructors all run one shared setup. That setup enables JavaScript, DOM
 * storage, app cache, database storage, zoom and a wide viewport, and appends a marker to the user
 * agent. It reports reaching the top and history clearing to optional listeners set after
 * construction. It logs loads, reloads and touch actions.
 */
package com.jalrario.trade.android.sdk.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixvirio.app.utils.log.LogUtil;

@SuppressLint("SetJavaScriptEnabled")
public class BaseWebView extends WebView {

    private OnScrollListener mOnScrollListener = null;
    private ClearHistoryListener mClearHistoryListener = null;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs once per instance from every constructor, before any listener can be set.
     */
    private void init() {
        WebSettings webSetting = getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        }
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // 16 * 1024 * 1024 bytes, or 16 MiB, of app cache, stored in the app's cache directory.
        webSetting.setAppCacheMaxSize(16 * 1024 * 1024);
        String appCachePath = getContext().getCacheDir().getAbsolutePath();
        webSetting.setAppCachePath(appCachePath);
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath("/data/data/" + getContext().getPackageName() + "/databases/");
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Fixes text zoom at 100 percent; older API levels fall back to the NORMAL text size.
            webSetting.setTextZoom(100); // 设置 WebView 字体大小
        } else {
            webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        }
        String userAgent = webSetting.getUserAgentString();
        // 设置浏览器User Agent
        userAgent += " JUDTrade/1.0";
        // Appended rather than replaced, so the platform default stays first and
        // WebViewInjectHelper.loadUrl can add more after it.
        webSetting.setUserAgentString(userAgent);

        webSetting.setDisplayZoomControls(false); //隐藏缩放按钮
        webSetting.setLoadWithOverviewMode(true); //自适应机型，等比例缩放

    }

    @Override
    public void clearHistory() {
        super.clearHistory();
        LogUtil.d("clearHistory");
        // The listener runs after the platform history has been cleared.
        if (null != mClearHistoryListener) {
            mClearHistoryListener.clearHistory();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.d("MotionEvent.ACTION_DOWN");
                // A touch that starts at or above the top moves the content to y = 1. The scroll
                // change fires onScrollChanged with t = 1, which reports onTop(false).
                if (getScrollY() <= 0) {
                    this.scrollTo(0, 1);
                }
                break;

            case MotionEvent.ACTION_UP:
                LogUtil.d("MotionEvent.ACTION_UP");

                break;

            case MotionEvent.ACTION_CANCEL:
                LogUtil.d("MotionEvent.ACTION_CANCEL");
                break;
        }
        // The event is always passed on to WebView, so the logging and the one-pixel nudge never
        // consume it.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != mOnScrollListener) {
            // onTop is true only when t is exactly 0; any other offset, including the one-pixel
            // nudge, reports false.
            mOnScrollListener.onTop(t == 0);
        }
    }

    @Override
    public void loadUrl(String url) {
        LogUtil.d("load url = {}", url);
        super.loadUrl(url);
    }

    @Override
    public void reload() {
        LogUtil.d("reload url = {}", getUrl());
        super.reload();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setClearHistoryListener(ClearHistoryListener listener) {
        mClearHistoryListener = listener;
    }

    public interface ClearHistoryListener {
        void clearHistory();
    }

    public interface OnScrollListener {
        void onTop(boolean isTop);
    }
}
