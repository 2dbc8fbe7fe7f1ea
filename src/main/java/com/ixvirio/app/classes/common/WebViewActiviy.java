/*
 * Full-screen web page with a title bar, opened with the URL and title passed in the intent
 * extras. onCreate reads the extras, configures the WebView and wires up the top bar. The
 * webViewClient then swaps a spinner and a refresh button as loads start, finish or fail, and
 * replaces the title with the page's own. The user leaves through the back button or the back key;
 * both ask for confirmation when EXIT_NEED_CONFIRM was true and otherwise finish with a slide-out
 * animation.
 */
package com.ixvirio.app.classes.common;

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
import com.ixvirio.app.widget.ProgressView;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActiviy extends BaseActivity{

	private String urlString = null;
	private String titleString = null;
	private Boolean exitNeedConfirm = false;
	private Boolean hasRefreshButton = false;
	private WebView webView = null;
	private Button backButton = null;
	private TextView titleView = null;
	private ProgressView progressViewRefreshing = null;
	private ImageButton refreshButton = null;

	/**
	 * Intent extra keys a caller uses to set the page, the title, the refresh button and exit
	 * confirmation.
	 */
	public static final String URL = "url";
	public static final String TITLE = "title";
	public static final String HAS_REFRESH_BUTTON ="has_refresh_button";
	public static final String EXIT_NEED_CONFIRM = "needconfirm";

	public static final Integer TYPE_NORMAL = 0;
	public static final Integer TYPE_NAVBAR = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extention_common_webview);
		
		Intent i = getIntent();
		urlString = i.getStringExtra(URL);
		titleString = i.getStringExtra(TITLE);
		exitNeedConfirm = i.getBooleanExtra(EXIT_NEED_CONFIRM, false);
		hasRefreshButton = i.getBooleanExtra(HAS_REFRESH_BUTTON, false);
		
		
		webView = (WebView) findViewById(R.id.ExtentionCommonWebView);
		
		webView.setWebChromeClient(new WebChromeClient());
		
		// webViewClient is set by a field initializer, so it already exists when onCreate runs.
		webView.setWebViewClient(webViewClient);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 表示滚动条不留出空间
		
		webView.loadUrl(urlString);
		
		WebSettings webseting = webView.getSettings();
 		webseting.setJavaScriptEnabled(true);
 		webseting.setDomStorageEnabled(true);
 		
 		
 		
 		// The app cache is limited to 8 MB (1024 * 1024 * 8 bytes) and is stored in the private
 		// directory that getDir returns for "cache".
 		webseting.setAppCacheMaxSize(1024 * 1024 * 8); // 缓存最多可以有8M
	    String appCacheDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		
	    webseting.setAppCachePath(appCacheDir);
	    webseting.setAllowFileAccess(true);
	    webseting.setAppCacheEnabled(true);
	    // LOAD_DEFAULT uses cached resources while they are valid and the network otherwise.
	    webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
		
		
		
		titleView = (TextView) findViewById(R.id.ExtentionCommonWebViewTopBarTitle);
		// The title from the intent shows until onPageFinished, which may replace it with the
		// page's own title.
		titleView.setText(titleString);
		progressViewRefreshing = (ProgressView) findViewById(R.id.ExtentionCommonWebViewTopBarRefreshing);
		backButton = (Button)findViewById(R.id.ExtentionCommonWebViewTopBarBack);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (exitNeedConfirm) {
					// When confirmation is on, the dialog names the page title. Cancel only closes
					// the dialog, while confirm finishes with the slide animation.
					new AlertDialog.Builder(WebViewActiviy.this).setTitle("确定退出" + titleString + "?").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				    			@Override
				    			public void onClick(DialogInterface dialog, int which) {
				    				WebViewActiviy.this.finish();
				    				WebViewActiviy.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				    			}
				    		}).create().show();
				} else {
					WebViewActiviy.this.finish();
					WebViewActiviy.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}
			} 
			
		});
		
		// The confirming back button keeps its default look, while the plain one becomes an arrow
		// with no text.
		if (!exitNeedConfirm) {
			//在不需要确认的情况下，将后退改为箭头形式
			backButton.setBackgroundResource(R.drawable.navbar_back); 
			backButton.setText("");
		}
		
		

		refreshButton = (ImageButton) findViewById(R.id.ExtentionCommonWebViewTopBarRefreshBtn);
		refreshButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// reload starts the load again, so onPageStarted shows the spinner once more.
				webView.reload();
			}
		}); 
	}
	
	/**
	 * WebViewClient，根据页面加载状态切换标题、进度显示与刷新按钮
	 */
	private WebViewClient webViewClient = new WebViewClient(){
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// A load error stops the spinner and shows the refresh button so the user can retry.
			progressViewRefreshing.setVisibility(View.INVISIBLE);
			refreshButton.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			// A page with no title, or an empty one, falls back to the title from the intent.
			if (view.getTitle() != null && view.getTitle().length() > 0) {
				titleView.setText(view.getTitle());
			} else {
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
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always leaves this screen instead of stepping back through the WebView history.
		// With confirmation on, it reuses the back button's dialog. Both paths return true, so the
		// key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (exitNeedConfirm) {
				backButton.performClick();
				return true;
			}
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	};
	
}
