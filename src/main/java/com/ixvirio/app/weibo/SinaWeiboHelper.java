/*
 * Wraps the app's Sina Weibo calls behind one shared instance: a caller hands in a callback, a new
 * background thread does the HTTP work, and the callback gets the result on that thread. getWeibo
 * and getWeiboCount store their callback in a field that the worker thread reads when it reports.
 * Timeline JSON is kept in user preferences and in localStatusInfo, so a stored copy is handed
 * over before the network answer. Each request thread builds its own client from getNewHttpClient
 * and shuts its connection manager down when done.
 */
package com.ixvirio.app.weibo;

import android.app.Activity;
import android.content.Intent;

import com.ixvirio.app.R;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.lib.NetRequest;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class SinaWeiboHelper {
	
	private SinaWeiboResponse getWeiboResponse;
	private SinaWeiboCountResponse getCountResponse;
	/**
	 * Built eagerly when the class loads; the private constructor leaves getInstance as the only
	 * way to reach it.
	 */
	private static SinaWeiboHelper instance = new SinaWeiboHelper();
	/**
	 * Holds the last timeline JSON text; getWeiboThread fills it from preferences or the network
	 * and checks it before reporting an error, and a successful count fetch sets it back to null.
	 */
	private String localStatusInfo = null;
	public static SinaWeiboHelper getInstance() {
		return instance;
	}
	private SinaWeiboHelper() {

	}
	
	/**
	 * The callback may get onComplete twice: once with the stored timeline and once with the fresh
	 * one.
	 */
	public void getWeibo(SinaWeiboResponse response) {
		this.getWeiboResponse = response;
		new getWeiboThread().start();
	}
	
	public void getWeiboCount(SinaWeiboCountResponse response) {
		this.getCountResponse = response;
		new getCountThread().start();
	}
	
	/**
	 * Request code 100 comes back to the activity's onActivityResult when the auth screen closes.
	 */
	public void oAuth(Activity mActivity) {
		Intent intent = new Intent(mActivity, SinaWeiboAuthActivity.class);
		mActivity.startActivityForResult(intent, 100);
		mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * Clears the local bound flag first; the server-side delete is left to HttpHelper.
	 */
	public void unbind() {
		UserPrefs.setBoolean("user_sina_isbound", false);
		new HttpHelper().delSinaWeibo();
	}
	
	/**
	 * Sets the unlocked flag right after starting both requests, without checking either result.
	 */
	public void unlock() {
		new HttpHelper().unlock();
		new sendWeiboWithImageThread().start();
		UserPrefs.setBoolean("couple_info_unlock", true);
	}
	
    /**
     * Registers plain sockets on port 80 and the platform SSL factory on 443 behind a thread-safe
     * pooled manager with HTTP/1.1 and UTF-8 content; if setup throws, a default client with stock
     * settings is returned instead.
     */
    public HttpClient getNewHttpClient() {

        try {
            // platform default factory: verifies certificates and host names
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            return new DefaultHttpClient();
        }
    }
	public interface SinaWeiboResponse {
		void onComplete(JSONObject JsonData);
		void onError(JSONObject JsonData);
	}
	public interface SinaWeiboCountResponse {
		void onComplete(int count);
	}
	private class getCountThread extends Thread {
		
		@Override
		public void run() {
			// Stays 0 unless a 200 reply parses, so onComplete is always called, with 0 after a
			// non-200 status or any exception.
			int count = 0;
			HttpClient httpclient = getNewHttpClient();
			try {
				String Token = AppSettings.getString("token", "");
				int userId = AppSettings.getInt("user_id", -1);
				// The token falls back to an empty string and user_id to -1 when settings lack
				// them.
				String httpUrl = "https://api.service.example/apps/weibo/get_sina_info?token=" + Token + "&user_id=" + userId;
				HttpGet httpRequest = new HttpGet(httpUrl);
				HttpResponse httpResponse = httpclient.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String strResult = EntityUtils.toString(httpResponse.getEntity());
					JSONArray results  = new JSONArray(strResult);
					// Expects a JSON array whose first object holds statuses_count; an empty array
					// or a missing key throws, leaving the count at 0.
					count = results.getJSONObject(0).getInt("statuses_count");
					localStatusInfo = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				count = 0;
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
			// Runs on this worker thread, not the UI thread.
			getCountResponse.onComplete(count);
		}
	}
	private class getWeiboThread extends Thread {
		@Override
		public void run() {
			HttpClient httpclient = getNewHttpClient();
			try {
				localStatusInfo = UserPrefs.getString("sina_localStatusInfo", null);
				if (localStatusInfo != null) {
					// The stored timeline goes out before the request, so the caller has data even
					// if the request later fails.
					getWeiboResponse.onComplete(new JSONObject(localStatusInfo));
				}
				String Token = AppSettings.getString("token", "");
				int userId = AppSettings.getInt("user_id", -1);
				String httpUrl = "https://api.service.example/apps/weibo/get_sina_timeline?token=" + Token + "&user_id=" + userId;
				HttpGet httpRequest = new HttpGet(httpUrl);
				HttpResponse httpResponse = httpclient.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String strResult = EntityUtils.toString(httpResponse.getEntity());
					getWeiboResponse.onComplete(new JSONObject(strResult));
					localStatusInfo = strResult;
					UserPrefs.setString("sina_localStatusInfo", localStatusInfo);
				} else if (localStatusInfo == null) {
					getWeiboResponse.onError(new JSONObject());
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (localStatusInfo == null) {
					getWeiboResponse.onError(new JSONObject());
				}
			} finally {
				// Each thread owns a fresh client, so its pool is shut down here.
				httpclient.getConnectionManager().shutdown();
			}
		}
	}
	private class sendWeiboWithImageThread extends Thread {
		@Override
		public void run() {
			try {
				JSONObject param = new JSONObject();
				NetRequest request = new NetRequest();
				// Posts an empty JSON body; any exception from the request is caught and ignored.
				request.post("http://api.service.example/bind/send_weibo", param);
				request.start();
			} catch (Exception e) {
			}
		}
	}
}
