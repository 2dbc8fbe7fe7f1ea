package com.dorrotro.feature.account.view.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that lists earlier sign-ins; RegisterFragment keeps a field for it but never opens
 * one.
 */
public class HistoryLoginDialog extends Dialog {

    public HistoryLoginDialog(Context context) {
        super(context);
    }
}
