package com.ixvirio.app.ui.component.view.AddressPicker;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvirio.app.ui.component.view.InputMatcherEditText;

/**
 * The social chat's input box: the keyword-matching text box of the chat.
 */
public class SocialInputMatcherEditText extends InputMatcherEditText {

    public SocialInputMatcherEditText(Context context) {
        super(context);
    }

    public SocialInputMatcherEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
