package com.ixvirio.app.social.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Marks what was searched for in a text. */
public class KeyWordUtil {

    /** The text with every occurrence of the keyword (ignoring case) in the color; a null text gives "". */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString string = new SpannableString(text == null ? "" : text);
        if (text == null || keyword == null || keyword.isEmpty()) return string;
        String lower = text.toLowerCase();
        String key = keyword.toLowerCase();
        for (int at = lower.indexOf(key); at >= 0; at = lower.indexOf(key, at + key.length())) {
            string.setSpan(new ForegroundColorSpan(color), at, at + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;
    }
}
