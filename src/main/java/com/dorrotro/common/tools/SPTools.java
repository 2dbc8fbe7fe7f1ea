/*
 * Hands out shared SPUtils stores: one app-wide store named after the app scheme, and two
 * per-account stores that are reopened whenever the logged-in uid changes. Each store is created
 * lazily with double-checked locking on the class.
 */
package com.dorrotro.common.tools;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.utils.SPUtils;

public final class SPTools {
    private static SPUtils appSP;
    private static volatile SPUtils userSP;
    private static volatile SPUtils jsSP;
    /**
     * -1 until a per-user store has been opened. The field is used by getUserSP.
     */
    private static volatile int uid = -1;
    /**
     * -1 until a js store has been opened. The field is used by getJsSP.
     */
    private static volatile int jsUid = -1;

    private SPTools() {

    }

    public static SPUtils getAppSP() {
        if (appSP == null) {
            synchronized (SPTools.class) {
                if (appSP == null) {
                    appSP = SPUtils.getInstance(AppTools.getAppScheme());
                }
            }
        }
        return appSP;
    }

    /**
     * Returns the store named "user_" plus the current uid, e.g. uid 42 gives "user_42". When the
     * account's uid differs from the cached one, the store is reopened under the class lock. The
     * uid is checked again inside the lock so that only one thread switches the store.
     */
    public static SPUtils getUserSP() {
        if (userSP == null) {
            synchronized (SPTools.class) {
                if (userSP == null) {
                    uid = AccountManager.getAccount().getUid();
                    userSP = SPUtils.getInstance("user_" + uid);

                }
            }
        } else if (uid != AccountManager.getAccount().getUid()) {
            synchronized (SPTools.class) {
                if (uid != AccountManager.getAccount().getUid()) {
                    int newUid = AccountManager.getAccount().getUid();
                    userSP = SPUtils.getInstance("user_" + newUid);
                    uid = newUid;

                }
            }
        }
        return userSP;
    }

    /**
     * Follows the same scheme as getUserSP with names such as "user_js_42". It tracks its own
     * jsUid, so the two stores switch accounts independently.
     */
    public static SPUtils getJsSP(){
        if (jsSP == null) {
            synchronized (SPTools.class) {
                if (jsSP == null) {
                    jsUid = AccountManager.getAccount().getUid();
                    jsSP = SPUtils.getInstance("user_js_" + jsUid);
                }
            }
        } else if (jsUid != AccountManager.getAccount().getUid()) {
            synchronized (SPTools.class) {
                if (jsUid != AccountManager.getAccount().getUid()) {
                    int newUid = AccountManager.getAccount().getUid();
                    jsSP = SPUtils.getInstance("user_js_" + newUid);
                    jsUid = newUid;

                }
            }
        }
        return jsSP;
    }

}
