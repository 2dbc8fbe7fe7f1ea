/*
 * Remote data source for privacy settings. It reads the current settings and updates one setting
 * per call, delegating each call to SocialSettingApi and returning its untyped Observable.
 */
package com.ixvirio.app.social.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.social.repository.api.SocialSettingApi;

import rx.Observable;

public class SocialSettingRemoteDataSource extends BaseRemoteDatasource {
    /**
     * SocialSettingApi
     */
    private final SocialSettingApi api;

    /**
     * 构造器
     *
     * @param api
     */
    public SocialSettingRemoteDataSource(SocialSettingApi api) {
        super(api);
        this.api = api;
    }

    /**
     * 获取隐私设置详情
     *
     * @return
     */
    public Observable getSocialSettingInfo() {
        return api.getSocialSettingInfo();
    }

    /**
     * 隐私设置-更新隐私配置
     *
     * @param key    类型
     * @param status 值
     * @return
     */
    public Observable updateSocialSettingInfo(String key, int status) {
        // Both key and status are passed on unchecked, one key per request.
        return api.updateSocialSettingInfo(key, status);
    }

}
