/*
 * Resets an account's password in one repository call that passes the user id, new password,
 * phone, code and sid unchanged; SingleAsyncTask runs the request and delivers its Void result or
 * error to the sender.
 */
package com.ixvirio.app.account.model;

import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class ResetPasswordTask extends SingleAsyncTask<Void> {
    private AccountRepository accountApi;
    private String password;
    private final String phone;
    private final String code;
    private String sid;
    private long uid;

    public ResetPasswordTask(AccountRepository accountApi, long uid, String password, String phone, String code, String sid) {
        this.accountApi = accountApi;
        this.uid = uid;
        this.password = password;
        this.phone = phone;
        this.code = code;
        this.sid = sid;
    }

    @Override
    protected Single<Void> getRequestSingle() throws Exception {
        return this.accountApi.resetPassword(uid, password, phone, code, sid);
    }
}
