package com.ixvirio.app.classes.guide;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.prefs.UserPrefs;

/**
 * The guides that a screen shows over itself the first time: one tap closes them for good.
 */
public class GuideManager {

    public static void showSpaceGuide(Activity activity, RelativeLayout root) {
        if (root == null || UserPrefs.getBoolean("space_guide_shown", false)) {
            return;
        }
        final TextView guide = new TextView(activity);
        guide.setText(R.string.space_guide);
        guide.setTextColor(0xFFFFFFFF);
        guide.setBackgroundColor(0xCC000000);
        guide.setGravity(Gravity.CENTER);
        guide.setOnClickListener(v -> {
            UserPrefs.setBoolean("space_guide_shown", true);
            root.removeView(guide);
        });
        root.addView(guide, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
