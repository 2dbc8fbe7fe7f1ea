/*
 * Handles a notification broadcast whose "station" extra names a screen to open. Unless that
 * screen is the home activity or a HomeActivity already exists, it first starts home with
 * CLEAR_TOP, then starts the station itself.
 */
package com.ixvirio.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.app.classes.common.AppManager;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.BaseStation;
import com.ixvirio.router.Router;

public class NotificationCenterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra leaves station null. The resulting NullPointerException is caught and
        // printed, so nothing is started.
        try {
            BaseStation station = intent.getParcelableExtra("station");
            AppManager appManager = AppManager.getInstance();
            if (!com.dorrotro.common.router.Router.Home.ACTIVITY_HOME.equals(station.getActivityClassName()) && (!appManager.existsActivity(HomeActivity.class))) {
                Router.Home.createHomeStation().addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(context);
                LogUtil.d("NotificationCenterReceiver start home");
            }
            LogUtil.d("NotificationCenterReceiver station={} path={}", station, station.getPath());
            station.start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
