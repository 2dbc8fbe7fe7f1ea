/*
 * Requests a verification code for a phone number through the account repository; the type value
 * is passed through as given, and the Single's Long result becomes the task's data.
 */
package com.ixvirio.app.account.model;

import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class RequestCodeTask extends SingleAsyncTask<Long>{
    private AccountRepository accountApi;
    private String phone;
    private int type;

    public RequestCodeTask(AccountRepository accountApi, String phone, int type) {
        this.accountApi = accountApi;
        this.phone = phone;
        this.type = type;
    }

    @Override
    protected Single<Long> getRequestSingle() throws Exception {
        return this.accountApi.requestVerifyCode(this.phone, this.type);
    }
}
