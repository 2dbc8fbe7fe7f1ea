/*
 * Drives one-tap phone login through the SecVerify SDK and routes the user to the next screen.
 * preVerify checks eligibility and pre-verifies, then oneLogin shows the SDK authorization page.
 * The token from that page goes to the server through postMiaoYan, which returns a phone number
 * and a sid. The phone is then checked with the server: success leads to login and then home or
 * the spouse-search screen, and failure leads to the register page. SDK and token-exchange
 * failures fall back to the phone login page, and setContext must be called first because every
 * route starts from the stored context.
 */
package com.dorrotro.feature.account.help;

import static com.dorrotro.feature.account.constant.AccountConstant.PHONE;
import static com.dorrotro.feature.account.constant.AccountConstant.SID;
import static com.dorrotro.feature.account.constant.AccountConstant.VERIFY_TYPE_LOGIN;
import static com.dorrotro.feature.account.constant.AccountConstant.VERIFY_TYPE_REGISTER;

import android.content.Context;
import android.os.Bundle;

import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.PhoneTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.util.UMengAppTrackUtils;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.repository.entity.LoginEntity;
import com.dorrotro.feature.account.repository.entity.MobLoginEntity;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.ResourceEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.Utils;

public class OneLoginManager {
    /**
     * A lazily created singleton; volatile together with the double-checked lock in getInstance
     * keeps it to one instance across threads.
     */
    private volatile static OneLoginManager instance = null;
    /**
     * The context every route starts from; it is null until setContext is called.
     */
    private Context mContext;
    /**
     * Created on the first token exchange in tokenToPhone and reused by checkOneLoginPhone, login
     * and requestHomeAds, which rely on it having been created there.
     */
    private AccountRepository accountRepository;

    public static OneLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneLoginManager.class) {
                if (instance == null) {
                    instance = new OneLoginManager();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void preVerify() {
        // Acts only when the privacy_protocol_show flag is false and nobody is logged in;
        // otherwise it does nothing.
        if (!SPTools.getAppSP().getBoolean("privacy_protocol_show") && !AccountManager.isLogin()) {
            if (SecVerify.isVerifySupport()) {
                LogUtil.d("karma mob 支持一键登录：{}");
                // Sets the SDK timeout and debug mode, then pre-verifies. Success chains straight
                // into oneLogin, while failure is only logged and causes no navigation.
                SecVerify.setTimeOut(5000);
                SecVerify.setDebugMode(true);
                SecVerify.preVerify(new PreVerifyCallback() {
                    @Override
                    public void onComplete(Void data) {
                        LogUtil.d("karma mob 预登录成功：{}");
                        oneLogin();
                    }

                    @Override
                    public void onFailure(VerifyException e) {
                        LogUtil.d("karma mob 秒验预登录错误信息：{} {}", e.getCode(), e.getCause());
                    }
                });
            } else {
                LogUtil.d("karma mob 不支持一键登录：{}");
                // On an unsupported device the user goes directly to the phone verification login
                // page.
                Router.Account.createAccountStation().setVerifyType(VERIFY_TYPE_LOGIN)
                                      .setAction("phone")
                                      .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                                      .setAnimal(7, 7)
                                      .start(mContext);
            }
        }
    }

    public void oneLogin() {
        // The SDK builds its authorization page through the named adapter class and does not close
        // it automatically, so later steps close it with finishOAuthPage after they navigate.
        SecVerify.setAdapterFullName("com.dorrotro.feature.account.view.adapter.OneLoginAdapter");
        SecVerify.autoFinishOAuthPage(false);
        SecVerify.verify(new PageCallback() {
            @Override
            public void pageCallback(int code, String msg) {
                LogUtil.d("karma mob 页面：{} {}", code, msg);
                // Any page code other than 6119140 sends the user to the phone login page with a
                // cleared stack.
                if (code != 6119140) {
                    Router.Account.createAccountStation().setVerifyType(VERIFY_TYPE_LOGIN)
                                          .setAction("phone")
                                          .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                                          .setAnimal(7, 7)
                                          .clearActivities()
                                          .start(mContext);
                }
            }
        }, new GetTokenCallback() {
            @Override
            public void onComplete(VerifyResult data) {
                LogUtil.d("karma mob 登录成功：{}", data.getOperator());
                // Once a token is obtained, it is exchanged with the server for the phone number
                // and sid.
                tokenToPhone(data);
            }

            @Override
            public void onFailure(VerifyException e) {
                LogUtil.d("karma mob 登录失败：{}", e.getMessage());
                // Dismisses the SDK progress dialog before falling back to phone login.
                CommonProgressDialog.dismissProgressDialog();
                Router.Account.createAccountStation().setVerifyType(VERIFY_TYPE_LOGIN)
                                      .setAction("phone")
                                      .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                                      .setAnimal(7, 7)
                                      .clearActivities()
                                      .start(mContext);
            }
        });
    }

    private void tokenToPhone(VerifyResult result) {
        // A null result does nothing further.
        if (result != null) {
            if (accountRepository == null) {
                accountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()),
                        new LocalDatasource());
            }

            // Sends the operator token, token and operator name. Success passes the result to
            // checkOneLoginPhone, while failure falls back to phone login and closes the
            // authorization page.
            accountRepository.postMiaoYan(result.getOpToken(), result.getToken(), result.getOperator(),
                    new DefaultSubscriber<MobLoginEntity>() {
                        @Override
                        public void onNext(
                                final MobLoginEntity mobLoginEntity) {
                            super.onNext(mobLoginEntity);
                            LogUtil.d("mob 上传给服务器成功");
                            checkOneLoginPhone(mobLoginEntity);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            LogUtil.d("mob 上传给服务器失败：{}", t.getMessage());
                            CommonProgressDialog.dismissProgressDialog();
                            Router.Account.createAccountStation().setVerifyType(VERIFY_TYPE_LOGIN)
                                                  .setAction("phone")
                                                  .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                                                  .setAnimal(7, 7)
                                                  .clearActivities()
                                                  .start(mContext);
                            SecVerify.finishOAuthPage();
                        }
                    });
        }
    }

    private void checkOneLoginPhone(MobLoginEntity entity) {
        // A successful response leads to login, and any error, including a network failure, sends
        // the user to the register page. Note the argument order: login takes sid first, while
        // registerPage takes phone first.
        accountRepository.checkOneLoginPhone(entity.getPhone(), new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.d("karma mob 手机号码是否注册:{}", entity.getPhone());
                login(entity.getSid(), entity.getPhone());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtil.d("karma mob 跳转注册页面:{}", entity.getPhone());
                registerPage(entity.getPhone(), entity.getSid());
            }
        });
    }

    private void login(final String sid, final String phone) {
        // Uses login type 9 with the phone as the open id and the sid as the token, plus the
        // device ROM, brand, SIM operator and saved push token (empty if none).
        final LoginEntity mEntity = new LoginEntity();
        mEntity.setLoginType(9);
        mEntity.setOpenId(phone);
        mEntity.setToken(sid);
        mEntity.setDeviceSystem(RomUtils.getRom().getRomName());
        mEntity.setManufacturer(AppTools.getAppInfo().getBrand());
        mEntity.setProvider(PhoneTools.getSimOperatorByMnc());
        mEntity.setPushToken(SPTools.getAppSP().getString("app_push_token", ""));

        accountRepository.login(mEntity, true, new DefaultSubscriber<Account>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(Account account) {
                super.onNext(account);
                // Order matters: AccountManager.login stores the account before loginAccount reads
                // AccountManager.getAccount to choose the destination.
                UMengAppTrackUtils.loginSuccess(Utils.getApp(), String.valueOf(account.getUid()));
                AccountManager.login(account);
                LogUtil.d("karma mob 登录成功:{}", phone);
                FlutterChannel.invokeMethod("initData", null);
                loginAccount(account);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtil.d("mob 登录失败");
                // A login failure is reported through the exception event on the main thread; no
                // navigation happens and the authorization page is not closed.
                EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, t);
            }
        });
    }

    public void loginAccount(final Account account) {
        // Reads the stored account rather than the parameter. Paired users go home and the
        // authorization page closes, while others go through the single-home ad request.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            Router.Home.createHomeStation().setFrom("com.dorrotro.feature.account.view.activity.AccountActivity")
                               .setAnimal(7, 7)
                               .clearActivities()
                               .start(mContext);
            SecVerify.finishOAuthPage();
        } else {
            requestHomeAds();
        }
    }

    public void registerPage(String phoneNumber, String sid) {
        LogUtil.d("karma 调用注册页面");
        // The phone and sid reach the register screen under the PHONE and SID keys.
        Bundle args = new Bundle();
        args.putString(PHONE, phoneNumber);
        args.putString(SID, sid);
        Router.Account.createAccountStation().setAction("submit_register")
                              .setVerifyType(VERIFY_TYPE_REGISTER)
                              .setArgs(args)
                              .clearActivities()
                              .start(mContext);
        SecVerify.finishOAuthPage();
    }

    public void requestHomeAds() {
        LogUtil.d("requestSingleHomeAds");
        // Both the error and success callbacks end in showAds, with null on error, so navigation
        // always happens.
        accountRepository.getSingleHomeAds(new DefaultSubscriber<AdEntity>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showAds(null);
            }

            @Override
            public void onNext(AdEntity singleHomeAdEntity) {
                super.onNext(singleHomeAdEntity);
                showAds(singleHomeAdEntity);
            }
        });
    }

    public void showAds(AdEntity singleHomeAdEntity) {
        // The ad is used only if it has material with a non-empty image list; otherwise navigation
        // proceeds without one.
        if (singleHomeAdEntity != null && singleHomeAdEntity.getMaterial() != null && singleHomeAdEntity.getMaterial()
                                                                                                         .getImageList()
                                                                                   != null && !singleHomeAdEntity
                                                                                                                .getMaterial()
                                                                                                                .getImageList()
                                                                                                                .isEmpty()) {

            // Navigation runs before the image preload, so a failure there, which is caught and
            // logged, cannot stop it.
            goSingleHomePage(singleHomeAdEntity);

            try {
                String pictureUrl = singleHomeAdEntity.getMaterial()
                                                      .getImageList()
                                                      .get(0)
                                                      .getUrl();

                GlideApp.with(Utils.getApp()).load(pictureUrl).preloadOptions().preload();
            } catch (Exception e) {
                LogUtil.e("单身首页广告图片加载失败 e:{}", e.getMessage());
            }
        } else {
            goSingleHomePage(null);
        }
    }

    private void goSingleHomePage(AdEntity singleHomeAdEntity) {
        SpouseSearchStation station = Router.Singleton.createSpouseSearchStation();
        if (singleHomeAdEntity != null) {
            station.setAdsInfo(singleHomeAdEntity);
        }

        // No from value is set. The route starts from the stored context with a cleared stack, and
        // the authorization page is closed afterwards.
        station.setAnimal(7, 7)
               .clearActivities()
               .start(mContext);
        SecVerify.finishOAuthPage();
    }
}
