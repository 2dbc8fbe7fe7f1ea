/*
 * Shows the Alipay web payment page inside a WebView. The product_id and target extras are put
 * into a JSONObject, RequestUrlBuilder combines them with the "v2/alipay/pay_web" API URL, and the
 * result is loaded with cookies and JavaScript enabled and AlipayWebViewClient attached. The back
 * key closes the screen with a slide-right animation, and the top bar's left button goes to
 * AlipayTopBarListener.
 */
package com.ixvirio.app.classes.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.net.http.request.RequestUrlBuilder;
import com.ixvirio.app.widget.TopBarView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝H5支付页面
 */
public class AlipayWebViewActivity extends BaseActivity {
    private WebView webView = null;
    /**
     * Built when the field is initialized with this activity, then attached in loadAlipayPage
     * before the URL is loaded.
     */
    private WebViewClient webViewClient = new AlipayWebViewClient(this);
    private TopBarView topBarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_alipay_web);
        this.initTopBar();
        this.loadAlipayPage();
    }

    /**
	 *设置topBar
	 */
    private void initTopBar() {
        topBarView = this.findViewById(R.id.topbar);
        topBarView.setTitleRes(R.string.pay_buy_viaweb_title);
        topBarView.setLeftClickListener(new AlipayTopBarListener(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadAlipayPage() {
        // CookieManager is a process-wide singleton, so this enables cookies for every WebView in
        // the app, not only this one.
        CookieManager.getInstance().setAcceptCookie(true);
        webView = this.findViewById(R.id.webView);
        String url = null;
        /*从参数中拿到商品id和target*/
        JSONObject data = new JSONObject();
        try {
            // If either extra is missing, getStringExtra returns null and JSONObject.put with a
            // null value removes the key, so that field is left out of the request data.
            data.put("product", this.getIntent().getStringExtra("product_id"));
            data.put("target", this.getIntent().getStringExtra("target"));
        }
        catch (JSONException e1) {
            e1.printStackTrace();
        }
        url = Ixvirio.getApiUrl("v2/alipay/pay_web");
        String payUrl = null;
        try {
            payUrl = RequestUrlBuilder.build(url, data);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        WebSettings settings = this.webView.getSettings();
        // JavaScript is turned on for the payment page, which is why the lint warning is
        // suppressed on this method.
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(payUrl);
    }

    /**
	 *监听返回事件
	 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen and slides it right, and the event is reported as
        // handled; any other key gets the default handling.
        boolean isHandled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                isHandled = true;
                break;
            default:
                isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

}
