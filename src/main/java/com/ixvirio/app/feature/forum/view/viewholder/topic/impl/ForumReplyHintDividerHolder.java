/*
 * Holds a reply hint divider row; it looks up the divider text view in the constructor and has no
 * bind method, so the row shows whatever the layout defines.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.forum.R;

public class ForumReplyHintDividerHolder extends RecyclerView.ViewHolder {

    private TextView mDivider;

    public ForumReplyHintDividerHolder(View itemView) {
        super(itemView);
        mDivider = itemView.findViewById(R.id.tv_forum_reply_divider);
    }

}
