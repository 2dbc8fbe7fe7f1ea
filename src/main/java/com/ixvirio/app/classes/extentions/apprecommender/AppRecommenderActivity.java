package com.ixvirio.app.classes.extentions.apprecommender;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.widget.TopBarView;

/**
 * The small apps recommended to couples (the latest three the server gave, kept by AppRecommender): a tap opens the app's page.
 */
public class AppRecommenderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extention_app_recommender_activity);
        TopBarView topBar = findViewById(R.id.topbar);
        topBar.setTitle(AppRecommender.NAME);
        topBar.setLeftButtonRes(R.drawable.topbar_left_back, R.string.back);
        topBar.setLeftClickListener(v -> finish());
        AppRecommender apps = AppRecommender.initFromPref();
        ((TextView) findViewById(R.id.appRecommenderHint)).setText(apps.hit);
        bind(R.id.appRecommender1, apps.icon1, apps.name1, apps.description1, apps.url1);
        bind(R.id.appRecommender2, apps.icon2, apps.name2, apps.description2, apps.url2);
        bind(R.id.appRecommender3, apps.icon3, apps.name3, apps.description3, apps.url3);
        AppRecommender.checkUpdate();
    }

    private void bind(int rowId, String icon, String name, String description, final String url) {
        View row = findViewById(rowId);
        if (url == null) {
            row.setVisibility(View.GONE);
            return;
        }
        ImageUtils.showImageWithUrl((ImageView) row.findViewById(R.id.appRecommenderIcon), icon);
        ((TextView) row.findViewById(R.id.appRecommenderName)).setText(name);
        ((TextView) row.findViewById(R.id.appRecommenderDescription)).setText(description);
        row.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
