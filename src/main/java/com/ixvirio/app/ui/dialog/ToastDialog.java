/*
 * Shows a hint dialog in the common dialog style with the toast layout, fading its whole content
 * in from transparent to opaque over 100 ms when the dialog is created.
 */
package com.ixvirio.app.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;

import com.ixvirio.app.R;

@SuppressWarnings({"SpellCheckingInspection", "WeakerAccess"})
public class ToastDialog extends HintDialog {

    public ToastDialog(Context context) {
        super(context, R.style.CommonDialog);
        // The layout is inflated in the constructor, before onCreate, so the hint text view can be
        // reached as soon as the dialog is built.
        mainLayout = getLayoutInflater().inflate(R.layout.common_dialog_toast_dialog, null);
        hintText = mainLayout.findViewById(R.id.HintDialogText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(mainLayout);
        ObjectAnimator oa = ObjectAnimator.ofFloat(mainLayout,"alpha", 0f,1f);
        oa.setDuration(100);
        oa.start();
    }

}
