/*
 * Shows the party home screen; on creation it only inflates the activity_home_party layout on top
 * of the LoveBaseActivity setup.
 */
package com.ixvirio.app.presentation.home.party.activity;

import android.os.Bundle;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;

/**
 * Description: 组队首页
 */
public class HomePartyActivity extends LoveBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_party);
    }
}
