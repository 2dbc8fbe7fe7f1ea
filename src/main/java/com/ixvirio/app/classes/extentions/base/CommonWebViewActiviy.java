/*
 * Shows a web page in a WebView under a title bar; the URL and a fallback title come from the
 * intent extras URL and TITLE. The WebViewClient swaps the progress indicator and the refresh
 * button as pages start, finish or fail. When the page has its own title, that title replaces the
 * one in the bar. The bar's back button asks for confirmation before closing, while the hardware
 * back key closes at once; both use the same slide-out animation.
 */
package com.ixvirio.app.classes.extentions.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.ProgressView;

@SuppressLint("SetJavaScriptEnabled")
public class CommonWebViewActiviy extends BaseActivity{
	
	public static final Integer TYPE_NORMAL = 0; //普通
	public static final Integer TYPE_NAVBAR = 1; //带导航栏
	
	private WebView webView = null;
	private TextView titleView = null;
	private Button backButton = null;
	private ImageButton refreshButton = null;
	
	public static final String URL = "url";
	public static final String TITLE = "title";
	private String urlString = null;
	private String titleString = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.extention_common_webview);
		
		Intent i = getIntent();
		urlString = i.getStringExtra(URL);
		titleString = i.getStringExtra(TITLE);
		
		// 设置WebView属性，能够执行Javascript脚本  
		webView = (WebView) findViewById(R.id.ExtentionCommonWebView);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(webViewClient);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.loadUrl(urlString);
		WebSettings webseting = webView.getSettings();
		webseting.setJavaScriptEnabled(true);  
		webseting.setDomStorageEnabled(true);
		// 1024*1024*8 gives an 8 MB limit for the app cache, which is stored in the app's private
		// "cache" directory.
		webseting.setAppCacheMaxSize(1024*1024*8);  
		String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		webseting.setAppCachePath(appCachePath);  
		webseting.setAllowFileAccess(true);  
		webseting.setAppCacheEnabled(true);  
		webseting.setCacheMode(WebSettings.LOAD_DEFAULT);  
		
		titleView = (TextView)findViewById(R.id.ExtentionCommonWebViewTopBarTitle);
		titleView.setText(titleString);
		
		// This is the field declared below webViewClient; the client's callbacks read it together
		// with refreshButton.
		progressViewRefreshing = (ProgressView)findViewById(R.id.ExtentionCommonWebViewTopBarRefreshing);
		
		backButton = (Button)findViewById(R.id.ExtentionCommonWebViewTopBarBack);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(CommonWebViewActiviy.this);
				// The negative button has no listener, so it only dismisses the dialog.
				builder.setTitle("确定退出"+ titleString +"?").setNegativeButton("取消", null);
				builder.setPositiveButton("确定", new AlertDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The keyboard is hidden before finishing so it does not stay on screen
						// over the previous activity.
						ScreenUtils.hideIme(CommonWebViewActiviy.this);
						finish();
						overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
					}
				});
				AlertDialog loadingDialog = builder.create();
				loadingDialog.show();
				
			}
		});
		
		refreshButton = (ImageButton)findViewById(R.id.ExtentionCommonWebViewTopBarRefreshBtn);
		refreshButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.reload();
			}
		});
	}
	
	/**
	 * The client is created with the activity, but its callbacks use views assigned in onCreate.
	 */
	private WebViewClient webViewClient = new WebViewClient(){
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// On a load error the spinner is hidden and refresh is shown, so the user can retry
			// with reload.
			progressViewRefreshing.setVisibility(View.INVISIBLE);
			refreshButton.setVisibility(View.VISIBLE);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			// Falls back to the title from the intent when the page has no title or an empty one.
			if(view.getTitle() != null && view.getTitle().length() > 0){
				titleView.setText(view.getTitle());
			}else{
				titleView.setText(titleString);
			}
			
			progressViewRefreshing.setVisibility(View.INVISIBLE);
			refreshButton.setVisibility(View.VISIBLE);
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			progressViewRefreshing.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.INVISIBLE);

		}
	};
	private ProgressView progressViewRefreshing;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the activity directly; it does not step back through WebView history
		// and shows no confirmation dialog. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
