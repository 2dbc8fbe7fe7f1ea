/*
 * Drives the phone-number entry step of an account flow: onContinueClick uses verifyType and the
 * bundle to decide whether to check the phone against a third-party account, test it for one-tap
 * login, or go straight to asking for an SMS code. Every path that sends a request ends in
 * getVerifyCode, which requests a code, reports the send to Umeng analytics, records the send time
 * in the app cache and hands the phone and returned platform to PhoneView. Loading is shown when a
 * request starts and hidden on both success and error.
 */
package com.dorrotro.feature.account.presenter;

import android.os.Bundle;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.SMSHelp;
import com.dorrotro.feature.account.view.ErrorView;
import com.dorrotro.feature.account.view.PhoneView;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Md5Utils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 手机号控制类
 */

public class PhonePresenter extends AccountPresenter {

    /**
     * The same object the superclass receives, kept here with its PhoneView type so the callbacks
     * can call verifyCodePage, phoneBindThird and showBindThird without casts.
     */
    private final PhoneView view;

    public PhonePresenter(final PhoneView view, AccountRepository repository) {
        super(view, repository);
        this.view = view;
    }

    /**
     * 下一步点击
     *
     * @param phone      手机号
     * @param verifyType 操作类型(注册 登录 绑定)
     * @param bundle
     */
    public void onContinueClick(final String phone, final int verifyType, final Bundle bundle) {
        LogUtil.d("phone:{} o:{}", phone, verifyType);
        //绑定手机号 和注册 登录的路径不一样
        if (1 == verifyType) {
            // With verifyType 1 and no third_type in the bundle, the default 0 skips the request,
            // so the click does nothing.
            int thirdType = bundle.getInt("third_type", 0);
            if (thirdType != 0) {
                accountRepository.checkPhone(thirdType, phone, new DefaultSubscriber<Void>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoading();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        super.onNext(aVoid);
                        view.hideLoading();
                        // A passing check continues with verifyType 210, so this path then opens
                        // the verify-code page rather than phoneBindThird.
                        getVerifyCode(phone, 210, bundle);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.hideLoading();
                        // An error is shown only when the view is also an ErrorView and the error
                        // is a BizException; anything else just hides loading. Codes 602026 and
                        // 602027 open the bind-third screen instead of showing the error.
                        if (view instanceof ErrorView) {
                            if (t instanceof BizException) {
                                BizException exception = (BizException) t;
                                int code = exception.getErrorBean().getCode();
                                if (code == 602026 || code == 602027) {
                                    view.showBindThird(phone, bundle);
                                } else {
                                    ((ErrorView) view).error(exception);
                                }
                            }
                        }
                    }
                });
            }
        } else {
            if (210 == verifyType || 410 == verifyType) {
                // Both 210 and 410 go through checkPhone, which picks the final type itself, so
                // the caller's choice between them never reaches the request.
                checkPhone(phone, bundle);
            } else {
                getVerifyCode(phone, verifyType, bundle);
            }
        }
    }

    /**
     * 校验手机号是否可以移动认证 走登录流程
     *
     * @param phone
     * @param bundle
     */
    private void checkPhone(String phone, Bundle bundle) {
        LogUtil.d("robin 调用检查手机号码");
        // The returned string is ignored: success alone selects 410, and any failure falls back to
        // 210.
        accountRepository.checkOneLoginPhone(phone, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String str) {
                super.onNext(str);
                getVerifyCode(phone, 410, bundle);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //无网络什么的 走传统
                getVerifyCode(phone, 210, bundle);
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getVerifyCode(final String phone, final int verifyType, final Bundle bundle) {
        // 绑定操作请求验证码时使用 110
        final int type = 1 == verifyType ? 110 : verifyType;
        // The mapped type goes to the request, the cache key and the analytics event, while the
        // original verifyType picks the screen. For example, verifyType 1 sends 110 yet still
        // routes to phoneBindThird. The third argument is true here; the resend in
        // PhoneVerifyPresenter passes false.
        accountRepository.getVerifyCode(phone, type, true, new DefaultSubscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtil.d("getVerifyCode error:{}", t.getMessage());
                view.hideLoading();
            }

            @Override
            public void onNext(String str) {
                super.onNext(str);
                view.hideLoading();
                int platform = 0;
                // If the body is not a JSON object, or the key is absent, platform stays 0.
                try {
                    platform = new JSONObject(str).optInt("platform", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("platform", String.valueOf(platform));
                map.put("verify_type", String.valueOf(type));
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sms.success", map);
                LogUtil.d("report umeng key:{} value :{}", "com.ixvirio.sms.success", map);
                // 注册和登录走验证码界面
                LogUtil.d("getVerifyCode :{}", str);
                if (1 != verifyType) {
                    view.verifyCodePage(phone, verifyType, platform);
                } else {
                    // 绑定手机号后 走绑定之前验证路线
                    view.phoneBindThird(phone, platform, bundle);
                }
                // Stores the adjusted current time in seconds under the MD5 of phone concatenated
                // with type, with 60 as the third cache argument. For example, phone p and type
                // 210 hash the string p210.
                AppTools.getAppCache().put(Md5Utils.encrypt(phone + type), String.valueOf(TimeTools.getAdjustCurrentSeconds()), 60);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //所有界面都监听 退出卸载
        SMSHelp.getInstance().unregisterAllEventHandler();
    }
}
