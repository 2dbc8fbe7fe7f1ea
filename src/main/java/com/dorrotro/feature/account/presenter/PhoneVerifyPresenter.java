/*
 * Backs the screens that resend an SMS code and check the code the user typed. onResendClick
 * requests a fresh code; onVerityAction checks a code and then, by verifyType, logs in, binds a
 * third-party account, binds the phone, deletes the account, releases a binding or reports
 * success. The held view is only an ILoadingView, so each callback uses instanceof to check
 * whether it also implements CheckVerifyCodeView, VerifyCodeView, LoginView or LogoffView before
 * calling those methods, and otherwise skips them. Each follow-up request takes the sid parsed
 * from the check response. onDestroy unregisters all SMSHelp event handlers.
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
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.util.UMengAppTrackUtils;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.SMSHelp;
import com.dorrotro.feature.account.repository.entity.LoginEntity;
import com.dorrotro.feature.account.repository.entity.ThirdEntity;
import com.dorrotro.feature.account.view.CheckVerifyCodeView;
import com.dorrotro.feature.account.view.LoginView;
import com.dorrotro.feature.account.view.LogoffView;
import com.dorrotro.feature.account.view.VerifyCodeView;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Md5Utils;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 重发界面 和 校验验证码界面控制类
 */

public class PhoneVerifyPresenter extends AccountPresenter {

    /**
     * Typed only as ILoadingView; the richer view roles are found at call time by instanceof, so
     * one presenter serves several screens.
     */
    private final ILoadingView view;

    public PhoneVerifyPresenter(final ILoadingView view, AccountRepository repository) {
        super(view, repository);
        this.view = view;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //所有界面都监听 退出卸载
        SMSHelp.getInstance().unregisterAllEventHandler();
    }

    /**
     * 重发 验证码
     *
     * @param phone      手机号
     * @param verifyType 验证类型
     * @param quiet      是否需要Loading
     */
    public void onResendClick(final String phone, final int verifyType, final boolean quiet) {
        LogUtil.d("ResendClick3: phone:{} verifyType:{} quiet:{}", phone, verifyType, quiet);
        // 绑定操作请求验证码时使用 110
        final int type = 1 == verifyType ? 110 : verifyType;
        accountRepository.getVerifyCode(phone, type, false, new DefaultSubscriber<String>() {

            @Override
            public void onStart() {
                super.onStart();
                if (quiet) {
                    view.showLoading();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
                LogUtil.d("getVerifyCode error:{}", t.getMessage());
                // A BizException is shown by a CheckVerifyCodeView on that screen. Any other
                // error, or any view without that role, is posted on the main thread to the global
                // ExceptionEvent handler with a null first argument.
                if (view instanceof CheckVerifyCodeView && t instanceof BizException) {
                    ((CheckVerifyCodeView) view).checkError((BizException) t);
                } else {
                    EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, t);
                }
            }

            @Override
            public void onNext(String str) {
                super.onNext(str);
                LogUtil.d("getVerifyCode :{}", str);
                // Only a VerifyCodeView gets the analytics event and the page refresh; other views
                // just have loading hidden and the send time cached.
                if (view instanceof VerifyCodeView) {
                    int platform = 0;
                    // Unparseable JSON is logged, and platform stays 0.
                    try {
                        JSONObject object = new JSONObject(str);
                        platform = object.optInt("platform", 0);
                    } catch (JSONException e) {
                        LogUtil.e(e.getMessage());
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("platform", String.valueOf(platform));
                    map.put("verify_type", String.valueOf(type));
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sms.success", map);
                    LogUtil.d("report umeng key:{} value :{}", "com.ixvirio.sms.success", map);
                    //短信号码重发
                    ((VerifyCodeView) view).verifyCodePage(phone, verifyType, platform);
                }
                view.hideLoading();
                // Records the resend time in seconds under the MD5 of phone plus verifyType, with
                // 60 as the third cache argument.
                AppTools.getAppCache().put(Md5Utils.encrypt(phone + verifyType), String.valueOf(TimeTools.getAdjustCurrentSeconds()), 60);
            }
        });
    }

    /**
     * code 校验验证码
     */
    public void onVerityAction(final String phone, final int verifyType, final String code1, final int platform, final Bundle bundle) {
        // The check request uses the mapped type, but the dispatch below tests the original
        // verifyType. So a caller passing 1 reaches bindAndLogin, while one passing 110 reaches
        // bindPhone.
        int type = 1 == verifyType ? 110 : verifyType;
        accountRepository.checkVerifyCode(phone, type, code1, platform, new DefaultSubscriber<String>() {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtil.d("checkVerifyCode error:{}", t.getMessage());
                view.hideLoading();
                // After a failed check, a CheckVerifyCodeView has its entered code cleared; other
                // views only lose the loading state.
                if (view instanceof CheckVerifyCodeView) {
                    ((CheckVerifyCodeView) view).clearCode();
                }

            }

            @Override
            public void onNext(String str) {
                super.onNext(str);
                LogUtil.d("checkVerifyCode :{}", str);
                view.hideLoading();
                // Starts empty, so a response without sid, or one that fails to parse, still
                // passes an empty sid to the next step.
                String sid = "";
                try {
                    JSONObject object = new JSONObject(str);
                    sid = object.optString("sid", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 验证成功之后按操作类型分发
                if (410 == verifyType) {
                    // Reached for 410. Types 1, 110, 610 and 510 below each start their own
                    // follow-up request, and any other type is handled only by a
                    // CheckVerifyCodeView. With any other view, only the cache write follows.
                    loginWithCode(phone, sid);
                } else if (1 == verifyType) {
                    bindAndLogin(phone, sid, bundle);
                } else if (110 == verifyType || 610 == verifyType) {
                    bindPhone(phone, sid);
                } else if (510 == verifyType) {
                    logoffWithCode(sid, bundle);
                } else if (view instanceof CheckVerifyCodeView) {
                    // 解除绑定分三方操作
                    if (10010 == verifyType) {
                        // 10010 releases the binding first; checkSuccess runs only after that
                        // request succeeds.
                        relationRelease(phone, code1, sid);
                    } else {
                        ((CheckVerifyCodeView) view).checkSuccess(code1,sid);
                    }
                }
                // Runs right after dispatch, before any follow-up request has finished, keyed by
                // the MD5 of phone plus the original verifyType.
                AppTools.getAppCache().put(Md5Utils.encrypt(phone + verifyType), String.valueOf(TimeTools.getAdjustCurrentSeconds()), 60);
            }
        });
    }

    /**
     * 使用短信验证码登录
     *
     * @param phone
     * @param sid
     */
    private void loginWithCode(String phone, String sid) {
        // Login type 7 pairs the phone as openId with the sid from the code check as token. The
        // device ROM name, brand, SIM operator and saved push token (an empty string if none) are
        // sent along.
        LoginEntity loginEntity = new LoginEntity();
        loginEntity.setLoginType(7);
        loginEntity.setOpenId(phone);
        loginEntity.setToken(sid);
        loginEntity.setDeviceSystem(RomUtils.getRom().getRomName());
        loginEntity.setManufacturer(AppTools.getAppInfo().getBrand());
        loginEntity.setProvider(PhoneTools.getSimOperatorByMnc());
        loginEntity.setPushToken(SPTools.getAppSP().getString("app_push_token", ""));
        // The second argument is true here and false in RegisterPresenter's token login.
        accountRepository.login(loginEntity, true, new DefaultSubscriber<Account>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(Account account) {
                super.onNext(account);
                view.hideLoading();
                //保存登录参数到本地
                UMengAppTrackUtils.loginSuccess(Utils.getApp(), String.valueOf(account.getUid()));
                // The order is analytics first, then the account is stored, then Flutter's
                // initData is invoked, and only then is a LoginView told; a view that is not a
                // LoginView gets no callback.
                AccountManager.login(account);
                FlutterChannel.invokeMethod("initData", null);
                if (view instanceof LoginView) {
                    ((LoginView) view).login(account);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        });
    }

    /**
     * 校验之后解除绑定
     *
     * @param phone
     * @param code
     * @param sid
     */
    private void relationRelease(String phone, String code, String sid) {
        accountRepository.relationRelease(phone, code, sid, new DefaultSubscriber<Account>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(Account account) {
                super.onNext(account);
                view.hideLoading();
                // The returned account replaces the stored one before the view is told.
                // checkSuccess here receives the code and sid, whereas bindPhone passes the phone
                // as its first argument.
                AccountManager.update(account);
                if (view instanceof CheckVerifyCodeView) {
                    ((CheckVerifyCodeView) view).checkSuccess(code, sid);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        });
    }

    private void bindPhone(String phone, String sid) {
        accountRepository.bindPhone(phone, sid, new DefaultSubscriber<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                view.hideLoading();
                // The cached account is patched with the new phone only when a user is logged in,
                // then saved back through update.
                if (AccountManager.isLogin()) {
                    AccountManager.getAccount().setPhone(phone);
                    AccountManager.update(AccountManager.getAccount());
                }
                if (view instanceof CheckVerifyCodeView) {
                    ((CheckVerifyCodeView) view).checkSuccess(phone, sid);
                }
                FlutterChannel.invokeMethod("initData", null);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
                // Errors are routed as in onResendClick: a BizException goes to a
                // CheckVerifyCodeView, and everything else goes to the ExceptionEvent handler.
                if (view instanceof CheckVerifyCodeView && t instanceof BizException) {
                    ((CheckVerifyCodeView) view).checkError((BizException) t);
                } else {
                    EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, t);
                }
            }
        });
    }

    /**
     * 绑定第三方
     *
     * @param phone
     * @param sid
     * @param bundle
     */

    private void bindAndLogin(final String phone, final String sid, final Bundle bundle) {
        // Copies the third-party identity from the bundle; missing string keys become null, and a
        // missing third_type becomes 0. The verify type is fixed at 110, the same value a bind
        // request is mapped to.
        ThirdEntity thirdEntity = new ThirdEntity();
        thirdEntity.setApnsToken(SPTools.getAppSP().getString("app_push_token", ""));
        thirdEntity.setPhone(phone);
        thirdEntity.setThirdNickname(bundle.getString("third_nickname"));
        thirdEntity.setThirdOpenId(bundle.getString("third_open_id"));
        thirdEntity.setUnionId(bundle.getString("union_id"));
        thirdEntity.setThirdOpenId(bundle.getString("third_open_id"));
        thirdEntity.setThirdToken(bundle.getString("third_token"));
        thirdEntity.setThirdType(bundle.getInt("third_type"));
        thirdEntity.setSid(sid);
        thirdEntity.setVerifyType(110);
        // Success logs the returned account in, so binding also signs the user in; errors only
        // hide loading.
        accountRepository.bindPhoneAndThird(thirdEntity, new DefaultSubscriber<Account>() {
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
                view.hideLoading();
                FlutterChannel.invokeMethod("initData", null);
                if (view instanceof LoginView) {
                    ((LoginView) view).login(account);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        });
    }

    private void logoffWithCode(String sid, Bundle bundle) {
        // getInt yields 0 and getString yields null when the reason keys are absent.
        int reasonType = bundle.getInt("logoff_reason_type");
        String reasonContent = bundle.getString("logoff_reason_content");
        accountRepository.logoffWithCode(sid, reasonType, reasonContent, new DefaultSubscriber<Void>(){
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                view.hideLoading();
                // Only a LogoffView hears about success; errors just hide loading.
                if (view instanceof LogoffView) {
                    ((LogoffView) view).logoffSuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        });
    }
}
