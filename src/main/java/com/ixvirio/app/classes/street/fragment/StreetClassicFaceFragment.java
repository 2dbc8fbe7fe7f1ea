/*
 * Supplies the face-picker fragment used on the street comment screen, taking its text field from
 * the host activity and returning 0 as its maximum input limit.
 */
package com.ixvirio.app.classes.street.fragment;

import android.widget.EditText;

import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFragment;
import com.ixvirio.app.classes.street.StreetCommentProductActitvity;

/**
 * street 使用
 */
public class StreetClassicFaceFragment extends ClassicFaceFragment {

    @Override
    public EditText getEditText() {
        // The host must be StreetCommentProductActitvity; any other activity makes this cast throw
        // ClassCastException.
        StreetCommentProductActitvity streetCommentProductActitvity = (StreetCommentProductActitvity) getActivity();
        return streetCommentProductActitvity.getEditText();
    }

    @Override
    protected int getMaxInputLimit() {
        return 0;
    }
}
