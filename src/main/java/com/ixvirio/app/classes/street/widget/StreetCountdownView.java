package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.common.tools.TimeTools;

import java.util.Locale;

/**
 * A description and the time left until a deadline (seconds), as "hh:mm:ss".
 */
public class StreetCountdownView extends LinearLayout {

    /** Hears that the time ran out. */
    public interface onCloseTimeListener {
        void onCloseTime();
    }

    private final TextView descriptionText;
    private final TextView timeText;
    private long deadline;

    public StreetCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        descriptionText = new TextView(context);
        timeText = new TextView(context);
        addView(descriptionText);
        addView(timeText);
    }

    public void setDescription(String description) {
        descriptionText.setText(description);
    }

    public void setDescriptionColor(int color) {
        descriptionText.setTextColor(color);
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
        long left = Math.max(0, deadline - TimeTools.getAdjustCurrentSeconds());
        timeText.setText(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
    }
}
