/*
 * Runs username/password login. onPassWorkLoginClick builds a LoginEntity from the typed
 * credentials plus device details and sends it through AccountRepository.login. A successful login
 * is tracked, stored in AccountManager, announced with "initData" over FlutterChannel and passed
 * to the LoginView. A failure hides loading and is reported to the view, and other errors are also
 * posted as an ExceptionEvent.
 */
package com.dorrotro.feature.account.presenter;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.PhoneTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.util.UMengAppTrackUtils;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.entity.LoginEntity;
import com.dorrotro.feature.account.view.ErrorView;
import com.dorrotro.feature.account.view.LoginView;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.Utils;

public final class LoginPresenter extends AccountPresenter {
    /**
     * Typed as LoginView so that login() and the loading calls need no cast; it is the same object
     * given to super.
     */
    private final LoginView view;

    public LoginPresenter(LoginView view, AccountRepository accountRepository) {
        super(view, accountRepository);
        this.view = view;
    }

    /**
     * @param username 用户名
     * @param passwd   密码
     */
    public void onPassWorkLoginClick(String username, String passwd) {
        LogUtil.d("onLoginClick username:{}", username);
        final LoginEntity loginEntity = new LoginEntity();
        //用户名密码登录传1
        loginEntity.setLoginType(1);
        loginEntity.setOpenId(username);
        loginEntity.setToken(passwd);
        // Device details are gathered exactly as in AccountPresenter.login, so both login paths
        // send the same device fields.
        loginEntity.setDeviceSystem(RomUtils.getRom().getRomName());
        loginEntity.setManufacturer(AppTools.getAppInfo().getBrand());
        loginEntity.setProvider(PhoneTools.getSimOperatorByMnc());
        loginEntity.setPushToken(SPTools.getAppSP().getString("app_push_token", ""));//传入推送token
        // The one-tap path in AccountPresenter.login passes true here; the two paths differ in
        // this flag and in the login type.
        accountRepository.login(loginEntity,false, new DefaultSubscriber<Account>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(Account account) {
                super.onNext(account);
                UMengAppTrackUtils.loginSuccess(Utils.getApp(), String.valueOf(account.getUid()));
                AccountManager.login(account);
                LogUtil.i("登录成功");
                FlutterChannel.invokeMethod("initData", null);
                // Unlike AccountPresenter.login, the view is handed the account before loading is
                // hidden.
                view.login(account);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
                // A BizException with an ErrorView takes the specific error path. Other failures
                // go to the view's general error method and are also posted as an ExceptionEvent
                // on the main thread.
                if (e instanceof BizException && (view instanceof ErrorView)) {//特殊异常
                    ((ErrorView) view).error((BizException) e);
                } else {//其他异常
                    ((ErrorView) view).error(e);
                    EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
                }
            }
        });
    }

}
