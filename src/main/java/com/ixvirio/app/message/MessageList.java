/*
 * Keeps one shared list of top-level messages in descending ID order, where each message holds its
 * own reply list, and mirrors it to the message table through an AsyncQueryHandler. Server data
 * arrives through the SocketHelper callbacks in getNews and get and is passed to
 * insertMessageOnlySave. That method changes the in-memory list right away and queues database
 * inserts and deletes. Creating the singleton starts an asynchronous query, and onQueryComplete
 * then rebuilds the list from the cursor in two passes: top-level rows first, then replies
 * attached to parents found with getByMessageID. Completed inserts and queries, and some server
 * results, send the "com.ixvirio.refreshMessageListView" broadcast so views reload.
 */
package com.ixvirio.app.message;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.db.TheIxvirio;
import com.ixvirio.app.db.IxvirioDatabaseHelper;
import com.ixvirio.app.helper.SoundHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.SocketHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 描述：消息列表，按消息ID从大到小保存消息，并负责与本地数据库和服务器同步
*/
public class MessageList extends Vector<Message> {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Set by getInstance and cleared by resetList. getByMessageID, the sleep, Shenqile and Ta
	 * lookups, and onQueryComplete all read this field instead of this, so they always act on the
	 * current singleton.
	 */
	private static MessageList instance = null;  // 单例

    /**
     * Request tokens passed to the handler. The callbacks shown never branch on them.
     */
    protected static final int QUERY_REFRESHMESSAGELIST_TOKEN = 0;
	protected static final int INSERT_MESSAGE_TOKEN = 1;
	protected static final int DELETE_MESSAGE_TOKEN = 2;
	protected static final int DELETE_MESSAGE_ALL_TOKEN = 3;

	/**
	 * Only queues the load, so the new list stays empty until onQueryComplete runs on the thread
	 * that created the handler. Because the handler is an AsyncQueryHandler, that thread needs a
	 * Looper.
	 */
	private MessageList() {
		refreshMessageList();
	}
	
	/**
	 * 清空消息
	 */
	public void resetList() {
		clear();
		// The next getInstance builds a fresh list that reloads from the database. Callers still
		// holding the old object keep a cleared list.
		instance = null;
	}
	
	/**
	 * 获得唯一实例
	 */
	public static synchronized MessageList getInstance() {
			// The class-level lock stops two threads from each creating an instance.
			if (instance == null)
			{
				instance = new MessageList();
			}
			return instance;
	}
	
	/**
	 * 更新发送消息的时候创建的临时消息,即发送消息时，先插入一条临时数据显示，然后更新该数据，或者删除重新插入
	 * @param targetMessage 临时消息
	 * @return 返回临时消息是否存在
	 */
	public boolean updateTempMessageFromMessageList(Message targetMessage){
		// Searches only top-level entries by ID, so a temp reply is never found here;
		// updateReplyTempMessageFromMessageList handles replies. Any exception is printed and the
		// flag is returned as it stood.
		boolean returnBoolean = false;
		try {
		    int targetMessageID = targetMessage.getId();
		    int targetMessageStatus = targetMessage.getStatusInteger();
		    String targetMessageContent = targetMessage.getContent();

            // Only the first match changes, and only its status and content; other fields keep
            // their temp values.
            for (Message iteratorMessage : this) {
                if (iteratorMessage.getId() == targetMessageID) {
                    returnBoolean = true;
                    iteratorMessage.setStatus(targetMessageStatus);
                    iteratorMessage.setContent(targetMessageContent);
                    break;
                }
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnBoolean;
	}
	
	/**
	 * 功能：更新回复时候创建的临时消息，即回复消息的时，先插入一条临时数据显示，然后更新该数据，或者删除重新插入
	 * @param targetMessage 回复的临时消息
	 * @return 返回临时消息是否存在
	 */
	public boolean updateReplyTempMessageFromMessageList(Message targetMessage){
		// The target's follow ID finds the parent, and the reply with the target's own ID in the
		// parent's reply list is updated.
		boolean returnBoolean = false;
		try {
			int targetMessageFollowID = targetMessage.getFollowId();
			int targetMessageStatus = targetMessage.getStatusInteger();
			String targetMessageContent = targetMessage.getContent();
			
			for(Message iteratorMessage : this)
			{
				if (iteratorMessage.getId() == targetMessageFollowID)
				{
					Message replyMessage = iteratorMessage.getReplyList().getByMessageID(targetMessage.getId());
					if (replyMessage != null) {
						returnBoolean = true;
						replyMessage.setStatus(targetMessageStatus);
						replyMessage.setContent(targetMessageContent);
					}
					// The search stops at the first parent with a matching ID, whether or not that
					// parent has the reply.
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnBoolean;
	}


	/**
	 * 功能：通过 JSONArray 中的 JSON 解析出消息，然后只保存消息到数据库
	 * @param jsonArray 抓取到的消息列表
	 * @param isClear 是否先清除本地消息
	 * @return 是否抓取都数据库成功
	 */
	public Boolean insertMessageOnlySave(JSONArray jsonArray, Boolean isClear){
		// With isClear set, database rows are deleted asynchronously, while in memory every entry
		// except those with Error send status is dropped, so failed sends stay on screen for a
		// retry.
		if (isClear){
			clearMessageDB();
			ArrayList<Message> tempList = new ArrayList<Message>();
            // 除了发送失败数据，删除所有数据
			for (Message message : this) {
				if (message.getStatus() != MessageConstParams.MessageSendStatus.Error) {
					tempList.add(message);
				}
			}
			removeAll(tempList);
		}
		ContentResolver contentResolver = Ixvirio.getInstance().getContentResolver();
		// Each call gets its own handler, and that handler's onInsertComplete broadcasts once per
		// inserted row.
		MyAsyncQueryHandler ixvirioAsyncQueryHandler = new MyAsyncQueryHandler(contentResolver);
		
		// Entries are handled one by one. A missing required key (id, sender_id, type_id, content,
		// status, created_at, del) throws JSONException, which is logged, and only that entry is
		// skipped.
		for (int messageindex = 0;messageindex < jsonArray.length();messageindex++){
			try {
				JSONObject messageDict = jsonArray.getJSONObject(messageindex);
				Integer messageId = messageDict.getInt("id");
				Integer sendId = messageDict.getInt("sender_id");
				String typeId = messageDict.getString("type_id");
				String content = messageDict.getString("content");
				Integer statusId = messageDict.getInt("status");
				// The value passed through MessageListHelper.getDateCurrentZone is used both in
				// memory and in the database row.
				String createDate = MessageListHelper.getDateCurrentZone(messageDict.getString("created_at"));
				String del = messageDict.getString("del");
				Integer followId = null;
				// Without follow_id, or with 0, the message is top level and followId stays null.
				// Otherwise the message is a reply under its parent.
				if (messageDict.has("follow_id") && messageDict.getInt("follow_id") != 0)
					followId = messageDict.getInt("follow_id");
				
				// 此时不更新 tryAgainNum 的值，默认没有，也就是 0
				if (del != null && del.equals("1")){
					// The database delete is only queued, so the in-memory removal below takes
					// effect first.
					String where = "id=?";
					String[] Args = new String[]{""+messageId};
					ixvirioAsyncQueryHandler.startDelete(DELETE_MESSAGE_TOKEN, null, TheIxvirio.MessageColums.MESSAGE_URI, where,
							Args);
					// 如果是删除消息，则在数据库中删除消息，并从界面上删除消息
					removeMessageById(messageId);
				} else{
					// 已存在的临时消息只更新状态和内容，否则插入到列表中
					Message newMessageInsert = new Message(messageId,sendId,followId,typeId,content,statusId,createDate);
					
					// Example: a temp message with ID 42 that is already listed gets its status
					// and content replaced, and insertMessage is skipped. An unknown ID 43 goes to
					// insertMessage, which places it by ID or under its parent.
					if (!updateTempMessageFromMessageList(newMessageInsert)) {
						insertMessage(messageId, sendId, followId, typeId, content, statusId, createDate, false);
					}
					
                    // A row is queued for insert even when a temp entry was only updated in
                    // memory.
                    ContentValues newMessageContentValues = new ContentValues();
                    newMessageContentValues.put("id", messageId);
                    newMessageContentValues.put("sender_id", sendId);
                    // follow_id is written only for replies. On reload, a follow_id of 0 marks a
                    // top-level row.
                    if (followId != null && followId != 0)
                            newMessageContentValues.put("follow_id", followId);
                    newMessageContentValues.put("type_id", typeId);
                    newMessageContentValues.put("content", content);
                    newMessageContentValues.put("status", statusId);
                    newMessageContentValues.put("created_at", createDate);
                    ixvirioAsyncQueryHandler.startInsert(INSERT_MESSAGE_TOKEN, null, TheIxvirio.MessageColums.MESSAGE_URI,
                                newMessageContentValues);
					Log.i("ixvirio", "MessageList insertMessage:  "+messageId);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("ixvirio", "error MessageList insertMessage:  "+e.getMessage());
			}
		}
		// Always true. Per-entry failures are only logged.
		return true;
	}

	/**
	 * 功能：向消息列表中插入一条消息新消息和回复，只保存到内存
	 *
	 * @param id 消息ID
	 * @param sender_id 发送人ID
	 * @param follow_id 引用的ID
	 * @param type_id 消息类型
	 * @param content 消息内容
	 * @param status 消息状态
	 * @param created_at 消息发送时间
	 * @param readIt 消息是否已读
	 */
	public void insertMessage(int id, int sender_id, Integer follow_id, String type_id, String content,
							  int status, String created_at, Boolean readIt) {
		// A null follow_id means a top-level message. If a top-level message with the same ID
		// already exists, the new data is ignored.
		if (follow_id == null) {
			if (getByMessageID(id) == null) {
				Message newMessage = new Message(id, sender_id, follow_id, type_id, content,
						status, created_at);
                // 如果最后一条回复是回复按钮，则将回复按钮中的 followID 指向该消息ID，即 id
                if (newMessage.getReplyList().size() != 0 ) {
                    Message replyButtonMessage = newMessage.getReplyList().get(newMessage.getReplyList().size() - 1);
                    if (replyButtonMessage != null && replyButtonMessage.IsReplyButton()) {
                        replyButtonMessage.setFollowId(id);
                    }
                }
				// Keeps the descending-ID order that getMySleepMessage and the other scans depend
				// on.
				addWithID(newMessage);
			}
		} else {
			// A reply whose parent is not in memory is dropped silently.
			Message parentMessage = getByMessageID(follow_id);
			 if (parentMessage != null) {
				ReplyList parentReplyList = parentMessage.getReplyList();
				Message newMessage = parentReplyList.getByMessageID(id);
				if (newMessage == null) {
					newMessage = new Message(id, sender_id, follow_id, type_id, content,
							status, created_at);
					parentMessage.getReplyList().addWithID(newMessage);
				} else {
					// Unlike a duplicate top-level message, an existing reply is updated through
					// the saving setters.
					newMessage.setStatusAndSave(status);
					newMessage.setContentAndSave(content);
				}
			}
		}
	}


	/**
	 * Removes the first entry with this ID, a top-level message or a reply in its message's reply
	 * list. A missing ID changes nothing.
	 */
	public void removeMessageById(int messageId) {
		// An index loop is used because the list is modified. Breaking right after the removal
		// keeps the index from running past a shifted element.
		for (int messageIndex = 0; messageIndex < size(); messageIndex++) {
			if (get(messageIndex).getId() == messageId) {
				this.remove(messageIndex);
				break;
			}
			// Each message's reply list is checked before moving to the next top-level entry.
			ReplyList replyList = get(messageIndex).getReplyList();
			if (replyList.remove(replyList.getByMessageID(messageId))) {
				break;
			}
		}
	}

	/**
	 * 功能：按消息ID从大到小的顺序插入到消息队列中
	 * @param readyInsertMessage
	 */
	public void addWithID(Message readyInsertMessage) {
		// An empty list just takes the message. An ID above the current head goes to index 0.
		if (this.size() == 0) {
			add(readyInsertMessage);
		} else {
			if (readyInsertMessage.getId() > get(0).getId()) {
				add(0, readyInsertMessage);	
			} else {
				// Example: with IDs [9, 7, 4], inserting 5 passes 9 and 7 (messageIndex 1 and 2).
				// At 4, messageIndex is 3, so the message is added at 2, giving [9, 7, 5, 4]. An
				// equal ID lands after the existing one.
				int messageIndex = 0;
				for (Message messageIterator : this) {
					messageIndex++;
					if (messageIterator.getId() >= readyInsertMessage.getId()) continue;
					// Returns at once, because continuing the for-each after changing the Vector
					// would throw ConcurrentModificationException.
					add(messageIndex - 1, readyInsertMessage);
					return;
				}
				// Reached when every ID is greater than or equal to the new one, so the message
				// goes at the end.
				add(size(),readyInsertMessage);
			}
		}
	}

    /**
     * 功能：清除本地消息
     * @return
     */
    public Boolean clearMessageDB() {
		ContentResolver contentResolver = Ixvirio.getInstance().getContentResolver();
		MyAsyncQueryHandler ixvirioAsyncQueryHandler = new MyAsyncQueryHandler(contentResolver);
        // Only rows with id below this bound are deleted; higher IDs are kept. The in-memory list
        // is not touched, and the method returns before the delete finishes.
        String where = "id<?";
        String[] Args = new String[]{ Integer.toString(1000000000)};
		ixvirioAsyncQueryHandler.startDelete(DELETE_MESSAGE_TOKEN, null, TheIxvirio.MessageColums.MESSAGE_URI, where,
					Args);
		return true;
    }
	
	/**
	 * 功能：清除所有本地消息
	 */
	public void DestroyMessageDB(){
		// Unlike clearMessageDB, this also empties the in-memory list, but the singleton stays in
		// place.
		IxvirioDatabaseHelper messageDB = new IxvirioDatabaseHelper();
		messageDB.destroyDB();
		clear();
	}
	
	/**
	 * 功能：获得我的最后一条瞌睡的消息(如果我的最后一条消息不是瞌睡消息，则为null)
	 */
	public Message getMySleepMessage() {
		// Scans from the highest ID down and skips messages from others. The first message sent by
		// Wo is returned if it is a sleep message; otherwise the search stops and returns null.
		for(Message message : instance) {
			if (message.isSleepMessage() && message.getSenderUserType() == UserType.Wo)
			{
				return message;
			}
			else if (message.getSenderUserType() == UserType.Wo) {
				break;
			}
		}
		return null;
	}
	
	/**
	 * 功能：获得我的最后一条神奇了的消息(如果我的最后一条消息不是神奇了消息，则为null)
	 */
	public Message getMyShenqileMessage() {
		// Same scan as getMySleepMessage, but tests iShenqile.
		for(Message message : instance) {
			if (message.iShenqile() && message.getSenderUserType() == UserType.Wo)
			{
				return message;
			}
			else if (message.getSenderUserType() == UserType.Wo) {
				break;
			}
		}
		return null;
	}
	
	/**
	 * Returns the Ta message with the highest ID, since the list runs from high to low.
	 */
	public Message getTaFirstMessage() {
		for(Message message : instance) {
			if (message.getSenderUserType() == UserType.Ta)
			{
				return message;
			}
		}
		return null;
	}
	
	/**
	 * 功能：获得message实例，并且同步化这段代码
	 * @param messageID 消息ID
	 */
	synchronized public Message getByMessageID(Integer messageID){
            synchronized(this) {
                    // Searches the current singleton, not this, and only its top-level entries.
                    // Replies are never matched here.
                    MessageList tmpMessageList = instance;
                    Message returnMessage = null;
                    for(Message message : tmpMessageList) {
                            if(message.getId() == messageID.intValue()) {
                                    returnMessage = message;
                                    break;
                            }
                    }
                    return returnMessage;
            }
	}

	/**
	 * 功能：发起一次从数据库加载所有数据的请求，但是只有加载到了数据库后才会将数据更新到列表中
	 */
	public Boolean refreshMessageList(){
		ContentResolver contentResolver = Ixvirio.getInstance().getContentResolver();
		MyAsyncQueryHandler ixvirioAsyncQueryHandler = new MyAsyncQueryHandler(contentResolver);
		// Rows come oldest first by created_at. onQueryComplete inserts each top-level row at
		// index 0, so the most recently created row ends up first.
		ixvirioAsyncQueryHandler.startQuery(QUERY_REFRESHMESSAGELIST_TOKEN, null, TheIxvirio.MessageColums.MESSAGE_URI, null, null, null,
				"created_at asc");
		return true;
	}
	
	/**
	 * 功能：获取最新的消息
	 */
        public void getNews() {
            try {
                SocketHelper socketHelper = new SocketHelper(new NetResponse(){
                        @Override
                        public void success(JSONObject data) throws JSONException {
                            // The sound plays whenever a "new" key is present, even if its array
                            // is empty.
                            if (data.has("new")) {
                                SoundHelper.getInstance().play(SoundHelper.SOUND_NEW_MSG);	
                            }
                            // get the lastest messages
                            JSONArray messageArray = new JSONArray();
                            // The "update" entries are appended after the "new" ones, so both go
                            // through one insertMessageOnlySave call without clearing.
                            if (data.has("new"))
                                messageArray = data.getJSONArray("new");
                            if (data.has("update")) {
                                JSONArray messageArrayUpdate = data.getJSONArray("update");
                                for(int messageIndex = 0;messageIndex < messageArrayUpdate.length(); messageIndex++) {
                                    messageArray.put(messageArrayUpdate.getJSONObject(messageIndex));	
                                }
                            }
                            MessageList.getInstance().insertMessageOnlySave(messageArray, false);
                            StringBuilder stringBuilder = new StringBuilder();
                            // Example: IDs 12 and 15 build "12,15,", and the substring below trims
                            // the trailing comma to "12,15" before confirming.
                            for (int messageIndex = 0; messageIndex < messageArray.length(); messageIndex++) {
                                JSONObject message = messageArray.getJSONObject(messageIndex);
                                int messageID = message.getInt("id");
                                stringBuilder.append(messageID).append(",");
                            }
                            // No confirmation is sent when there were no messages.
                            if (!stringBuilder.toString().equals("")) {
                                String idArrayString = stringBuilder.substring(0,stringBuilder.length()-1);		
                                SocketHelper socketHelper = new SocketHelper(null);
                                // confirm these message ids
                                socketHelper.confirmMessageReceive(idArrayString);
                            }
                            if (HomeActivity.getInstance() != null) {
                                HomeActivity.getInstance().refreshUnreadMessageCount();
                            }
                            Intent refreshIntent = new Intent("com.ixvirio.refreshMessageListView");
                            Ixvirio.getInstance().sendBroadcast(refreshIntent);
                        }
                });
                socketHelper.getNewMessage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

	/**
	 * 功能：获取消息
	 */
        public void get(final Integer start, Integer count, final Message.MessageListener messageListener){
            // A start of 0 makes insertMessageOnlySave clear local data first, so the first page
            // replaces it and later pages add to it.
            SocketHelper socketHelper = new SocketHelper(new NetResponse() {
                    @Override
                    public void start() {
                        messageListener.start();	
                    }
                    @Override
                    public void error() {
                        messageListener.error();
                    }
                    @Override
                    public void success(JSONObject data) throws JSONException {
                        JSONArray messageArray = data.getJSONArray("messages");
                        // With org.json, getJSONArray throws instead of returning null if
                        // "messages" is missing. An empty array sets isNoMore and broadcasts, and
                        // messageListener.success is not called.
                        if (messageArray == null || messageArray.length() == 0) {
                            Ixvirio.isNoMore = true;
                            if (HomeActivity.getInstance() != null) {
                                Intent refreshIntent = new Intent("com.ixvirio.refreshMessageListView");
                                HomeActivity.getInstance().sendBroadcast(refreshIntent);	
                            }
                        } else {
                            Ixvirio.isNoMore = false;
                            MessageList.getInstance().insertMessageOnlySave(messageArray,start != 0 ? false : true);	
                            // Called once the in-memory list is updated. The database writes may
                            // still be pending.
                            messageListener.success();
                        }
                    }
            });
            socketHelper.getMessage(start, count);
	}
	
	/**
	 * 异步读写消息数据库
	 */
	private class MyAsyncQueryHandler extends AsyncQueryHandler {
		public MyAsyncQueryHandler(ContentResolver cr) {
			super(cr);
		}

		/**
		 * Broadcasts only when a HomeActivity instance exists, once per completed row insert.
		 */
		@Override
		protected void onInsertComplete(int token, Object cookie, Uri uri) {
			super.onInsertComplete(token, cookie, uri);
			Intent refreshIntent = new Intent("com.ixvirio.refreshMessageListView");
			if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().sendBroadcast(refreshIntent);
            }
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			try {
				// The list is cleared first so the reload replaces, rather than duplicates, what
				// is in memory.
				if (instance != null && MessageList.instance.size() > 0 )
				{
					MessageList.instance.clear();
				}
	
				// 先加载消息，再加载回复
				while (cursor.moveToNext()) {
					if (cursor.getInt(cursor.getColumnIndex("follow_id")) != 0)
						continue;
	
					Message message = new Message();
					
					message.setId(Integer.valueOf(cursor.getInt((cursor.getColumnIndex("id")))));
					message.setSenderId(cursor.getInt((cursor.getColumnIndex("sender_id"))));
					message.setFollowId(cursor.getInt((cursor.getColumnIndex("follow_id"))));
					message.setTypeId(cursor.getString((cursor.getColumnIndex("type_id"))));
					message.setContent(cursor.getString((cursor.getColumnIndex("content"))));
					// A stored status of -1 is loaded as -2; every other value is kept.
					if (cursor.getInt((cursor.getColumnIndex("status"))) == -1) {
						message.setStatus(-2);
					}
					else {
						message.setStatus(cursor.getInt((cursor.getColumnIndex("status"))));
					}
					message.setCreatedAt(cursor.getString((cursor.getColumnIndex("created_at"))));
					message.setTryNum(cursor.getInt((cursor.getColumnIndex("tryagainnum"))));
					
					// The reply list must exist before the second pass adds replies to it.
					message.initReplyList();
					
					instance.add(0, message);
				}
				cursor.moveToFirst();
				while (cursor.moveToNext()) {
					if (cursor.getInt(cursor.getColumnIndex("follow_id")) != 0) {
						Message message = new Message();
						message.setId(Integer.valueOf(cursor.getInt((cursor.getColumnIndex("id")))));
						message.setSenderId(cursor.getInt((cursor.getColumnIndex("sender_id"))));
						message.setFollowId(cursor.getInt((cursor.getColumnIndex("follow_id"))));
						message.setTypeId(cursor.getString((cursor.getColumnIndex("type_id"))));
						message.setContent(cursor.getString((cursor.getColumnIndex("content"))));
						if (cursor.getInt((cursor.getColumnIndex("status"))) == -1) {
							message.setStatus(-2);
						} else {
							message.setStatus(cursor.getInt((cursor.getColumnIndex("status"))));
						}
						message.setCreatedAt(cursor.getString((cursor.getColumnIndex("created_at"))));
						message.setTryNum(cursor.getInt((cursor.getColumnIndex("tryagainnum"))));

		                // If a reply's parent was not loaded, getByMessageID returns null and the
		                // reply is skipped; the rest of this pass continues.
		                Message parentMessage = MessageList.getInstance().getByMessageID(message.getFollowId());
		                if (parentMessage != null) {
		                    ReplyList parentReplyList = parentMessage.getReplyList();
		                    parentReplyList.addWithID(message);
		                }
					}
				}
					
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("debug", "error MessageList refreshMessage:  "+e.getMessage());
			} finally {
				cursor.close();
				Intent refreshIntent = new Intent("com.ixvirio.refreshMessageListView");
				if (HomeActivity.getInstance() != null) {
					HomeActivity.getInstance().sendBroadcast(refreshIntent);
					HomeActivity.getInstance().refreshUnreadMessageCount();
				}
			}
		}
	};
	
}
