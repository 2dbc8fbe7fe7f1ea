/*
 * Serves forum settings to the domain layer by reading and writing them through the disk store
 * obtained from ForumSettingStoreFactory. The stored profile is converted to the domain
 * ForumProfile by ForumSettingEntityDataMapper. Every method is synchronous: each one asks the
 * factory for the disk store again and returns or writes at once, with no network path.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.forum.ForumSettingEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.forum.ForumSettingStoreFactory;
import com.ixvirio.app.domain.model.forum.ForumProfile;
import com.ixvirio.app.domain.repository.ForumSettingRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 帖子设置数据层接口实现类
 */
@Singleton
public class ForumSettingDataRepository implements ForumSettingRepository {

    private final ForumSettingStoreFactory mForumSettingStoreFactory;
    private final ForumSettingEntityDataMapper mForumSettingEntityDataMapper;

    @Inject
    public ForumSettingDataRepository(ForumSettingStoreFactory forumSettingStoreFactory, ForumSettingEntityDataMapper forumSettingEntityDataMapper) {
        this.mForumSettingStoreFactory = forumSettingStoreFactory;
        this.mForumSettingEntityDataMapper = forumSettingEntityDataMapper;
    }

    @Override
    public ForumProfile getForumProfile() {
        // Two steps in one line: the disk store's getForumProfile result is passed straight to the
        // mapper, which turns the stored entity into the domain ForumProfile.
        return mForumSettingEntityDataMapper.transform(mForumSettingStoreFactory.createForumProfileDisk().getForumProfile());
    }

    @Override
    public void updateNightTheme(boolean isNightTheme) {
        mForumSettingStoreFactory.createForumProfileDisk().updateNightTheme(isNightTheme);
    }

    @Override
    public void updateWIFIFlag(boolean isOnlyWIFILoadImage) {
        mForumSettingStoreFactory.createForumProfileDisk().updateWIFIFlag(isOnlyWIFILoadImage);
    }

    @Override
    public void updateReplyOrder(int order) {
        // The order value is forwarded unchecked, so which integers are accepted is decided by the
        // disk store.
        mForumSettingStoreFactory.createForumProfileDisk().updateReplyOrder(order);
    }

    @Override
    public void evictAll() {
        mForumSettingStoreFactory.createForumProfileDisk().evictAll();
    }
}
