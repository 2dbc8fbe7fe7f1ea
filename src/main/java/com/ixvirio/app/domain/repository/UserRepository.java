/*
 * Declares access to the User, reactive and synchronous, plus photo refresh and eviction.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.User;

import rx.Observable;

public interface UserRepository {

    /**
     * 获取一对一用户
     */
    Observable<User> user();

    /**
     * Returns the User directly, without an Observable.
     */
    User syncUser();

    /**
     * 刷新用户合照
     */
    Observable<User> refreshCouplePhoto(String imagePath);

    void evictAll();
}
