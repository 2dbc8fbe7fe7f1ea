package com.ixvirio.app.message;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.db.TheIxvirio;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.Vector;

/**
 * 描述：消息视图适配器
 */
//主页面 adapter
public class MessageListAdapter extends BaseAdapter {
	
	/**
	 * Scroll target for the first unread message. The default of 1 is the first message row below
	 * the header.
	 */
	public int unReadMessagePosition = 1;
    public int unReadMessageFromBottom = 0;
    public int unReadMessageID = -1;

	private static final int TYPE_HEADER = 1;
	private static final int TYPE_FOOTER = 2;
	private static final int TYPE_SSN = 3; // 情侣空间
	private static final int TYPE_VOICE = 4; // 语音
	private static final int TYPE_STATUS = 5; // 状态
	private static final int TYPE_PHOTO = 6; // 照片

	private Vector<Message> messagesVector;
	
	public void setVector(Vector<Message> messages) {
		messagesVector = messages;
	}
	
	@Override
	public int getCount() {
		// One header row sits at position 0 and one footer at position size+1; messages fill
		// positions 1 to size.
		return messagesVector.size()+2;
	}

	@Override
	public Object getItem(int location) {
		return messagesVector.get(location);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public int getViewTypeCount() {
		return 6;
	}
	
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View returnMessageView = convertView;
		if (position == 0)
		{
			returnMessageView = MessageMake.getHeader();
		}
		else if (messagesVector != null && position == messagesVector.size()+1)
		{
            // 如果没有更多数据，而且是第一页，也就是说没有消息，则不刷新，也给一个 footer
            if (Ixvirio.isNoMore) {
                returnMessageView = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.messageitemnomore, null);
            }else {
                // Showing the loading footer broadcasts a request for the next page. This fires
                // each time the footer is rendered, so the receiver must tolerate repeats.
                if (messagesVector != null && messagesVector.size() > 0 ) {
                    returnMessageView = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.messageitemloading, null);	
                    Intent getMesageIntent = new Intent("com.ixvirio.getmoremessage");
                    Ixvirio.getInstance().sendBroadcast(getMesageIntent);
                } else {
                    returnMessageView = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.messageitemnomore, null);	
                }
            }
        }
		else if (messagesVector != null ){
			// Subtract one for the header row.
			Message message = messagesVector.get(position-1);
			returnMessageView = MessageMake.getMessageView(message);

		}
		return returnMessageView;
	}	
	
	protected static final int QUERY_NEWMESSAGE_TOKEN = 1;
	public void setUnreadPosition()
	{
			ContentResolver contentResolver = Ixvirio.getInstance().getContentResolver();
			MyAsyncQueryHandler ixvirioAsyncQueryHandler = new MyAsyncQueryHandler(contentResolver);
			// Unread means status 0 from the partner's ID; with no saved lover_id, sender 0 is
			// queried. Rows come unsorted, and only the first is used.
			String where="status=0 AND sender_id="+UserPrefs.getInt("lover_id", 0);
			ixvirioAsyncQueryHandler.startQuery(QUERY_NEWMESSAGE_TOKEN, null, TheIxvirio.MessageColums.MESSAGE_URI, null, where, null, null);
	}
	
	/**
	 * 异步查询未读消息，并将列表滚动到该消息
	 */
	private class MyAsyncQueryHandler extends AsyncQueryHandler {
		public MyAsyncQueryHandler(ContentResolver cr) {
			super(cr);
		}
		
		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			if (token == QUERY_NEWMESSAGE_TOKEN)
			{
				if(cursor!=null)
				{
					if(cursor.moveToNext())
					{
						unReadMessagePosition = 1;
						int unreadId = cursor.getInt(cursor.getColumnIndex("id"));
						// The unread row may be a reply, so top-level messages are matched on
						// either its own ID or its parent's ID.
						int FollowId = cursor.getInt(cursor.getColumnIndex("follow_id"));
						int size = messagesVector.size();
						// The loop does not stop at a match, so a later match sets the final
						// scroll.
						for(int i = 0; i<size;i++)
						{
							Message message = messagesVector.get(i);
							if(message.getId()==unreadId)
							{
								// Vector index i maps to list position i+2, so index 0 scrolls to
								// position 2. The row sits 30 percent of the screen height from
								// the top: 576 pixels on a 1920-pixel screen.
								unReadMessagePosition = i+2;
								unReadMessageFromBottom = message.getReplyList().getUnReadMessageFromBottom();
								if (unReadMessageFromBottom == 0) {
									HomeActivity.getInstance().listViewMessageList.setSelectionFromTop(unReadMessagePosition,(int)(ScreenUtils.getScreenHeight()*(0.3)));	
								} else {
									// When the unread reply sits above the bottom of its parent's
									// row, the next row is selected and that distance is added to
									// the offset.
									HomeActivity.getInstance().listViewMessageList.setSelectionFromTop(unReadMessagePosition+1,unReadMessageFromBottom+(int)(ScreenUtils.getScreenHeight()*(0.3)));
								}
							}
							else if(message.getId()==FollowId)
							{
								unReadMessagePosition = i+2;
								unReadMessageFromBottom = message.getReplyList().getUnReadMessageFromBottom();
								HomeActivity.getInstance().listViewMessageList.setSelectionFromTop(unReadMessagePosition,(int)(ScreenUtils.getScreenHeight()*(0.3)));
								if (unReadMessageFromBottom == 0)
									HomeActivity.getInstance().listViewMessageList.setSelectionFromTop(unReadMessagePosition,(int)(ScreenUtils.getScreenHeight()*(0.3)));
								else
									HomeActivity.getInstance().listViewMessageList.setSelectionFromTop(unReadMessagePosition+1,unReadMessageFromBottom+(int)(ScreenUtils.getScreenHeight()*(0.3)));
							}
						}
					}
				}
			}
		}
	};

}
