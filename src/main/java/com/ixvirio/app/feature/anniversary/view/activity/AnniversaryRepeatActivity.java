package com.ixvirio.app.feature.anniversary.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckedTextView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.anniversary.R;

/**
 * How often an anniversary repeats: none (0), weekly (1), monthly (2) or yearly (3). The one the
 * station brings is checked; the one picked goes back under "repeat".
 */
public class AnniversaryRepeatActivity extends LoveTitleBarActivity {
    private static final int[] REPEAT_VIEW_IDS = {R.id.tv_repeat_none, R.id.tv_repeat_week,
            R.id.tv_repeat_month, R.id.tv_repeat_year};

    @Override
    protected int getContentLayout() {
        return R.layout.activity_anniversary_repeat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topBarLayout.setTitle(R.string.anniversary_repeat_title);
        int repeat = Router.Anniversary.getAnniversaryRepeatStation(getIntent()).getRepeat();
        for (int i = 0; i < REPEAT_VIEW_IDS.length; i++) {
            final int picked = i;
            CheckedTextView view = findViewById(REPEAT_VIEW_IDS[i]);
            view.setChecked(i == repeat);
            view.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().putExtra("repeat", picked));
                back();
            });
        }
    }
}
