package com.ixvirio.app.ui.component.view.span;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Links in a text: addSpan makes a part clickable (no underline), applySpans sets the text on its view
 * with its links in the link colour and taps handed to each link's listener.
 */
public final class SpanHelper {

    private SpanHelper() {
    }

    public static void addSpan(final SpanClickInfo info) {
        info.getText().setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (info.getOnProtocolClickListener() != null) {
                    info.getOnProtocolClickListener().onProtocolClick(widget, info);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, info.getStart(), info.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void applySpans(TextView textView, SpannableStringBuilder text, int linkColor) {
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            text.setSpan(new ForegroundColorSpan(linkColor), text.getSpanStart(span), text.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
