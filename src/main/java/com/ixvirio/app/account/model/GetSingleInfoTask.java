/*
 * Loads the SingleInfo record from the account repository; getRequestSingle builds the request
 * with no arguments.
 */
package com.ixvirio.app.account.model;

import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class GetSingleInfoTask extends SingleAsyncTask<SingleInfo> {

    private AccountRepository accountApi;

    public GetSingleInfoTask(AccountRepository accountApi) {
        this.accountApi = accountApi;
    }

    @Override
    protected Single<SingleInfo> getRequestSingle() throws Exception {
        return accountApi.getSingleInfo();
    }
}
