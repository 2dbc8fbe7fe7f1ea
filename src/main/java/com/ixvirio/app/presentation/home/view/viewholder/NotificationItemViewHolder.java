package com.ixvirio.app.presentation.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.InnerNotificationModel;

/**
 * One notification of the home's list: its icon, title, content and unread count; a tap hands it
 * to the listener.
 */
public class NotificationItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Hears a tap on a notification. */
    public interface NotificationItemListener {
        void onNotificationClick(InnerNotificationModel notification);
    }

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCount;
    private NotificationItemListener mListener;
    private InnerNotificationModel mData;

    public NotificationItemViewHolder(View itemView) {
        super(itemView);
        mIvIcon = itemView.findViewById(R.id.iv_notification_icon);
        mTvTitle = itemView.findViewById(R.id.tv_notification_title);
        mTvContent = itemView.findViewById(R.id.tv_notification_content);
        mTvCount = itemView.findViewById(R.id.tv_notification_count);
        itemView.setOnClickListener(this);
    }

    public void setListener(NotificationItemListener listener) {
        mListener = listener;
    }

    public void render(InnerNotificationModel notification) {
        mData = notification;
        mTvTitle.setText(notification.getTitle());
        mTvContent.setText(notification.getContent());
        mTvCount.setVisibility(notification.getCount() > 0 ? View.VISIBLE : View.GONE);
        mTvCount.setText(String.valueOf(notification.getCount()));
        GlideApp.with(mIvIcon.getContext())
                .load(new GlideUriBuilder(notification.getIcon()).build())
                .into(mIvIcon);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null && mData != null) {
            mListener.onNotificationClick(mData);
        }
    }
}
