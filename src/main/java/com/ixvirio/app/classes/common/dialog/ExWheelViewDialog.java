/*
 * Shows a bottom picker dialog that holds a WheelView with confirm and cancel buttons. By default
 * both buttons, and a click on the root layout, dismiss the dialog. The setConfirmButton and
 * setCancelButton methods replace these listeners, so a replacement listener must dismiss the
 * dialog itself if it should close. On start, the panel is measured and slid up from its own
 * height to its resting place. Every dismissal runs super.dismiss first and then the optional
 * close listener.
 */
package com.ixvirio.app.classes.common.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.wheelview.OnWheelScrollListener;
import com.ixvirio.app.ui.wheelview.WheelView;
import com.ixvirio.app.ui.wheelview.adapters.WheelViewAdapter;

public class ExWheelViewDialog extends BaseDialog {
    private LinearLayout dialogLayout;
    RelativeLayout mainLayout;
    WheelView mWheelView;
    private int layoutHeight = 0;
    Button confirmButton;
    Button cancelButton;

    /**
     * The three shadow colours share one RGB value, and their alpha steps down from opaque to
     * fully transparent.
     */
    private int[] SHADOWS_COLORS = new int[]{0xFFD2D5DA, 0xCFD2D5DA, 0x00D2D5DA};
    private onCloseListener onCloseListener = null;

    public ExWheelViewDialog(Context context) {
        super(context, R.style.CommonDialog);
        initView();
    }

    private void initView() {
        mainLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.common_dialog_ex_wheelviewdialog, null);

        // These lookups run against the freshly inflated layout, before it is set as content in
        // onCreate.
        dialogLayout = mainLayout.findViewById(R.id.CommonDialogLayout);
        mWheelView = mainLayout.findViewById(R.id.DialogWheelView);
        confirmButton = mainLayout.findViewById(R.id.WheelViewDialogButtonOk);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExWheelViewDialog.this.dismiss();
            }
        });


        cancelButton = mainLayout.findViewById(R.id.WheelViewDialogButtonCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExWheelViewDialog.this.dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(mainLayout);
        // A click that reaches the root layout, rather than being handled by a child, dismisses
        // the dialog.
        mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ExWheelViewDialog.this.dismiss();
            }
        });


    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is dismissed, for every dismiss call, whichever button or path
        // triggered it.
        if (onCloseListener != null) {
            onCloseListener.close();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // measure(0, 0) passes an UNSPECIFIED spec, so the measured height is the panel's own
        // desired height.
        dialogLayout.measure(0, 0);
        layoutHeight = dialogLayout.getMeasuredHeight();
        // Animates translationY from the panel's height to 0 over 300 ms. A 600 px panel therefore
        // starts 600 px below its place and rises into view.
        ObjectAnimator.ofFloat(dialogLayout, "translationY", layoutHeight, 0).setDuration(300).start();
        dialogLayout.setVisibility(View.VISIBLE);


    }


    ///////////////////////////////////////////////////////////////////////////
    //                 滚动选择控件
    ///////////////////////////////////////////////////////////////////////////


    /**
     * 设置滚动选择控件
     */
    public void setWheelView(WheelViewAdapter adapter, OnWheelScrollListener listener) {
        mWheelView.setViewAdapter(adapter);
        mWheelView.setCyclic(false);
        // The number of visible items is the wheel's current height in pixels divided by 50. For
        // example, 250 px gives 5 items.
        mWheelView.setVisibleItems(mWheelView.getHeight() / 50);
        // Adds the listener rather than replacing earlier ones, so calling this method repeatedly
        // accumulates listeners.
        mWheelView.addScrollingListener(listener);
        mWheelView.setCurrentItem(0);
        mWheelView.setWheelValResourceId(R.drawable.wheel_val_street);
        mWheelView.setWheelBgResourceId(R.drawable.wheel_bg_street);
        mWheelView.setShadowsColors(SHADOWS_COLORS);
        mWheelView.setShadowCount((float) 3.5);
    }

    public int getWheelViewCurrentItem() {
        return mWheelView.getCurrentItem();
    }

    public void setConfirmButton(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    public void setConfirmButton(int resId, View.OnClickListener listener) {
        String text = getContext().getString(resId);
        setConfirmButton(text, listener);
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(listener);
    }

    public void setCancelButton(View.OnClickListener listener) {
        // Also sets the cancel button visible, so supplying a listener always shows it.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(listener);
    }

    public void setCancelButton(int resId, View.OnClickListener listener) {
        String text = getContext().getString(resId);
        setCancelButton(text, listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(listener);
        cancelButton.setVisibility(View.VISIBLE);
    }

    /*
     * 为消失事件设置监听器
     */
    public void setOnCloseLinstener(onCloseListener listener) {
        onCloseListener = listener;
    }

    /*
     * 监听器接口
     */
    public interface onCloseListener {
        void close();
    }
}
