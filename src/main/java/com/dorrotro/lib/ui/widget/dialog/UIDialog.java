package com.dorrotro.lib.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialog: a borderless window without a title bar, centred, on a dimmed screen.
 * {@link MessageDialogBuilder} makes one with a title, a message and a row of actions.
 */
public class UIDialog extends Dialog {

    public UIDialog(Context context) {
        super(context);
        init();
    }

    public UIDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** A dialog of a title, a message and actions, each action a button along the bottom. */
    public static class MessageDialogBuilder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private final List<UIDialogAction> actions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setTitle(int titleRes) {
            return setTitle(context.getString(titleRes));
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setMessage(int messageRes) {
            return setMessage(context.getString(messageRes));
        }

        public MessageDialogBuilder addAction(int textRes, UIDialogAction.ActionListener listener) {
            actions.add(new UIDialogAction(context, textRes, UIDialogAction.ACTION_PROP_POSITIVE, listener));
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, UIDialogAction.ActionListener listener) {
            actions.add(new UIDialogAction(context, text, UIDialogAction.ACTION_PROP_POSITIVE, listener));
            return this;
        }

        public UIDialog create() {
            UIDialog dialog = new UIDialog(context);
            int pad = dp(20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, dp(8));
            root.setMinimumWidth(dp(280));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(10));
            root.setBackground(background);
            if (title != null) {
                TextView titleView = text(title, 18, Color.BLACK);
                titleView.setGravity(Gravity.CENTER);
                root.addView(titleView);
            }
            if (message != null) {
                TextView messageView = text(message, 15, Color.DKGRAY);
                messageView.setPadding(0, dp(10), 0, dp(10));
                root.addView(messageView);
            }
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                bar.addView(actions.get(i).buildView(dialog, i));
            }
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            return dialog;
        }

        public UIDialog show() {
            UIDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private TextView text(CharSequence text, int sp, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            return view;
        }

        private int dp(int dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
