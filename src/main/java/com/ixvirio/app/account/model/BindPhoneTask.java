/*
 * Binds a phone number to the account with a verification code, then notifies AccountManager of
 * the new phone, only after the server call succeeds. The server step supplies a Single through
 * getRequestSingle, and a map step runs the notification and passes null as the Void result.
 */
package com.ixvirio.app.account.model;

import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class BindPhoneTask extends ProxyTask<Void> {

    private AccountRepository accountApi;

    private String phone;

    private String code;

    public BindPhoneTask(AccountRepository accountApi, String phone, String code) {
        this.accountApi = accountApi;
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected IAsyncTask<Void> getTask() {
        return Tasks.create(new BindPhoneServerTask(accountApi, phone, code))
                .map(new Func1<Void, Void>() {
                    @Override
                    public Void call(Void data) throws Exception {
                        // Runs only after a successful bind, so a failed request leaves
                        // AccountManager without the new number.
                        AccountManager.notifyPhoneChange(phone);
                        // The Void result carries no value, so null is the only possible return.
                        return null;
                    }
                });
    }

    private static class BindPhoneServerTask extends SingleAsyncTask<Void> {

        private AccountRepository accountApi;

        private String phone;

        private String code;

        public BindPhoneServerTask(AccountRepository accountApi, String phone, String code) {
            this.accountApi = accountApi;
            this.phone = phone;
            this.code = code;
        }

        @Override
        protected Single<Void> getRequestSingle() throws Exception {
            return accountApi.bindPhone(phone, code);
        }
    }
}
