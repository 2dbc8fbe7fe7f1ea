/*
 * Logs a user in with a single token. loginWithToken builds a type-6 LoginEntity and sends it
 * through the repository. On success it saves the access token, asks the Flutter side to run
 * initData and passes the account to the LoginView; on failure it logs the user out. No loading
 * indicator is shown at any point.
 */
package com.dorrotro.feature.account.presenter;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.PhoneTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.entity.LoginEntity;
import com.dorrotro.feature.account.view.LoginView;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.RomUtils;

/**
 * 描述: 手机号注册 和 登录
 */

public final class RegisterPresenter extends AccountPresenter {

    private final LoginView view;

    public RegisterPresenter(final LoginView view, AccountRepository repository) {
        super(view, repository);
        this.view = view;
    }

    /**
     * 登录
     *
     * @param token
     */
    public void loginWithToken(final String token) {
        LogUtil.d("onLoginClick");
        LoginEntity loginEntity = new LoginEntity();
        // Type 6 sends the same token as both openId and token, along with the ROM name, brand,
        // SIM operator and stored push token (an empty string if none).
        loginEntity.setLoginType(6);
        loginEntity.setOpenId(token);
        loginEntity.setToken(token);
        loginEntity.setDeviceSystem(RomUtils.getRom().getRomName());
        loginEntity.setManufacturer(AppTools.getAppInfo().getBrand());
        loginEntity.setProvider(PhoneTools.getSimOperatorByMnc());
        loginEntity.setPushToken(SPTools.getAppSP().getString("app_push_token", ""));
        accountRepository.login(loginEntity, false, new DefaultSubscriber<Account>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(Account account) {
                super.onNext(account);
                //保存登录参数到本地
                AccountManager.saveAccessToken(account.getAccessToken());
                LogUtil.i("登录成功");
                FlutterChannel.invokeMethod("initData", null);
                view.login(account);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtil.i("登录失败");
                //取消token
                AccountManager.logout();
            }
        });
    }

}
