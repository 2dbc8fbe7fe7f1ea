package com.ixvirio.app.ui.wheelview.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A wheel's items as lines of text: subclasses give each item's text and may style its view. */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    /** Styles an item's view: by default a centred dark line. */
    protected void configureTextView(TextView view) {
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setLines(1);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 8);
        view.setPadding(0, padding, 0, padding);
        configureTextView(view);
        CharSequence text = getItemText(index);
        view.setText(text != null ? text : "");
        return view;
    }
}
