package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumPersonInfoEntity;
import com.ixvirio.app.data.entity.forum.ForumTopicListEntity;
import com.ixvirio.app.data.net.forum.ForumPersonApi;

import rx.Observable;

public class CloudForumPersonInfoDataStore implements ForumPersonDataStore {

    private ForumPersonApi personApi;

    public CloudForumPersonInfoDataStore(ForumPersonApi personApi) {
        this.personApi = personApi;
    }

    /**
     * 获取贴友个人主页介绍
     *
     * @param fuid 贴友用户ID
     * @return 个人信息
     */
    @Override
    public Observable<ForumPersonInfoEntity> getPersonInfo(int fuid) {

        // The API returns a single-value result. toObservable keeps the Observable contract of the
        // interface.
        return personApi.getPersonInfoEntity(fuid).toObservable();
    }

    /**
     * 获取贴友主题列表
     *
     * @param fuid   贴友的用户ID
     * @param limit  数量
     * @param offset 偏移
     * @return 发帖主题列表
     */
    @Override
    public Observable<ForumTopicListEntity> getPersonTopicList(int fuid, int limit, int offset) {
        // Topic and joined-topic lists page by offset, unlike the timestamp and ID cursors used by
        // other forum stores.
        return personApi.getPersonTopicListEntity(fuid, limit, offset).toObservable();
    }

    /**
     * 获取贴友跟帖列表
     *
     * @param fuid   贴友的用户ID
     * @param limit  数量
     * @param offset 偏移
     * @return 跟帖列表
     */
    @Override
    public Observable<ForumTopicListEntity> getPersonJoinTopicList(int fuid, int limit, int offset) {
        return personApi.getPersonJoinTopicListEntity(fuid,limit,offset).toObservable();
    }
}
