package com.ixvirio.app.classes.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.classes.common.dialog.BaseDialog;

/**
 * A message with an optional title and up to two buttons. Each button runs its listener; the
 * listener decides whether the dialog closes.
 */
public class CommonDialog extends BaseDialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setTextSize(16);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(negativeButton, half);
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(half));
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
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

    public void setMessage(int messageId) {
        messageView.setText(messageId);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        setPositiveButton(getContext().getString(textId), listener);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(int textId, View.OnClickListener listener) {
        negativeButton.setText(textId);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
    }
}
