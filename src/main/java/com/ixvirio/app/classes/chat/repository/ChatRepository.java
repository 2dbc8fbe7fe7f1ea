/*
 * Repository that forwards a chat photo upload to the remote datasource and hands the resulting
 * stream to the caller's subscriber, registering that subscription through the base class.
 */
package com.ixvirio.app.classes.chat.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.classes.chat.repository.datasource.RemoteDatasource;

import rx.Subscriber;

/**
 * 亲密仓库
 */

public class ChatRepository extends BaseRepository {

    private final RemoteDatasource remoteDatasource;

    public ChatRepository(RemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        this.remoteDatasource = remoteDatasource;
    }

    /**
     * 发送一个照片
     *
     * @param imageData    图片数据
     * @param subscription 订阅者
     */
    public void addPhotoFromChat(String imageData, Subscriber<String> subscription) {
        // The subscription goes to addSubscription in the base class rather than being dropped;
        // the call returns at once and results reach the caller only through the given subscriber.
        addSubscription(remoteDatasource.addPhotoFromChat(imageData).subscribe(subscription));
    }
}
