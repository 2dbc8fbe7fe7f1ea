package com.ixvirio.app.ui.component.view.textview;

import android.view.View;

/**
 * Told of a tap on one of a text's clickable parts, with what that part stands for.
 */
public interface MultiActionTextViewClickListener {

    void onTextClick(View view, InputObject inputObject);
}
