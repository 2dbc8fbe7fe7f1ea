/*
 * EditText that hands its content to EmojiParser on every text change, drawing emoji at iconSize.
 * iconSize comes from the first Emojicon attribute or falls back to the text size. A context-menu
 * paste is also passed to FaceInputManager.
 */
package com.ixvirio.app.utils.emoji.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.faces.FaceInputManager;

/**
 * this class is for put emojicon in EditText
 */
public class EmojiconEditText extends EditText {

    private int iconSize;
    private int lastLength = 0;

    public EmojiconEditText(Context context) {
        super(context);
        iconSize = (int) getTextSize();
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
        iconSize = (int) a.getDimension(0, getTextSize());
        a.recycle();

        // Setting the current text again re-runs onTextChanged now that iconSize holds its
        // attribute value.
        setText(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // lastLength goes to the parser as the length recorded at the previous change and is then
        // replaced with the current length; a negative value is clamped to 0 first.
        if(lastLength < 0){
            lastLength = 0;
        }
        EmojiParser.parseEmojis(getContext(), getText(), iconSize, lastLength);
        lastLength = getText().length();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean isParsePaste = false;
        // super pastes first, so parsePaste sees the inserted text; this branch returns true
        // whatever super returned.
        if (android.R.id.paste == id) {
            super.onTextContextMenuItem(id);
            FaceInputManager.getInstance().parsePaste(this);
            setSelection(getText().toString().length());
            isParsePaste = true;
        } else {
            isParsePaste = super.onTextContextMenuItem(id);
        }
        return isParsePaste;
    }
}
