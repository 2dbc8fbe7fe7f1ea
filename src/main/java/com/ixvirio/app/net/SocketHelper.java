/*
 * Sends one request over the shared socket and reports its outcome to a NetResponse. The
 * constructor picks a random flag, registers a listener with SocketManager and arms a 15-second
 * timeout; a public method then builds a JSON envelope through setRequestString and writes it
 * tagged with that flag. The listener matches replies and write failures by flag, resending a
 * failed write after 2 seconds up to four times before reporting error. The flag and requesString
 * belong to the instance, so a second call on the same helper reuses the flag and replaces the
 * text that retries resend.
 */
package com.ixvirio.app.net;

import android.os.Handler;

import com.ixvirio.app.prefs.AppSettings;

import java.util.Random;

import org.json.JSONObject;

public class SocketHelper{
	
	public final static int ACTION_START = 0;
	public final static int ACTION_SUCCESS = 1;
	public final static int ACTION_ERROR = 2;
	
	/**
	 * When null, requests are still written, but no result, timeout or error is reported.
	 */
	private NetResponse netResponse; // 请求结果回调接口
	private String requesString;
	private int flag;  // 请求标示符  
	private int writeFaildCount = 0;  //  重试次数
	/**
	 * Set true by a matching reply or by the final write failure; after that the timeout reports
	 * nothing.
	 */
	private Boolean finished;  // 标示socket是否请求完毕
	
	public SocketHelper(NetResponse nResponse){
		this.netResponse = nResponse;
		finished = false;
		Random rdm = new Random();
		// Tag echoed back in the reply's flag field; for a non-negative random value the range is
		// 100 to 1000099, e.g. 2345678 % 1000000 = 345678, plus 100 gives 345778. Staying above
		// zero matters because SocketManager hands only flags above 0 to onSocketReceived.
		flag = (Math.abs(rdm.nextInt()) % 1000000) + 100;
		final mSocketBaseListener listener = new mSocketBaseListener();
		// Registration is posted to the main handler, so the listener joins the set after this
		// call returns.
		SocketManager.getInstance().addSocketBaseListener(listener);
		// After 15 seconds the listener is always removed, and error is posted unless a reply or
		// the final write failure already set finished.
		Runnable runnable=new Runnable(){  
		    @Override  
		    public void run() { 
		    	SocketManager.getInstance().removeSocketBaseListener(listener);
		    	if(!finished && netResponse != null){
		    		netResponse.postErrorOnMainThread();
		    	}
		    }  
		};
		
		// new Handler() binds to the calling thread's Looper, so the constructor must run on a
		// thread that has one, such as the main thread.
		new Handler().postDelayed(runnable, 15000);
	}

	// send message 
	public void sendMessage(String texttype,String content) {
		try {
			JSONObject dataObject = new JSONObject();
			dataObject.put("type_id", texttype);
			dataObject.put("content", content);
			setRequestString("message", "sendMessage", dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			// Any failure building the JSON or reading settings is reported as an error on the
			// main thread instead of a write.
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}
	
	// send message
	public void sendMessage(String texttype,String content,
			int follow_id) {
		try {
			JSONObject dataObject = new JSONObject();
			dataObject.put("type_id", texttype);
			dataObject.put("content", content);
			dataObject.put("follow_id", follow_id);
			setRequestString("message", "sendMessage", dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}

	// update content
	public void updateContent(int id,String content){
		try {
			JSONObject dataObject = new JSONObject();
			dataObject.put("id", id);
			dataObject.put("content", content);
			setRequestString("message", "updateMessage", dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}
	
	    /**
	     * send alarm
	     */
	public void sendAlarm() {
		try {
			JSONObject dataObject = new JSONObject();
			// An empty data object is still non-null, so the envelope carries an empty data field.
			setRequestString("push", "Alarm", dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}
	
	// update status
	public void updateStatus(int id,int status){
		try {
			JSONObject dataObject = new JSONObject();
			dataObject.put("id", id);
			dataObject.put("status", status);
			// Same updateMessage action as updateContent; only the fields placed in data differ.
			setRequestString("message", "updateMessage", dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}
	
	// update content and status
	public void updateContentAndStatus(int id,String content,int status){
		try {
			JSONObject dataObject = new JSONObject();
			dataObject.put("id", id);
			dataObject.put("content", content);
			dataObject.put("status", status);
			setRequestString("message", "updateMessage", dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}
	
	// 获取历史消息
	public void getMessage(int start,int count){
		try {
			JSONObject dataObject = new JSONObject();
			dataObject.put("start", start);
			dataObject.put("count", count);
			setRequestString("message", "getMessage", dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}
	
	// 获取最新消息
	public void getNewMessage(){
		try {
			JSONObject dataObject = new JSONObject();
			setRequestString("message", "getNewMessage", dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}

	// 确认接受消息
	public void confirmMessageReceive(String ids){
		try {
			JSONObject dataObject = new JSONObject();
			dataObject.put("ids", ids);
			setRequestString("message", "confirmMessageReceive",	dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}

	// 删除消息
	public void deleteMessage(Integer msgId){
		try {
			JSONObject dataObject = new JSONObject();
			dataObject.put("id", msgId);
			setRequestString("message", "deleteMessage", dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}
	
	// 透传消息
	public void intransitMessage(JSONObject data){
		try {
			JSONObject dataObject = new JSONObject();
			// The payload is nested as its serialized text under content, not as a JSON object.
			dataObject.put("content", data.toString());
			setRequestString("extension", "intransit", dataObject);
			if (requesString != null) {
				SocketManager.getInstance().write(requesString, flag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(netResponse != null){
				netResponse.postErrorOnMainThread();
			}
		}
	}
	
	/**
	 * Builds the envelope every request shares: user id and token from AppSettings, controller and
	 * action naming the server handler, this helper's flag and the optional data. With org.json,
	 * putting a null token removes the key, so an unset token leaves no token field. Example:
	 * message, getMessage, {start:0,count:20} yields one JSON text with those keys.
	 */
	private void setRequestString(String controller, String action,
			JSONObject dataObject) throws Exception {// 设置请求控制信息
		JSONObject requesObject = new JSONObject();
		requesObject.put("id",
				AppSettings.getInt("user_id", 0));
		requesObject.put("token", // 登录凭证
				AppSettings.getString("token", null));
		requesObject.put("controller", controller); // 服务器的controller
		requesObject.put("action", // 请求service指定的action
				action);
		requesObject.put("flag", flag);// 每次请求时候的flag
		if (dataObject != null) {// 如果有请求参数的时候 设置请求参数
			requesObject.put("data", dataObject);
		}
		requesString = requesObject.toString();
		// Strips every line break so the request goes out as one line of text.
		requesString = requesString.replaceAll("\n", "");
	}
	
	/**
	 * SocketManager calls this on the main thread for every write failure and reply; anything
	 * whose tag differs from this helper's flag is ignored.
	 */
	private class mSocketBaseListener extends SocketManager.SocketManagerListener{

		@Override
		public void onSocketWriteFailedTag(int tag) {
			super.onSocketWriteFailedTag(tag);
			if(tag == flag && netResponse != null){
				// Post-increment compares the old count: values 0 to 3 pass, so failures one to
				// four each schedule a resend 2 seconds later, and the fifth posts error and marks
				// finished.
				if(writeFaildCount++ <=3){
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							// Resends requesString as it is when this runs, under the same flag.
							SocketManager.getInstance().write(requesString, flag);
						}
					}, 2000);
				}else{
					netResponse.postErrorOnMainThread();
					finished = true;
				}
			}
		}

		@Override
		public void onSocketReceived(JSONObject data, int tag) {
			super.onSocketReceived(data, tag);
			// The listener stays registered until the timeout, so a second reply with the same
			// flag would also be posted as success.
			if(flag == tag && netResponse != null){
				finished = true;
				netResponse.postSuccessOnMainThread(data);
			}
		}
		
	}
	
	
}
