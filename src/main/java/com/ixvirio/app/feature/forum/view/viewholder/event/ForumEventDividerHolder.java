/*
 * Binds a divider text row in the forum topic list. It shows the model's text, reports taps to the
 * adapter callback with code 12, and is tinted and made clickable only when the model says so.
 */
package com.ixvirio.app.feature.forum.view.viewholder.event;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.DividerItemModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;

public class ForumEventDividerHolder extends RecyclerView.ViewHolder {

    private TextView mDivider;
    /**
     * Captured once at construction so a recycled row can go back to the layout's original colors
     * after being tinted for a clickable model.
     */
    private ColorStateList mDefaultTextColors;
    private ForumTopicAdapter.OnItemViewClick mOnItemViewClick;

    public ForumEventDividerHolder(View itemView, ForumTopicAdapter.OnItemViewClick onItemViewClick) {
        super(itemView);
        mDivider = itemView.findViewById(R.id.tv_forum_event_divider);
        mDefaultTextColors = mDivider.getTextColors();
        mOnItemViewClick = onItemViewClick;
    }


    public void render(ItemModel itemModel) {
        DividerItemModel dividerItemModel = (DividerItemModel)itemModel;
        mDivider.setText(dividerItemModel.getmText());
        // A new listener is set on every bind, and the callback gets the tapped view and the fixed
        // code 12.
        mDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemViewClick.onClick(view, 12);
            }
        });
        // Only clickable rows change color; others use the layout's default color.
        if (dividerItemModel.isClickable()) {
            mDivider.setTextColor(itemView.getResources().getColor(R.color.forum_event_more_reply));
        } else {
            mDivider.setTextColor(mDefaultTextColors);
        }
        // This must stay after setOnClickListener, because setting a listener makes the view
        // clickable again; in this order a non-clickable model really ignores taps.
        mDivider.setClickable(dividerItemModel.isClickable());
    }
}
