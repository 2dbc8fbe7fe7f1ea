package com.ixvirio.app.model;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;

/**
 * The older screens' view of the signed-in user and the lover, read from the account.
 */
public class User {

    private static User sInstance;

    public static synchronized User getInstance() {
        if (sInstance == null) {
            sInstance = new User();
        }
        return sInstance;
    }

    /**
     * Forgets the instance (on sign-out), so the next one reads the new account.
     */
    public static synchronized void release() {
        sInstance = null;
    }

    /**
     * Whether the user has no lover.
     */
    public static boolean isSingle() {
        return !AccountManager.getAccount().getCoupleInfo().hasLover();
    }

    private Account account() {
        return AccountManager.getAccount();
    }

    public int getUserId() {
        return account().getUid();
    }

    public String getUserName() {
        return account().getUsername();
    }

    public String getNickName() {
        return account().getCoupleInfo().getNickname();
    }

    public String getAvatar() {
        return account().getCoupleInfo().getAvatar();
    }

    public String getLoverAvatar() {
        return account().getCoupleInfo().getLoverAvatar();
    }
}
