package com.ixvirio.app.common.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.common.view.widget.EmojiconSpan;

import java.util.List;

/**
 * 文本表情生成器: turns the emoji tags in a text ("[tag]" or "{tag}") into their images.
 */
public class ClassicFaceFactory {

    /**
     * Images in chat bubbles and chat input are drawn this many pixels larger than the text.
     */
    private static final int CHAT_EMOJI_EXTRA_SIZE = 6;

    /**
     * The drawable of the emoji with that tag, or null when there is none.
     */
    public static Integer getEmoji(String faceName) {
        if (faceName == null) {
            return null;
        }
        List<Emoji> emojiList = EmojiManager.getDefaultEmojiList();
        for (Emoji emoji : emojiList) {
            if (faceName.equals(emoji.getTag())) {
                int resId = Utils.getApp().getResources().getIdentifier(emoji.getFile(), "drawable",
                        Utils.getApp().getPackageName());
                return resId == 0 ? null : resId;
            }
        }
        return null;
    }

    /**
     * The text with each known emoji tag replaced by its image at the given size in pixels.
     */
    public static SpannableStringBuilder txtToImg(String text, Context context, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        String content = builder.toString();
        int index = 0;
        while (index < content.length()) {
            char open = content.charAt(index);
            char close = open == '[' ? ']' : open == '{' ? '}' : 0;
            int end = close == 0 ? -1 : content.indexOf(close, index + 1);
            if (end > index) {
                Integer resId = getEmoji(content.substring(index, end + 1));
                if (resId != null) {
                    builder.setSpan(new EmojiconSpan(context, resId, textSize, textSize), index, end + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index = end + 1;
                    continue;
                }
            }
            index++;
        }
        return builder;
    }

    public static void render(TextView textView) {
        render(textView, false);
    }

    /**
     * Shows the view's own text with its emoji as images, trimmed first if asked.
     */
    public static void render(TextView textView, boolean isNeedTrim) {
        String text = textView.getText().toString();
        textView.setText(txtToImg(isNeedTrim ? text.trim() : text, textView.getContext(), (int) textView.getTextSize()));
    }

    public static void renderChatTextView(TextView textView) {
        textView.setText(txtToImg(textView.getText().toString(), textView.getContext(),
                (int) textView.getTextSize() + CHAT_EMOJI_EXTRA_SIZE));
    }

    public static void renderChatEditTextView(TextView textView) {
        renderChatTextView(textView);
    }
}
