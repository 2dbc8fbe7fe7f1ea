/*
 * Base callback for one network request: callers override the empty start, success and error
 * hooks, and the post methods run those hooks later on the app's main-thread handler, whatever
 * thread reports the result.
 */
package com.ixvirio.app.net;

import com.ixvirio.app.Ixvirio;

import org.json.JSONException;
import org.json.JSONObject;

public class NetResponse {
	
	//  通知调用者 请求开始了
	public void start(){}
	
	// 通知调用者  请求成功了
	public void success(JSONObject respose)throws JSONException{}
	
	// 通知调用者  请求失败了
	public void error(){}
	
	public void postStartOnMainThread(){
		Ixvirio.getInstance().getMainHandler().post(new Runnable() {
			
			@Override
			public void run() {
				start();
			}
		});
	}
	
	public void postSuccessOnMainThread(final JSONObject respose){
		Ixvirio.getInstance().getMainHandler().post(new Runnable() {
			
			@Override
			public void run() {
				// A JSONException from an overriding success is only printed here; error is not
				// called in its place.
				try {
					success(respose);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public void postErrorOnMainThread(){
		Ixvirio.getInstance().getMainHandler().post(new Runnable() {
			
			@Override
			public void run() {
				error();
			}
		});
	}

}
