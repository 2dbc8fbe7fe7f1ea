package com.ixvirio.app.classes.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.view.TopBarView;

import java.net.URLDecoder;

public class SettingBuy extends BaseActivity {

	/* 获取Activity */
	private final Activity activity = this;

	/* 获取自定义导航 */
	private TopBarView topBarView;

	private ProgressDialog progressDialog = null;

	private Button buttonTopUp = null;

	private WebView webView = null;
	
	private RelativeLayout layoutAlert = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingbuy);
		initTopBarViews();

		bindListener();
	}

	/** 初始化自定义导航 */
	private void initTopBarViews() {
		// 设置标题
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.buy_title);
		// 设置左边键
		topBarView.setLeftButton(R.drawable.navbar_back, -1);
		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (webView.getVisibility() == View.GONE) {
					webView.setVisibility(View.VISIBLE);
					layoutAlert.setVisibility(View.GONE);
					buttonTopUp.setVisibility(View.VISIBLE);
				} else {
					finish();
					overridePendingTransition(R.anim.push_right_in,
							R.anim.push_right_out);
				}

			}
		});
		topBarView.setRightButton(R.drawable.navbarbutton,
				R.string.buy_diamond_title);
		topBarView.setRightButtonClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingBuy.this,
						SettingBuyDiamond.class);
				startActivity(intent);

			}
		});
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void bindListener() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在载入...");

		webView = findViewById(R.id.webview_feedback);
		// Missing settings fall back to an empty token and a user_id of -1, so the request is
		// still sent rather than skipped.
		String url = Ixvirio.getURL("vip?token="
				+ AppSettings.getString("token", "") + "&user_id="
				+ AppSettings.getInt("user_id", -1));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(webViewClient);
		// loadUrl comes after setWebViewClient so that the very first load already goes through
		// webViewClient's progress and interception callbacks.
		webView.loadUrl(url);
		
		layoutAlert = findViewById(R.id.layout_topup_alert);
		
		

	}

	/**
	 * Created with the activity, before onCreate runs; its callbacks read progressDialog, webView
	 * and layoutAlert only when page events fire, by which time bindListener has assigned them.
	 */
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
			if (progressDialog != null) {
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (progressDialog != null) {
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Shown again on every page start, redirects included; the next onPageFinished or
			// onReceivedError dismisses it.
			if (progressDialog != null) {
				try {
					progressDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Only this prefix is intercepted; returning false below lets the WebView load every
			// other URL itself.
			if (url.startsWith("ixvirio://vip_success")) {
				Bundle bundle = decodeUrl(url);
				UserPrefs.setBoolean("couple_vip", true);
				UserPrefs.setString("couple_vip_expire",
						bundle.getString("ixvirio://vip_success?vip_expire") + "000");
				
				if(webView.getVisibility() == View.GONE){
					webView.setVisibility(View.VISIBLE);
					layoutAlert.setVisibility(View.GONE);
					buttonTopUp.setVisibility(View.VISIBLE);
				}

				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);

				// Returning true keeps the WebView from trying to load the custom-scheme URL
				// itself.
				return true;
			}

			return false;
		}
	};

	@Override
	protected void onResume() {
		super.onResume();

		topBarView.refreshTopBar();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes the screen, unlike the top bar's back button, which first restores
		// the web view when it is hidden.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Splits the whole string on & and each piece on =, storing the URL-decoded second part under
	 * the first, and keeps the full input under "url". Pieces without a value are skipped, for
	 * a=b=c only b is kept, and null input yields an empty Bundle.
	 */
	public static Bundle decodeUrl(String str) {
		Bundle params = new Bundle();
		if (str != null) {
			params.putString("url", str);
			String array[] = str.split("&");
			for (String parameter : array) {
				String v[] = parameter.split("=");
				if (v.length > 1) {
					params.putString(v[0], URLDecoder.decode(v[1]));
				}
			}
		}
		return params;
	}
}
