package com.jalrario.trade.android.sdk.base;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** A WebChromeClient that hands each call on to the client it wraps. */
public class WebChromeClientWrapper extends WebChromeClient {

    protected final WebChromeClient mClient;

    public WebChromeClientWrapper(WebChromeClient client) {
        mClient = client;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mClient != null) {
            mClient.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mClient != null) {
            mClient.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return mClient != null ? mClient.onJsPrompt(view, url, message, defaultValue, result)
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
