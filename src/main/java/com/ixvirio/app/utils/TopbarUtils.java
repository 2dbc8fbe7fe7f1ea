package com.ixvirio.app.utils;

import android.app.Activity;

import com.ixvirio.app.R;
import com.ixvirio.app.widget.TopBarView;

/**
 * Sets up an activity's top bar (R.id.topbar): mode 2 is the night theme, any other the day theme,
 * then the title and the left button's title.
 */
public class TopbarUtils {

    public static void setup(Activity activity, int mode, String title, int leftTitle) {
        TopBarView topBar = activity.findViewById(R.id.topbar);
        if (topBar == null) {
            return;
        }
        topBar.applyTheme(mode == 2 ? R.style.AppTheme_Night : R.style.AppTheme_Light);
        topBar.setTitle(title);
        topBar.setLeftButtonRes(R.drawable.topbar_left_btn_bg, leftTitle);
    }
}
