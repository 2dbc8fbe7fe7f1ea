/*
 * Gives callers a lazily created singleton whose instance methods each pass their arguments to a
 * static method of com.ixvirio.app.common.view.ClassicFaceFactory. No state is kept apart from the
 * instance itself, so every result comes from the delegate.
 */
package com.ixvirio.app.classes.chat.input.faces;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

/**
 * 文本表情生成器
 */
public class ClassicFaceFactory {
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static ClassicFaceFactory instance = null;

    private ClassicFaceFactory() {
        super();
    }

    /**
     * Null is checked outside the lock and again inside it, so once the instance exists callers
     * skip the lock, and two first callers still create only one instance.
     */
    public static ClassicFaceFactory getInstance() {
        if (instance == null) {
            synchronized (ClassicFaceFactory.class) {
                if (instance == null)
                    instance = new ClassicFaceFactory();
            }
        }
        return instance;
    }

    public void renderChatEditTextView(final TextView textView) {
        com.ixvirio.app.common.view.ClassicFaceFactory.renderChatEditTextView(textView);
    }

    public void renderChatTextView(final TextView textView) {
        com.ixvirio.app.common.view.ClassicFaceFactory.renderChatTextView(textView);
    }

    public void render(final TextView textView) {
        com.ixvirio.app.common.view.ClassicFaceFactory.render(textView);
    }

    public void render(final TextView textView, boolean isNeedTirm) {
        com.ixvirio.app.common.view.ClassicFaceFactory.render(textView, isNeedTirm);
    }

    /**
     * The delegate takes the arguments in a different order: text first, then context, then size.
     */
    public SpannableStringBuilder getEmojiSpannableString(Context context, String text, int textSize) {
        return com.ixvirio.app.common.view.ClassicFaceFactory.txtToImg(text, context, textSize);
    }

    /**
     * ClassicFaceFragment treats a null result as a name that has no face image.
     */
    public Integer getEmoji(String faceName) {
        return com.ixvirio.app.common.view.ClassicFaceFactory.getEmoji(faceName);
    }
}
