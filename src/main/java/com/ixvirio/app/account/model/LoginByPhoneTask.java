/*
 * Logs in with a phone number, user id and verification code, then records the login with
 * AccountManager. The server task builds the request Single. The map step runs only after that
 * request succeeds, reports login method 5 and passes the same Account on to the caller.
 */
package com.ixvirio.app.account.model;

import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class LoginByPhoneTask extends ProxyTask<Account> {

    private AccountRepository accountApi;

    private String phone;

    /**
     * Passed to loginByPhone together with the phone number; this class places no limit on its
     * value.
     */
    private long uid;

    private String code;

    public LoginByPhoneTask(AccountRepository accountApi, String phone, long uid, String code) {
        this.accountApi = accountApi;
        this.phone = phone;
        this.uid = uid;
        this.code = code;
    }

    @Override
    protected IAsyncTask<Account> getTask() {
        return Tasks.create(new LoginByPhoneServerTask(accountApi, phone, uid, code))
                .map(new Func1<Account, Account>() {
                    @Override
                    public Account call(Account data) throws Exception {
                        // 5: 手机号登录
                        AccountManager.notifyLogin(5, data);
                        // Returning the same Account gives callers of this task the logged-in
                        // account, after the notification has already run.
                        return data;
                    }
                });
    }

    private static class LoginByPhoneServerTask extends SingleAsyncTask<Account> {

        private AccountRepository accountApi;

        private String phone;

        private long uid;

        private String code;

        public LoginByPhoneServerTask(AccountRepository accountApi, String phone, long uid, String code) {
            this.accountApi = accountApi;
            this.phone = phone;
            this.uid = uid;
            this.code = code;
        }

        @Override
        protected Single<Account> getRequestSingle() throws Exception {
            return accountApi.loginByPhone(phone, uid, code);
        }
    }
}
