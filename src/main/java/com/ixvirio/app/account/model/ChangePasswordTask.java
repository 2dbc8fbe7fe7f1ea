/*
 * Asks the account repository to replace the old password with a new one, returning the request
 * Single from getRequestSingle; success carries no value.
 */
package com.ixvirio.app.account.model;

import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class ChangePasswordTask extends SingleAsyncTask<Void> {

    private AccountRepository accountApi;

    private String oldPassword;

    private String password;

    public ChangePasswordTask(AccountRepository accountApi, String oldPassword, String password) {
        this.accountApi = accountApi;
        this.oldPassword = oldPassword;
        this.password = password;
    }

    @Override
    protected Single<Void> getRequestSingle() throws Exception {
        return accountApi.changePassword(oldPassword, password);
    }
}
