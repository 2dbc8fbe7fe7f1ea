package com.ixvirio.app.ui.component.view.Inputlayoutview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input bar (picture, faces, keyboard) of any screen with a text box: the forum's input bar,
 * writing into the box of the activity that it is attached to when that is an IWithEditView.
 */
public class InputLayoutView extends com.ixvirio.app.feature.forum.view.widget.InputLayoutView {

    private Activity mActivity;

    public InputLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public EditText getEditText() {
        if (mActivity instanceof IWithEditView) {
            return ((IWithEditView) mActivity).getEditText();
        }
        return super.getEditText();
    }
}
