package com.ixvirio.app.classes.space.view;

/**
 * A visitor's tap on a comment: shows or hides its report button.
 */
class ReplyContentClickListener extends ContentClickListener {

    ReplyContentClickListener(CommentItemView view) {
        super(view);
    }
}
