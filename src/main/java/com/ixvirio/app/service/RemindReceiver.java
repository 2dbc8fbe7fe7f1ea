package com.ixvirio.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrotro.common.tools.NotificationTools;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.AlarmUtils;

/**
 * Turns the reminders that {@link AlarmUtils} sets into notifications: the unfinished sign-up's
 * (tapping it opens the screen that the alarm carries) and a subscribed street product's sale
 * (tapping it opens the product).
 */
public class RemindReceiver extends BroadcastReceiver {

    private static final String STREET_PRODUCT_DETAIL =
            "com.ixvirio.app.classes.street.StreetProductDetailActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (AlarmUtils.REGISTER_ACTION.equals(action)) {
            Intent goIntent = intent.getParcelableExtra(AlarmUtils.GO_INTENT);
            if (goIntent == null) {
                return;
            }
            goIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationTools.notify(context.getString(R.string.app_name),
                    context.getString(R.string.remind_register_content), 1,
                    Integer.valueOf(context.getString(R.string.ixvirio_register)), goIntent);
        } else if (AlarmUtils.STREET_ACTION.equals(action)) {
            int productId = intent.getIntExtra("product_id", 0);
            Intent detail = new Intent();
            detail.setClassName(context, STREET_PRODUCT_DETAIL);
            detail.putExtra("product_id", productId);
            detail.putExtra("rush_id", intent.getIntExtra("rush_id", 0));
            detail.putExtra("from", intent.getStringExtra("from"));
            detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationTools.notify(context.getString(R.string.app_name),
                    context.getString(R.string.remind_street_content), 1, productId, detail);
        }
    }
}
