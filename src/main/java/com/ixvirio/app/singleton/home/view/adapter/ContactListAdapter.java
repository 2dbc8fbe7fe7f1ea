/*
 * Shows contacts in a RecyclerView with two row kinds: friends and friend requests. Each
 * ContactsModel's getType value is used as the view type, which picks the layout and holder. The
 * shared listener goes to every holder for accept, reject, click and long-click actions.
 * refreshData swaps in a new list and friend count and then redraws all rows.
 */
package com.ixvirio.app.singleton.home.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.view.viewholder.FriendInviteViewHolder;
import com.ixvirio.app.singleton.home.view.viewholder.FriendsViewHolder;

import java.util.Collections;
import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnFriendItemListener {

        void onRejectRequest(ContactsModel contact);

        void onAcceptRequest(ContactsModel contact);

        void onItemClick(View view, ContactsModel contact);

        void onItemLongClick(View view, ContactsModel contact);
    }

    private List<ContactsModel> mData;
    private final LayoutInflater mInflater;
    private OnFriendItemListener mOnFriendItemListener;
    /**
     * Set only by refreshData; the one-argument overload sets it to the full list size.
     * getFriendCount returns it and nothing else reads it.
     */
    private int mFriendCount = 0;

    public ContactListAdapter(Context context,@NonNull  List<ContactsModel> data, OnFriendItemListener listener) {
        super();
        // A null list becomes an empty immutable list, giving zero rows.
        mData = data == null ? Collections.<ContactsModel>emptyList() : data;
        mInflater = LayoutInflater.from(context);
        mOnFriendItemListener = listener;
    }

    public void refreshData(@NonNull List<ContactsModel> data) {
        // Every entry is counted as a friend, so a list of 7 gives a friend count of 7.
        refreshData(data, data.size());
    }

    public void refreshData(@NonNull  List<ContactsModel> data, int friendCount) {
        // The new list is kept by reference, and getDataList returns that same list.
        mData = data;
        this.mFriendCount = friendCount;
        notifyDataSetChanged();
    }

    public List<ContactsModel> getDataList() {
        return mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type other than 0 or 1 leaves the holder null.
        RecyclerView.ViewHolder holder = null;
        // 0: friend, 1: friend request
        if (viewType == 0) {
            holder = new FriendsViewHolder(mInflater.inflate(R.layout.item_chat_friend, parent, false), mOnFriendItemListener);
        } else if (viewType == 1) {
            holder = new FriendInviteViewHolder(mInflater.inflate(R.layout.item_newfriend_request, parent, false), mOnFriendItemListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class shows which row kind it is, and each kind renders the same
        // ContactsModel in its own layout.
        if (holder instanceof FriendsViewHolder) {
            ((FriendsViewHolder) holder).render(mData.get(position));
        } else if (holder instanceof FriendInviteViewHolder) {
            ((FriendInviteViewHolder) holder).render(mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This type decides which branch onCreateViewHolder takes.
        ContactsModel contact = mData.get(position);
        return contact.getType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    public int getFriendCount(){
        return mFriendCount;
    }
}
