/*
 * Wraps the space endpoints: loading a space, photos, comments, replies, favors, rankings,
 * settings and share text. Each public method fills a JSONObject and calls post with a path under
 * the space host. constructParams adds the token, and the base class runs the request and reports
 * to netResponse. Both hooks are empty, so callers parse each reply themselves. An exception while
 * building a request goes to netResponse.error without being logged.
 */
package com.ixvirio.app.net.space;

import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.lib.BaseHttpHelper;
import com.ixvirio.app.prefs.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class SpaceHttpHelper extends BaseHttpHelper {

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

		paramsJson.put("access_token",AppSettings.getString("token",""));
		return paramsJson;
	}

	@Override
	protected String urlConstructor(String url) {
		if (url != null) {		
			url = "http://s.couple-app.example/" + url;
		}
		return url;
	}

	public SpaceHttpHelper() {
	}

	public SpaceHttpHelper(NetResponse netResponse) {
		super(netResponse);		
	}
	
	/**
	 * With null params the base class substitutes an empty object, so only the token is sent.
	 */
	public void fatchSpaceInfo(){		
		try {
			post("api/v1/space",null);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	/**
	 * Android's JSONObject removes a key when put with null, so a null id sends the same request
	 * as the no-argument form.
	 */
	public void fatchSpaceInfo(Integer id){		
		try {
			JSONObject params = new JSONObject();
			params.put("id", id);
			post("api/v1/space",params);
		} catch (Exception e) {
			netResponse.error();
		}
	}

	public void delPhoto(int id){
		try {
			JSONObject params = new JSONObject();
			params.put("photo_id", id);
			post("api/v1/space/delete_photo",params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	public void addPhoto(String url,int width,int height){
		try {
			JSONObject params = new JSONObject();
			params.put("url", url);
			params.put("width", width);
			params.put("height",height);
			post("api/v1/space/add_photo",params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	/**
	 * This overload also sends space_id. The two-argument form below leaves it out.
	 */
	public void getComments(int space_id, int start_id, int limit) {
		try {
			JSONObject params = new JSONObject();
			params.put("space_id", space_id);
			params.put("start_id", start_id);
			params.put("limit", limit);

			post("api/v1/space/comments", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	public void getComments(int start_id, int limit) {
		try {
			JSONObject params = new JSONObject();
			params.put("start_id", start_id);
			params.put("limit", limit);
			post("api/v1/space/comments", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	/**
	 * Uses the same update endpoint as updateSettings but sends only avatar_url.
	 */
	public void setCouplePhoto(String url){
		try {
			JSONObject params = new JSONObject();
			params.put("avatar_url", url);
			post("api/v1/space/update",params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	public void addFavor(Integer spaceId){
		try {
			JSONObject params = new JSONObject();
			params.put("space_id", spaceId);
			post("api/v1/space/add_favor",params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	/**
	 * start_id is sent only when given. A null spaceId or limit drops that key, because put with
	 * null removes it.
	 */
	public void getFavors(Integer spaceId,Integer startId,Integer limit){
		try {
			JSONObject params = new JSONObject();
			params.put("space_id", spaceId);
			params.put("limit", limit);
			if (startId != null) {
				params.put("start_id", startId);
			}
			
			post("api/v1/space/favors",params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	/**
	 * private is stored as a JSON boolean, which NetRequest sends as the text "true" or "false".
	 */
	public void updateSettings(String nameM,String nameF,boolean isPivate){
		try {
			JSONObject params = new JSONObject();
			params.put("username_m", nameM);
			params.put("username_f", nameF);			
			params.put("private", isPivate);
			
			post("api/v1/space/update",params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	public void addComment(String content,int spaceId){
		try {
			JSONObject params = new JSONObject();
			params.put("content", content);
			params.put("space_id", spaceId);
			post("api/v1/space/add_comment", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	public void delComment(int commentId){
		try {
			JSONObject params = new JSONObject();
			params.put("comment_id", commentId);
			post("api/v1/space/delete_comment", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	/**
	 * visitsRank, favorRank and favorWeekRank share one endpoint and differ only in order_by.
	 */
	public void visitsRank(int offset,int limit){
		try {
			JSONObject params = new JSONObject();
			params.put("order_by", "visits_count");
			params.put("offset", offset);
			params.put("limit", limit);
			post("api/v1/space/ranking", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	public void favorRank(int offset,int limit){
		try {
			JSONObject params = new JSONObject();
			params.put("order_by", "favors_count");
			params.put("offset", offset);
			params.put("limit", limit);
			post("api/v1/space/ranking", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	public void favorWeekRank(int offset,int limit){
		try {
			JSONObject params = new JSONObject();
			params.put("order_by", "week_favor_others_count");
			params.put("offset", offset);
			params.put("limit", limit);
			post("api/v1/space/ranking", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	public void getShareContent(){
		try {
			JSONObject params = new JSONObject();		
			post("api/v1/sns_sharing_content", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	/**
	 * Shares the add_comment endpoint with addComment. The extra reply_to_space_id field is what
	 * sets a reply apart.
	 */
	public void addReply(String content,int mySpaceId,int replyToSpaceId){
		try {
			JSONObject params = new JSONObject();
			params.put("content", content);
			params.put("reply_to_space_id", replyToSpaceId);
			params.put("space_id", mySpaceId);
			post("api/v1/space/add_comment", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
	
	/**
	 * One overload pages by start_id, the other by offset and limit.
	 */
	public void getReplies(int startId){
		try {
			JSONObject params = new JSONObject();
			params.put("start_id", startId);
			post("api/v1/space/replies", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}	
	
	public void getReplies(int offset,int limit){
		try {
			JSONObject params = new JSONObject();
			params.put("offset", offset);
			params.put("limit", limit);
			post("api/v1/space/replies", params);
		} catch (Exception e) {
			netResponse.error();
		}
	}
}
