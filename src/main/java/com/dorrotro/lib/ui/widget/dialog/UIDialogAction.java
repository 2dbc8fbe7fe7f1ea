package com.dorrotro.lib.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One action of a dialog or action sheet: its text, its kind (shown in red when negative) and what a
 * tap on it does.
 */
public class UIDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    private final CharSequence text;
    private final int prop;
    private final ActionListener listener;

    /** Told of a tap on the action, with the dialog and the action's index in it. */
    public interface ActionListener {
        void onClick(Dialog dialog, int index);
    }

    public UIDialogAction(Context context, int textRes, int prop, ActionListener listener) {
        this(context, context.getString(textRes), prop, listener);
    }

    public UIDialogAction(Context context, CharSequence text, int prop, ActionListener listener) {
        this.text = text;
        this.prop = prop;
        this.listener = listener;
    }

    /** The action's button in the dialog. */
    TextView buildView(final Dialog dialog, final int index) {
        Context context = dialog.getContext();
        TextView view = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(prop >= ACTION_PROP_NEGATIVE ? Color.rgb(0xE5, 0x39, 0x35)
                : prop == ACTION_PROP_NEUTRAL ? Color.DKGRAY : Color.rgb(0x1E, 0x88, 0xE5));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, index);
            }
        });
        return view;
    }
}
