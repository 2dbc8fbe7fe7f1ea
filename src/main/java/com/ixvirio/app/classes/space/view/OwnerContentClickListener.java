package com.ixvirio.app.classes.space.view;

/**
 * The owner's tap on a comment: shows or hides its buttons.
 */
class OwnerContentClickListener extends ContentClickListener {

    OwnerContentClickListener(CommentItemView view) {
        super(view);
    }
}
