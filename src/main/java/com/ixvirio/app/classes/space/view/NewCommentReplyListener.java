package com.ixvirio.app.classes.space.view;

import android.view.View;

import com.ixvirio.app.classes.space.SpaceActivity;

/**
 * The reply button of a comment just written: the reply input.
 */
class NewCommentReplyListener implements View.OnClickListener {
    private final CommentsView view;
    private final CommentItemView item;

    NewCommentReplyListener(CommentsView view, CommentItemView item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.stopLoading();
        ((SpaceActivity) view.getContext()).showReplyFragment();
    }
}
