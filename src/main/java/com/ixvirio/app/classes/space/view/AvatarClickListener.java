package com.ixvirio.app.classes.space.view;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.classes.space.SpaceActivity;

import org.json.JSONObject;

/**
 * A commenter's photo: opens that couple's space.
 */
class AvatarClickListener implements View.OnClickListener {
    private final CommentItemView view;
    private final JSONObject comment;

    AvatarClickListener(CommentItemView view, JSONObject comment) {
        this.view = view;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        JSONObject from = comment.optJSONObject("from_space");
        if (from != null) {
            Intent intent = new Intent(view.getContext(), SpaceActivity.class);
            intent.putExtra("data", from.toString());
            view.getContext().startActivity(intent);
        }
    }
}
