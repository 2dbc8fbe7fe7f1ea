package com.ixvirio.app.classes.space.view;

import android.view.View;

import org.json.JSONObject;

/**
 * A comment's delete button: asks, then deletes it.
 */
class CommentDeleteListener implements View.OnClickListener {
    private final CommentsView view;
    private final CommentItemView item;
    private final View divider;
    private final JSONObject comment;

    CommentDeleteListener(CommentsView view, CommentItemView item, View divider, JSONObject comment) {
        this.view = view;
        this.item = item;
        this.divider = divider;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        view.showDeleteDialog(item, divider, comment.optInt("id"));
    }
}
