package com.ixvirio.app.classes.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.widget.TopBarView;

/**
 * The page that invites people to work with the team (a page of the app's server).
 */
public class SettingJoinUs extends BaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_joinus_activity);
        TopBarView topBar = findViewById(R.id.topbar);
        topBar.setTitleRes(R.string.setting_listitem_joinus);
        topBar.setLeftButtonRes(R.drawable.topbar_left_back, R.string.back);
        topBar.setLeftClickListener(v -> finish());
        WebView webView = findViewById(R.id.settingJoinUsWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Ixvirio.getURL("web/joinus"));
    }
}
