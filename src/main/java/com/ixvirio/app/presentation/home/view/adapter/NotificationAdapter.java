/*
 * Lists in-app notifications through RefreshRecyclerViewAdapter's adapter-prefixed hooks, using a
 * single view type and one inflated view_notification_item per holder. The data list is the
 * caller's own, so the count and the binding follow it directly. setListener must be called before
 * holders are created, because each holder takes the listener only when it is made.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.InnerNotificationModel;
import com.ixvirio.app.presentation.home.view.viewholder.NotificationItemViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerViewAdapter;

import java.util.List;

public class NotificationAdapter extends RefreshRecyclerViewAdapter<NotificationItemViewHolder> {

    private Context mContext;
    private List<InnerNotificationModel> mData;
    private NotificationItemViewHolder.NotificationItemListener mListener;

    public NotificationAdapter(Context ctx, List<InnerNotificationModel> data) {
        mContext = ctx;
        mData = data;
    }

    @Override
    public NotificationItemViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the root's layout_ attributes from the XML are ignored.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.view_notification_item, null);
        NotificationItemViewHolder holder = new NotificationItemViewHolder(convertView);
        holder.setListener(mListener);
        return holder;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    @Override
    public void onBindAdapterViewHolder(NotificationItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored, so every bind renders the whole model.
        if (holder != null) {
            holder.render(mData.get(position));
        }
    }

    public void setListener(NotificationItemViewHolder.NotificationItemListener listener) {
        this.mListener = listener;
    }
}
