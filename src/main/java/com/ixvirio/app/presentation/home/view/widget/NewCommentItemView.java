package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The comment line of the home feed's comment rows: a CommentItemView.
 */
public class NewCommentItemView extends CommentItemView {

    public NewCommentItemView(Context context) {
        super(context);
    }

    public NewCommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
