/*
 * Chat row that shows a text message, with emoji support, inside the base item frame. The content
 * view is a single text view whose width is capped from the screen width. bindTextMessage lays out
 * and binds the shared parts, picks the bubble background for the message direction and sets the
 * text.
 */
package com.ixvirio.app.feature.feedback.view.widget;

import android.content.Context;
import android.view.View;

import com.ixvirio.app.feature.feedback.FeedbackResources;
import com.ixvirio.app.feature.feedback.model.FeedbackMessage;
import com.ixvirio.app.feature.feedback.model.TextMessage;
import com.ixvirio.app.utils.common.DisplayUtils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class TextItemView extends BaseItemView {
    private EmojiconTextView tvContent;

    public TextItemView(Context context, ItemActionListener listener) {
        super(context, listener);
    }

    @Override
    public View getMsgContentView() {
        tvContent = (EmojiconTextView) inflate(getContext(), FeedbackResources.LayoutRes.view_item_text, null).findViewById(FeedbackResources.IdRes.etv_content);
        // The width is capped at 53% of the screen and truncated to an int: 1080px gives 572.4,
        // which becomes 572.
        tvContent.setMaxWidth((int) (0.53 * DisplayUtils.getScreenWidth(getContext())));
        tvContent.setUseSystemDefault(true);
        return tvContent;
    }

    public void bindTextMessage(FeedbackMessage msg, boolean isFirst) {
        updateLayout(msg.getDirection(), isFirst);
        bindMessage(msg);
        // Direction 1 gets the left bubble and any other value the right, consistent with
        // updateLayout placing direction 0 on the right.
        int res = msg.getDirection() == 1 ?
                FeedbackResources.DrawableRes.bg_chat_item_left :
                FeedbackResources.DrawableRes.bg_chat_item_right;
        rlContent.setBackgroundResource(res);
        // The cast requires the bound message to be a TextMessage.
        TextMessage textMessage = (TextMessage) msg;
        tvContent.setText(textMessage.getContent());
    }

}
