/*
 * Checks a password with the account repository, returning the request Single from
 * getRequestSingle; success carries no value.
 */
package com.ixvirio.app.account.model;

import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class CheckPasswordTask extends SingleAsyncTask<Void> {

    private AccountRepository accountApi;

    private String password;

    public CheckPasswordTask(AccountRepository accountApi, String password) {
        this.accountApi = accountApi;
        this.password = password;
    }

    @Override
    protected Single<Void> getRequestSingle() throws Exception {
        return accountApi.checkPassword(password);
    }
}
