package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

/** Stand-in for Baichuan's Taobao sign-in, a service that is not run here: signing in fails and nobody is signed in. */
public class AlibcLogin {
    /** The code of the failures that this stand-in reports. */
    public static final int UNAVAILABLE = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public Session getSession() {
        return null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(UNAVAILABLE, "Taobao sign-in is not available");
    }

    /** Nobody is signed in here, so signing out always succeeds. */
    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0);
    }
}
