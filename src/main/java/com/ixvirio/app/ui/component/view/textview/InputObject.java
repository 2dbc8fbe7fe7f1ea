package com.ixvirio.app.ui.component.view.textview;

import android.text.SpannableStringBuilder;

/**
 * One clickable part of a text: where it starts and ends in its text, the text itself, what it stands
 * for (a link's protocol...) and who is told of a tap on it.
 */
public class InputObject {
    private int startSpan;
    private int endSpan;
    private SpannableStringBuilder stringBuilder;
    private Object inputObject;
    private MultiActionTextViewClickListener multiActionTextViewClickListener;

    public int getStartSpan() {
        return startSpan;
    }

    public void setStartSpan(int startSpan) {
        this.startSpan = startSpan;
    }

    public int getEndSpan() {
        return endSpan;
    }

    public void setEndSpan(int endSpan) {
        this.endSpan = endSpan;
    }

    public SpannableStringBuilder getStringBuilder() {
        return stringBuilder;
    }

    public void setStringBuilder(SpannableStringBuilder stringBuilder) {
        this.stringBuilder = stringBuilder;
    }

    public Object getInputObject() {
        return inputObject;
    }

    public void setInputObject(Object inputObject) {
        this.inputObject = inputObject;
    }

    public MultiActionTextViewClickListener getMultiActionTextViewClickListener() {
        return multiActionTextViewClickListener;
    }

    public void setMultiActionTextViewClickListener(MultiActionTextViewClickListener listener) {
        this.multiActionTextViewClickListener = listener;
    }
}
