/*
 * Reports registration, login and payment events to UMeng analytics through MobclickAgent.onEvent.
 * Each event carries a map of string attributes: userid, plus orderid, item and amount for
 * payments.
 */
package com.dorrotro.common.util;

import android.content.Context;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMengAppTrackUtils {

    public static void register(Context context, String uid) {
        LogUtil.d("register({})", uid);
        Map<String, String> trackDataMap = new HashMap<>();
        trackDataMap.put("userid", uid);
        // The __register and __login events carry only the uid passed in by the caller.
        MobclickAgent.onEvent(context, "__register", trackDataMap);
    }

    public static void loginSuccess(Context context, String uid) {
        LogUtil.d("loginSuccess({})", uid);
        Map<String, String> trackDataMap = new HashMap<>();
        trackDataMap.put("userid", uid);
        MobclickAgent.onEvent(context, "__login", trackDataMap);
    }

    public static void paySuccess(Context context, String orederId, String product, String amount) {
        LogUtil.d("paySuccess({},{},{})", orederId, product, amount);
        // Only these three product IDs are reported; other products are logged but not sent.
        // Putting the constant first in equals keeps a null product from throwing.
        if ("xea_coin".equals(product) || "ixvirio_vip_v2".equals(product) || "ixvirio_regret".equals(product)) {
            LogUtil.d("paySuccess({},{},{}) upload", orederId, product, amount);
            Map<String, String> trackDataMap = new HashMap<>();
            // The payer's userid is read from the current account, not passed in as a parameter.
            trackDataMap.put("userid", String.valueOf(AccountManager.getAccount().getUid()));
            trackDataMap.put("orderid", orederId);
            trackDataMap.put("item", product);
            trackDataMap.put("amount", amount);
            MobclickAgent.onEvent(context, "__finish_payment", trackDataMap);
        }
    }

}
