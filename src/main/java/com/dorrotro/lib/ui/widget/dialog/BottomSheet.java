package com.dorrotro.lib.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog along the bottom of the screen, the screen's full width. {@link BottomSheetBuilder} makes
 * one of a layout; {@link BottomActionSheetBuilder} one of a title and a list of actions.
 */
public class BottomSheet extends Dialog {

    private View contentView;

    public BottomSheet(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(View.inflate(getContext(), layoutResID, null));
    }

    /** The view the sheet shows. */
    public View getContentView() {
        return contentView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** Told of a tap on an action of the sheet, with its index. */
    public interface OnSheetItemClickListener {
        void onClick(BottomSheet dialog, int index);
    }

    /**
     * Builds a sheet of a layout; a subclass may build its own views in {@link #buildViews()}.
     */
    @SuppressWarnings("unchecked")
    public static class BottomSheetBuilder<T extends BottomSheetBuilder> {
        protected Context mContext;
        protected BottomSheet mDialog;
        private int contentLayout;
        private DialogInterface.OnDismissListener dismissListener;

        public BottomSheetBuilder(Context context) {
            mContext = context;
        }

        public T setContentView(int layoutRes) {
            contentLayout = layoutRes;
            return (T) this;
        }

        /** The sheet's view: by default the layout given to setContentView. */
        protected View buildViews() {
            return View.inflate(mContext, contentLayout, null);
        }

        public T setOnBottomDialogDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return (T) this;
        }

        public BottomSheet build() {
            mDialog = new BottomSheet(mContext);
            mDialog.setContentView(buildViews());
            mDialog.setOnDismissListener(dismissListener);
            return mDialog;
        }
    }

    /** Builds a sheet of an optional title over a list of actions. */
    public static class BottomActionSheetBuilder extends BottomSheetBuilder<BottomActionSheetBuilder> {
        private CharSequence title;
        private final List<UIDialogAction> actions = new ArrayList<>();
        private OnSheetItemClickListener cancelListener;

        public BottomActionSheetBuilder(Context context) {
            super(context);
        }

        public BottomActionSheetBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public BottomActionSheetBuilder setTitle(int titleRes) {
            return setTitle(mContext.getString(titleRes));
        }

        public BottomActionSheetBuilder addAction(int textRes, OnSheetItemClickListener listener) {
            return addAction(mContext.getString(textRes), UIDialogAction.ACTION_PROP_POSITIVE, listener);
        }

        public BottomActionSheetBuilder addAction(CharSequence text, OnSheetItemClickListener listener) {
            return addAction(text, UIDialogAction.ACTION_PROP_POSITIVE, listener);
        }

        /** An action of a kind: negative ones (2 and up) are shown in red. */
        public BottomActionSheetBuilder addAction(CharSequence text, int prop, OnSheetItemClickListener listener) {
            actions.add(new UIDialogAction(mContext, text, prop,
                    (dialog, index) -> listener.onClick((BottomSheet) dialog, index)));
            return this;
        }

        /** A cancel row under the actions; the listener also hears the sheet cancelled by back or outside. */
        public BottomActionSheetBuilder setCancelListener(OnSheetItemClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public BottomActionSheetBuilder addAction(UIDialogAction action) {
            actions.add(action);
            return this;
        }

        @Override
        protected View buildViews() {
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            if (title != null) {
                TextView titleView = new TextView(mContext);
                int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                titleView.setPadding(pad, pad, pad, pad);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleView.setTextColor(Color.GRAY);
                titleView.setText(title);
                list.addView(titleView);
            }
            for (int i = 0; i < actions.size(); i++) {
                list.addView(actions.get(i).buildView(mDialog, i),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (cancelListener != null) {
                int index = actions.size();
                list.addView(new UIDialogAction(mContext, mContext.getString(com.ixvirio.app.R.string.cancel),
                                UIDialogAction.ACTION_PROP_POSITIVE, (dialog, i) -> cancelListener.onClick(mDialog, index))
                                .buildView(mDialog, index),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mDialog.setOnCancelListener(dialog -> cancelListener.onClick(mDialog, index));
            }
            return list;
        }
    }
}
