package com.ixvirio.app.classes.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.router.Router;

import org.json.JSONObject;

/**
 * Asks the signed-in user whether the partner app of the link (its appkey and appsig) may use the
 * account. Allowing ends as a success address would (AuthHandler reads the user id and app key
 * from it), and the caller gets that authorization as the "auth" extra; cancelling gives it back
 * RESULT_CANCELED.
 */
public class XeaAuthActivity extends TitleBarActivity implements OnAuthListener {

    private final AuthHandler authHandler = new AuthHandler();
    private String appkey;

    @Override
    public int getContentLayout() {
        return R.layout.auth_xea_auth_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appkey = Router.Home.getXeaAuthStation(getIntent()).getAppkey();
        mTitleBar.setTitle(R.string.auth_xea_title);
        ((TextView) findViewById(R.id.auth_app_txt)).setText(getString(R.string.auth_xea_ask, appkey == null ? "" : appkey));
        findViewById(R.id.auth_allow_btn).setOnClickListener(v -> authHandler.handleRedirectUrl(
                "xiaoenaiapi://authorizesuccess?uid=" + AccountManager.getAccount().getUid(), appkey, null, this));
        findViewById(R.id.auth_cancel_btn).setOnClickListener(v -> authHandler.handleCancel("xiaoenaiapi://authorizecancel", this));
    }

    @Override
    public void onHandleRedirectUrl(int backData, JSONObject object) {
        setResult(object.optBoolean("success") ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("auth", object.toString()));
        finish();
    }

    @Override
    public void onHandleCancel(int backData, JSONObject object) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onReceivedError(int errorCode, String description) {
    }
}
