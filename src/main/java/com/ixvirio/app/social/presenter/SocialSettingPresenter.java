/*
 * Presenter that loads and updates social settings through SocialSettingRepository and reports the
 * results to a SocialSettingView supplied via setView. The view must be set before responses
 * arrive, since the callbacks call it without a null check.
 */
package com.ixvirio.app.social.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.social.repository.SocialSettingRepository;
import com.ixvirio.app.social.repository.api.SocialSettingApi;
import com.ixvirio.app.social.repository.datasource.SocialSettingRemoteDataSource;
import com.ixvirio.app.social.repository.entity.SocialSettingInfoEntity;
import com.ixvirio.app.social.view.SocialSettingView;

public class SocialSettingPresenter {
    private SocialSettingRepository repository;
    private SocialSettingView view;

    public SocialSettingPresenter() {
        repository = new SocialSettingRepository(new SocialSettingRemoteDataSource(new SocialSettingApi()));
    }

    public void setView(SocialSettingView view) {
        this.view = view;
    }

    /**
     * 获取交友设置信息
     */
    public void getSocialSettingInfo() {
        // A load failure goes only to DefaultSubscriber's onError; the view is not told about it.
        repository.getSocialSettingInfo(new DefaultSubscriber<SocialSettingInfoEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(SocialSettingInfoEntity result) {
                super.onNext(result);
                view.getSocialSettingInfo(result);
            }
        });
    }

    /**
     * 修改交友信息
     *
     * @param key 设置项
     * @param val 值
     */
    public void updateSocialSettingInfo(final String key, final int val) {
        // The subscriber is passed first, with key and val after it. On success the same key and
        // val are echoed back so the view can apply that single changed setting; a failure is
        // reported without them.
        repository.updateSocialSettingInfo(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.updateSocialSettingInfoErr();
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.updateSocialSettingInfoSuccess(key, val);
            }
        }, key, val);
    }
}
