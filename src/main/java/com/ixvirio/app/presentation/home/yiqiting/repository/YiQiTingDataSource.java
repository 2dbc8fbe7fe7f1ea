/*
 * Sits between YiQiTingRepository and YiQiTingApi as a pass-through. Each method returns the api's
 * Observable unchanged but declared raw, so callers lose the element type. The api is also handed
 * to BaseRemoteDatasource and kept in a field typed as YiQiTingApi, so these methods can reach its
 * listen calls.
 */
package com.ixvirio.app.presentation.home.yiqiting.repository;

import com.dorrotro.common.framwork.BaseRemoteDatasource;

import rx.Observable;

public class YiQiTingDataSource extends BaseRemoteDatasource {

    private final YiQiTingApi api;

    public YiQiTingDataSource(YiQiTingApi api) {
        super(api);
        this.api = api;
    }


    /**
     * 进入房间预检
     */
    public Observable entranceCheck() {
        return api.entranceCheck();
    }

    /**
     * 音乐列表
     *
     */
    public Observable musicGetList() {
        return api.musicGetList();
    }

    /**
     * 获取用户头像信息
     *
     */
    public Observable getUserAvatarInfo(long uid) {
        return api.getUserAvatarInfo(uid);
    }

    /**
     * 进入房间
     * 告诉服务器该用户进入了房间
     */
    public Observable enterRoom() {
        return api.enterRoom();
    }

    /**
     * 离开房间
     * 告诉服务器该用户离开房间
     */
    public Observable leaveRoom() {
        return api.leaveRoom();
    }

    /**
     * 房间状态同步
     */
    public Observable syncStatus() {
        return api.syncStatus();
    }
}
