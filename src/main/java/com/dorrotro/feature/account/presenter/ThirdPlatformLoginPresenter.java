/*
 * Runs a two-step sign-in through an external platform. accountRepository.loginWithThirdPlatform
 * first obtains ThirdAuthData for the named platform, and a nested subscriber then sends a
 * LoginEntity built from that data and from device details to accountRepository.login. On success
 * the account is stored, shared-preference flags record which platform was used, Flutter is asked
 * to run initData, and a LoginView receives the account. Four error codes instead pass the auth
 * data to a ThirdRegistView in a Bundle, and other errors go to ExceptionEvent on the main thread.
 * The loading indicator stays up across both requests.
 */
package com.dorrotro.feature.account.presenter;

import android.os.Bundle;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.framwork.ILoadingView;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.PhoneTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.util.UMengAppTrackUtils;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.entity.LoginEntity;
import com.dorrotro.feature.account.repository.entity.ThirdAuthData;
import com.dorrotro.feature.account.view.LoginView;
import com.dorrotro.feature.account.view.ThirdRegistView;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.Utils;

public final class ThirdPlatformLoginPresenter extends AccountPresenter {
    /**
     * Typed as ILoadingView so that one presenter can serve different screens; the LoginView and
     * ThirdRegistView abilities are reached through instanceof checks inside the callbacks.
     */
    private ILoadingView view;

    public ThirdPlatformLoginPresenter(ILoadingView view, AccountRepository accountRepository) {
        super(view, accountRepository);
        this.view = view;
    }

    /**
     * platform is compared with the account_login_* string resources. Any other value, including
     * null, falls into the else branches and is treated as login type 1 with the pwd_login flag.
     */
    public void onThirdPlatformLoginClick(final String platform) {
        LogUtil.d("onThirdPlatformLoginClick platform:{}", platform);
        accountRepository.loginWithThirdPlatform(platform, new DefaultSubscriber<ThirdAuthData>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(final ThirdAuthData thirdAuthData) {
                super.onNext(thirdAuthData);
                // 请求API登录
                final LoginEntity loginEntity = new LoginEntity();
                // Mapping traced: qq gives 3, wechat gives 2, weibo gives 4, xiaomi gives 5, and
                // anything else gives 1. The same value is later copied into the registration
                // Bundle as third_type.
                if (Utils.getApp().getString(R.string.account_login_qq).equals(platform)) {
                    loginEntity.setLoginType(3);
                } else if (Utils.getApp().getString(R.string.account_login_wechat).equals(platform)) {
                    loginEntity.setLoginType(2);
                } else if (Utils.getApp().getString(R.string.account_login_weibo).equals(platform)) {
                    loginEntity.setLoginType(4);
                } else if (Utils.getApp().getString(R.string.account_login_xiaomi).equals(platform)) {
                    loginEntity.setLoginType(5);
                } else {
                    loginEntity.setLoginType(1);
                }
                loginEntity.setOpenId(thirdAuthData.getOpenId());
                loginEntity.setToken(thirdAuthData.getAccessToken());
                // Device system, brand, carrier and the stored push token travel with the auth
                // data; a missing app_push_token is sent as an empty string.
                loginEntity.setDeviceSystem(RomUtils.getRom().getRomName());
                loginEntity.setManufacturer(AppTools.getAppInfo().getBrand());
                loginEntity.setProvider(PhoneTools.getSimOperatorByMnc());
                loginEntity.setPushToken(SPTools.getAppSP().getString("app_push_token", ""));
                loginEntity.setThirdName(thirdAuthData.getUserName());
                accountRepository.login(loginEntity, false, new DefaultSubscriber<Account>() {
                    @Override
                    public void onStart() {
                        // The spinner shown by the outer onStart is still up, so this onStart only
                        // calls super.
                        super.onStart();
                    }

                    @Override
                    public void onNext(Account account) {
                        super.onNext(account);

                        // The account is stored through AccountManager before the platform flags
                        // are written, Flutter is called and the view callback runs.
                        UMengAppTrackUtils.loginSuccess(Utils.getApp(), String.valueOf(account.getUid()));
                        AccountManager.login(account);
                        LogUtil.d("dev 登录类型：{}", account.getThirdType());
                        // Exactly one of the five flags qq_login, wechat_login, weibo_login,
                        // xiaomi_login and pwd_login is set true and the other four false. The
                        // branches use the same platform comparison as the login type, so adding a
                        // platform means adding its flag to every branch.
                        if (Utils.getApp().getString(R.string.account_login_qq).equals(platform)) {
                            SPTools.getAppSP().put("qq_login", true);
                            SPTools.getAppSP().put("wechat_login", false);
                            SPTools.getAppSP().put("pwd_login", false);
                            SPTools.getAppSP().put("weibo_login", false);
                            SPTools.getAppSP().put("xiaomi_login", false);
                        } else if (Utils.getApp().getString(R.string.account_login_wechat).equals(platform)) {
                            SPTools.getAppSP().put("wechat_login", true);
                            SPTools.getAppSP().put("pwd_login", false);
                            SPTools.getAppSP().put("qq_login", false);
                            SPTools.getAppSP().put("weibo_login", false);
                            SPTools.getAppSP().put("xiaomi_login", false);
                        } else if (Utils.getApp().getString(R.string.account_login_weibo).equals(platform)) {
                            SPTools.getAppSP().put("weibo_login", true);
                            SPTools.getAppSP().put("wechat_login", false);
                            SPTools.getAppSP().put("qq_login", false);
                            SPTools.getAppSP().put("pwd_login", false);
                            SPTools.getAppSP().put("xiaomi_login", false);
                        } else if (Utils.getApp().getString(R.string.account_login_xiaomi).equals(platform)) {
                            SPTools.getAppSP().put("xiaomi_login", true);
                            SPTools.getAppSP().put("wechat_login", false);
                            SPTools.getAppSP().put("qq_login", false);
                            SPTools.getAppSP().put("weibo_login", false);
                            SPTools.getAppSP().put("pwd_login", false);
                        } else {
                            SPTools.getAppSP().put("pwd_login", true);
                            SPTools.getAppSP().put("wechat_login", false);
                            SPTools.getAppSP().put("qq_login", false);
                            SPTools.getAppSP().put("weibo_login", false);
                            SPTools.getAppSP().put("xiaomi_login", false);
                        }
                        LogUtil.d("登录成功");
                        // initData is invoked with no arguments, only after the account and the
                        // flags have been written locally.
                        FlutterChannel.invokeMethod("initData", null);
                        // Only a LoginView is handed the account; other ILoadingView screens just
                        // have loading hidden.
                        if (view instanceof LoginView) {
                            ((LoginView) view).login(account);
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Loading is hidden first, so every error path below ends with it off.
                        view.hideLoading();
                        if (e instanceof BizException) {
                            // The four codes 602014 to 602017 share one branch. For them no
                            // exception event is posted, even when the view is not a
                            // ThirdRegistView.
                            switch (((BizException) e).getErrorBean().getCode()) {
                                case 602014:
                                case 602015:
                                case 602016:
                                case 602017:
                                    // 无账号，跳转到注册界面
                                    if (view instanceof ThirdRegistView) {
                                        // The keys third_type, third_open_id, third_token and
                                        // union_id match the ones SubmitPresenter.register reads,
                                        // and verity_type is fixed at 1. Spellings such as avater
                                        // must stay as they are for any reader of this Bundle.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("third_type", loginEntity.getLoginType());
                                        bundle.putString("third_open_id", thirdAuthData.getOpenId());
                                        bundle.putString("third_token", thirdAuthData.getAccessToken());
                                        bundle.putString("third_nickname", thirdAuthData.getUserName());
                                        bundle.putString("union_id", thirdAuthData.getUnionId());
                                        bundle.putInt("gender", thirdAuthData.getGender());
                                        bundle.putString("avater", thirdAuthData.getAvatar());
                                        bundle.putInt("verity_type", 1);
                                        ((ThirdRegistView) view).register(bundle);
                                    }
                                    break;
                                default:
                                    // Any other business code is posted, like a non-BizException
                                    // below, to ExceptionEvent on the main thread with a null
                                    // first argument and true.
                                    EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
                                    break;
                            }
                        } else {
                            EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // If obtaining the auth data fails, no login request is made and only loading is
                // hidden.
                super.onError(e);
                view.hideLoading();
            }
        });
    }
}
