/*
 * Shows the friend layout under a bold black title. On every resume, it attaches the party
 * floating view to this activity and shows it only while PartyRoomService is running.
 */
package com.ixvirio.app.social.view.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrotro.lib.utils.ServiceUtils;
import com.party.floatingview.PartyFloatingManager;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;

public class MyFriendActivity extends LoveTitleBarActivity {


    @Override
    protected int getContentLayout() {
        return R.layout.social_activity_my_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //派对房服务运行时显示悬浮窗，否则隐藏
        PartyFloatingUtils.addFloatingView(false);
        // addFloatingView runs before attach, so a floating view exists when the manager binds to
        // this activity. This runs on every resume, not just on create.
        PartyFloatingManager.get().attach(this);
        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
            PartyFloatingUtils.showFloatingView();
        } else {
            PartyFloatingUtils.hideFloatingView();
        }
    }

    /**
     * Runs the base title-bar setup first, then restyles the TextView that setTitle returns.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TextView tvTitle = topBarLayout.setTitle("我的好友");
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
