/*
 * Wraps a single repository call that verifies a code for a phone number and type and yields a
 * String.
 */
package com.ixvirio.app.account.model;

import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class VerifyCodeTask extends SingleAsyncTask<String> {

    private AccountRepository mAccountRepository;
    private String code;
    private int type;
    private String phone;

    public VerifyCodeTask(AccountRepository accountRepository, String code, int type,
                          String phone) {
        mAccountRepository = accountRepository;
        this.code = code;
        this.type = type;
        this.phone = phone;
    }

    @Override
    protected Single<String> getRequestSingle() throws Exception {
        // The repository takes phone, type, code, the reverse of the constructor's code, type,
        // phone order.
        return mAccountRepository.verifyCode(phone, type, code);
    }

}
