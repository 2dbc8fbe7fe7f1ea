package com.jalrario.trade.android.sdk.base;

import android.webkit.WebViewClient;

/** The fragment pages' name for a WebViewClientWrapper. */
public class BaseWebViewClient extends WebViewClientWrapper {

    public BaseWebViewClient(WebViewClient defaultClient) {
        super(defaultClient);
    }
}
