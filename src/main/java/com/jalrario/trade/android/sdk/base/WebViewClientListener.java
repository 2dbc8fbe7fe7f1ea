/*
 * Page start, finish and error callbacks, handed to TradeWebViewClient in
 * WebViewInjectHelper.loadUrl.
 */
package com.jalrario.trade.android.sdk.base;

public interface WebViewClientListener {
    void onPageFinished();

    void onPageStarted();

    void onReceivedError();
}
