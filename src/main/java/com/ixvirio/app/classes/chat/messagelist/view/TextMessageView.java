/*
 * Shows a plain text chat message. Its text view is capped at 56% of the screen width, and its
 * text is turned into a spannable by the face factory.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.utils.ScreenUtils;

public class TextMessageView extends BaseItemView {
    protected TextView contentTextView;

    public TextMessageView(Context context) {
        super(context);
    }

    @Override
    public View getMsgContentView() {
        View messageTextView = inflate(getContext(), R.layout.chat_item_text_message, null);
        contentTextView = messageTextView.findViewById(R.id.textMessageContent);
        // A 1080 px screen caps the text at 604 px.
        contentTextView.setMaxWidth((int) (ScreenUtils.getScreenWidth() * 0.56));
        return messageTextView;
    }

    public void setContentText(String str) {
        // The inline image size passed to the factory is the text size in pixels plus 4, so
        // inserted images scale with the font.
        SpannableStringBuilder spannableString = ClassicFaceFactory.getInstance().getEmojiSpannableString(getContext(), str, (int) contentTextView.getTextSize() + 4);
        contentTextView.setText(spannableString);
    }

    public TextView getContentTextView() {
        return contentTextView;
    }
    /**
     * 空实现
     *
     * @param id
     */
    @Override
    public void setImageResource(int id) {

    }

}
