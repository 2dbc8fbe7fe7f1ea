package com.ixvirio.app.common.view.widget.webview.base;

import android.webkit.WebViewClient;

/**
 * The base of the app's web view clients: a page loads in the view unless a subclass takes its link.
 */
public class BaseWebViewClient extends WebViewClient {
}
