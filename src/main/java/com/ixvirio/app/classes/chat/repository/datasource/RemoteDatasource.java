/*
 * Remote datasource that passes chat photo uploads straight to ChatApi; the same ChatApi instance
 * is also given to the base class.
 */
package com.ixvirio.app.classes.chat.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.classes.chat.repository.api.ChatApi;

import rx.Observable;

/**
 * 亲密远程数据源
 *
 */

public class RemoteDatasource extends BaseRemoteDatasource {
    private final ChatApi chatApi;

    public RemoteDatasource(ChatApi chatApi) {
        super(chatApi);
        this.chatApi = chatApi;
    }

    /**
     * 从聊天窗口中发送添加到照片墙的图片
     *
     * @param image 图片数据
     */
    public Observable<String> addPhotoFromChat(String image) {
        // No transformation or threading is added here; the Observable is returned without being
        // subscribed.
        return chatApi.addPhotoFromChat(image);
    }
}
