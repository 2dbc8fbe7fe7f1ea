/*
 * Uploads a local image in three steps on one AsyncTask worker. First the file is passed to
 * ImageUtils.resizeImageEx as both source and target. Then an upload policy and signature are
 * fetched from the space server. Finally the file is sent as multipart to the upyun host with
 * them. The upyun reply goes to success, and any failure along the way yields error.
 */
package com.ixvirio.app.net.space;

import android.os.AsyncTask;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.lib.NetRequest;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.utils.imageloader.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SpaceImageUploader {
	private final NetResponse uploadResponse;

	public SpaceImageUploader(NetResponse netResponse) {
		uploadResponse = netResponse;
	}

	public void uploadImage(String path) {
		UploadTask uploadTask = new UploadTask();
		// Uses plain execute, so on Honeycomb and later uploads run one after another on
		// AsyncTask's serial executor.
		uploadTask.execute(path);
	}

	private class UploadTask extends AsyncTask<String, Void, JSONObject> {

		protected void onPreExecute() {
			uploadResponse.start();
			super.onPreExecute();
		};

		protected JSONObject doInBackground(String... paths) {
			JSONObject obj = null;

			try {
				ImageUtils.resizeImageEx(paths[0], paths[0]);

				// fetch the upload policy and signature, then upload the file with them
				JSONObject apiObj = constructParams();
				NetRequest apiRequest = new NetRequest();
				apiRequest.post(urlConstructor("api/image_upload_key"), apiObj);
				JSONObject apiRes = apiRequest.start();

				JSONObject uploadObj = new JSONObject();
				// A reply without policy or signature throws JSONException, which ends the upload
				// with error.
				uploadObj.put("policy", apiRes.getString("policy"));
				uploadObj.put("signature", apiRes.getString("signature"));

				NetRequest uploadRequest = new NetRequest();
				// This fresh NetRequest still defaults to POST, which uploadFile relies on.
				uploadRequest.uploadFile(uploadImageUrl("couple-app-space/"), uploadObj, paths[0]);
				obj = uploadRequest.start();

			} catch (Exception e) {
				LogUtil.e(e, "image upload failed");
			}

			return obj;
		}

		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);

			if (result != null) {
				try {
					// An exception thrown by the listener's success is caught and reported as
					// error.
					uploadResponse.success(result);
				} catch (Exception e) {
					uploadResponse.error();
				}
			} else {
				uploadResponse.error();
			}
		};
	}

	private JSONObject constructParams()
			throws JSONException {
		JSONObject paramsJson = new JSONObject();
		paramsJson.put("access_token", AppSettings.getString("token", ""));
		return paramsJson;
	}

	private String urlConstructor(String url) {
		if (url != null) {
			url = "http://s.couple-app.example/" + url;
		}
		return url;
	}

	/**
	 * Appends the path to a fixed upyun host, unlike urlConstructor, which uses the space host.
	 */
	private String uploadImageUrl(String url) {
		return "http://v0.api.upyun.com/" + url;
	}
}
