/*
 * A text view that shows one comment line: the commenter name, optionally a replied-to name, then
 * the comment body. The line is built from a string resource, emoji images are substituted in, and
 * the names are coloured and bolded with spans whose offsets count from the start of the formatted
 * text. Every constructor applies the same padding, size and colour through init first.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.utils.ScreenUtils;

public class CommentItemView extends AppCompatTextView {

    public CommentItemView(Context context) {
        super(context);
        init();
    }

    public CommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Each side gets 3dp of padding; setTextSize(14) below is read in sp, and getTextSize
        // later returns that size in pixels for the emoji images.
        int padding = ScreenUtils.dip2px(3);
        setPadding(padding, padding, padding, padding);
        setTextSize(14);
        setTextColor(Color.parseColor("#000000"));
    }

    public void setComment(String commenter, String replier, String comment) {
        // A null comment becomes empty text, while a null commenter skips formatting and clears
        // the view to an empty string.
        comment = comment == null ? "" : comment;
        CharSequence text = "";

        if (commenter != null) {
            if (StringUtils.isEmpty(replier)) {
                String content = getContext().getString(R.string.txt_home_comment, commenter, comment);
                SpannableStringBuilder builder = ClassicFaceFactory.getInstance().getEmojiSpannableString(
                        getContext(),
                        content,
                        (int) getTextSize());
                text = builder;
                // The offsets assume the formatted resource begins with the commenter name, so
                // characters 0 to commenter.length() are styled; SPAN_INCLUSIVE_EXCLUSIVE extends
                // the style to text inserted at the start but not at the end.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5B6A91")), 0, commenter.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, commenter.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                String content = getContext().getString(R.string.txt_home_comment_reply, commenter, replier, comment);
                SpannableStringBuilder builder = ClassicFaceFactory.getInstance().getEmojiSpannableString(
                        getContext(),
                        content,
                        (int) getTextSize());
                text = builder;

                // commenter
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5B6A91")), 0, commenter.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, commenter.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // replier
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5B6A91")), commenter.length() + 2, commenter.length() + replier.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), commenter.length() + 2, commenter.length() + replier.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        setText(text);
    }
}
