package com.xiaomi.account.openauth;

import android.app.Activity;
import android.webkit.WebView;

/** Stand-in for the Xiaomi OAuth page. No authorization page is loaded here, so it has no WebView. */
public abstract class AuthorizeActivityBase extends Activity {
    protected WebView getWebView() {
        return null;
    }

    /** Loads the authorization page again, when there is one. */
    protected void refreshWebView() {
        WebView webView = getWebView();
        if (webView != null) {
            webView.reload();
        }
    }

    protected abstract void onShowProgress();

    protected abstract void onHideProgress();

    protected abstract void onShowErrorUI();

    protected abstract void onHideErrorUI();

    protected abstract void onUpdateProgress(int progress);
}
