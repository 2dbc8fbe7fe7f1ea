package com.dorrotro.common.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The span tag of custom HTML: style "color:#..." and "font-size:NNpx" colour and size its text;
 * with an href it becomes a CustomUrlSpan link (its alpha attribute sets the opacity, 1 without).
 */
public class CustomSpanTag implements CustomHtmlTagHandler.TagHandler {

    private static final class Open {
        final int start;
        final String color;
        final int size;
        final String href;
        final float alpha;

        Open(int start, String color, int size, String href, float alpha) {
            this.start = start;
            this.color = color;
            this.size = size;
            this.href = href;
            this.alpha = alpha;
        }
    }

    private final Deque<Open> open = new ArrayDeque<>();

    @Override
    public void handleStart(Editable output, Attributes attributes) {
        String color = null;
        int size = 0;
        String href = attributes == null ? null : attributes.getValue("href");
        float alpha = 1f;
        String style = attributes == null ? null : attributes.getValue("style");
        if (style != null) {
            for (String part : style.split(";")) {
                String[] pair = part.split(":", 2);
                if (pair.length < 2) {
                    continue;
                }
                String key = pair[0].trim().toLowerCase();
                String value = pair[1].trim();
                if (key.equals("color")) {
                    color = value;
                } else if (key.equals("font-size")) {
                    try {
                        size = Integer.parseInt(value.replace("px", "").trim());
                    } catch (NumberFormatException ignored) {
                        size = 0;
                    }
                }
            }
        }
        if (attributes != null && attributes.getValue("alpha") != null) {
            try {
                alpha = Float.parseFloat(attributes.getValue("alpha"));
            } catch (NumberFormatException ignored) {
                alpha = 1f;
            }
        }
        open.push(new Open(output.length(), color, size, href, alpha));
    }

    @Override
    public void handleEnd(Editable output) {
        if (open.isEmpty()) {
            return;
        }
        Open span = open.pop();
        int end = output.length();
        if (span.start == end) {
            return;
        }
        if (span.href != null) {
            output.setSpan(new CustomUrlSpan(span.href, span.color, span.alpha), span.start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (span.color != null) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(span.color)), span.start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException ignored) {
                // not a colour: the text keeps its own
            }
        }
        if (span.size > 0) {
            output.setSpan(new AbsoluteSizeSpan(span.size, true), span.start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
