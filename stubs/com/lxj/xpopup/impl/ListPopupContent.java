package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** The column of choices of XPopup's list popups: a tap tells the listener and closes the popup. */
final class ListPopupContent {
    private ListPopupContent() {
    }

    static View make(final BasePopupView popup, Context context, CharSequence title, final String[] data,
                     final OnSelectListener listener) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        if (title != null) {
            TextView head = new TextView(context);
            head.setText(title);
            head.setTextColor(0xFF888888);
            head.setPadding(pad, pad, pad, pad);
            box.addView(head);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextColor(0xFF222222);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
                popup.dismiss();
            });
            box.addView(item);
        }
        return box;
    }
}
