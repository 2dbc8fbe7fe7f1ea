package com.ixvirio.app.ui.component.view.Inputlayoutview;

import android.widget.EditText;

/**
 * A screen that has the text field which an input panel writes into.
 */
public interface IWithEditView {

    EditText getEditText();
}
