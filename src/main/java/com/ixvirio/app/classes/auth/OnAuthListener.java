/*
 * Callbacks for the auth web flow, reporting a cancel or redirect outcome with a uid and JSON,
 * load errors, and page start and finish.
 */
package com.ixvirio.app.classes.auth;

import org.json.JSONObject;

public interface OnAuthListener {
	public abstract void onHandleCancel(int uid, JSONObject json);
	public abstract void onHandleRedirectUrl(int uid, JSONObject json);
	public abstract void onReceivedError(int errorCode, String msg);
	public abstract void onPageFinished(String url);
	public abstract void onPageStarted(String url);
}
