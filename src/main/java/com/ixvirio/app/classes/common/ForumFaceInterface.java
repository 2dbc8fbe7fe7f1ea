package com.ixvirio.app.classes.common;

import android.widget.EditText;

/**
 * A face panel that types into an edit text: it gives the field the chosen faces go into.
 */
public interface ForumFaceInterface {
    EditText getEditText();
}
