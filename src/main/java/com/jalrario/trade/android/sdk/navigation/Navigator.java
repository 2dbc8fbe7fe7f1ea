/*
 * Starts the React page activity. A page description is packed into an intent under the "params"
 * extra, and the intent overload then sets the target class and a launch flag before starting it.
 * Null input, or a platform below Jelly Bean, is only logged and nothing starts.
 */
package com.jalrario.trade.android.sdk.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jalrario.trade.android.sdk.TradeReactActivity;
import com.jalrario.trade.android.sdk.navigation.entity.ReactPageEntity;
import com.ixvirio.app.utils.log.LogUtil;

public final class Navigator {

    public static void navigateToReactPage(Context context, Intent intent) {
        if (context == null || intent == null) {
            LogUtil.e("context = {} intent = {}", context, intent);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity. Note that setFlags replaces any flags the caller already
            // put on the intent.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setClass(context, TradeReactActivity.class);
            context.startActivity(intent);
        } else {
            LogUtil.e("系统版本太低 context = {} intent = {}", context, intent);
        }
    }

    /**
     * 跳转RN页面
     */
    public static void navigateToReactPage(Context context, ReactPageEntity entity) {
        Intent intent = new Intent();
        // The entity is stored under the key "params", which the receiving page has to read back
        // with that same key.
        intent.putExtra("params", entity);
        Navigator.navigateToReactPage(context, intent);
    }

}
