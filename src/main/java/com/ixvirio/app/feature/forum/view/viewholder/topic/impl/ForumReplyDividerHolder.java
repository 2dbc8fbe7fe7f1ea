/*
 * Binds a reply-section divider row: it shows the divider model's text and forwards taps on it to
 * the adapter callback with the fixed code 13.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.DividerItemModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;

public class ForumReplyDividerHolder extends RecyclerView.ViewHolder {

    private TextView mDivider;
    private ForumTopicAdapter.OnItemViewClick mOnItemViewClick;

    public ForumReplyDividerHolder(View itemView, ForumTopicAdapter.OnItemViewClick onItemViewClick) {
        super(itemView);
        mDivider = itemView.findViewById(R.id.tv_forum_reply_divider);
        mOnItemViewClick = onItemViewClick;
    }


    public void render(ItemModel itemModel) {
        // The cast assumes only DividerItemModel items are bound here; any other ItemModel throws
        // ClassCastException.
        DividerItemModel dividerItemModel = (DividerItemModel)itemModel;
        mDivider.setText(dividerItemModel.getmText());
        // No clickable flag or color is applied here, so after binding the text always accepts
        // taps.
        mDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemViewClick.onClick(view, 13);
            }
        });
    }
}
