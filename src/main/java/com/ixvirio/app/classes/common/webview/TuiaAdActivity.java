package com.ixvirio.app.classes.common.webview;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;

/**
 * A rewarded ad's landing page (推啊): the page of the station's ad_url. Leaving it answers the
 * reward helper RESULT_OK, with "isReward" true once the page has been shown in full.
 */
public class TuiaAdActivity extends LoveTitleBarActivity {

    private boolean isReward;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tuia_ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                isReward = true;
            }
        });
        webView.loadUrl(Router.Home.getTuiAAdStation(getIntent()).getAdUrl());
    }

    @Override
    public void back(int backAnimType) {
        setResult(RESULT_OK, new Intent().putExtra("isReward", isReward));
        super.back(backAnimType);
    }
}
