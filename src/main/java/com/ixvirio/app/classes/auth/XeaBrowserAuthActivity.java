/*
 * Runs an authorization page inside a web view. onCreate reads the redirect URL and app key from
 * the launching intent through the router. It wraps the web view in an AuthService with a page
 * listener and an HTTP response handler, initializes the service, then loads the URL. The title
 * bar's right button makes the web view visible.
 */
package com.ixvirio.app.classes.auth;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.router.Router;
import com.ixvirio.router.home.XeaBrowserAuthStation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过webview处理授权的Activity
 */
public class XeaBrowserAuthActivity extends TitleBarActivity implements SimpleLoginView.LoginActionListener {
    private WebView webView;
    private AuthService mAuthService;
    private String appKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the AuthService is built, because it fills the webView field
        // that the constructor receives.
        initView();
        XeaBrowserAuthStation station = Router.Home.getXeaBrowserAuthStation(getIntent());
        String url = station.getGameRedirectUrl();
        // appKey is assigned here, before the constructor call below, so the service gets the
        // intent's value instead of null.
        appKey = station.getAppKey();
        mAuthService = new AuthService(webView, this, new OnAuthListener() {
            @Override
            public void onHandleRedirectUrl(int backData, JSONObject object) {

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

            @Override
            public void onHandleCancel(int backData, JSONObject object) {

            }
        }, new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject obj) throws JSONException {
                super.onSuccess(obj);
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }
        }, appKey);
        // The service is initialized before loadUrl so its setup is in place when the first page
        // starts loading.
        mAuthService.init();
        mAuthService.loadUrl(url);
    }

    private void initView() {
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check skips the call if findViewById found no view with the web view id.
                if (null != webView) {
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView = findViewById(R.id.extentionCommonWebView);
    }

    @Override
    public int getContentLayout() {
        // The layout must contain the view id that initView looks up for the web view.
        return R.layout.auth_auth_activity;
    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void loginSuccessWithShareSdk() {

    }

    @Override
    public void loginCancel() {

    }
}
