package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/** Stand-in for Baichuan's Taobao page opener, a shopping and payment service that is not run here: every page fails to open. */
public class AlibcTrade {
    /** The code of the failures that this stand-in reports. */
    public static final int UNAVAILABLE = -1;

    /** The same, for a page opened in the given web view. */
    public static int show(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient chromeClient,
                           AlibcBasePage page, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                           Map<String, String> trackParams, AlibcTradeCallback callback) {
        return show(activity, page, showParams, taokeParams, trackParams, callback);
    }

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                           Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(UNAVAILABLE, "Taobao trade is not available");
        }
        return UNAVAILABLE;
    }
}
