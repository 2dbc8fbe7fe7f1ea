package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.forum.R;

/**
 * The love-show page that the "ixvirio.loveshow" route opens: its layout holds ShowLoveFragment.
 */
public class ShowLoveActivity extends LoveTitleBarActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_show_love;
    }
}
