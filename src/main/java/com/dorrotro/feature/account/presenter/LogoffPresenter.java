/*
 * Drives the account-deletion screens: loading the tip text, checking whether deletion is allowed,
 * and deleting an account through a third-party platform. logoffByThird first authenticates with
 * that platform. Only on success does it call logoffByThirdPlatform with the returned openId and
 * access token, so the deletion request never runs without that authorisation. Results reach the
 * view only through the LogoffCheckView, LogoffView or ErrorView interfaces it implements. Loading
 * is shown and hidden through the ILoadingView held here.
 */
package com.dorrotro.feature.account.presenter;

import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.framwork.ILoadingView;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.entity.LogoffResultEntity;
import com.dorrotro.feature.account.repository.entity.ThirdAuthData;
import com.dorrotro.feature.account.view.ErrorView;
import com.dorrotro.feature.account.view.LogoffCheckView;
import com.dorrotro.feature.account.view.LogoffView;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoffPresenter extends AccountPresenter {

    /**
     * This is the same view passed to super, typed as ILoadingView so that loading can be toggled
     * without casts.
     */
    private final ILoadingView view;

    public LogoffPresenter(ILoadingView view, AccountRepository accountRepository) {
        super(view, accountRepository);
        this.view = view;
    }

    /**
     * 获取注销账号界面顶部提示信息
     */
    public void getLogoffTips() {
        accountRepository.getLogoffTips(new DefaultSubscriber<String>(){
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(String value) {
                super.onNext(value);

                // An empty reply shows no tips but still falls through to hideLoading.
                if (!StringUtils.isEmpty(value)) {
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        // optString yields an empty string for a missing key. For example,
                        // {"title":"A"} shows the title "A" with empty content.
                        String title = jsonObject.optString("title");
                        String content = jsonObject.optString("content");
                        if (view instanceof LogoffCheckView) {
                            ((LogoffCheckView)view).showTips(title, content);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
                // A BizException goes to an ErrorView. Any other failure, or a view without
                // ErrorView, is posted as an ExceptionEvent on the main thread.
                if (e instanceof BizException && (view instanceof ErrorView)) {//特殊异常
                    ((ErrorView) view).error((BizException) e);
                } else {//其他异常
                    EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
                }
            }
        });
    }

    /**
     * 对用户的状态进行校验，校验是否允许注销账号
     */
    public void logoffCheck() {
        accountRepository.logoffCheck(new DefaultSubscriber<LogoffResultEntity>(){
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(LogoffResultEntity value) {
                super.onNext(value);
                // The check result is passed on as is; deciding whether deletion may go ahead is
                // left to the LogoffCheckView.
                view.hideLoading();
                if (view instanceof LogoffCheckView) {
                    ((LogoffCheckView)view).showLogoffCheckResult(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        });
    }

    /**
     * 通过三方登录应用注销账号。注销前会验证三方账号
     * @param thirdType    认证类型
     * @param reason_type   注销原因
     * @param reason_content 注销原因描述
     */
    public void logoffByThird(int thirdType, int reason_type, String reason_content) {
        accountRepository.loginWithThirdPlatform(thirdType, new DefaultSubscriber<ThirdAuthData>() {
            @Override
            public void onStart() {
                super.onStart();
                // Loading shown here stays up across both requests. It is hidden only when the
                // third-party step fails or when the deletion request finishes.
                view.showLoading();
            }

            @Override
            public void onNext(ThirdAuthData thirdAuthData) {
                super.onNext(thirdAuthData);
                // The reason type and reason content are carried through unchanged to the deletion
                // request.
                logoffByThirdPlatform(thirdType, thirdAuthData.getOpenId(), thirdAuthData.getAccessToken(), reason_type, reason_content);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        });
    }
    /**
     * 通过三方登录应用注销账号。
     */
    private void logoffByThirdPlatform(int thirdType, String thirdOpenId, String accessToken, int reason_type, String reason_content) {
        accountRepository.logoffByThird(thirdType, thirdOpenId, accessToken, reason_type, reason_content,new DefaultSubscriber<Void>(){
            // No showLoading here, because the spinner started in logoffByThird is still visible
            // on this path.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(Void value) {
                super.onNext(value);
                view.hideLoading();
                if (view instanceof LogoffView) {
                    ((LogoffView)view).logoffSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed deletion only hides loading; the view gets no error callback.
                super.onError(e);
                view.hideLoading();
            }
        });
    }
}
