package com.ixvirio.app.presentation.million.view.activity;

import android.os.Bundle;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.million.view.fragment.MillionMainFragment;

/**
 * The million answer's main screen (routes ixvirio.millionCoupleMain, ixvirio.millcp,
 * ixvirio.MillionCouple; the "me" tab's service entry): it hosts MillionMainFragment.
 */
public class MillionMainActivity extends LoveTitleBarActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_million_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_million_main, new MillionMainFragment())
                    .commit();
        }
    }
}
