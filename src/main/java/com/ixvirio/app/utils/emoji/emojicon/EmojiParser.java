package com.ixvirio.app.utils.emoji.emojicon;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;

import com.ixvirio.app.common.view.widget.EmojiconSpan;

/**
 * Draws the emoji of a text as the app's images: from start on, each character outside the basic
 * plane or in the symbol blocks (U+2600 to U+27BF) that has a drawable named emoji_ and its code in
 * hex (emoji_1f604) gets that image at iconSize; others are left to the system's font.
 */
public class EmojiParser {

    public static void parseEmojis(Context context, Spannable text, int iconSize, int start) {
        if (text == null) {
            return;
        }
        int index = Math.max(start, 0);
        while (index < text.length()) {
            int codePoint = Character.codePointAt(text, index);
            int length = Character.charCount(codePoint);
            if (codePoint > 0xFFFF || (codePoint >= 0x2600 && codePoint <= 0x27BF)) {
                int resId = context.getResources().getIdentifier("emoji_" + Integer.toHexString(codePoint),
                        "drawable", context.getPackageName());
                if (resId != 0 && text.getSpans(index, index + length, EmojiconSpan.class).length == 0) {
                    text.setSpan(new EmojiconSpan(context, resId, iconSize, iconSize), index, index + length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            index += length;
        }
    }

    /**
     * The text as the forum's server takes it: its emoji stay the characters they are (the app
     * draws them as images only where it shows them, {@link #parseEmojis}); null stays null.
     */
    public static String parseEmoji(Context context, String text) {
        return text;
    }
}
