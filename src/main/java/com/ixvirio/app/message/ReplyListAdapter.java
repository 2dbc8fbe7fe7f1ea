/*
 * Adapts a parent message's ReplyList to a ListView, building each row with
 * MessageMake.getReplyMessageView for the chosen message type. setDataSource must be called before
 * the list asks for getCount, because replyList is null until then.
 */
package com.ixvirio.app.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixvirio.app.R;

public class ReplyListAdapter extends BaseAdapter{

	private ReplyList replyList;
	private Message parentmessge;
	private int messageType;
	
	public ReplyListAdapter() {
	}
	
	public void setDataSource(Message _message){
		parentmessge = _message;
		replyList = parentmessge.getReplyList();
	}
	
	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
	
	@Override
	public int getCount() {
		return replyList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Builds a new view on every call and never reuses convertView. The first row hides its
		// divider line when the parent is a photo or status message.
		Message message = replyList.get(position);
		View replyMessageView = MessageMake.getReplyMessageView(message,messageType);
		if(position == 0){
			if(parentmessge.IsPhoto() || parentmessge.IsStatus()){
				ImageView divideLine = replyMessageView.findViewById(R.id.divideLine);
				divideLine.setVisibility(View.GONE);
			}
		}
		return replyMessageView;
	}
	
}
