/*
 * Binds a pinned-topic row by copying the title of a ForumDataTopTopicModel into its single text
 * view after the base class render; other model types leave the text as it was.
 */
package com.ixvirio.app.feature.forum.view.viewholder.group;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopTopicModel;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;

public class ForumListTopTopicViewHolder extends ForumListItemBaseViewHolder {
    private TextView mTextViewTitle;

    public ForumListTopTopicViewHolder(View itemView) {
        super(itemView);
        mTextViewTitle = itemView.findViewById(R.id.txt_title);
    }

    @Override
    public void render(ForumDataBaseModel data, boolean refresh) {
        super.render(data, refresh);
        if (data instanceof ForumDataTopTopicModel) {
            ForumDataTopTopicModel topTopicModel = (ForumDataTopTopicModel)data;
            mTextViewTitle.setText(topTopicModel.getTitle());
        }
    }
}
