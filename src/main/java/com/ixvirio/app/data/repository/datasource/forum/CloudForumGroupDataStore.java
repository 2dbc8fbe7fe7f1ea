/*
 * Forum group and topic list source over four network APIs. Most methods forward their arguments
 * to one API and return its Observable. The followed-topic feed instead converts a single response
 * into an Observable and flattens its payload into one mixed list. The my-topics and favorites
 * lists page by offset, while the group detail and followed feeds page by a last-updated
 * timestamp.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumGroupEntity;
import com.ixvirio.app.data.entity.forum.ForumTopicListEntity;
import com.ixvirio.app.data.net.forum.ForumGroupApi;
import com.ixvirio.app.data.net.forum.ForumMyFavorApi;
import com.ixvirio.app.data.net.forum.ForumMyTopicsApi;
import com.ixvirio.app.data.net.forum.ForumTopicListApi;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 论坛网络接口
 *
 */
public class CloudForumGroupDataStore implements ForumGroupDataStore {

    private final ForumGroupApi mForumGroupApi;
    private final ForumTopicListApi mForumTopicListApi;
    private final ForumMyFavorApi mForumMyFavorApi;
    private final ForumMyTopicsApi mForumMyTopicsApi;

    /**
     * Parameters are stored by name, not position: the third argument is the my-topics API and the
     * fourth is the favorites API, the reverse of the field order.
     */
    public CloudForumGroupDataStore(ForumGroupApi forumGroupApi, ForumTopicListApi forumTopicListApi, ForumMyTopicsApi forumMyTopicsApi, ForumMyFavorApi forumMyFavorApi) {
        this.mForumGroupApi = forumGroupApi;
        this.mForumTopicListApi = forumTopicListApi;
        this.mForumMyFavorApi = forumMyFavorApi;
        this.mForumMyTopicsApi = forumMyTopicsApi;
    }


    /**
     * 获取圈子列表
     *
     * @param limit  数量
     * @param offset 偏移
     */
    @Override
    public Observable<List<ForumGroupEntity>> getGroupList(int limit, int offset) {
        return mForumGroupApi.getGroupList(limit, offset);
    }

    /**
     * 获取指定Topic话题列表
     *
     * @param categoryId  目标话题集ID
     * @param limit       list个数
     * @param lastUpdated_at 上次刷新的时间
     */
    @Override
    public Observable<List<ForumDataBaseEntity>> getGroupTopicList(int categoryId, int limit, long lastUpdated_at) {
        // Delegates to getGroupDetail rather than the API, so both methods make the same topic
        // list call, and any change to getGroupDetail changes this one too.
        return getGroupDetail(categoryId, limit, lastUpdated_at);
    }

    /**
     * 获取圈子详情
     * @param categoryId  目标话题集ID
     * @param limit       list个数
     * @param lastUpdated_at 上次刷新的时间
     */
    @Override
    public Observable<List<ForumDataBaseEntity>> getGroupDetail(int categoryId, int limit, long lastUpdated_at) {
        return mForumTopicListApi.getTopicList(categoryId, limit, lastUpdated_at);
    }

    /**
     * 获取我的主题列表
     *
     * @param limit  长度
     * @param offset 偏移
     */
    @Override
    public Observable<List<ForumDataBaseEntity>> getMyTopicList(int limit, int offset) {
        return mForumMyTopicsApi.getTopicList(limit,offset);
    }

    /**
     * 获取收藏列表
     *
     * @param limit  长度
     * @param offset 偏移
     */
    @Override
    public Observable<List<ForumDataBaseEntity>> getFavorList(int limit, int offset) {
        // The favorites API exposes the same getTopicList signature as the my-topics API, so
        // swapping these two fields would still compile but return the wrong list.
        return mForumMyFavorApi.getTopicList(limit,offset);
    }

    /**
     * 获取关注列表
     *
     * @param limit  长度
     * @param lastUpdatedAt 上次刷新的时间
     */
    @Override
    public Observable<List<ForumDataBaseEntity>> getFollowTopicList(int limit, long lastUpdatedAt) {
        return mForumTopicListApi.getAttentionTopicList(limit,lastUpdatedAt).toObservable().flatMap(entity -> {
            List<ForumDataBaseEntity> list = new ArrayList<>();
            // A response with no data yields an empty list, not null or an error.
            if(entity.getData() != null) {
                List<ForumTopicListEntity.DataEntity.RecommendUserEntity> recommendUserList = entity.getData().getRecommendUser();
                // Topics are added before recommended users, so all topics come first in the
                // combined list; with 3 topics and 2 users, indexes 0 to 2 are topics and 3 to 4
                // are users.
                list.addAll(entity.getData().getTopicList());

                //添加推荐用户
                list.addAll(recommendUserList);
            }
            return Observable.just(list);
        });
    }
}
