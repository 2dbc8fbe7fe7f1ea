/*
 * Calls the repository's unloginBindPhone with username, password, phone and code in one request;
 * SingleAsyncTask runs it on the io scheduler and passes the Void result or any error to the
 * sender.
 */
package com.ixvirio.app.account.model;

import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class UnloginBindPhoneTask extends SingleAsyncTask<Void> {

    private AccountRepository accountRepository;
    private String username;
    private String password;
    private String phone;
    private String code;
    public UnloginBindPhoneTask(AccountRepository accountRepository, String username, String password, String phone, String code) {
        this.accountRepository = accountRepository;
        this.username = username;
        this.password = password;
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected Single<Void> getRequestSingle() throws Exception {
        return accountRepository.unloginBindPhone(this.username, this.password, this.phone, this.code);
    }

}
