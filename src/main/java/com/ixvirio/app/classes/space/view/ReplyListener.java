package com.ixvirio.app.classes.space.view;

import android.view.View;

import com.ixvirio.app.classes.space.Space;
import com.ixvirio.app.classes.space.SpaceActivity;

import org.json.JSONObject;

/**
 * A comment's reply button: replies to the space that wrote it.
 */
class ReplyListener implements View.OnClickListener {
    private final CommentsView view;
    private final JSONObject comment;
    private final CommentItemView item;

    ReplyListener(CommentsView view, JSONObject comment, CommentItemView item) {
        this.view = view;
        this.comment = comment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.stopLoading();
        JSONObject from = comment.optJSONObject("from_space");
        if (from != null) {
            ((SpaceActivity) view.getContext()).showOtherSpaceFragment(new Space(from));
        }
    }
}
