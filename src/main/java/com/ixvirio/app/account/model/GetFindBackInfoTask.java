/*
 * Fetches the FindBackInfo record for a username from the account repository, returning the
 * request Single from getRequestSingle for the task framework.
 */
package com.ixvirio.app.account.model;

import com.ixvirio.app.domain.model.account.FindBackInfo;
import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class GetFindBackInfoTask extends SingleAsyncTask<FindBackInfo> {

    private AccountRepository accountApi;

    private String username;

    public GetFindBackInfoTask(AccountRepository accountApi, String username) {
        this.accountApi = accountApi;
        this.username = username;
    }

    @Override
    protected Single<FindBackInfo> getRequestSingle() throws Exception {
        return accountApi.getFindBackInfo(username);
    }
}
