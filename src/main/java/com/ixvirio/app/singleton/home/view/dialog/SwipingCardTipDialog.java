/*
 * Shows a tip dialog that keeps the behaviour of its icon-tip parent but supplies its own inflated
 * layout as the content view. The nested Builder's show() builds the dialog from the builder's own
 * settings, displays it through VdsAgent and returns the shown instance.
 */
package com.ixvirio.app.singleton.home.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.ui.dialog.TipWithIconDialog;

public class SwipingCardTipDialog extends TipWithIconDialog {
    public SwipingCardTipDialog(Builder builder) {
        super(builder);
    }

    @Override
    protected View getContentView() {
        return LayoutInflater
                .from(getContext())
                .inflate(R.layout.dialog_like_tip, null, false);
    }

    public static class Builder extends TipWithIconDialog.Builder {

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public SwipingCardTipDialog show() {
            SwipingCardTipDialog dialog = new SwipingCardTipDialog(this);
            // Displayed through the VdsAgent wrapper instead of calling show() directly, the same
            // way the other dialogs here are shown.
            VdsAgent.showDialog(dialog);
            return dialog;
        }
    }
}
