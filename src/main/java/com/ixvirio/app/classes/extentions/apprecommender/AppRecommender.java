/*
 * Keeps a short list of recommended apps (up to three) plus a hint line, cached as JSON text in
 * AppSettings, and refreshes that cache from the network no more than once a day. checkUpdate
 * fetches the list and stores the response text and the fetch time. When the text has changed, it
 * also marks this extension as new in ExtentionList. initFromPref later parses the cached text
 * into the numbered fields, and start opens AppRecommenderActivity.
 */
package com.ixvirio.app.classes.extentions.apprecommender;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.extentions.base.Extention;
import com.ixvirio.app.classes.extentions.base.ExtentionList;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.prefs.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommender {

	public static final String INDETIFY = "AppRecommender";
	public static final Integer ID = 1;
	public static final String NAME = "小应用";
	public static final String DESCRIPTION = "不定期更新，每期推荐三款适合情侣的精品应用";
	public static final Integer VIP = Extention.TYPE_FREE;
	public static final String ICON = "extention_icon_" + "free";
	public static final Boolean hasNew = false;
	
	/**
	 * Slot fields 1 to 3 hold one app each; icons and URLs stay null, and names and descriptions
	 * stay empty, for any slot the cached data does not fill.
	 */
	public String icon1=null, icon2=null, icon3=null;
	public String url1=null, url2=null, url3=null;
	public String name1 = "", name2 = "", name3 = "";
	public String description1 = "", description2 = "", description3 = "";
	public String hit = "";
	
	public AppRecommender(){}
	
	/**
	 * Reads "hint" and then fills slots in array order; entries after the third are ignored. If
	 * the cached text does not parse, the exception is printed and whatever was set before the
	 * failure is kept, so the caller still gets an object.
	 */
	public static AppRecommender initFromPref(){
		AppRecommender reconmander = new AppRecommender();
		String info = AppSettings.getString("app_reconmander_info", "");
		try {
			JSONObject infoObejct = new JSONObject(info);
			reconmander.hit = infoObejct.getString("hint");
			JSONArray dataArray = infoObejct.getJSONArray("data");
			if(dataArray.length() > 0){
				JSONObject app = dataArray.getJSONObject(0);
				reconmander.icon1 = app.getString("icon");
				reconmander.name1 = app.getString("name");
				reconmander.description1 = app.getString("description");
				// The stored link is the server redirect path built from the app id, not the app's
				// own address.
				reconmander.url1 = Ixvirio.getURL("apps/apprecommend/redirect_app?app=" + app.getInt("id"));
			}
			if(dataArray.length() > 1){
				JSONObject app = dataArray.getJSONObject(1);
				reconmander.icon2 = app.getString("icon");
				reconmander.name2 = app.getString("name");
				reconmander.description2 = app.getString("description");
				reconmander.url2 = Ixvirio.getURL("apps/apprecommend/redirect_app?app=" + app.getInt("id"));
			}
			if(dataArray.length() > 2){
				JSONObject app = dataArray.getJSONObject(2);
				reconmander.icon3 = app.getString("icon");
				reconmander.name3 = app.getString("name");
				reconmander.description3 = app.getString("description");
				reconmander.url3 = Ixvirio.getURL("apps/apprecommend/redirect_app?app=" + app.getInt("id"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return reconmander;
	}

	// 24小时更新一次
	public static void checkUpdate() {
		long nowAt = System.currentTimeMillis()/1000;
		// Times are in seconds. With no stored time the default is 0, so the first call always
		// fetches. For example, last update 1000 and now 87400 gives 86400, which reaches the 24 *
		// 3600 limit and fetches.
		if((int)nowAt - AppSettings.getInt("app_reconmander_update_time",0) >= 24 * 3600){
			HttpHelper httpHelper = new HttpHelper(new NetResponse() {
				@Override
				public void success(JSONObject respose) {
					// The time is saved only in the success callback, so a failed request is
					// retried on the next call.
					AppSettings.setInt("app_reconmander_update_time", (int) (System.currentTimeMillis()/1000));
					String old = AppSettings.getString("app_reconmander_info", "");
					AppSettings.setString("app_reconmander_info", respose.toString());
					// Comparing against the previous text sets the new mark only when the content
					// actually changed.
					if(!old.equals(respose.toString())){
						ExtentionList.getInstance().setNewMarkForExtention(ID, true);
					}
				}
			});
			httpHelper.getReconmandApps();
		}
	}

	public static void start(FragmentActivity activity){
		Intent i = new Intent(activity, AppRecommenderActivity.class);
		activity.startActivity(i);
	}
	
}
