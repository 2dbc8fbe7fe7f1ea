package com.ixvirio.app.classes.settings.feedback.view;

import android.content.Context;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.view.TextMessageView;

/**
 * A text row of the feedback conversation: a chat text row that can show the sender's name above
 * the bubble.
 */
public class FeedbackBaseView extends TextMessageView {

    public FeedbackBaseView(Context context) {
        super(context);
    }

    public void setNickNameVisibility(int visibility) {
        findViewById(R.id.userNameTextView).setVisibility(visibility);
    }
}
