package com.jalrario.trade.android.sdk.base;

import android.webkit.WebChromeClient;

/** The fragment pages' name for a WebChromeClientWrapper. */
public class BaseChromeClient extends WebChromeClientWrapper {

    public BaseChromeClient(WebChromeClient client) {
        super(client);
    }
}
