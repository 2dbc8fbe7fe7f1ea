/*
 * Remote data source for group and member lookups and the message banner configuration. Each call
 * delegates to WCFateApi and returns a typed Observable.
 */
package com.ixvirio.app.social.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.social.repository.api.WCFateApi;
import com.ixvirio.app.social.repository.entity.chat.GroupInfo;
import com.ixvirio.app.social.repository.entity.chat.MemberInfoEntity;
import com.ixvirio.app.social.repository.entity.chat.MsgBannerEntity;

import rx.Observable;

public class WCFateRemoteDataSource extends BaseRemoteDatasource {
    /**
     * Set once in the constructor and shared with the base class.
     */
    private WCFateApi mWCFateApi;
    public WCFateRemoteDataSource(WCFateApi api) {
        super(api);
        mWCFateApi = api;
    }

    /**
     * 获取群相关信息
     *
     * @param userId
     * @param groupId
     * @return
     */
    public Observable<GroupInfo> obtainGroupInfo(long userId, String groupId) {
        // The user id is a long but the group id is a String, and both are forwarded together.
        return mWCFateApi.obtainGroupInfo(userId, groupId);
    }

    /**
     * 根据用户 id 获取成员信息
     *
     * @param userId
     * @return
     */
    public Observable<MemberInfoEntity> obtainMemberInfo(long userId) {
        // Looks members up by a long user id alone.
        return mWCFateApi.obtainMemberInfo(userId);
    }

    /**
     * 获取消息banner配置
     *
     * @return
     */
    public Observable<MsgBannerEntity> obtainMsgBanner() {
        return mWCFateApi.obtainMsgBanner();
    }
}
