package com.ixvirio.app.data.cache;

import com.ixvirio.app.data.entity.forum.ForumUserInfoEntity;

import rx.Observable;

/**
 * The forum profile of the user, cached on the device.
 */
public interface ForumUserInfoCache {

    Observable<ForumUserInfoEntity> get();

    ForumUserInfoEntity syncGet();

    void update(ForumUserInfoEntity userEntity);

    void evictAll();
}
