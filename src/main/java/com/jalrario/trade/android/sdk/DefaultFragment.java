/*
 * Hosts a WebView whose WebViewClient, WebChromeClient and ActivityCallback are picked by the
 * caller. Each one arrives as a Class in the fragment arguments and is built by reflection through
 * its no-argument constructor. Once the view exists, a fixed default page is loaded, and activity
 * results go on to the callback when one was created.
 */
package com.jalrario.trade.android.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.jalrario.trade.android.sdk.base.ActivityCallback;
import com.jalrario.trade.android.sdk.base.BaseWebView;
import com.jalrario.trade.android.sdk.base.WebPageFragment;

public class DefaultFragment extends WebPageFragment {

    private WebView webView;
    private ActivityCallback activityCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jutrade_webpage_fragment_web, container, false);
        webView = (BaseWebView) view.findViewById(R.id.webview);
        // The fragment needs an arguments Bundle, since extras is used without a null check; each
        // class key may still be absent, giving null.
        Bundle extras = getArguments();
        Class<WebViewClient> clientClass = (Class<WebViewClient>) extras.getSerializable("extra_class_webViewClient");
        Class<WebChromeClient> chromeClientClass = (Class<WebChromeClient>) extras.getSerializable("extra_class_webChromeClient");
        Class<ActivityCallback> activityCallbackClass = (Class<ActivityCallback>) extras.getSerializable("extra_class_activity_callback");
        // A failed instantiation is only printed, and the WebView keeps its default client.
        if (clientClass != null) {
            try {
                webView.setWebViewClient(clientClass.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (chromeClientClass != null) {
            try {
                // The chrome client is installed through VdsAgent rather than by calling the
                // view's own setter.
                VdsAgent.setWebChromeClient(webView, chromeClientClass.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (activityCallbackClass != null) {
            // Only these two checked exceptions are caught; after either one activityCallback
            // stays null, and onActivityResult then skips forwarding.
            try {
                activityCallback = activityCallbackClass.newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so webView is already assigned here.
        loadDefaultPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadDefaultPage() {
        // Loads the same fixed address each time the view is created, whatever clients were set
        // up.
        webView.loadUrl("http://www.baidu.com");
    }
}
