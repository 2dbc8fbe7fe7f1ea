package com.ixvirio.app.classes.pay;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps Alipay's pages in the web view; the page that says the payment is done closes the pay
 * page with RESULT_OK.
 */
class AlipayWebViewClient extends WebViewClient {
    private final AlipayWebViewActivity activity;

    AlipayWebViewClient(AlipayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("pay_success")) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return true;
        }
        view.loadUrl(url);
        return true;
    }
}
