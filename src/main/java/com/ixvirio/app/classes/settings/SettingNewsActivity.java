/*
 * Shows the app's announcements page in a WebView and clears the stored news flag each time the
 * screen opens. The page address comes from app preferences, with a built-in fallback, and has a
 * seconds-based query value appended. A shared WebViewClient shows the progress view when a page
 * starts and hides it when the page finishes or fails. The back key steps through web history
 * before it closes the screen.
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
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.ui.component.view.ProgressView;

public class SettingNewsActivity extends LoveTitleBarActivity {

    private WebView webView = null;
    private ProgressView progressView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Runs after initView has started the load, so the flag is cleared on every open, even
        // when the page later fails.
        UserConfig.setBoolean("has_news", false);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.setTitle(R.string.setting_listitem_announcements);
    }

    public void initView() {
        progressView = findViewById(R.id.progressView);
        webView = findViewById(R.id.webView_help);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        // The built-in address is used only when no value is stored under this key.
        String url = SPTools.getAppSP().getString("config_url_about_notice", "https://statics.app.example/about/notification_iphone.html");
        // The r value changes every second, e.g. 1700000000 gives url?r=1700000000. Opens a second
        // or more apart therefore never request the same address.
        webView.loadUrl(url + "?r=" + TimeTools.getAdjustCurrentSeconds());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back walks the page history first and finishes with the slide-right animation only
            // when no history is left; both branches return true so the key is consumed.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private WebViewClient webViewClient = new WebViewShareClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(SettingNewsActivity.this, description, Toast.LENGTH_SHORT).show();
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
    public int getContentLayout() {
        return R.layout.settings_help;
    }

}
