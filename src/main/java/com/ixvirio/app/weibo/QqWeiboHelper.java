/*
 * Singleton that fetches a linked QQ Weibo account's data from the app server on background
 * threads and reports it through callback interfaces. getWeibo first replays any timeline and
 * profile JSON cached in user preferences, then downloads both, caches them and reports again.
 * getWeiboCount downloads the profile and reports its tweet count. The threads share the
 * singleton's listener and cache fields, and each request gets its own client from
 * getNewHttpClient, whose connection manager the thread shuts down afterwards.
 */
package com.ixvirio.app.weibo;

import android.app.Activity;
import android.content.Intent;

import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.lib.NetRequest;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class QqWeiboHelper {
	private static QqWeiboHelper instance = new QqWeiboHelper();

	/**
	 * Each get call overwrites its listener field, and the worker reads it only when reporting, so
	 * a second call made before the first thread finishes sends both results to the newer
	 * listener.
	 */
	private QqWeiboResponse getWeiboResponse;
	private QqWeiboCountResponse getCountResponse;

	/**
	 * In-memory copies of the cached JSON strings, written by the worker threads.
	 */
	private String localUserInfo = null;
	private String localStatusInfo = null;

	private QqWeiboHelper() {
	}

	public static QqWeiboHelper getInstance() {
		return instance;
	}

	public void getWeibo(QqWeiboResponse response) {
		this.getWeiboResponse = response;
		new getWeiboThread().start();
	}

	public void getWeiboCount(QqWeiboCountResponse response) {
		this.getCountResponse = response;
		new getCountThread().start();
	}

	// 异步获取微博数量
	private class getCountThread extends Thread {
		@Override
		public void run() {
			// Any non-200 reply or exception, such as a missing data or tweetnum key, reports 0;
			// for example, a body of {"data":{"tweetnum":12}} reports 12.
			int count;
			HttpClient httpclient = null;
			try {
				String Token = AppSettings.getString("token", "");
				int userId = AppSettings.getInt("user_id", -1);
				String httpUrl = "https://client.couple.example/apps/weibo/get_qq_info?token=" + Token + "&user_id="
						+ userId;
				HttpGet httpRequest = new HttpGet(httpUrl);
				// 获取HTTPClient对象
				httpclient = QqWeiboHelper.getInstance().getNewHttpClient();

				HttpResponse httpResponse = httpclient.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String strResult = EntityUtils.toString(httpResponse.getEntity());
					JSONObject json = new JSONObject(strResult);
					JSONObject jsonData = json.getJSONObject("data");
					count = jsonData.getInt("tweetnum");
					// Only the in-memory status copy is cleared here; the preference entry is left
					// as it is.
					localStatusInfo = null;
				} else {
					count = 0;
				}
			} catch (Exception e) {
				count = 0;
				e.printStackTrace();
			} finally {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}

			// Called on this worker thread, not the UI thread, so listeners must post any view
			// changes themselves.
			getCountResponse.onComplete(count);
		}

	}

	// 刷新微博信息
	private class getWeiboThread extends Thread {

		@Override
		public void run() {
			HttpClient httpclient = null;
			HttpClient httpclient1 = null;
			try {
				localStatusInfo = UserPrefs.getString("qq_localStatusInfo", null);
				localUserInfo = UserPrefs.getString("qq_localUserInfo", null);

				// The cached pair is reported only when both parts exist, so the listener can get
				// onComplete twice: once with cached data now and once with fresh data below.
				if (localStatusInfo != null && localUserInfo != null) {
					getWeiboResponse.onComplete(new JSONObject(localUserInfo), new JSONObject(localStatusInfo));
				}

				// 刷新微博信息如果本地已经保存则获取
				String Token = AppSettings.getString("token", "");
				int userId = AppSettings.getInt("user_id", -1);
				String httpUrl = "https://client.couple.example/apps/weibo/get_qq_timeline?token=" + Token + "&user_id="
						+ userId;
				HttpGet httpRequest = new HttpGet(httpUrl);
				// 获取HTTPClient对象
				httpclient = QqWeiboHelper.getInstance().getNewHttpClient();

				HttpResponse httpResponse = httpclient.execute(httpRequest);
				// A non-200 reply leaves the previous value in place, so the final report may mix
				// fresh and cached parts.
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String strResult = EntityUtils.toString(httpResponse.getEntity());
					localStatusInfo = strResult;
					UserPrefs.setString("qq_localStatusInfo", localStatusInfo);
				}

				Token = AppSettings.getString("token", "");
				userId = AppSettings.getInt("user_id", -1);
				httpUrl = "https://client.couple.example/apps/weibo/get_qq_info?token=" + Token + "&user_id=" + userId;
				HttpGet httpRequest1 = new HttpGet(httpUrl);
				httpclient1 = QqWeiboHelper.getInstance().getNewHttpClient();
				httpResponse = httpclient1.execute(httpRequest1);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String strResult = EntityUtils.toString(httpResponse.getEntity());
					localUserInfo = strResult;
					UserPrefs.setString("qq_localUserInfo", localUserInfo);
				}

				getWeiboResponse.onComplete(new JSONObject(localUserInfo), new JSONObject(localStatusInfo));
			} catch (Exception e) {
				e.printStackTrace();
				getWeiboResponse.onError(new JSONObject());
			} finally {
				// Both clients are shut down whether or not the requests succeeded.
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
				if (httpclient1 != null) {
					httpclient1.getConnectionManager().shutdown();
				}
			}
		}
	}

	// OAuth
	public void oAuth(Activity mActivity) {
		Intent intent = new Intent(mActivity, QqWeiboAuthActivity.class);
		// Request code 100 identifies the result in the caller's onActivityResult, where the auth
		// screen returns RESULT_OK after a successful bind and RESULT_CANCELED otherwise.
		mActivity.startActivityForResult(intent, 100);
	}

	public void unlock() {
		new HttpHelper().unlock();
		// The send request runs on its own thread, so the unlock flag below is written without
		// waiting for it.
		sendWeiboWithImage();
		// 解锁按钮
		UserPrefs.setBoolean("couple_info_unlock", true);
	}

	public void unbind() {
		// 取消绑定微博
		UserPrefs.setBoolean("user_qq_isbound", false);
		new HttpHelper().delQqWeibo();
	}

	public void sendWeiboWithImage() {
		new sendWeiboWithImageThread().start();
	}

	// 异步发送图文微博
	private class sendWeiboWithImageThread extends Thread {

		@Override
		public void run() {
			try {
				JSONObject param = new JSONObject();
				NetRequest request = new NetRequest();
				// Posts an empty JSON body; any exception from building or starting the request is
				// ignored.
				request.post("http://client.couple.example/bind/send_weibo", param);
				request.start();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds a new HTTP/1.1 client with UTF-8 content charset and a thread-safe connection manager
	 * that serves http on 80 and https on 443. If setup throws, a default client is returned
	 * instead. Callers own the client and shut down its connection manager.
	 */
	public HttpClient getNewHttpClient() {
		DefaultHttpClient client = null;
		try {
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			client = new DefaultHttpClient(ccm, params);

		} catch (Exception e) {
			client = new DefaultHttpClient();
		}

		return client;
	}

	/**
	 * onComplete receives the parsed profile and timeline, possibly twice per request; onError
	 * receives an empty object.
	 */
	public interface QqWeiboResponse {
		public void onComplete(JSONObject userInfo, JSONObject statusInfo);

		public void onError(org.json.JSONObject error);
	}

	public interface QqWeiboCountResponse {
		public void onComplete(int count);
	}

}
