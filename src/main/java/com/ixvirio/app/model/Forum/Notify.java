/*
 * Models one forum notification parsed from JSON on top of BaseReply and offers static helpers for
 * a per-user notification cache file. Every helper names that file as FORUM_NOTIFY_FILE_NAME plus
 * the current user id. saveNotifyData and restoreNotifyData write and read raw JSON directly on
 * the calling thread. serialToFile and deserialToFile instead queue a ForumNotifyIOJob that writes
 * or reads a Notify list, and deleteNotifies removes the file. The raw JSON and the job-written
 * list use the same file name.
 */
package com.ixvirio.app.model.Forum;

import com.path.android.jobqueue.Params;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.job.ForumNotifyIOJob;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notify extends BaseReply implements Serializable {
	
	public static final String FORUM_NOTIFY_FILE_NAME = "forum_notify_file_name";
	public static final int FORUM_NOTIFY_MAX_SIZE = 20;
	public static final String FORUM_NOTIFYCATION_COUNT_KEY = "notifications_count";

	
	public static final int READ = 2;
	public static final int UNREAD = 1;
	
	/**
	 * Defaults to 1 only for the no-argument constructor; the JSON constructor uses optInt, which
	 * gives 0 when topic_type is missing.
	 */
	public int topicType = 1;
	public int postId = 0;
	
	public Notify() {
		super();
	}
	
	public Notify(JSONObject json){
		super(json);
		// The opt getters return 0, an empty string or false for missing keys, so a sparse object
		// still parses without throwing.
		this.productId = json.optInt("product_id");
		this.topicId = json.optInt("topic_id");
		this.title = json.optString("title");
		this.favored = json.optBoolean("favored");
		this.reply_to = json.optString("reply_to");
		this.topicType = json.optInt("topic_type");
		this.postId = json.optInt("post_id");
	}

	public int productId;
	
	public String title;
	
	public int topicId;
	
	public boolean favored;
	
	public String reply_to;
	
	public static ArrayList<Notify> getNotifiesFromJson(JSONObject json){
		ArrayList<Notify> list = new ArrayList<Notify>();
		// A missing "notifications" key gives an empty list; a malformed element stops the loop
		// and keeps the items parsed before it.
		if(json.has("notifications")){
			try {
				JSONArray jsonArray = json.getJSONArray("notifications");
				for(int i = 0; i < jsonArray.length();i++){
					Notify notify = new Notify(jsonArray.getJSONObject(i));
					list.add(notify);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	public static void saveNotifyData(JSONObject json) {
		File file = FileUtils.getCacheFile(Notify.FORUM_NOTIFY_FILE_NAME
				+ UserManager.getInstance().getUserId());
		FileUtils.saveJson(json, file);
	}

	public static JSONObject restoreNotifyData() {
		File file = FileUtils.getCacheFile(Notify.FORUM_NOTIFY_FILE_NAME
				+ UserManager.getInstance().getUserId());
		return FileUtils.readJson(file);
	}
	
	public static void serialToFile(ArrayList<Notify> notifies){
		// A write job has nothing to report, so no listener is passed.
		ForumNotifyIOJob job = new ForumNotifyIOJob(new Params(0), notifies, null, ForumNotifyIOJob.TYPE_WRITE);
		Ixvirio.getInstance().getJobManager().addJob(job);
	}
	
	public static void deserialToFile(ForumNotifyIOJob.OnNotifyIOListener onNotifyIOListener){
		// The read happens later on the job queue, and the listener then receives the list from
		// the job's thread.
		ForumNotifyIOJob job = new ForumNotifyIOJob(new Params(0), null, onNotifyIOListener, ForumNotifyIOJob.TYPE_READ);
		Ixvirio.getInstance().getJobManager().addJob(job);
	}
	
	public static void deleteNotifies(){
		File file = FileUtils.getCacheFile(Notify.FORUM_NOTIFY_FILE_NAME
				+ UserManager.getInstance().getUserId());
		// The result of delete is ignored, so a missing file is not an error.
		file.delete();
	}
	
}
