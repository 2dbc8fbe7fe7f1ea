/*
 * Full-screen popup whose only behavior is inflating the dialog_empty_mask layout; it has no
 * fields, listeners or data.
 */
package com.ixvirio.app.presentation.home.playpark.dialog;

import android.content.Context;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.ixvirio.app.R;

/**
 * 空遮罩dialog
 */
public class EmptyMaskDialog extends FullScreenPopupView {
    public EmptyMaskDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_empty_mask;
    }
}
