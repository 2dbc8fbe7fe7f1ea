package com.ixvirio.app.ui.component.view.span;

import android.text.SpannableStringBuilder;

/**
 * A linked part of a text: where it starts and ends, the text, the link (protocol) it opens and who
 * is told of a tap on it.
 */
public class SpanClickInfo {
    private int start;
    private int end;
    private SpannableStringBuilder text;
    private String protocol;
    private OnProtocolClickListener onProtocolClickListener;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public SpannableStringBuilder getText() {
        return text;
    }

    public void setText(SpannableStringBuilder text) {
        this.text = text;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public OnProtocolClickListener getOnProtocolClickListener() {
        return onProtocolClickListener;
    }

    public void setOnProtocolClickListener(OnProtocolClickListener listener) {
        this.onProtocolClickListener = listener;
    }
}
