/*
 * Starts the listen requests for callers. Each method subscribes the given rx Subscriber to the
 * matching YiQiTingDataSource Observable and passes the resulting Subscription to addSubscription
 * from BaseRepository. No method returns a value, so results and errors reach the caller only
 * through the Subscriber's callbacks. Because both the Observables and the Subscriber are raw, the
 * caller must supply a Subscriber whose type matches each call. For example, musicGetList needs a
 * Subscriber of MusicListModel, and enterRoom, leaveRoom and syncStatus need one of String.
 */
package com.ixvirio.app.presentation.home.yiqiting.repository;

import com.dorrotro.common.framwork.BaseRepository;

import rx.Subscriber;

public class YiQiTingRepository extends BaseRepository {

    private final YiQiTingDataSource mRemoteDataSource;

    public YiQiTingRepository(YiQiTingDataSource dataSource) {
        super(dataSource);
        this.mRemoteDataSource = dataSource;
    }


    /**
     * 进入房间预检
     */
    public void entranceCheck(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.entranceCheck().subscribe(subscriber));
    }

    /**
     * 音乐列表
     *
     */
    public void musicGetList(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.musicGetList().subscribe(subscriber));
    }

    /**
     * 获取用户头像信息
     *
     */
    public void getUserAvatarInfo(long uid, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.getUserAvatarInfo(uid).subscribe(subscriber));
    }

    /**
     * 进入房间
     * 告诉服务器该用户进入了房间
     */
    public void enterRoom(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.enterRoom().subscribe(subscriber));
    }

    /**
     * 离开房间
     * 告诉服务器该用户离开房间
     */
    public void leaveRoom(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.leaveRoom().subscribe(subscriber));
    }

    /**
     * 房间状态同步
     */
    public void syncStatus(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.syncStatus().subscribe(subscriber));
    }
}
