/*
 * Asks the account repository to send a find-back email for the given user id to the given
 * address, as a single request whose Void result or error reaches the sender.
 */
package com.ixvirio.app.account.model;

import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class SendFindBackEmailTask extends SingleAsyncTask<Void> {
    private AccountRepository accountApi;
    private final long uid;
    private String email;

    public SendFindBackEmailTask(AccountRepository accountApi, long uid, String email) {
        this.accountApi = accountApi;
        this.email = email;
        this.uid = uid;
    }

    @Override
    protected Single<Void> getRequestSingle() throws Exception {
        return this.accountApi.sendFindBackEmail(this.uid, this.email);
    }
}
