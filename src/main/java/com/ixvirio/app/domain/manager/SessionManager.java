package com.ixvirio.app.domain.manager;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.domain.User;

import javax.inject.Inject;

/**
 * The signed-in session as the screens read it: the current user, from the account that the
 * app's sign-in keeps.
 */
public class SessionManager {

    @Inject
    public SessionManager() {
    }

    /**
     * The signed-in user with its partner's id; a user with no account signed in is single.
     */
    public User getCurrentUser() {
        Account account = AccountManager.getAccount();
        if (account == null) {
            return new User();
        }
        User user = new User(account.getUid());
        user.setUserName(account.getUsername());
        user.setLoverId(account.getCoupleInfo().getLoverUid());
        return user;
    }
}
