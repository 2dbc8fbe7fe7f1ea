package com.ixvirio.app.classes.space.view;

/**
 * A tap on a comment that can only be replied to: shows or hides its button.
 */
class ContentOnlyClickListener extends ContentClickListener {

    ContentOnlyClickListener(CommentItemView view) {
        super(view);
    }
}
