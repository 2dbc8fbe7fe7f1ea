package com.ixvirio.app.feature.mobilepay.view.viewholder;

import android.view.MotionEvent;
import android.view.View;

import com.ixvirio.app.feature.mobilepay.R;

/**
 * Shows an option with a price as picked while it is pressed; the tap itself goes on to the
 * option's click listener.
 */
public class OptionsItemTouchListener implements View.OnTouchListener {

    private final OptionsViewHolder holder;

    public OptionsItemTouchListener(OptionsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (holder.hasValue) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                holder.mOption.setTextColor(v.getResources().getColor(R.color.recharge_options_selected));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                holder.mOption.setTextColor(v.getResources().getColor(R.color.recharge_black));
            }
        }
        return false;
    }
}
