/*
 * Signs in through a third-party platform in three steps. AuthThirdPlatformTask obtains an
 * AuthTokenData, a server task exchanges its open id and access token for an Account, and a map
 * step reports the login to AccountManager. The platform code given at construction selects both
 * the server call and the login method reported. The token data is kept in a field so callers can
 * read it after the chain runs.
 */
package com.ixvirio.app.account.model;

import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.account.entry.AuthTokenData;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class LoginByThirdPlatformTask extends ProxyTask<Account> {

    private AccountRepository accountApi;

    // 1: QQ, 2: 微信, 3: 微博, 4: 小米
    private int platform = 1;

    private final BaseActivity baseActivity;
    /**
     * Set only when authorization succeeds, so getAuthTokenData returns null before that point or
     * when authorization fails.
     */
    private AuthTokenData authTokenData;

    public LoginByThirdPlatformTask(BaseActivity baseActivity, AccountRepository accountApi, int platform) {
        this.accountApi = accountApi;
        this.platform = platform;
        this.baseActivity = baseActivity;
    }

    public AuthTokenData getAuthTokenData() {
        return authTokenData;
    }

    @Override
    protected IAsyncTask<Account> getTask() {
        return Tasks.create(new AuthThirdPlatformTask(baseActivity, platform)).concatMap(new Func1<AuthTokenData, IAsyncTask<Account>>() {
            @Override
            public IAsyncTask<Account> call(AuthTokenData data) throws Exception {
                // Stored before the server call, so the token data stays readable even if the
                // server login then fails.
                authTokenData = data;
                return new LoginByThirdPlatformServerTask(accountApi, platform, data.getOpenId(), data.getAccessToken());
            }
        }).map(new Func1<Account, Account>() {
            @Override
            public Account call(Account data) throws Exception {
                int loginMethod;
                // Each platform code maps to a different login method code: 2 gives 2, 3 gives 1,
                // 4 gives 3, and 1 or any unknown code gives 0. For example, Weibo (3) is reported
                // as method 1.
                switch (platform) {
                    case 2:
                        loginMethod = 2;
                        break;
                    case 3:
                        loginMethod = 1;
                        break;
                    case 4:
                        loginMethod = 3;
                        break;
                    default:
                        loginMethod = 0;
                        break;
                }
                AccountManager.notifyLogin(loginMethod, data);
                return data;
            }
        });
    }

    private static class LoginByThirdPlatformServerTask extends SingleAsyncTask<Account> {

        private AccountRepository accountApi;

        private String accessToken;

        private String openId;

        private int platform;

        public LoginByThirdPlatformServerTask(AccountRepository accountApi, int platform, String openId, String accessToken) {
            this.accountApi = accountApi;
            this.platform = platform;
            this.openId = openId;
            this.accessToken = accessToken;
        }

        @Override
        protected Single<Account> getRequestSingle() throws Exception {
            Single<Account> single;
            // Codes 2, 3 and 4 call the WeChat, Weibo and Xiaomi logins. Every other code,
            // including 1, falls through to QQ, matching the default in the method mapping above.
            switch (platform) {
                case 2:
                    single = accountApi.loginByWechat(openId, accessToken);
                    break;
                case 3:
                    single = accountApi.loginByWeibo(openId, accessToken);
                    break;
                case 4:
                    single = accountApi.loginByXiaomi(openId, accessToken);
                    break;
                default:
                    single = accountApi.loginByQQ(openId, accessToken);
                    break;
            }
            return single;
        }
    }
}
