/*
 * Models one chat message whose payload is a string: plain text for note messages and JSON for the
 * others, parsed on demand into a cached JSONObject. Local edits are written to the message table
 * with AsyncQueryHandler updates keyed by id, and most are also pushed to the server through
 * SocketHelper. Sending runs save(), which sets status -1, puts the message in MessageList or in
 * its parent's reply list, and inserts a row. The insert callback then assigns the row id and
 * calls send() or sendReplyMessage(). On server success the local id becomes the server msg_id; on
 * failure the status becomes -2.
 */
package com.ixvirio.app.message;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.db.TheIxvirio;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.SocketHelper;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.IxvirioFun;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply is kept in its parent's ReplyList, and its followId holds the parent's id; a followId of
 * null or 0 marks a top-level message.
 */
public class Message implements Serializable {

	/**
	 * Reads the integer "length" key from the JSON payload; returns 0 when the key is absent or
	 * the content does not parse as JSON.
	 */
	public int getDuration() {
		
		int duration = 0;
		JSONObject json;
		
		json = getContentJsonObject();
		
		if(json != null) {
			
			try{
				
				if(json.has("length")) {
					
					duration = json.getInt("length");
				}
			}
			catch(Exception ex) {
				
				ex.printStackTrace();
			}
		}
		
		return duration;
	}

	// 消息回调接口
	public interface MessageListener {

		public void start();
		public void success();
		public void error();
	}
	
	// 消息类型
	public class MessageType {

		public final static String SSNMessage  = "f001"; // 私密笔记
		public final static String VoiceMessage  = "f013"; // 语音消息
		/**
		 * Same code as SSNMessage, so the type id alone cannot tell a reply from a note; IsSSN and
		 * IsReplySSNMessage separate them by followId.
		 */
		public final static String ReplySSNMessage  = "f001"; // 评论私密笔记
		/**
		 * Shares its code with VoiceMessage; isVoice and IsReplyVoiceMessage tell them apart by
		 * whether followId is null/0 or not.
		 */
		public final static String ReplyVoiceMessage  = "f013"; // 评论语音消息
		public final static String PhotoMessage  = "f002"; // 照片消息
		public final static String StatusMessage = "f009"; // 地标消息
		public final static String StatusMessage2 = "f011"; // 地标消息
		public final static String StatusMessage3 = "f012"; // 地标消息
		public final static String ReplyButton  = "X001"; // ＠他 按钮
		public final static String ReplyingMessage  = "X002"; // 回复@你 的消息
	}
	
	// 消息ID
	private int id = -1;
	// 发送者ID
	private Integer senderId = -1;
	// 消息跟踪ID
	private Integer followId = 0;
	// 消息类型ID
	private String typeId = null;
	// 消息内容 JSON字符串
	private String content = "";
	// 消息内容 对象
	private JSONObject _contentJsonObject = null;
	// 消息发送状态
	private Integer status = 0;
	// 消息创建时间
	private String createdAt = null;
	// 消息发送次数
	private Integer TryNum = null;
	// 回复消息列表
	private ReplyList replyList = null;
	// 消息高度
	private Integer messageHeight = 0;
	// 是否立即发送
	private Boolean sendNow = false;

	/**
	 * Leaves every field at its default, so id stays -1 and typeId stays null until set; the type
	 * checks below call typeId.equals and need a non-null type.
	 */
	public Message() {
	}
	
	/**
	 * Copies every stored column as given and, unlike the shorter constructors, does not look up
	 * the sender in settings.
	 */
	public Message(int id, int sender_id, Integer follow_id, String type_id, String content, int status, String created_at) {
		this.id = id;
		this.senderId = sender_id;
		this.followId = follow_id;
		this.typeId = type_id;
		this.content = content;
		this.status = status;
		this.createdAt = created_at;
	}
	
	/**
	 * The sender is always the current user here, through setSenderUserType(UserType.Wo), which
	 * reads "user_id" from AppSettings.
	 */
	public Message(String messageType , Integer followID) {

		this.typeId = messageType;
		this.followId = followID;
		this.setSenderUserType(UserType.Wo);
	}

	public Message(String messageType , Integer followID , String content) {

		this.typeId = messageType;
		this.followId = followID;
		this.content = content;
		this.setSenderUserType(UserType.Wo);
	}

	public Message(String messageType , String content) {
		
		this.typeId = messageType;
		this.content = content;
		this.setSenderUserType(UserType.Wo);
	}

	/** 消息ID */

	public void setId(int id) { this.id = id; }
	public int getId() { return this.id; }

	/** 跟踪ID */

	public void setFollowId(Integer follow_id) { this.followId = follow_id; }
	public Integer getFollowId() { return this.followId; }

	/** 消息类型 */

	public void setTypeId(String type_id) { this.typeId = type_id; }
	public String getTypeId() { return this.typeId; }

	/** 判断是否为私密笔记消息 */
	public Boolean IsSSN() {
		// True only for type f001 with no parent (followId null or 0); the same code with a
		// non-zero followId counts as a reply instead.
		return (this.typeId.equals(MessageType.SSNMessage) && (this.followId == null || this.followId == 0)) 
				? true 
				: false;
	}
	
	public boolean isVoice() {

		return this.typeId.equals(MessageType.VoiceMessage) && (this.followId == null || this.followId == 0);
	}

	/** 判断是否为评论私密笔记消息 */
	public Boolean IsReplySSNMessage() {
		return (this.typeId.equals(MessageType.ReplySSNMessage) && (this.followId != null && this.followId != 0)) 
				? true 
				: false;
	}
	
	public Boolean IsReplyVoiceMessage() {

		return (this.typeId.equals(MessageType.VoiceMessage) && (this.followId != null && this.followId != 0)) ? true : false;
	}

	/** 判断是否为图片消息 */
	public Boolean IsPhoto() {
		return this.typeId.equals(MessageType.PhotoMessage) ? true : false;
	}

	/** 判断是否为状态(地标)消息 */
	public Boolean IsStatus() {
		// Any of the three status codes counts; the more specific checks below (sleep, location)
		// also test the "type" key inside the JSON content.
		return (this.typeId.equals(MessageType.StatusMessage) 
				|| this.typeId.equals(MessageType.StatusMessage2) 
				|| this.typeId.equals(MessageType.StatusMessage3)) 
				? true 
				: false;
	}

	/** 判断是否为@ta 消息 */
	public Boolean IsReplyButton() {
		return this.typeId.equals(MessageType.ReplyButton) ? true : false ;
	}

	/** 判断是否为被@消息 */
	public Boolean IsReplyingMessage() {
		return this.typeId.equals(MessageType.ReplyingMessage) ? true : false ;
	}

	/** 
	 * 
	 * 消息内容
	 * 
	 */
	
	public void setContent(String content) { this.content = content ; _contentJsonObject = null;}
	
	/**
	 * Clearing _contentJsonObject forces the next getContentJsonObject call to re-parse the new
	 * string. The row update runs asynchronously, and nothing is sent to the server here.
	 */
	public void setContentAndSave(String content) { 
		
		this.content = content ; 
		_contentJsonObject = null;
		
		ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
		MyAsyncQueryHandler ixvirioAsyncQueryHandler = new MyAsyncQueryHandler(resolver);

		String where = "id=?";
		String id = Integer.toString( getId() );
		String[] whereArgs = new String[] { id };

		ContentValues values = new ContentValues();
		values.put("content", content);
		ixvirioAsyncQueryHandler.startUpdate(0, null, TheIxvirio.MessageColums.MESSAGE_URI, values, where, whereArgs);
	}
	
	/**
	 * 
	 * 设置 消息内容与消息状态
	 * 
	 * @param content
	 * @param status
	 */
	public void setContentAndStatus(String content,Integer status) {
		
		// The status is stored before the branch, so it is kept even if the JSON edit below fails.
		this.status = status;
		
		// 对文本与地标消息做处理
		if(this.IsSSN() || this.IsReplySSNMessage()) {
			
			// Note messages keep their text as the whole content string. Every other type has the
			// text stored under the "content" key of its JSON, as done in the else branch.
			this.content = content;
		}
		else {
			
			JSONObject json = getContentJsonObject();
			
			try{
				// Edits the cached object in place and then re-serialises it, so the cache and the
				// content string stay in step without being re-parsed.
				json.remove("content");
				json.put("content", content);
				this.content = json.toString();
			}
			catch(JSONException ex) {
				
				ex.printStackTrace();
			}
		}
		
		ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
		MyAsyncQueryHandler ixvirioAsyncQueryHandler = new MyAsyncQueryHandler(resolver);

		String where = "id=?";
		String id = Integer.toString( getId() );
		String[] whereArgs = new String[] { id };

		ContentValues values = new ContentValues();
		values.put("content", this.content);
		values.put("status", this.status);
		ixvirioAsyncQueryHandler.startUpdate(0, null, TheIxvirio.MessageColums.MESSAGE_URI, values, where, whereArgs);
		
		// The local row update is queued first; the server then receives both content and status
		// in one request.
		update(UpdateType.StatusAndContent);
	}
	
	public void updateLocationMessage(String location,boolean checked) {
		
		JSONObject json = getContentJsonObject();
		
		try{
			
			// Replaces the "content" and "checked" keys in the cached JSON; the status is written
			// back unchanged alongside the new content.
			json.remove("content");
			json.remove("checked");
			json.put("content",location);
			json.put("checked",checked);
			this.content = json.toString();
		}
		catch(Exception ex) {
			
			ex.printStackTrace();
		}
		
		ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
		MyAsyncQueryHandler ixvirioAsyncQueryHandler = new MyAsyncQueryHandler(resolver);

		String where = "id=?";
		String id = Integer.toString( getId() );
		String[] whereArgs = new String[] { id };

		ContentValues values = new ContentValues();
		values.put("content", this.content);
		values.put("status", this.status);
		ixvirioAsyncQueryHandler.startUpdate(0, null, TheIxvirio.MessageColums.MESSAGE_URI, values, where, whereArgs);
		
		update(UpdateType.StatusAndContent);
	}
	
	public String getContent() { return this.content; }

	/**
	 * The parse result is cached until setContent or setContentAndSave clears it. If parsing
	 * fails, the method returns null and tries to parse again on the next call.
	 */
	private JSONObject getContentJsonObject() {
		
		if(_contentJsonObject == null) {
			
			try {
				_contentJsonObject = new JSONObject(this.content);
			} 
			catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
		
		return _contentJsonObject;
	}

	// 设置图片URL地址
	public void setPhotoURL(String url) {

		JSONObject json = getContentJsonObject();

		if(json != null) {

			try{
				// Dropping "tmpurl" and setting "url" switches getPhotoUrl from the local file to
				// the remote image. setContentAndSave then persists the change and clears the
				// cache.
				json.remove("tmpurl");
				json.put("url", url);
			}
			catch (JSONException e) {
				
				e.printStackTrace();
			}

			setContentAndSave(json.toString());
		}
	}
	
	public void setVoiceURL(String url) {

		JSONObject json = getContentJsonObject();

		if(json != null) {

			try{
				json.remove("tmpurl");
				json.put("url", url);
			}
			catch (Exception e) {
				
				e.printStackTrace();
			}

			setContentAndSave(json.toString());
		}
	}

	// 获取状态类型ID
	public String getStatusTypeID() {
		
		String typeID = "";
		JSONObject json = getContentJsonObject();
		
		if(json != null) {
			
			try {
				// getString throws when "type" is missing, so a status message without it yields
				// "" and the sleep, location and "002" checks all come out false.
				typeID = json.getString("type");
			} 
			catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
		
		return typeID;
	}

	
	public String getStatusFlag()
	{
		
		String flag = "";
		JSONObject json = getContentJsonObject();
		
		if(json != null) {
			
			try {
				flag = json.getString("flag");
			} 
			catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
		
		return flag;
	}
	
	public boolean getWakeState() {

		// Defaults to false when "wake" is absent or not a boolean, because the exception is
		// caught and the default is kept.
		boolean wake = false;
		JSONObject json = getContentJsonObject();

		if(json != null) {
			
			try{
				
				wake = json.getBoolean("wake");
			}
			catch(Exception ex) {
				
				ex.printStackTrace();
			}
		}
		
		return wake;
	}
	
	public Boolean isSleepMessage() {
		
		return (this.IsStatus() && this.getStatusTypeID().equals("008") ) ? 
				true : 
					false ;
	}
	
	/**
	 * Only rewrites the content locally and in the table. The button and text view are not touched
	 * here; updateForSleep sets them through its callbacks.
	 */
	public void updateSleepState(boolean wake,ImageButton button,TextView sleepState) {
		
		JSONObject json = getContentJsonObject();

		try{
			json.remove("wake");
			json.put("wake", wake);
			this.content = json.toString();
		}
		catch(JSONException e) {
			
			e.printStackTrace();
		}
		
		ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
		MyAsyncQueryHandler ixvirioAsyncQueryHandler = new MyAsyncQueryHandler(resolver);

		String where = "id=?";
		String id = Integer.toString( getId() );
		String[] whereArgs = new String[] { id };

		ContentValues values = new ContentValues();
		values.put("content", this.content);
		ixvirioAsyncQueryHandler.startUpdate(0, null, TheIxvirio.MessageColums.MESSAGE_URI, values, where, whereArgs);
	}

	public Boolean iShenqile() {
		return (this.IsStatus() && this.getStatusTypeID().equals("002") ) ? 
				true : 
					false ;
	}
	
	public Boolean isLocationMessage() {
		
		return (this.IsStatus() && this.getStatusTypeID().equals("016") ) ? 
				true : 
					false ;
	}

	// 获取状态内容
	public String getStatusContent() {
		
		String content = "";
		JSONObject json = getContentJsonObject();

		if(json != null) {
			
			try {
				content = json.getString("content");
			} 
			catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
		
		return content;
	}

	// 获取图片缩略图路径
	public String getPhotoUrl() {
		
		String thumb = "";
		JSONObject json = getContentJsonObject();
		
		if(json != null) {
			
			try {

				if(json.has("url")) {
					
					thumb = Ixvirio.getImageURL(json.getString("url") + "!mobile");
				}
				else {
					
					thumb = "file://" + json.getString("tmpurl");
				}
			} 
			catch (JSONException e) {

				e.printStackTrace();
			}
		}
		
		return thumb;
	}
	
	// 获取语音文件路径
	public String getVoiceUrl() {
		
		String path = "";
		JSONObject json = getContentJsonObject();

		if(json != null) {
			
			try {

				if(json.has("url")) {
					
					// Builds the remote address from a fixed base plus the stored "url"; without
					// it, the local "tmpurl" recording is used, as with photos.
					path = "http://audio.example/" + json.getString("url");
				}
				else {
					
					path =  "file://" + json.getString("tmpurl");
				}
			} 
			catch (Exception e) {

				e.printStackTrace();
			}
		}
		
		return path;
	}

	// 获取照片题目
	public String getPhotoTitle() {

		String title = "";
		JSONObject json = getContentJsonObject();
		
		if(json != null) {
			
			try {

				// May return null when the JSON has no "title", but returns "" when the content is
				// not JSON at all.
				title = json.has("title") ? json.getString("title") : null ;
			} 
			catch (JSONException e) {

				e.printStackTrace();
			}
		}
		
		return title;
	}
	
	// 获取图片大小
	public PhotoSize getPhotoSize() {
		
		PhotoSize photoSize = new PhotoSize();
		JSONObject json = getContentJsonObject();
		
		if(json != null) {
			
			try {
				
				// If either key is missing, a fresh PhotoSize replaces this one, so a width read
				// without a height is not returned on its own.
				photoSize.width = json.getInt("width");
				photoSize.height = json.getInt("height");
			} 
			catch (JSONException e) {

				e.printStackTrace();
				photoSize = new PhotoSize();
			}
		}
		
		return photoSize;
	}

	// 设置发送状态
	public void setStatusAndSave(Integer status) { 
		
		// Saves only the status column, with no server call; callers such as readMessage send the
		// server update themselves.
		this.status = status; 
		
		ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
		MyAsyncQueryHandler ixvirioAsyncQueryHandler = new MyAsyncQueryHandler(resolver);

		String where = "id=?";
		String id = Integer.toString( getId() );
		String[] whereArgs = new String[] { id };

		ContentValues values = new ContentValues();
		values.put("status", status);
		ixvirioAsyncQueryHandler.startUpdate(0, null, TheIxvirio.MessageColums.MESSAGE_URI, values, where, whereArgs);
	}
	
	public void setStatus(Integer status) {
		
		this.status = status;
	}
	
	// 设置已读
	public void readMessage() {
		
		// Any status of 0 or below (unread, sending or error) becomes 1, which getStatus reports
		// as Success; a status already above 0 makes this a no-op.
		if(this.status <= 0) {
			
			setStatusAndSave(1);
			update(UpdateType.StatusOnly);
			
			// 如果是私密笔记,把所有回复也置为已读
			if(this.IsSSN()) {

				// Only the direct replies that pass IsReplySSNMessage are marked read. Those
				// replies are not IsSSN themselves, so the recursion stops after one level.
				ReplyList replylist = getReplyList();
				
				for(Iterator<Message> messagelist_iterator = replylist.iterator(); messagelist_iterator.hasNext();) {
					
					Message message = messagelist_iterator.next();
					
					if(message.IsReplySSNMessage()) {
						
						message.readMessage();
					}
				}
			}

			// 更新未读消息标志
			HomeActivity.getInstance().refreshUnreadMessageCount();
		}
	}

	// 获取消息状态
	public Integer getStatusInteger() { return this.status; }

	// 获取消息状态
	public MessageConstParams.MessageSendStatus getStatus() { 

		// Maps -2 to Error, -1 to Sending and 0 to Unread; every other value, including 1 set by
		// readMessage, maps to Success.
		return 
				this.status == -2 ? MessageConstParams.MessageSendStatus.Error :
					this.status == -1 ? MessageConstParams.MessageSendStatus.Sending :
						this.status == 0 ? MessageConstParams.MessageSendStatus.Unread :
							MessageConstParams.MessageSendStatus.Success; 
	}

	// 判断是否为未读
	public Boolean isUnread() {
		return this.getStatus() == MessageConstParams.MessageSendStatus.Unread ? true : false;
	}

	// 获取消息创建时间
	public String getCreatedAt() { return (this.createdAt.length() > 11) ? this.createdAt.substring(5,16) : this.createdAt; }
	// 获取消息创建时间
	public String getCreatedAtFull() { return this.createdAt; }
	// 设置消息创建时间
	public void setCreatedAt (String created_at) { this.createdAt = created_at; }
	
	// 获取发送者ID
	public Integer getSenderId() { return this.senderId; }
	// 设置发送者ID
	public void setSenderId(Integer senderID) { this.senderId = senderID; }

	/** 纪录发送消息次数 */

	public Integer getTryNum() { return this.TryNum; }
	public void setTryNum(Integer tryNum) { this.TryNum = tryNum; }

	// 设置发送者
	public void setSenderUserType(UserType type) {
		
		// Wo reads the current user's id from AppSettings; any other type reads "lover_id" from
		// UserPrefs. Both default to 0 when the key is unset.
		if (type == UserType.Wo) {
			this.senderId = AppSettings.getInt("user_id", 0);
		}
		else {
		
			this.senderId = UserPrefs.getInt("lover_id", 0);
		}
	}
	
	public UserType getSenderUserType() {
		
		// Compares against the current user id at call time, so a sender that is neither user is
		// still reported as Ta.
		return this.senderId.equals(AppSettings.getInt("user_id", 0)) ? UserType.Wo : UserType.Ta;
	}
	
	public Boolean messageSenderisTA() {
		
		return this.senderId.equals(AppSettings.getInt("user_id", 0)) ? false : true;
	}
	
	public Boolean messageSenderisWO() {
		
		return this.senderId.equals(AppSettings.getInt("user_id", 0)) ? true : false;
	}

	// 初始化回复列表 (锁定读取)
	public synchronized void initReplyList() {
		
		// synchronized so that two threads cannot each create their own ReplyList and lose replies
		// added to the other.
		if(this.replyList == null)
			this.replyList = new ReplyList(this);
	}
	
	// 回复列表 (锁定读取)
	public synchronized ReplyList getReplyList() { 
		
		if(this.replyList == null)
			this.replyList = new ReplyList(this);

		return this.replyList;
	}
	
	// 是否有回复
	public Boolean hasReply() {
		
		return (getReplyList().size() > 0) ? true : false;
	}

	// 对消息重新发送
	public void reSend() {
		// Marks the message as sending in memory only; the send callbacks write the final status
		// to the table.
		this.setStatus(-1);
		
		// 判断是否为评论,并且需要发送到服务器
		if(this.IsReplySSNMessage() && this.followId != 0) {

			this.sendReplyMessage();
		}
		else {

			this.send();
		}
	}
	
	public void save(Message parentMessage, Boolean asyn) {

		// The local time and status -1 are placeholders until the server answers with its own time
		// and status.
		setCreatedAt(IxvirioFun.getNowTime());
		status = -1;

		ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
		MyAsyncQueryHandler handler = new MyAsyncQueryHandler(resolver);
		ContentValues values = new ContentValues();
		// follow_id is written only for replies, so top-level rows leave the column unset.
		if(followId != null && followId != 0) {
			values.put("follow_id", this.followId);
		}
		values.put("type_id", this.typeId);
		values.put("content", this.content);
		values.put("status", this.status);
		values.put("created_at", this.createdAt);

		if (asyn) {
			this.sendNow = true;
		}

		// The message is put into the in-memory list and the list view is refreshed before the
		// insert finishes, so it shows immediately with id -1.
		if (parentMessage == null) {
			MessageList.getInstance().add(0, this);
		} else {
			parentMessage.getReplyList().addReply(this);
		}

		Intent intent = new Intent("com.ixvirio.refreshMessageListView");
		Ixvirio.getInstance().sendBroadcast(intent);

		// Passing this as the cookie lets onInsertComplete set the new row id on this object. When
		// sendNow is true, that callback also starts the network send.
		handler.startInsert(INSERT_TEMPMESSAGE_TOKEN, this,
				TheIxvirio.MessageColums.TEMPMESSAGE_URI, values);
	}
	
	public void send() {
		
		try {
			
			SocketHelper socketHelper = new SocketHelper(new NetResponse() {
				
				@Override
				public void success(JSONObject json) throws JSONException {
					
					// Reads msg_id, created_at and status from the "data" object; a missing key
					// throws JSONException out of this callback before any local state changes.
					JSONObject jobj = json.getJSONObject("data");
					
					int msg_id = jobj.getInt("msg_id");
					String created_at = jobj.getString("created_at");
					int status = jobj.getInt("status");
					
					// 将UTC时间转换为本地时间
					try{
						// The server time is parsed as UTC and re-formatted in the device zone.
						// For example, 12:00:00 UTC becomes 20:00:00 in a UTC+8 zone. If parsing
						// fails, createdAt keeps the local save time.
						SimpleDateFormat dateF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						dateF.setTimeZone(TimeZone.getTimeZone("GMT-0:00"));
						Date newDate = dateF.parse(created_at);
						dateF.setTimeZone(TimeZone.getDefault());
						createdAt = dateF.format(newDate);
					}
					catch(Exception ex) {
						
						ex.printStackTrace();
					}

					// updateToDB must receive the old local id before the id field is overwritten,
					// because its WHERE clause matches the row by that id.
					Message.this.status = status;
					// 更新Temp表数据
					updateToDB(Message.this.id,msg_id,createdAt,status);
					// 重新设置ID
					Message.this.id = msg_id;
					// 更新消息列表
					MessageList.getInstance().updateTempMessageFromMessageList(Message.this);
					
					// When the last reply is the reply button, it gets the new server id as its
					// followId so that later replies attach to the right parent.
					if(Message.this.getReplyList().size() != 0) {
						
						Message replybtn = Message.this.getReplyList().get(Message.this.getReplyList().size() - 1);
						
						if(replybtn != null && replybtn.IsReplyButton()){
						    
						    replybtn.setFollowId(msg_id);
						} 
					}
				}
				
				@Override
				public void error() {

					// The lookup uses the still-unchanged local id, because the id is swapped only
					// on success.
					Message message = MessageList.getInstance().getByMessageID(Message.this.id);

					if(message != null) {

						message.setStatusAndSave(-2);

						Intent intent = new Intent("com.ixvirio.refreshMessageListView");
						Ixvirio.getInstance().sendBroadcast(intent);
					}
					
					Toast.makeText(HomeActivity.getInstance(), R.string.network_error, Toast.LENGTH_LONG).show();
				}
			});

			socketHelper.sendMessage(this.typeId, this.content);
		}
		catch(Exception ex){
			
			ex.printStackTrace();
		}

		// The scroll-to-top broadcast is sent when the request is issued, not when it succeeds,
		// and only for top-level messages.
		if(followId == null || followId == 0) {
			
			// 滚动主页列表到顶端
			Intent intent = new Intent("com.ixvirio.scrolltotop");
			Ixvirio.getInstance().sendBroadcast(intent);
		}
	}
	
	public void sendReplyMessage() {
		
		try {
			
			SocketHelper socketHelper = new SocketHelper(new NetResponse() {
				
				@Override
				public void success(JSONObject json) throws JSONException {
				
					JSONObject jobj = json.getJSONObject("data");
					
					int msg_id = jobj.getInt("msg_id");
					String created_at = jobj.getString("created_at");
					int status = jobj.getInt("status");
					
					// 将UTC时间转换为本地时间
					try{
						SimpleDateFormat dateF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						dateF.setTimeZone(TimeZone.getTimeZone("GMT-0:00"));
						Date newDate = dateF.parse(created_at);
						dateF.setTimeZone(TimeZone.getDefault());
						createdAt = dateF.format(newDate);
					}
					catch(Exception ex) {
						
						ex.printStackTrace();
					}

					Message.this.status = status;
					// 更新Temp表数据
					updateToDB(Message.this.id,msg_id,createdAt,status);
					// 重新设置ID
					Message.this.id = msg_id;
					// 更新消息列表
					MessageList.getInstance().updateTempMessageFromMessageList(Message.this);
				}
				
				@Override
				public void error() {
					
					Message message = MessageList.getInstance().getByMessageID(Message.this.id);
					
					if(message != null) {
						
						message.setStatusAndSave(-2);
						
						Intent intent = new Intent("com.ixvirio.refreshMessageListView");
						Ixvirio.getInstance().sendBroadcast(intent);
					}
					
					Toast.makeText(HomeActivity.getInstance(), R.string.network_error, Toast.LENGTH_LONG).show();
				}
			});
			
			// intValue() needs a non-null followId; reSend and onInsertComplete reach this path
			// only with a non-zero followId.
			socketHelper.sendMessage(this.typeId, this.content, this.followId.intValue());
		}
		catch(Exception ex){
			
			ex.printStackTrace();
		}
	}

	public void saveAndSend() {

		save(null, true);
	}
	
	// 发送回复私密笔记
	public void sendReplyMessage(String content) {

		// The reply is saved with this message as its parent, so it joins this reply list, and it
		// is sent once its row is inserted.
		Message message = new Message(MessageType.ReplySSNMessage, Integer.valueOf(this.getId()));
		message.setContent(content);
		message.save(this, true);
	}
	
	public void sendVoiceReplyMessage(String content) {

		// Skips save(), so no local row or reply-list entry is created, and the message keeps id
		// -1 until the server returns msg_id.
		Message message = new Message(MessageType.VoiceMessage, Integer.valueOf(this.getId()));
		message.setContent(content);
		message.sendReplyMessage();
	}
	
	// 更新请求
	public void update(UpdateType type) {
		
		// A message with id 0 is not sent to the server; the default -1 does not match this check.
		if(this.id != 0) {
			
			SocketHelper socketHelper = new SocketHelper(new NetResponse() );

			if(type == UpdateType.ContentOnly) {
				
				socketHelper.updateContent(this.id, this.content);
			}
			else if(type == UpdateType.StatusOnly) {
				
				socketHelper.updateStatus(this.id, this.status);
			}
			else if(type == UpdateType.StatusAndContent){
				
				socketHelper.updateContentAndStatus(this.id, this.content, this.status);
			}
		}
	}
	
	public void updateForSleep(final boolean wake,final ImageButton button,final TextView sleepState) {
		
		if(this.id != 0) {
			
			SocketHelper socketHelper = new SocketHelper(new NetResponse(){
				
				@Override
				public void success(JSONObject json) {
					
					// 请求服务器发送闹钟
					SocketHelper sh = new SocketHelper(null);
					// Asks the server for an alarm, then stores the new wake flag locally, in that
					// order, only after the server accepted the content change.
					sh.sendAlarm();
					
					updateSleepState(wake, button, sleepState);
					
					Intent intent = new Intent("com.ixvirio.refreshMessageListView");
					Ixvirio.getInstance().sendBroadcast(intent);
				}
				
				@Override
				public void start() {

					sleepState.setText("\u6b63\u5728\u53d1\u9001\u95f9\u949f");
					button.setBackgroundResource(R.drawable.alarm_clock_disable);
				}
				
				@Override
				public void error() {
					
					sleepState.setText("\u6b63\u5728\u7761\u89c9");
					button.setBackgroundResource(R.drawable.alarm_clock_enable);
				}
			});
			
			// This edits a copy of the cached JSON; the cache and content are rewritten only when
			// the server reports success, through updateSleepState.
			JSONObject json = getContentJsonObject();
			
			try{
				json = new JSONObject(json.toString());
				json.remove("wake");
				json.put("wake", wake);
			}
			catch(JSONException e) {
				
				e.printStackTrace();
			}
			
			socketHelper.updateContent(this.id, json.toString());
		}
	}

	
	public void delete() {
		
		// A text reply is removed from its parent's reply list, found through followId in
		// MessageList; any other message is removed from the main list.
		if(this.IsReplySSNMessage()) {
			
			MessageList.getInstance().getByMessageID(followId).getReplyList().remove(this);
		}
		else {

			MessageList.getInstance().remove(this);
		}

		if(id != 0) {
			
			ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
			MyAsyncQueryHandler ixvirioAsyncQueryHandler = new MyAsyncQueryHandler(resolver);

			String where = "id=?";
			String id = Integer.toString( this.id );
			String[] whereArgs = new String[] { id };

			// The server delete is not sent here. onDeleteComplete sends it after the local row is
			// gone, using this message's id.
			ixvirioAsyncQueryHandler.startDelete(DELETE_MESSAGE_TOKEN, null, TheIxvirio.MessageColums.MESSAGE_URI, where, whereArgs);
		}
	}

    // 数据库操作Token ******************************************************

    protected static final int INSERT_TEMPMESSAGE_TOKEN = 0;
    protected static final int INSERT_TEMPREPLYMESSAGE_TOKEN = 1;
    /**
     * Tokens identify which kind of operation a completion callback belongs to; only
     * INSERT_TEMPMESSAGE_TOKEN and DELETE_MESSAGE_TOKEN are acted on.
     */
    protected static final int DELETE_MESSAGE_TOKEN = 2;

    public Integer getMessageHeight() {
    	
    	return this.messageHeight;
    }
    
    public void setMessageHeight(Integer messageHeight) {
    	this.messageHeight = messageHeight;
    }

    /**
     * An inner class, so its callbacks can reach the Message that created it through Message.this.
     */
    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onInsertComplete(int token, Object cookie, Uri uri) {
        	switch (token) {
        	case INSERT_TEMPMESSAGE_TOKEN: 
				if (cookie != null) {
					Message msg = (Message) cookie;
					// The row id from the insert URI replaces -1 and becomes the id that
					// updateToDB later matches.
					msg.id = (int) ContentUris.parseId(uri);

					if(msg.sendNow) {
						
						// A follow id of null or 0 marks a top-level message, which goes through send().
						// Any other value is a reply, which goes through sendReplyMessage() with
						// that follow id.
						if (msg.getFollowId() == null || msg.getFollowId() == 0) {
	
							msg.send();
						}
						else {
	
							msg.sendReplyMessage();
						}
					}
				}
        		break;
        	default:
        		break;
        	}
        }

        @Override
        protected void onDeleteComplete(int token, Object cookie, int result) {
        	super.onDeleteComplete(token, cookie, result);
        	switch (token) {
			case DELETE_MESSAGE_TOKEN:
				try {
					
					SocketHelper socketHelper = new SocketHelper(null);
					// Message.this is the message whose delete() created this handler, so the
					// server deletes the same id that was removed locally.
					socketHelper.deleteMessage(Message.this.id);
				} 
				catch (Exception e) {
					
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
        }
    }
    
    private class UpdateAsyncQueryHandler extends AsyncQueryHandler {

        public UpdateAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

		@Override
		protected void onUpdateComplete(int token, Object cookie, int result) {
			// Every completed update from this handler refreshes the message list view, so the new
			// server id and time are shown.
			super.onUpdateComplete(token, cookie, result);
			
			// 刷新首页列表
			refreshHomeListView();
		}
    }

    private void updateToDB(int temp_id , int msg_id, String created_at , int status) {
        ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
        UpdateAsyncQueryHandler handler = new UpdateAsyncQueryHandler(resolver);
        String where = "id=?";

        String[] whereArgs = new String[] {Integer.toString(temp_id)};

        ContentValues values = new ContentValues();
        // Rewrites the row's own id column from the local id to the server msg_id, together with
        // the server status and local-zone time.
        values.put("id", msg_id);
        values.put("status", status);
        values.put("created_at", created_at);
        handler.startUpdate(0, values, TheIxvirio.MessageColums.MESSAGE_URI, values, where, whereArgs);
    }

    private void refreshHomeListView() {
    	
		Intent intent = new Intent("com.ixvirio.refreshMessageListView");
		Ixvirio.getInstance().sendBroadcast(intent);
	}
    
    /**
     * Chooses which SocketHelper update call update() makes; a value matching none of the three
     * branches sends nothing.
     */
    public enum UpdateType {

    	StatusOnly,
    	ContentOnly,
    	StatusAndContent,
	};
}
