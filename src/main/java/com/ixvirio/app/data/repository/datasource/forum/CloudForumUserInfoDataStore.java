/*
 * Forum user profile source that fetches, registers or updates the profile through the API and
 * writes every emitted entity into the injected cache before passing it on. Each call wraps the
 * API Observable in Observable.create, so nothing is requested until subscription. The inner
 * subscription is added to the outer subscriber, so unsubscribing downstream also cancels the
 * request. Errors are forwarded without touching the cache, which leaves any previously cached
 * profile in place.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.entity.forum.ForumUserInfoEntity;
import com.ixvirio.app.data.net.forum.ForumUserInfoApi;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class CloudForumUserInfoDataStore implements ForumUserInfoDataStore {

    private final ForumUserInfoApi mApi;
    private final ForumUserInfoCache mCache;

    public CloudForumUserInfoDataStore(ForumUserInfoApi api, ForumUserInfoCache forumUserInfoCache) {
        this.mApi = api;
        this.mCache = forumUserInfoCache;
    }

    /**
     * 获取用户信息
     */
    @Override
    public Observable<ForumUserInfoEntity> getUserInfo( ) {
        return Observable.create( subscriber -> {
            // Adding the API subscription to the outer subscriber links their lifetimes. Without
            // it, a caller that unsubscribed early would leave the request running and the cache
            // still being updated.
            subscriber.add(mApi.getProfile().subscribe(

                    new Observer<ForumUserInfoEntity>() {
                        @Override
                        public void onCompleted() {
                            subscriber.onCompleted();
                            // After completion the outer subscriber is released if it is still
                            // active, a step that register and update do not take.
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.unsubscribe();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscriber.onError(e);
                        }

                        @Override
                        public void onNext(ForumUserInfoEntity forumUserInfoEntity) {
                            // The cache is written before onNext, so a downstream consumer that
                            // reads the cache in its onNext already sees the new profile.
                            mCache.update(forumUserInfoEntity);
                            subscriber.onNext(forumUserInfoEntity);
                        }
                    }
            ));
        });
    }


    /**
     * 注册用户
     *
     * @param nickname 昵称
     * @param gender   性别
     */
    @Override
    public Observable<ForumUserInfoEntity> register(String nickname, int gender) {
        return Observable.create( subscriber -> {
            // Uses the same wrapping as getUserInfo but with a Subscriber, so completion is
            // forwarded without the extra unsubscribe.
            subscriber.add(mApi.register(nickname,gender).subscribe(
                    new Subscriber<ForumUserInfoEntity>(){

                        @Override
                        public void onCompleted() {
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscriber.onError(e);
                        }

                        @Override
                        public void onNext(ForumUserInfoEntity forumUserInfoEntity) {
                            mCache.update(forumUserInfoEntity);
                            subscriber.onNext(forumUserInfoEntity);
                        }
                    }
            ));
        });
    }

    /**
     * 更新用户信息
     *
     * @param nickname 昵称
     * @param gender   性别
     */
    @Override
    public Observable<ForumUserInfoEntity> update(String nickname, int gender) {
        return Observable.create( subscriber -> {
            subscriber.add(mApi.update(nickname,gender).subscribe(
                    new Subscriber<ForumUserInfoEntity>() {
                        @Override
                        public void onCompleted() {
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscriber.onError(e);
                        }

                        @Override
                        public void onNext(ForumUserInfoEntity forumUserInfoEntity) {
                            mCache.update(forumUserInfoEntity);
                            subscriber.onNext(forumUserInfoEntity);
                        }
                    }
            ));
        });
    }

    @Override
    public ForumUserInfoEntity syncForumUserInfoEntity() {
        // Always returns null; this store offers no synchronous read, so callers needing a value
        // must subscribe to getUserInfo.
        return null;
    }

    /**
     * The body is empty, so calling it leaves the cache unchanged.
     */
    @Override
    public void evictAll() {

    }

}
