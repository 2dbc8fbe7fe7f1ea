/*
 * TextView that sends every setText call through EmojiParser, parsing the whole text from offset 0
 * into a SpannableStringBuilder. Emoji are sized by iconSize, taken from the first Emojicon
 * attribute or from the text size when attrs is null or the attribute is absent.
 */
package com.ixvirio.app.utils.emoji.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixvirio.app.R;

/**
 * this class is for put emojicon in TextView
 */
public class EmojiconTextView extends TextView {
    private int iconSize;

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if(attrs == null) iconSize = (int) getTextSize();
        else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
            iconSize = (int) a.getDimension(0, getTextSize());
            a.recycle();
        }
        // TextView's constructor sets text before iconSize is assigned, so the text is set again
        // here to reparse it with the final size.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        EmojiParser.parseEmojis(getContext(), builder, iconSize, 0);
        super.setText(builder, type);
    }
}
