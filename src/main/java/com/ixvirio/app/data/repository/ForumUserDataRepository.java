/*
 * Serves forum user data to the domain layer. Register, update and fetch calls go through the
 * store returned by ForumUserInfoFactory.create and yield Observables whose emitted entities
 * ForumUserInfoEntityDataMapper converts to ForumUserInfo. syncUserInfo and evictAll instead use
 * the disk store from createDisk and run synchronously, so they return or clear at once.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.forum.ForumUserInfoEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.forum.ForumUserInfoFactory;
import com.ixvirio.app.domain.model.forum.ForumUserInfo;
import com.ixvirio.app.domain.repository.ForumUserRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 论坛用户信息数据层接口实现类
 */
@Singleton
public class ForumUserDataRepository implements ForumUserRepository {

    private final ForumUserInfoFactory mForumUserInfoFactory;
    private final ForumUserInfoEntityDataMapper mForumUserInfoEntityDataMapper;

    @Inject
    public ForumUserDataRepository(ForumUserInfoFactory forumUserInfoFactory, ForumUserInfoEntityDataMapper forumUserInfoEntityDataMapper) {
        this.mForumUserInfoFactory = forumUserInfoFactory;
        this.mForumUserInfoEntityDataMapper = forumUserInfoEntityDataMapper;
    }

    @Override
    public Observable<ForumUserInfo> register(String nickname, int gender) {
        // map runs transform on each entity the store emits. An error from the store passes on to
        // the subscriber without reaching the mapper.
        return mForumUserInfoFactory.create().register(nickname, gender)
                .map(mForumUserInfoEntityDataMapper::transform);
    }

    @Override
    public Observable<ForumUserInfo> updateUserInfo(String nickname, int gender) {
        return mForumUserInfoFactory.create().update(nickname, gender)
                .map(mForumUserInfoEntityDataMapper::transform);
    }

    @Override
    public Observable getUserInfo() {
        return mForumUserInfoFactory.create().getUserInfo()
                .map(mForumUserInfoEntityDataMapper::transform);
    }

    @Override
    public ForumUserInfo syncUserInfo() {
        return mForumUserInfoEntityDataMapper.transform(mForumUserInfoFactory.createDisk().syncForumUserInfoEntity());
    }

    @Override
    public void evictAll() {
        mForumUserInfoFactory.createDisk().evictAll();
    }
}
