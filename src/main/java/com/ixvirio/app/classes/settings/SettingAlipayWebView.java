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
import com.ixvirio.app.view.TopBarView;

import java.net.URLDecoder;

public class SettingAlipayWebView extends BaseActivity {
	
	/**
	 * Holds this screen so the anonymous WebViewClient can use it as the context for its Toast.
	 */
	private final Activity activity = this;
	private ProgressDialog progressDialog = null;
	private Button buttonTopUp = null;
	private WebView webView = null;
	private RelativeLayout layoutAlert = null;
	private TopBarView topBarView;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingbuy);
		
		initTopBarViews();
		bindListener();
	}
	
	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.buy_title);
		topBarView.setLeftButton(R.drawable.navbar_back,-1);
		
		topBarView.setLeftButtonClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				// The top-bar button first restores the web page when it has been hidden behind
				// the alert layout. It closes the screen only when the page is already showing.
				if(webView.getVisibility() == View.GONE){
					webView.setVisibility(View.VISIBLE);
					layoutAlert.setVisibility(View.GONE);
					buttonTopUp.setVisibility(View.VISIBLE);
				}else{
					finish();
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}
			}
		});	
	}
	
	//用于绑定控件监听，需要在OnCreate方法中调用
		@SuppressLint("SetJavaScriptEnabled")
		public void bindListener(){
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage("正在载入...");
			webView = findViewById(R.id.webview_feedback);
			// The query carries product_id from the launching intent plus the stored token and
			// user_id. A missing user id is sent as -1 and a missing token as an empty value.
			String url=Ixvirio.getURL("web/alipay/pay_mobile?product_id="+getIntent().getStringExtra("product_id")+"&token="+AppSettings.getString("token", "")+"&user_id="+AppSettings.getInt("user_id", -1));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebChromeClient(new WebChromeClient());
			webView.setWebViewClient(webViewClient);
			webView.loadUrl(url);	
			layoutAlert = findViewById(R.id.layout_topup_alert);
		}

		@Override
		protected void onResume() {
			super.onResume();
			//refresh TopBar
			topBarView.refreshTopBar();
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {	
			// Unlike the top-bar button, the hardware back key always closes the screen, even
			// while the alert layout is showing.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
			      finish();
			      overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			      return true;
			}else{
				return super.onKeyDown(keyCode, event);
			}
		}
		
		private WebViewClient webViewClient = new WebViewClient(){
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
				if(progressDialog != null){
						// The dismiss call is wrapped so that a failure, for example after the
						// screen has gone, is only logged.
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
				if(progressDialog != null){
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
				if(progressDialog != null){
						try {
							// Every page start shows the dialog again, so each redirect inside the
							// payment flow keeps it up until the next finish or error.
							progressDialog.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean result = true;

				if(url.startsWith("ixvirio://alipaysuccess")){
					Intent i = new Intent(SettingAlipayWebView.this,SettingBuy.class);
					// CLEAR_TOP brings back an existing SettingBuy and closes the activities above
					// it. This screen is also finished explicitly.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}else if(url.startsWith("ixvirio://alipayfailed")){
					finish();
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}else{
					result = false;
				}
				return result;
			}
		};
		
		public static Bundle decodeUrl(String url) 
		{
		    // Example: "a=1&b=x%20y" gives url set to the whole string, a set to "1" and b set to
		    // "x y". Pieces with no "=" or nothing after it are skipped. The first key also
		    // includes any text before the first "&", such as a path and "?".
		    Bundle params = new Bundle();
		    if (url != null) {
		    	params.putString("url", url);
		        String array[] = url.split("&");
		        for (String parameter : array) {
		            String v[] = parameter.split("=");
		            if(v.length > 1){
		            		params.putString(v[0], URLDecoder.decode(v[1]));
		            }
		        }
		    }
		    return params;
		}
}
