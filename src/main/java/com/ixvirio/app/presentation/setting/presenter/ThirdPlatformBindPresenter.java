/*
 * Runs third-party binding for the settings screen by calling the account repository and passing
 * results to a SettingAccountView. Fetching status parses a JSON string into ThirdBindInfoEntity.
 * Unbinding maps the platform name to a numeric type first. Binding gets third-party auth data
 * through loginWithThirdPlatform, then calls bindThirdPlatform from inside that onNext, so the two
 * requests run one after the other. Each callback updates the view only while mView is non-null,
 * so setView(null) makes later results update nothing.
 */
package com.ixvirio.app.presentation.setting.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.AccountPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.repository.entity.ThirdAuthData;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.presentation.setting.SettingAccountView;
import com.ixvirio.app.presentation.setting.repository.entity.ThirdBindInfoEntity;

/**
 * 第三方绑定Presenter
 */
public class ThirdPlatformBindPresenter extends AccountPresenter {

    /**
     * Static, so it is built once when the class loads and every presenter instance passes the
     * same repository to its superclass.
     */
    private static AccountRepository repository =
            new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());

    private SettingAccountView mView;

    public ThirdPlatformBindPresenter(SettingAccountView view) {
        // The calls below go through the inherited accountRepository field rather than this static
        // reference.
        super(view, repository);
        this.mView = view;
    }

    /**
     * Replaces or clears the view that callbacks report to; passing null stops all further view
     * updates from requests already in flight.
     */
    public void setView(SettingAccountView view) {
        mView = view;
    }

    private boolean isAvailableView() {
        return mView != null;
    }

    /**
     * 获取所有第三方绑定的状态信息
     */
    public void onGetBindInfoList() {

        accountRepository.getBindInfoList(new DefaultSubscriber<String>() {

            @Override
            public void onStart() {
                super.onStart();
                if (isAvailableView()) {
                    mView.showBindLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isAvailableView()) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(String o) {
                super.onNext(o);

                // A null or empty response skips parsing and the entity update, but loading is
                // still hidden below.
                if (o != null && o.length() > 0) {
                    ThirdBindInfoEntity thirdBindInfoEntity =
                            AppTools.getGson().fromJson(o, ThirdBindInfoEntity.class);
                    //更新第三方绑定信息
                    if (isAvailableView()) {
                        mView.updateThirdBindInfo(thirdBindInfoEntity);
                    }
                }

                // Runs whether or not the response had content, so loading ends on every
                // successful reply.
                if (isAvailableView()) {
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * 第三方解绑
     */
    public void onThirdPlatformUnbind(String platform) {

        LogUtil.d("onThirdPlatformUnbind platform:{}", platform);

        // An unrecognised platform name reaches the repository as type -1.
        accountRepository.unbindThirdPlatform(getThirdType(platform), new DefaultSubscriber() {
            @Override
            public void onStart() {
                super.onStart();
                if (isAvailableView()) {
                    mView.showUnbindLoading();
                }
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // Loading is hidden before unbindSuccess, so the success handling runs with the
                // loading indicator already gone.
                if (isAvailableView()) {
                    mView.hideLoading();
                    mView.unbindSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isAvailableView()) {
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * 第三方绑定
     */
    public void onThirdPlatformBind(final String platform) {

        LogUtil.d("onThirdPlatformBind platform:{}", platform);

        // Step one of binding: obtain openId, access token, user name and unionId from the
        // platform before the server bind.
        accountRepository.loginWithThirdPlatform(platform, new DefaultSubscriber<ThirdAuthData>() {

            @Override
            public void onStart() {
                super.onStart();

                if (isAvailableView()) {
                    mView.showBindLoading();
                }
            }

            @Override
            public void onNext(ThirdAuthData thirdAuthData) {
                super.onNext(thirdAuthData);

                // Step two starts only after auth succeeds. This inner subscriber has no onStart,
                // so the loading shown by the outer onStart stays up until one of these callbacks
                // hides it.
                accountRepository.bindThirdPlatform(getThirdType(platform), thirdAuthData.getOpenId(),
                        thirdAuthData.getAccessToken(), thirdAuthData.getUserName(), thirdAuthData.getUnionId(), new DefaultSubscriber() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (isAvailableView()) {
                                    mView.hideLoading();
                                }
                            }

                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                if (isAvailableView()) {
                                    mView.hideLoading();
                                    // The type is recomputed from the same platform name, and the
                                    // user name comes from the auth data rather than from the
                                    // server reply.
                                    mView.bindSuccess(getThirdType(platform), thirdAuthData.getUserName());
                                }
                            }
                        });
            }

            // Covers only failures of the auth step; failures of the bind request are handled by
            // the inner subscriber.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isAvailableView()) {
                    mView.hideLoading();
                }
            }
        });
    }


    /**
     * 获取第三方类型
     *
     * @param platform 第三方类型名称
     * @return 第三方类型
     */
    private int getThirdType(String platform) {
        // Matches the name against the account feature's localized labels: QQ gives 3, WeChat 2,
        // Weibo 4, Xiaomi 5 and email 1, the same codes ThirdPlatformTypeEnum uses. Anything else,
        // including null, falls through to -1.
        if (Utils.getApp().getString(R.string.account_login_qq).equals(platform)) {
            return 3;
        } else if (Utils.getApp().getString(R.string.account_login_wechat).equals(platform)) {
            return 2;
        } else if (Utils.getApp().getString(R.string.account_login_weibo).equals(platform)) {
            return 4;
        } else if (Utils.getApp().getString(R.string.account_login_xiaomi).equals(platform)) {
            return 5;
        } else if (Utils.getApp().getString(R.string.account_login_email).equals(platform)) {
            return 1;
        } else {
            return -1;
        }
    }
}
