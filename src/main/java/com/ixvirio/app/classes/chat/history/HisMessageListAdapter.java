/*
 * Shows an array of Message objects as chat history rows and supports a multi-select edit mode.
 * getItemViewType maps each message's type and sender to a row layout id. getView builds or reuses
 * a row through MessageViewFactory and renders it. In edit mode the avatar is replaced by a picker
 * whose taps toggle selection. Selection is kept twice: mStatesList holds one flag per position
 * and is rebuilt by initState whenever the data is replaced; mStateSet holds the selected
 * positions. initState also decides which rows show a time header. Voice rows forward body taps to
 * the OnMessageClickListener.
 */
package com.ixvirio.app.classes.chat.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.MessageListAdapter;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.factory.MessageViewFactory;
import com.ixvirio.app.classes.chat.messagelist.message.model.FaceMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.LinkMessage;
import com.ixvirio.app.classes.chat.messagelist.view.BaseItemView;
import com.ixvirio.app.classes.chat.messagelist.view.TextMessageView;
import com.ixvirio.app.utils.TimeUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class HisMessageListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, View.OnClickListener {

    private static final int STOPGIF = -1; // 停止播放动图

    /**
     * This set is static, so every adapter instance shares it and it keeps its positions until
     * clearStateSet is called. It is the set that getStateSet hands to callers.
     */
    private static final Set<Integer> mStateSet = new HashSet<Integer>();

    /**
     * Every element must be a Message, because getItemViewType, getView and initState all cast to
     * it.
     */
    private Object[] mData;
    private Context mContext;

    private boolean isEdit = false;

    /**
     * This list runs parallel to mData: getView reads it by list position, so its size must match
     * the data length.
     */
    private Vector<Boolean> mStatesList; // 选中状态

    private MessageListAdapter.OnMessageClickListener mListener = null;

    private GetDelCountCallback mGetDelCountCallback;

    public HisMessageListAdapter(Context context, Object[] data, GetDelCountCallback getDelCountCallback) {
        this.mData = data;
        this.mContext = context;
        mGetDelCountCallback = getDelCountCallback;
        // Only the capacity is set here; initState adds the actual false entries.
        mStatesList = new Vector<Boolean>(mData.length);
        initState();
    }

    @Override
    public int getCount() {

        return getData().length;
    }

    @Override
    public Object getItem(int position) {

        return getData()[position];
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    // userType 1 为自己发送的消息
    @Override
    public int getItemViewType(int position) {
        // Each case returns a separate id for the user's own messages (USERTYPE_USER) and for
        // other senders. For example, a text message from the user maps to 0 and one from another
        // sender maps to 3. Any type not listed falls to 24 or 25. Every id must stay below
        // getViewTypeCount.
        Message mes = (Message) getItem(position);
        String type = mes.getType();
        switch (type) {
            case "text":
                if (mes.getUserType() == Message.USERTYPE_USER) {
                    return 0;
                } else {
                    return 3;
                }
            case "image":
                if (mes.getUserType() == Message.USERTYPE_USER) {
                    return 1;
                } else {
                    return 4;
                }
            case "voi":
                if (Message.USERTYPE_USER == mes.getUserType()) {
                    return 26;
                } else {
                    return 27;
                }
            case "voice":
                if (mes.getUserType() == Message.USERTYPE_USER) {
                    return 6;
                } else {
                    return 7;
                }
            case "card":
                if (Message.USERTYPE_USER == mes.getUserType()) {
                    return 20;
                } else {
                    return 21;
                }
            case "link":
                if (mes.getUserType() == Message.USERTYPE_USER) {
                    return 12;
                } else {
                    return 13;
                }
            case "emotion":
                // An emotion message must be a FaceMessage. Gif faces get their own ids (10 and
                // 11), apart from other faces (8 and 9).
                if (((FaceMessage) mes).getFaceType().equalsIgnoreCase("gif")) {
                    if (mes.getUserType() == Message.USERTYPE_USER) {
                        return 10;
                    } else {
                        return 11;
                    }
                } else {
                    if (mes.getUserType() == Message.USERTYPE_USER) {
                        return 8;
                    } else {
                        return 9;
                    }
                }
            case "status":
                if (mes.getUserType() == Message.USERTYPE_USER) {
                    return 2;
                } else {
                    return 5;
                }
            case "short_video":
                if (Message.USERTYPE_USER == mes.getUserType()) {
                    return 19;
                } else {
                    return 18;
                }
            default:
                if (mes.getUserType() == Message.USERTYPE_USER) {
                    return 24;
                } else {
                    return 25;
                }
        }
    }

    @Override
    public int getViewTypeCount() {
        // The highest id returned is 27, so the ListView needs 28 types to keep recycled views of
        // different layouts apart.
        return 28;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        final Message message = (Message) this.getItem(position);
        View view = convertView;
        if (convertView == null) {
            view = MessageViewFactory.createMessageView(mContext, viewType);
            // The factory can return null for a view type it does not know. In that case a plain
            // TextMessageView is used, with the sender type set so it lays out on the right side.
            if (view == null) {
                view = new TextMessageView(mContext);
                final TextMessageView textView = (TextMessageView) view;
                textView.setUserType(message.getUserType());
            }
            // Each view is tagged with itself, so the recycled branch below gets the same object
            // back from the tag.
            view.setTag(view);
        } else {
            view = (View) convertView.getTag();
        }
        BaseItemView baseView = (BaseItemView) view;
        final ImageView pickerAvatar = baseView.getPickerAvatar();
        final LinearLayout pickerAvatarBg = baseView.getPickerAvatarBg();
        baseView.setTag(R.id.chat_message_key, message);
        // isTimeTag is set by initState; rows without it have their time label cleared, so a
        // recycled view does not keep an old time.
        if (message.isTimeTag) {
            baseView.setCreatedAt(TimeUtils.timestampFormat4Msg(message.getTs()));
        } else {
            baseView.setCreatedAt(null);
        }
        if (isEdit) {
            baseView.getAvatar().setVisibility(View.INVISIBLE);
            baseView.getAvatarBg().setVisibility(View.INVISIBLE);
            pickerAvatar.setVisibility(View.VISIBLE);

            // The picker image is read from mStatesList on every bind, so a recycled row shows the
            // state of its current position, not of its previous one.
            if (!mStatesList.get(position)) {
                pickerAvatar.setImageResource(R.drawable.album_photo_unselect);
            } else {
                pickerAvatar.setImageResource(R.drawable.album_photo_select);
            }

            // A new listener bound to this position is attached on every bind. It toggles both
            // mStatesList and mStateSet, then tells the callback true for a new selection or false
            // for a removed one, so the caller can keep a count.
            pickerAvatarBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mStatesList.get(position)) {
                        pickerAvatar.setImageResource(R.drawable.album_photo_unselect);
                        mStatesList.set(position, false);
                        if (mStateSet.contains(Integer.valueOf(position))) {
                            mStateSet.remove(Integer.valueOf(position));
                        }
                        mGetDelCountCallback.onClick(false);

                    } else {
                        pickerAvatar.setImageResource(R.drawable.album_photo_select);
                        mStatesList.set(position, true);
                        mStateSet.add(Integer.valueOf(position));
                        mGetDelCountCallback.onClick(true);
                    }
                }
            });
        } else {
            baseView.getAvatar().setVisibility(View.VISIBLE);
            baseView.getAvatarBg().setVisibility(View.VISIBLE);
            pickerAvatar.setVisibility(View.GONE);
            // Removing the listener stops a recycled row from toggling selection after edit mode
            // ends.
            pickerAvatarBg.setOnClickListener(null);
        }
        MessageViewFactory.render(viewType, message, baseView, -1L, 2, null);

        baseView.setStatus(Message.STATUS_UNUSERD);

        // 处理语音内容
        if ("voice".equals(message.getType())) {
            // Only voice rows route body taps to this adapter's onClick. The message tag set next
            // is what onClick reads.
            baseView.getMessageBody().setOnClickListener(this);
            baseView.getMessageBody().setTag(R.id.chat_message_key, message);
        }
        return view;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Replacing the data resets every selection flag to false and recomputes time headers.
     * mStateSet is not cleared here.
     */
    public void refreshList(Object[] data) {
        this.mData = data;
        initState();
        this.notifyDataSetChanged();
    }

    /**
     * Redraws with the current data, keeping selection flags as they are.
     */
    public void refreshList() {
        this.notifyDataSetChanged();
    }

    public Object[] getData() {
        return mData;
    }

    /**
     * The mode is stored before the refresh, so the rows rebound by notifyDataSetChanged use the
     * new mode.
     */
    public void editRefreshList(Object[] data, boolean isEdit) {
        this.isEdit = isEdit;
        refreshList(data);
    }

    public void destroy() {
        mContext = null;
    }

    public Set<Integer> getStateSet() {
        return mStateSet;
    }

    public void clearStateSet() {
        mStateSet.clear();
    }

    /**
     * Only mStatesList shrinks; mData and mStateSet are not changed by this call.
     */
    public void removeItem(int position) {
        mStatesList.removeElementAt(position);
    }

    public void initState() {
        mStatesList.clear();
        // lastTime is the index of the most recent row that got a header. A later row gets one
        // only when its timestamp is more than 300 past that row. For example, with timestamps
        // 1000, 1200 and 1350: row 0 is tagged; 1200 is not above 1300; 1350 is, so row 2 is
        // tagged and becomes the new reference.
        int lastTime = 0;
        for (int i = 0; i < getData().length; ++i) {
            mStatesList.add(false);
            Message message = (Message) mData[i];
            if (i == 0) {
                message.isTimeTag = true;
            } else {
                if (message.getTs() > ((Message) mData[lastTime]).getTs() + 300) {
                    lastTime = i;
                    message.isTimeTag = true;
                }
            }
        }
    }

    /**
     * Clears the per-position flags in place, without touching mStateSet and without redrawing.
     */
    public void refreshState() {
        if (mStatesList != null) {
            for (int i = 0; i < mStatesList.size(); i++) {
                mStatesList.set(i, false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Voice bodies carry their message under chat_message_key, set in getView. Views without
        // that tag give null and are ignored.
        Message message = (Message) v.getTag(R.id.chat_message_key);
        if (mListener != null && message != null) {
            if (message instanceof LinkMessage) {
                mListener.onLinkMessageClick(v, message);
            } else {
                mListener.onMessageClick(v, message);
            }
        }
    }

    public void setOnClickListener(MessageListAdapter.OnMessageClickListener mListener) {
        this.mListener = mListener;
    }

}
