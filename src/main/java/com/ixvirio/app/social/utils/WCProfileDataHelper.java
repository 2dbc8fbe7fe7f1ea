/*
 * Reports whether the current account's sex code equals 1.
 */
package com.ixvirio.app.social.utils;

import com.dorrotro.common.account.AccountManager;

public class WCProfileDataHelper {
    public static boolean isMale() {
        return AccountManager.getAccount().getSex() == 1;
    }
}
