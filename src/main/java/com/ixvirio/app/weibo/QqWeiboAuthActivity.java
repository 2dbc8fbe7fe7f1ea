/*
 * Runs the QQ Weibo binding flow in an in-app WebView. It loads the server's bind page with the
 * saved session token and checks each page start for a custom success or failure address. On
 * success it marks QQ as bound in user preferences and finishes with RESULT_OK. On failure, or
 * when the back button is pressed, it finishes with RESULT_CANCELED.
 */
package com.ixvirio.app.weibo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.view.TopBarView;

public class QqWeiboAuthActivity extends Activity{

	private ImageButton backBtn;
	private WebView mWebView;

	private View progressBar;
	
	private TopBarView topBarView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the top bar and WebView lookups below, and initView must
		// run before initData because initData uses mWebView.
		setContentView(R.layout.activity_weibo_auth);
		
		initTopBarViews();
		
		initView();
		initData();
	
	}
	
	private void initTopBarViews(){
		topBarView = this.findViewById(R.id.topbar);
		topBarView.setTitle(R.string.weibooauth_title);
		topBarView.setLeftButton(R.drawable.navbar_back, -1);
		
		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Back counts as a cancel, so the caller sees RESULT_CANCELED, and the slide-right
				// animation replaces the default exit transition.
				setResult(Activity.RESULT_CANCELED);
				QqWeiboAuthActivity.this.finish();
				QqWeiboAuthActivity.this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			}
		});
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public void initView() {
		mWebView = findViewById(R.id.weibo_auth_webview);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.requestFocus();

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setCacheMode(WebSettings.LOAD_NORMAL);

		progressBar = findViewById(R.id.weibo_auth_webview_progressbar);
	}

	public void initData() {
		// The client is attached before loadUrl so that even the first redirect to the success or
		// failure address is intercepted; the token falls back to an empty string when none is
		// stored.
		mWebView.setWebViewClient(new WeiboWebViewClient());
		CookieSyncManager.createInstance(this);
		String token = AppSettings.getString("token", "");
		String authUrl = "https://client.couple.example/bind/qq?device=iphone&token="+token;
		mWebView.loadUrl(authUrl);
	}

	private void showProgress() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.VISIBLE);
			}
		});
	}

	private void hideProgress() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// INVISIBLE keeps the bar's layout space, so the page does not shift when it
				// hides.
				progressBar.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	private class WeiboWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			showProgress();
			
			// Loading the link in this view and returning true keeps followed links inside this
			// WebView; in this class progress is shown only for these link-driven loads, and
			// onPageFinished hides it.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Matching by prefix lets the server append query data to either address; stopLoading
			// halts that load before the activity finishes.
			if (url.startsWith("ixvirio://success")) {
				UserPrefs.setBoolean("user_qq_isbound", true);
				
				view.stopLoading();
				setResult(Activity.RESULT_OK);
				QqWeiboAuthActivity.this.finish();
				
			}else if(url.startsWith("ixvirio://failed")){
				// Shows a short failure toast before cancelling, so the user gets feedback even
				// though the screen closes at once.
				Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
				view.stopLoading();
				setResult(Activity.RESULT_CANCELED);
				QqWeiboAuthActivity.this.finish();
			}else{
				super.onPageStarted(view, url, favicon);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			hideProgress();
			super.onPageFinished(view, url);
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		topBarView.refreshTopBar();
	}

}
