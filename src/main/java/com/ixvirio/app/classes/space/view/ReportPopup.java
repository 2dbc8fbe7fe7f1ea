package com.ixvirio.app.classes.space.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;

import com.ixvirio.app.R;

/**
 * The reasons to report a space, over the screen: the one tapped is told to the listener.
 */
public class ReportPopup extends LinearLayout {

    /**
     * Told the reason chosen (its text) and its place in the list.
     */
    public interface OnReportListener {
        void onReportConfirmed(String reason, int id);
    }

    private static final String TAG = "ReportPopup";

    private ReportPopup(final Activity activity, final OnReportListener listener) {
        super(activity);
        setTag(TAG);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        setBackgroundColor(0x99000000);
        setOnClickListener(v -> close());
        String[] reasons = activity.getResources().getStringArray(R.array.space_report_reasons);
        for (int i = 0; i < reasons.length; i++) {
            final int id = i;
            final String reason = reasons[i];
            Button button = new Button(activity);
            button.setText(reason);
            button.setOnClickListener(v -> {
                close();
                listener.onReportConfirmed(reason, id);
            });
            addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public static void show(Activity activity, OnReportListener listener) {
        if (find(activity) == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(new ReportPopup(activity, listener),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static ReportPopup find(Activity activity) {
        return (ReportPopup) activity.findViewById(android.R.id.content).findViewWithTag(TAG);
    }

    public static boolean isShowing(Activity activity) {
        return find(activity) != null;
    }

    public static void dismiss(FragmentActivity activity) {
        ReportPopup popup = find(activity);
        if (popup != null) {
            popup.close();
        }
    }

    public void close() {
        ((ViewGroup) getParent()).removeView(this);
    }
}
