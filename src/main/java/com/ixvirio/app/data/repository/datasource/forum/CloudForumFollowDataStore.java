/*
 * Follow-state source that calls the follow API, converts each response to an Observable and
 * reduces its response envelope to one Boolean. A response whose isSuccess() is false yields false
 * rather than an error. Callers therefore cannot tell an unsuccessful server response from a
 * negative answer.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.net.forum.ForumFollowApi;

import rx.Observable;

public class CloudForumFollowDataStore implements ForumFollowDataStore {

    private final ForumFollowApi forumFollowApi;

    public CloudForumFollowDataStore(ForumFollowApi forumFollowApi) {
        this.forumFollowApi = forumFollowApi;
    }

    /**
     * 关注/取消关注
     *
     * @param uid 用户id
     * @param action 操作类型
     * @return 判断是否成功
     */
    @Override
    public Observable<Boolean> followUser(int uid, int action) {

        // The action value is forwarded as is; the result reports only whether the call succeeded,
        // not the new follow state.
        return forumFollowApi.follow(uid,action).toObservable().flatMap(subscribeReceiverEntity -> {
            if (subscribeReceiverEntity.isSuccess()) {
                return Observable.just(true);
            } else {
                return Observable.just(false);
            }
        });
    }


    /**
     * 判断当前用户是否关注
     *
     * @param uid 用户id
     */
    @Override
    public Observable<Boolean> isFollowUser(int uid) {
        return forumFollowApi.isFollow(uid).toObservable().flatMap(subscribeReceiverEntity -> {
            if (subscribeReceiverEntity.isSuccess()) {
                // On success the answer comes from the data payload, so true means the user is
                // followed, not just that the call worked.
                return Observable.just(subscribeReceiverEntity.getData().isIsFollowed());
            } else {
                return Observable.just(false);
            }
        });
    }

    /**
     * 是否有新关注
     *
     * @param lastUpdateTs 更新时间
     */
    @Override
    public Observable<Boolean> hasNewFollow(long lastUpdateTs) {
        return forumFollowApi.hasNewFollow(lastUpdateTs).toObservable().flatMap(entity -> {
            if (entity.isSuccess()) {
                return Observable.just(entity.getData().isHasNew());
            } else {
                return Observable.just(false);
            }
        });
    }
}
