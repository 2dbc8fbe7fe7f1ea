/*
 * Shows a bottom sheet holding one wheel picker with OK and Cancel buttons. The constructor
 * inflates the layout and looks up the views, onCreate attaches that layout, and onStart slides it
 * up from below. Callers fill the wheel with setWheelView, then may move or read the selection and
 * may replace either button's handler. Until a handler is replaced, both buttons only dismiss the
 * sheet.
 */
package com.ixvirio.app.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.ixvirio.app.R;
import com.ixvirio.app.ui.wheelview.OnWheelScrollListener;
import com.ixvirio.app.ui.wheelview.WheelView;
import com.ixvirio.app.ui.wheelview.adapters.WheelViewAdapter;

public class WheelViewDialog extends BottomSheet {
    private LinearLayout dialogLayout;
    /**
     * Measured height from the latest onStart, used as the starting offset of the slide-in.
     */
    private int layoutHeight = 0;

    private WheelView mWheelView;
    private Button confirmButton;
    private Button cancelButton;

    public WheelViewDialog(Context context) {
        super(context);

        // Inflated with a null parent, so the root's layout_* attributes from the XML are not
        // applied here; setContentView supplies the root's layout params.
        dialogLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.common_dialog_wheelviewdialg, null);
        mWheelView = dialogLayout.findViewById(R.id.DialogWheelView);
        confirmButton = dialogLayout.findViewById(R.id.WheelViewDialogButtonOk);
        // Default handler. Any setConfirmButton overload replaces it, so a caller's listener must
        // dismiss the sheet itself if that is wanted.
        confirmButton.setOnClickListener(view -> {
                dismiss();
            });

        cancelButton = dialogLayout.findViewById(R.id.WheelViewDialogButtonCancel);
        cancelButton.setOnClickListener(view -> {
                dismiss();
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(dialogLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // measure(0, 0) passes UNSPECIFIED specs for both sides, so the height is the layout's
        // natural size even before the first layout pass.
        dialogLayout.measure(0, 0);
        layoutHeight = dialogLayout.getMeasuredHeight();
        // Slides up from its own height below the rest position to rest. For example, a 400 px
        // layout starts 400 px down and rises over 300 ms.
        ObjectAnimator.ofFloat(dialogLayout, "translationY", new float[]{layoutHeight, 0}).setDuration(300).start();
        dialogLayout.setVisibility(View.VISIBLE);
    }

    public void setWheelView(WheelViewAdapter adapter, OnWheelScrollListener scrolledListener) {
        // The adapter supplies the rows, and the wheel is set not to wrap from the last row back
        // to the first.
        mWheelView.setViewAdapter(adapter);
        mWheelView.setCyclic(false);
        // Visible rows are the wheel height in pixels divided by 50, e.g. 300 px gives 6.
        // getHeight() is 0 until the view is laid out, so the count is set after the first layout.
        if (mWheelView.getHeight() > 0) {
            mWheelView.setVisibleItems(mWheelView.getHeight() / 50);
        } else {
            mWheelView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Skips layout passes that still report zero height and waits for one that has
                    // real bounds.
                    if (bottom - top <= 0) {
                        return;
                    }
                    // Removed first so the row count is set only once, on the first layout that
                    // has height.
                    v.removeOnLayoutChangeListener(this);
                    mWheelView.setVisibleItems((bottom - top) / 50);
                    // Lays out and redraws again because the visible-row count changed after this
                    // layout pass had already run.
                    mWheelView.requestLayout();
                    mWheelView.invalidate();
                }
            });
        }
        // The listener gets scroll events. The selection is then reset to row 0, whatever index
        // was set earlier.
        mWheelView.addScrollingListener(scrolledListener);
        mWheelView.setCurrentItem(0);
    }

    public int getWheelViewCurrentItem() {
        return mWheelView.getCurrentItem();
    }

    public void setWheelViewCurrentIndex(int currentIndex) {
        mWheelView.setCurrentItem(currentIndex);
    }

    public void setConfirmButton(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setConfirmButton(int textId, View.OnClickListener listener) {
        setConfirmButton(getContext().getString(textId), listener);
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(listener);
    }

    public void setCancelButton(View.OnClickListener listener) {
        // Shows the button before binding it, so a custom cancel handler always has a visible
        // button to go with it.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(listener);
    }

    public void setCancelButton(int textId, View.OnClickListener listener) {
        setCancelButton(getContext().getString(textId), listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(listener);
        cancelButton.setVisibility(View.VISIBLE);
    }


}
