package com.ixvirio.app.classes.settings;

import android.content.Intent;
import android.os.Bundle;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.widget.TopBarView;

import org.json.JSONObject;

/**
 * Shares the app: the server's share text (its app share info) goes to the app the user picks.
 */
public class SettingShareActivity extends BaseActivity {

    private String shareText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_share_activity);
        TopBarView topBar = findViewById(R.id.topbar);
        topBar.setTitleRes(R.string.setting_listitem_share);
        topBar.setLeftButtonRes(R.drawable.topbar_left_back, R.string.back);
        topBar.setLeftClickListener(v -> finish());
        shareText = getString(R.string.setting_share_default);
        findViewById(R.id.settingShareButton).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(send, getString(R.string.setting_listitem_share)));
        });
        new HttpHelper(new NetResponse() {
            @Override
            public void success(JSONObject respose) {
                shareText = respose.optString("content", shareText);
            }
        }).getAppShareInfo();
    }
}
