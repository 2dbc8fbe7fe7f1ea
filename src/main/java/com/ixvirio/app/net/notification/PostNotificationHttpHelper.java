/*
 * Asks the server to send a notification with the given title, content, module and group. It uses
 * a GET with those fields in the query string. Both hooks are empty, so the listener receives the
 * server's JSON as it arrives.
 */
package com.ixvirio.app.net.notification;

import com.ixvirio.app.db.NotificationDatabase;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.lib.BaseHttpHelper;
import com.ixvirio.app.prefs.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class PostNotificationHttpHelper extends BaseHttpHelper{
	
	NotificationDatabase database = new NotificationDatabase();

	@Override
	protected void netFinishedInForeground(JSONObject result)
			throws JSONException {
		
	}

	@Override
	protected void netExecuteInBackground(JSONObject result)
			throws JSONException {
		
	}
	
	@Override
	protected JSONObject constructParams(JSONObject paramsJson)
			throws JSONException {
		paramsJson.put("access_token", AppSettings.getString("token", ""));
		return paramsJson;
	}

	@Override
	protected String urlConstructor(String url) {
		if (url != null) {
			url = "http://client.couple-app.example/" + url;
		}
		return url;
	}
	
	public PostNotificationHttpHelper() {}
	
	public PostNotificationHttpHelper(NetResponse netResponse) {
		super(netResponse);
	}

	public void postNotification(String title, String content, String moduleId, String groupId) {

		try {
			// NetRequest URL-encodes these values into the query string, and constructParams adds
			// access_token alongside them.
			JSONObject param = new JSONObject();
			param.put("title", title);
			param.put("content", content);
			param.put("module_id", moduleId);
			param.put("group_id", groupId);
			get("application/send_notification", param);
		} catch (Exception e) {
			// Reached only when building the request fails. Network failures reach the listener
			// through the task.
			netResponse.error();
			e.printStackTrace();
		}

	}
}
