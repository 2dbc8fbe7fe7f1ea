package com.ixvirio.app.classes.street;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ixvirio.app.R;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetWebPageStation;

/**
 * A page of the street shop under the station's title: the HTML it brings (a product's detail), or
 * else its url.
 */
public class StreetWebPageActivity extends StreetBaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.street_web_page_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StreetWebPageStation station = Router.Street.getStreetWebPageStation(getIntent());
        WebView webView = findViewById(R.id.street_web_view);
        if (!TextUtils.isEmpty(station.getHtmlData())) {
            webView.loadDataWithBaseURL(null, station.getHtmlData(), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(station.getUrl());
        }
    }
}
