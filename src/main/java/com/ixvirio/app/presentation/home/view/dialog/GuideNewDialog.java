package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;

/**
 * The guide shown the first time the chat opens: the guide pages of GuideDialog.
 */
public class GuideNewDialog extends GuideDialog {

    public GuideNewDialog(Context context) {
        super(context);
    }
}
