package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small popup of text actions shown next to the view that opened it. A tap on an action closes
 * the popup and reports the action and its position.
 */
public class CustomPopupWindowView extends PopupWindow {

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    /**
     * One action of the popup: its title.
     */
    public static class ActionItem {
        public final CharSequence title;

        public ActionItem(Context context, CharSequence title) {
            this.title = title;
        }
    }

    private final Context context;
    private final LinearLayout list;
    private final List<ActionItem> actions = new ArrayList<>();
    private OnItemOnClickListener itemOnClickListener;

    public CustomPopupWindowView(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addAction(final ActionItem action) {
        final int position = actions.size();
        actions.add(action);
        TextView item = new TextView(context);
        item.setText(action.title);
        item.setTextColor(Color.BLACK);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        item.setPadding(2 * pad, pad, 2 * pad, pad);
        item.setOnClickListener(v -> {
            dismiss();
            if (itemOnClickListener != null) {
                itemOnClickListener.onItemClick(action, position);
            }
        });
        list.addView(item);
    }

    public void setItemOnClickListener(OnItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Shows the popup under anchor, or over it when isOffset.
     */
    public void show(View anchor, boolean isOffset) {
        if (isOffset) {
            list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            showAsDropDown(anchor, 0, -anchor.getHeight() - list.getMeasuredHeight(), Gravity.END);
        } else {
            showAsDropDown(anchor, 0, 0, Gravity.END);
        }
    }
}
