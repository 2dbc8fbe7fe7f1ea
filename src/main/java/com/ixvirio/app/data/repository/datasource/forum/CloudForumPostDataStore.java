package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumDataTopicEntity;
import com.ixvirio.app.data.net.forum.ForumPostApi;

import rx.Observable;

/**
 * 上传帖子
 */
public class CloudForumPostDataStore implements ForumPostDataStore {

    //发帖上传
    private ForumPostApi mForumPostApi;

    public CloudForumPostDataStore(ForumPostApi forumPostApi) {
        this.mForumPostApi = forumPostApi;
    }

    /**
     * 发帖验证接口
     *
     * return  Boolean
     */
    @Override
    public Observable<Boolean> addCheck() {
        // Check to run before posting. The Boolean comes straight from the API.
        return mForumPostApi.addCheck();
    }

    /**
     * 发帖
     *
     * @param title       帖子标题
     * @param content     帖子内容
     * @param extInfoJson 帖子附加信息JSON
     * @param loverId     目标loverId
     * @param groupId     圈子ID
     * @return DataTopicEntity
     */
    @Override
    public Observable<ForumDataTopicEntity> addTopic(String title, String content, String extInfoJson, int loverId,int groupId) {
        // extInfoJson is sent as an already serialized string. This store does not build or
        // validate it.
        return mForumPostApi.addTopic(title, content, extInfoJson, loverId,groupId );
    }
}
