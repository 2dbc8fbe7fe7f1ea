/*
 * A bottom dialog with a numeric wheel for heights from 140 to 250. The wheel index and the height
 * differ by a fixed offset of 140, which setCurrentHeight and currentHeight convert in each
 * direction. Done notifies the listener with no arguments, so the value is read back through
 * currentHeight, and both buttons dismiss the dialog.
 */
package com.ixvirio.app.singleton.home.view.widget;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.ui.dialog.BottomDialog;
import com.ixvirio.app.ui.wheelview.WheelView;
import com.ixvirio.app.ui.wheelview.adapters.NumericWheelAdapter;

public class SelectHeightDialog extends BottomDialog {

    private WheelView mWvHeight;
    private OnSelectedHeightListener mListener;

    public SelectHeightDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_setting_height);
        initWheelView();
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.setHeight();
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancel leaves the wheel where it is, so currentHeight still returns the scrolled
                // value.
                dismiss();
            }
        });
    }

    private void initWheelView() {
        mWvHeight = findViewById(R.id.wv_height);
        mWvHeight.setViewAdapter(new NumericWheelAdapter(getContext(), 140, 250));
        // The default is index 25, which currentHeight reports as 165.
        mWvHeight.setCurrentItem(25);
        mWvHeight.setTextColor(getContext().getResources().getColor(R.color.et_text_color));
        mWvHeight.setTextSize(23);
        mWvHeight.setVisibleItems(7);
    }

    public void setCurrentHeight(int currentHeight) {
        // Converts a height to a wheel index, so 170 becomes item 30. A height below 140 gives a
        // negative index, which is passed to WheelView as it is.
        mWvHeight.setCurrentItem(currentHeight - 140);
    }

    public int currentHeight() {
        // The inverse of setCurrentHeight, so item 30 returns 170.
        return mWvHeight.getCurrentItem() + 140;
    }

    public void setListener(OnSelectedHeightListener listener) {
        mListener = listener;
    }

    public interface OnSelectedHeightListener {
        void setHeight();
    }
}
