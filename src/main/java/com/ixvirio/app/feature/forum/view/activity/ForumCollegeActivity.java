/*
 * Title-bar screen that shows the activity_forum_college layout and, on each resume, shows the
 * floating player window again when audio is paused or playing from a URL that starts with "http".
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.os.Bundle;

import com.lzx.starrysky.StarrySky;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.forum.R;

public class ForumCollegeActivity extends LoveTitleBarActivity {
    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_college;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the player queries or the floating view is caught and printed so
        // onResume still completes; a null playing URL would throw a NullPointerException at
        // startsWith and land here.
        try {
            //显示悬浮窗
            if (StarrySky.with().isPaused() || StarrySky.with().isPlaying()) {
                // A URL with any other prefix fails this test, so the floating window is not shown
                // for it.
                if (StarrySky.with().getNowPlayingSongUrl().startsWith("http")) {
                    FloatingView.get().show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
