package com.ixvirio.app.classes.space.view;

import android.view.View;

/**
 * The delete button of a comment just written: asks, then deletes it.
 */
class NewCommentDeleteListener implements View.OnClickListener {
    private final CommentsView view;
    private final CommentItemView item;
    private final View divider;
    private final int position;

    NewCommentDeleteListener(CommentsView view, CommentItemView item, View divider, int position) {
        this.view = view;
        this.item = item;
        this.divider = divider;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        view.showDeleteDialog(item, divider, position);
    }
}
