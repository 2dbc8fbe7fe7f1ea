/*
 * Renders the header above a topic's replies, made of a reply-count line, an empty-state container
 * and a sort-order toggle. render picks one of three branches from the model's total count. It
 * then shows the order label and arrow only when the reply count is positive. A tap on the order
 * container is sent to the adapter's callback as action 6.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.model.TopicReplyBannerModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;

public class ForumTopicReplyBannerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private LinearLayout mOrderContainer;
    private LinearLayout mReplyBanner;
    private TextView mReplyCount;
    private TextView mOrder;
    private ImageView mNarrow;
    private View mEmptyContainer;
    private ForumTopicAdapter.OnItemViewClick mOnItemViewClick;

    public ForumTopicReplyBannerHolder(View itemView, ForumTopicAdapter.OnItemViewClick onItemViewClick) {
        super(itemView);
        initView(itemView);
        mOnItemViewClick = onItemViewClick;
    }

    private void initView(View itemView) {
        mOrderContainer = itemView.findViewById(R.id.ll_item_detail_reply_discuss_order);
        mReplyBanner = itemView.findViewById(R.id.tv_item_detail_reply_banner);
        mReplyCount = itemView.findViewById(R.id.tv_item_detail_reply_empty_count);
        mOrder = itemView.findViewById(R.id.tv_item_detail_reply_empty_order);
        mNarrow = itemView.findViewById(R.id.im_item_detail_reply_empty_order);
        mEmptyContainer = itemView.findViewById(R.id.ll_item_detail_reply_empty_container);
    }

    /**
     * The item must be a TopicReplyBannerModel, or this cast throws ClassCastException.
     */
    public void render(ItemModel itemModel) {
        TopicReplyBannerModel model = ((TopicReplyBannerModel) itemModel);
        // -2 hides the banner; other negative totals fall back to the reply count
        if (model.getTotalCount() >= 0) {
            // Counts above 9999 show a fixed over-count string instead of the number. For example,
            // 12000 shows that string, while 9999 is formatted into the count text.
            if (model.getReplyCount() > 9999) {
                mReplyCount.setText(R.string.forum_item_topic_reply_over_count);
            } else {
                mReplyCount.setText(String.format(mReplyCount.getContext().getString(R.string.forum_item_topic_reply_empty_count), model.getReplyCount()));
            }
            mReplyBanner.setVisibility(View.VISIBLE);
            // In this branch the empty-state container follows the total count, not the reply
            // count shown above it. A total of 0 shows the container, and a total of 3 hides it.
            mEmptyContainer.setVisibility(model.getTotalCount() > 0 ? View.GONE : View.VISIBLE);
        } else if (model.getTotalCount() == -2) {
            mReplyBanner.setVisibility(View.GONE);
        } else {
            // Any negative total other than -2, such as -1, lands here. In that case both the
            // count text and the empty state come from the reply count.
            mReplyBanner.setVisibility(View.VISIBLE);
            if (model.getReplyCount() > 9999) {
                mReplyCount.setText(R.string.forum_item_topic_reply_over_count);
            } else {
                mReplyCount.setText(String.format(mReplyCount.getContext().getString(R.string.forum_item_topic_reply_empty_count), model.getReplyCount()));
            }
            mEmptyContainer.setVisibility(model.getReplyCount() > 0 ? View.GONE : View.VISIBLE);
        }

        // This block runs in every branch, so the order controls are updated even when a total of
        // -2 has hidden the banner.
        if (model.getReplyCount() > 0) {
            mOrder.setVisibility(View.VISIBLE);
            mNarrow.setVisibility(View.VISIBLE);
            // Order 0 selects the normal label with a down arrow. Any other value selects the
            // reverse label with an up arrow.
            mOrder.setText(model.getOrder() == 0 ? R.string.forum_item_topic_reply_order : R.string.forum_item_topic_reply_order_reverse);
            mNarrow.setImageResource(model.getOrder() == 0 ? R.drawable.forum_arrow_down : R.drawable.forum_arrow_up);
        } else {
            mOrder.setVisibility(View.GONE);
            mNarrow.setVisibility(View.GONE);
        }

        // This is repeated on every bind, but it always registers this same holder, so rebinding
        // changes nothing.
        mOrderContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_item_detail_reply_discuss_order) {
            mOnItemViewClick.onClick(v, 6);
        }
    }
}
