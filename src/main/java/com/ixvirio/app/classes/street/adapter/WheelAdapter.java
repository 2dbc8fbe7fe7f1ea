/*
 * Shows the names of an array of delivery companies as wheel-picker entries, each styled as a
 * single centred line of text.
 */
package com.ixvirio.app.classes.street.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ixvirio.app.classes.street.model.DeliveryCompany;
import com.ixvirio.app.ui.wheelview.adapters.AbstractWheelTextAdapter;

public class WheelAdapter extends AbstractWheelTextAdapter {

    private DeliveryCompany[] strs;

    public WheelAdapter(Context context, DeliveryCompany[] strs) {
        super(context);
        this.strs = strs;
    }


    @Override
    protected CharSequence getItemText(int index) {
        // An index outside the array gives null rather than throwing.
        if (index >= 0 && index < getItemsCount()) {
            return strs[index].getName();
        }
        return null;
    }

    @Override
    protected void configureTextView(TextView view) {
        // The 0xFF prefix makes the colour fully opaque. The single-argument setTextSize uses sp
        // units, while the padding values are in pixels.
        view.setTextColor(0xFF2A2B2C);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(20);
        view.setLines(1);
        view.setPadding(0,15,0,15);
    }

    @Override
    public int getItemsCount() {
        return strs.length;
    }
}
