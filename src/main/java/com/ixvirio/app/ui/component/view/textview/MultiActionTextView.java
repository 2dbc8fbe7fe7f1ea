package com.ixvirio.app.ui.component.view.textview;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Texts with several clickable parts: each part is made clickable in its text (without an
 * underline), and the text is then set on its view in the link colour, taps going to each part's
 * listener.
 */
public final class MultiActionTextView {

    private MultiActionTextView() {
    }

    /** Makes the part of inputObject clickable in its text; a tap tells the part's listener. */
    public static void addActionOnTextViewWithoutLink(final InputObject inputObject) {
        SpannableStringBuilder builder = inputObject.getStringBuilder();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MultiActionTextViewClickListener listener = inputObject.getMultiActionTextViewClickListener();
                if (listener != null) {
                    listener.onTextClick(widget, inputObject);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, inputObject.getStartSpan(), inputObject.getEndSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Sets the text on the view, its clickable parts in the link colour and taps handed on to them. */
    public static void setSpannableText(TextView textView, SpannableStringBuilder builder, int linkColor) {
        for (ClickableSpan span : builder.getSpans(0, builder.length(), ClickableSpan.class)) {
            builder.setSpan(new ForegroundColorSpan(linkColor), builder.getSpanStart(span), builder.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }
}
