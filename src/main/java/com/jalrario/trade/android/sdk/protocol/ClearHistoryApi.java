/*
 * Bridge action that clears a WebView's back history after a 100 ms delay and then loads the
 * success callback into that WebView. action() always returns an empty string, so the synchronous
 * path sends nothing. React root views are accepted but get no work done.
 */
package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.facebook.react.ReactRootView;
import com.growingio.android.sdk.agent.VdsAgent;

public class ClearHistoryApi extends BaseBridgeApi {


    public ClearHistoryApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }


    @Override
    public String action() {
        if (mActionView != null) {
            if (mActionView instanceof WebView) {
                // The work is posted to the view and runs 100 ms later. The reply is sent from
                // inside the Runnable, not through the return value.
                mActionView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((WebView) mActionView).clearHistory();
                        WebView webView = ((WebView) mActionView);
                        String result = JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getSuccessJson());
                        // A WebView is always a View, so the VdsAgent branch is the one that runs;
                        // it loads the javascript: callback URL.
                        if (!(webView instanceof View)) {
                            webView.loadUrl(result);
                        } else {
                            VdsAgent.loadUrl((View) webView, result);
                        }
                    }
                }, 100);
            } else if (mActionView instanceof ReactRootView) {
                //TODO 实现微应用
            }
        }
        return "";
    }
}
