/*
 * Shows a two-entry menu inflated from a layout resource and reports which entry was tapped to one
 * registered listener. The constructor inflates the layout into this view, looks up both TextViews
 * and attaches a single shared click handler. The handler tells the entries apart by comparing the
 * clicked view against the stored references.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;

public class StreetOrderMenu extends RelativeLayout {
    private TextView mTaobaoOrder;
    private TextView mIxvirioOrder;
    private OnManuClickListener mListener;

    public StreetOrderMenu(Context context) {
        this(context, null);
    }

    public StreetOrderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.street_order_menu_layout, this);
        initView();
        bindListener();
    }

    private void initView() {
        mTaobaoOrder = findViewById(R.id.taobao_order);
        mIxvirioOrder = findViewById(R.id.ixvirio_order);
    }

    private void bindListener() {
        OnClickListener clickListener = new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The tap is passed to VdsAgent before the listener check, so this call happens
                // even when no listener is registered.
                VdsAgent.onClick(this, v);
                // With no listener set, taps are dropped silently rather than queued.
                if(mListener != null) {
                    if(v == mTaobaoOrder) {
                        // The taobao entry reports 0 and the ixvirio entry reports 1.
                        mListener.onManuClick(v, 0);
                    } else if(v == mIxvirioOrder) {
                        mListener.onManuClick(v, 1);
                    }
                }
            }
        };

        // Both lookups must find their ids in the inflated layout; if either is missing,
        // findViewById gives null and this binding throws.
        mTaobaoOrder.setOnClickListener(clickListener);
        mIxvirioOrder.setOnClickListener(clickListener);
    }

    /**
     * Replaces any earlier listener; passing null stops reporting.
     */
    public void setOnManuClckListener(OnManuClickListener l) {
        mListener = l;
    }


    public interface OnManuClickListener {
        /**
         * which is 0 or 1, chosen by which entry's view was clicked.
         */
        void onManuClick(View view, int which);
    }
}
