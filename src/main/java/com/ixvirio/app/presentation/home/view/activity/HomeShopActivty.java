/*
 * Shows the shop screen by setting its layout after the base activity's onCreate, with no further
 * behavior.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.os.Bundle;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;

public class HomeShopActivty extends LoveBaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_shop);
    }
}
