/*
 * Shows a help page in a WebView with JavaScript enabled, loading a URL from app preferences and
 * showing a progress view while pages load. The back key steps back through the WebView's history,
 * and once no history remains it finishes the activity with a slide-out transition.
 */
package com.ixvirio.app.classes.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.webview.WebViewShareClient;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.ui.component.view.ProgressView;

public class SettingHelpActivity extends LoveTitleBarActivity {

    private WebView webView = null;
    private ProgressView progressView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {

        progressView = findViewById(R.id.progressView);

        webView = findViewById(R.id.webView_help);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);

        // The URL comes from the config_url_about_help preference, with a built-in page as the
        // default.
        String url = SPTools.getAppSP().getString("config_url_about_help", "https://statics.example/about/help_android_zh_3.0.html");
        // Appending the adjusted current seconds as r gives every load a distinct URL, so a cached
        // copy is not reused.
        webView.loadUrl(url + "?r=" + TimeTools.getAdjustCurrentSeconds());
    }

    /**
     * Load errors show the description in a toast and hide the progress view; page start and
     * finish show and hide it.
     */
    private WebViewClient webViewClient = new WebViewShareClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            Toast.makeText(SettingHelpActivity.this, description, Toast.LENGTH_SHORT).show();
            progressView.setVisibility(View.GONE);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressView.setVisibility(View.VISIBLE);
        }

    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both branches, so the base handler never receives it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentLayout() {
        return R.layout.settings_help;
    }
}
