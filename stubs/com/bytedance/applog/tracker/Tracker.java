package com.bytedance.applog.tracker;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Stand-in for ByteDance AppLog's click and page tracking, an analytics service that is not run here. */
public class Tracker {
    public static void onClick(View view) {
    }

    public static void onPageStarted(WebViewClient client, WebView view, String url, Bitmap favicon) {
    }

    public static void onPageFinished(WebViewClient client, WebView view, String url) {
    }
}
