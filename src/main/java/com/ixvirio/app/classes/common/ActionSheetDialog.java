package com.ixvirio.app.classes.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.classes.common.dialog.BaseDialog;

/**
 * A sheet of actions at the bottom of the screen, with a cancel row. An item's style is 1 for a
 * plain action and 2 for a destructive one (red). Picking an item closes the sheet and runs it.
 */
public class ActionSheetDialog extends BaseDialog {

    public static final int STYLE_NORMAL = 1;
    public static final int STYLE_WARNING = 2;

    private final LinearLayout itemsLayout;
    private final TextView titleView;

    public ActionSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = createRow(context, Color.GRAY);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemsLayout);
        TextView cancel = createRow(context, Color.BLACK);
        cancel.setText(com.ixvirio.app.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView createRow(Context context, int color) {
        TextView row = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(16);
        row.setTextColor(color);
        return row;
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void addItem(int textId, int style, View.OnClickListener listener) {
        addTextItem(getContext().getString(textId), style, listener);
    }

    public void addTextItem(CharSequence text, int style, final View.OnClickListener listener) {
        TextView row = createRow(getContext(), style == STYLE_WARNING ? Color.RED : Color.BLACK);
        row.setText(text);
        row.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        itemsLayout.addView(row);
    }
}
