/*
 * Web registration page for the forum that checks each finished page load for the success URL; on
 * a match it hides the web view, refreshes the session, shows a success message for 1500 ms and
 * runs RegisterSuccessRunnable after the same delay.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.dialog.LoadingDialog;
import com.ixvirio.app.classes.common.webview.WebViewActivity;

public class ForumRegisterActivity extends WebViewActivity {
	/**
	 * 注册成功URL
	 */
	String successUrl = Ixvirio.forumBaseUrl + "register/success";

	@Override
	public void onPageFinished(String url) 
	{
		super.onPageFinished(url);
		// A containment test, so success URLs with extra path or query text also match.
		if (url.contains(successUrl)) {
			getWebView().setVisibility(View.GONE);
			sessionManager.refresh();
			//显示提示
			LoadingDialog.showSuccess(this, R.string.forum_registered, 1500);
			// Posting on the decor view ties the delayed step to this window.
			getWindow().getDecorView().postDelayed(new RegisterSuccessRunnable(this), 1500);
		}
	}

	@Override
	public void onPageStarted(String url) 
	{
		super.onPageStarted(url);
	}

	@Override
	public void onReceivedError(int errorCode, String description, String failingUrl) 
	{
		super.onReceivedError(errorCode, description, failingUrl);
	}

}
