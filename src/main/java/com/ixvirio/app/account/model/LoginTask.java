/*
 * Logs in with a username and password, then reports the login to AccountManager with method code
 * 4. The server task builds the request Single, and the map step runs only after that request
 * succeeds. Unlike the phone and third-party variants, this notification also receives the
 * username.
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

public class LoginTask extends ProxyTask<Account> {

    private AccountRepository accountApi;

    private String username;

    private String password;

    public LoginTask(AccountRepository accountApi, String username, String password) {
        this.accountApi = accountApi;
        this.username = username;
        this.password = password;
    }

    @Override
    protected IAsyncTask<Account> getTask() {
        // A failed login request never reaches the map step, so AccountManager is notified only
        // when an Account comes back.
        return  Tasks.create(new LoginServerTask(accountApi, username, password))
                .map(new Func1<Account, Account>() {
                    @Override
                    public Account call(Account data) throws Exception {
                        // 4: 账号密码登录
                        AccountManager.notifyLogin(4, username, data);
                        return data;
                    }
                });
    }

    private static class LoginServerTask extends SingleAsyncTask<Account> {

        private AccountRepository accountApi;

        private String username;

        private String password;

        public LoginServerTask(AccountRepository accountApi, String username, String password) {
            this.accountApi = accountApi;
            this.username = username;
            this.password = password;
        }

        @Override
        protected Single<Account> getRequestSingle() throws Exception {
            // Both values are sent to the repository exactly as they were given to the
            // constructor.
            return accountApi.login(username, password);
        }
    }
}
