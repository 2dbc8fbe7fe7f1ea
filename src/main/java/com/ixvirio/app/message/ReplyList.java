/*
 * Keeps a message's replies in ascending id order, followed by one trailing control entry. That
 * entry is either a reply-button message of type X001 or, while a reply is being written, a
 * replying placeholder of type X002. The insert methods place new entries before that last
 * element, and the insert/remove pairs swap one control entry for the other. Row heights stored on
 * the messages are summed to give offsets measured from the bottom.
 */
package com.ixvirio.app.message;

import java.util.Iterator;
import java.util.Vector;

public class ReplyList extends Vector<Message> {
	
	private static final long serialVersionUID = 2L;
	/**
	 * Parent message; its IsSSN and isVoice flags decide whether a reply button is added to a list
	 * that is still empty.
	 */
	private Message parentmessge = null;

	public ReplyList(Message m) {
		super();
		initReplyMessage(m);
	}
	
	private Boolean initReplyMessage(Message m){
		parentmessge = m;
		// Runs from the constructor while the list is empty, so the button is added only for SSN
		// or voice parents.
		if(size()>0 || m.IsSSN() || m.isVoice()) {add(new Message("X001",m.getId()));}//插入回复按钮
		return true;
	}

	public Message getByMessageID(Integer messageID) {
		Message returnMessage = null;
		
		Iterator<Message> messagelistIterator=iterator();
		while (messagelistIterator.hasNext()) {
			Message message = messagelistIterator.next();
			if(message.getId() == messageID){
				returnMessage = message;
				break;
			}
		}
		return returnMessage;
	}

	/**
	 * Inserts the message before the first entry with a larger id, keeping ids ascending. index is
	 * incremented before next(), so index-1 is the current entry's position. When no entry has a
	 * larger id, the message goes before the last element, the control entry. An empty list gets
	 * the message first and then a reply button, which is always added because the list is no
	 * longer empty.
	 */
	public void addWithID(Message newMessage) {
		if (size() ==0) {	
			add(newMessage);
			insertReplyButtonMessage();
		} else {
			if (newMessage.getId()<get(0).getId()) {
				add(0,newMessage);
			}else {
				Iterator<Message> messagelistIterator=iterator();
				int index= 0;
				while (messagelistIterator.hasNext()) {
					index ++;
					Message message = messagelistIterator.next();
					if(message.getId()>newMessage.getId()){ //如果此消息有回复信息插在回复消息上方
						if(message.IsReplyingMessage()){
							add(index-1,newMessage);
						}else{
							add(index-1,newMessage);
						}
						
						return ;
					}
				}
				//不存在大于新准备插入ID的情况，直接在最预备消息前面插入
				add(size()-1,newMessage);
			}
		}
	}
	
	public void addReply(Message m){
		if(size()>0){
			add(size()-1, m);
		}else {
			add(m);
		}
	}

	public void insertReplyingMessage(){
		removeReplyButtonMessage();
		Message replyingMessage = new Message();
		// Integer.MAX_VALUE makes this entry larger than any real id, so addWithID always places
		// new messages before it.
		replyingMessage.setId(Integer.MAX_VALUE);
		replyingMessage.setSenderUserType(UserType.Wo);
		replyingMessage.setTypeId("X002");
		add(replyingMessage); 
	}
	
	public void removeReplyingMessage(){
		if(size()==0){return;}
		int index = size()-1;
		Message lastMessage = this.get(index);
		if(lastMessage.IsReplyingMessage()){
			remove(index);
		}
		// Appends the reply button under the same rule as the constructor, now also when the list
		// holds replies.
		insertReplyButtonMessage();
	}

	public void removeReplyButtonMessage(){
		if(size()==0){return;}
		int index = size()-1;
		Message lastMessage = this.get(index);
		if(lastMessage.IsReplyButton()){
			remove(index);
		}
	}
	
	public void insertReplyButtonMessage(){
		if(size()>0 || parentmessge.IsSSN() || parentmessge.isVoice()) {add(new Message("X001",parentmessge.getId()));}//插入回复按钮
	}
	

	public int getMessageFromBottom() {
		int messageFromBottom=0;
		for(int messageindex=0;messageindex<size();messageindex++){
			Message message = this.get(messageindex);
			messageFromBottom += message.getMessageHeight();
		}
		return messageFromBottom;
	}

	/**
	 * Sums heights from the first unread message sent by Ta through the end of the list, and
	 * returns 0 when there is no such message. The heights come from
	 * MessageMakeHelper.setListViewHeight.
	 */
	public int getUnReadMessageFromBottom() {
		int messageFromBottom=0;
		Boolean startPlusBoolean = false;
		for(int messageindex=0;messageindex<size();messageindex++){
			Message message = this.get(messageindex);
			if(message.isUnread()&&message.getSenderUserType()==UserType.Ta){
				startPlusBoolean = true;
			}
			if(startPlusBoolean){
				messageFromBottom += message.getMessageHeight();
			}
		}
		return messageFromBottom;
	}

}
