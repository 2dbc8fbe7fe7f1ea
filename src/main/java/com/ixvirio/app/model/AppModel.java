package com.ixvirio.app.model;

import com.dorrotro.common.account.AccountManager;

/**
 * The older screens' view of the app's state: the signed-in user's id, from the account.
 */
public class AppModel {

    private static AppModel sInstance;

    public static synchronized AppModel getInstance() {
        if (sInstance == null) {
            sInstance = new AppModel();
        }
        return sInstance;
    }

    /**
     * Forgets the instance (on sign-out), so the next one reads the new account.
     */
    public static synchronized void release() {
        sInstance = null;
    }

    public int getUserId() {
        return AccountManager.getAccount().getUid();
    }
}
