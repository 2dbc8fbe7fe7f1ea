/*
 * Shared presenter for account screens that drives home-ad loading and the one-tap phone login
 * chain through AccountRepository. Each request reports back through the IView given to the
 * constructor. Only the AccountView and ErrorView callbacks the view actually implements are
 * invoked; the others are skipped. The one-tap chain runs postMiaoyanToken, then
 * checkOneLoginPhone on success, then either login for a registered number or the view's
 * registerPage. Subclasses reuse accountRepository for their own requests.
 */
package com.dorrotro.feature.account.presenter;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.framwork.BasePresenter;
import com.dorrotro.common.framwork.IView;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.PhoneTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.util.UMengAppTrackUtils;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.entity.LoginEntity;
import com.dorrotro.feature.account.repository.entity.MobLoginEntity;
import com.dorrotro.feature.account.view.AccountView;
import com.dorrotro.feature.account.view.ErrorView;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.Utils;

public class AccountPresenter extends BasePresenter {

    /**
     * Kept typed as AccountRepository so subclasses can make account-specific requests; the same
     * object is also handed to BasePresenter.
     */
    protected AccountRepository accountRepository;

    public AccountPresenter(IView view, AccountRepository accountRepository) {
        super(view, accountRepository);
        this.accountRepository = accountRepository;
    }

    /**
     * 获取首页选中的广告
     */
    public void requestHomeAds() {
        LogUtil.d("requestSingleHomeAds");
        accountRepository.getSingleHomeAds(new DefaultSubscriber<AdEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                // A view that does not implement AccountView gets no loading or ad callbacks.
                if (view instanceof AccountView) {
                    ((AccountView) view).showLoading();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (view instanceof AccountView) {
                    ((AccountView) view).hideLoading();
                    ((AccountView) view).showAds(null);
                }
            }

            @Override
            public void onNext(AdEntity adEntity) {
                super.onNext(adEntity);
                if (view instanceof AccountView) {
                    ((AccountView) view).hideLoading();
                    ((AccountView) view).showAds(adEntity);
                }
            }
        });
    }

    /**
     * 上传mob的token 到服务器
     *
     * @param token    校验码
     * @param sid      会话id
     * @param operator 运营商
     */
    public void postMiaoyanToken(String token, String sid, String operator) {
        // Only a successful upload continues the chain; a failed upload is only logged, and the
        // view is not notified.
        accountRepository.postMiaoYan(token, sid, operator,
                new DefaultSubscriber<MobLoginEntity>() {
                    @Override
                    public void onNext(MobLoginEntity mobLoginEntity) {
                        super.onNext(mobLoginEntity);
                        LogUtil.d("mob 上传给服务器成功");
                        checkOneLoginPhone(mobLoginEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.d("mob 上传给服务器失败：{}", e.getMessage());
                    }
                });
    }

    /**
     * 调用接口，判断是没有注册，如果没有注册就去调用注册界面
     *
     * @param mobLoginEntity 一键登录结果
     */
    private void checkOneLoginPhone(MobLoginEntity mobLoginEntity) {
        LogUtil.d("karma 调用检查手机号码checkOneLoginPhone");
        // Any error from this check, not just an unregistered answer, sends the user to the
        // register page with the phone and sid from the upload result.
        accountRepository.checkOneLoginPhone(mobLoginEntity.getPhone(), new DefaultSubscriber<String>() {
            /*无异常返回说明已注册,调用登录接口*/
            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.d("karma mob 手机号码是否注册:{}", mobLoginEntity.getPhone());
                login(mobLoginEntity.getSid(), mobLoginEntity.getPhone());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("karma mob 跳转注册页面:{}", mobLoginEntity.getPhone());
                //未注册，跳转到注册界面
                if (view instanceof AccountView) {
                    ((AccountView) view).registerPage(mobLoginEntity.getPhone(), mobLoginEntity.getSid());
                }
            }
        });
    }

    /**
     * 本机一键登录，登录接口
     *
     * @param sid   会话ID
     * @param phone 手机号码
     */
    private void login(String sid, String phone) {
        // Device fields are filled the same way as in LoginPresenter.onPassWorkLoginClick; only
        // the login type, openId and token differ.
        LoginEntity loginEntity = new LoginEntity();
        loginEntity.setLoginType(9);//一键登录
        loginEntity.setOpenId(phone);//传手机号码
        loginEntity.setToken(sid);//token传sid会话id
        loginEntity.setDeviceSystem(RomUtils.getRom().getRomName());
        loginEntity.setManufacturer(AppTools.getAppInfo().getBrand());
        loginEntity.setProvider(PhoneTools.getSimOperatorByMnc());//移动联通电信等
        // An empty string is sent when no push token has been saved under app_push_token.
        loginEntity.setPushToken(SPTools.getAppSP().getString("app_push_token", ""));//传入推送token
        accountRepository.login(loginEntity, true, new DefaultSubscriber<Account>() {
            @Override
            public void onStart() {
                super.onStart();
                if (view instanceof AccountView) {
                    ((AccountView) view).showLoading();
                }
            }

            @Override
            public void onNext(Account account) {
                super.onNext(account);
                // On success the login is reported to the tracking helper, the account is stored
                // in AccountManager, then "initData" is sent through FlutterChannel, and only then
                // is the view told, in that order.
                UMengAppTrackUtils.loginSuccess(Utils.getApp(), String.valueOf(account.getUid()));
                //登录成功
                AccountManager.login(account);

                LogUtil.d("karma mob 登录成功:{}", phone);
                FlutterChannel.invokeMethod("initData", null);
                if (view instanceof AccountView) {
                    ((AccountView) view).hideLoading();
                    ((AccountView) view).loginAccount(account);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("mob 登录失败");
                //登录失败
                if (view instanceof AccountView) {
                    ((AccountView) view).hideLoading();
                }

                // A BizException goes to the view only if the view implements ErrorView. Every
                // other failure, or a BizException with a view lacking ErrorView, is posted on the
                // main thread as an ExceptionEvent.
                if (e instanceof BizException && (view instanceof ErrorView)) {//特殊异常
                    ((ErrorView) view).error((BizException) e);
                } else {//其他异常
                    EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
                }

            }
        });
    }
}
