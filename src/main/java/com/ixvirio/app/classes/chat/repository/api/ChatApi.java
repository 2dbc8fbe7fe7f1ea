/*
 * Sends a chat image to the photo vault endpoint, resolving URLs against the server address
 * registered under the "appsURL" key instead of the default address.
 */
package com.ixvirio.app.classes.chat.repository.api;

import com.dorrotro.common.framwork.BaseApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 亲密API
 *
 */

public class ChatApi extends BaseApi {

    /**
     * 向照片箱中添加图片
     */
    private static final String API_ALBUM_ADD_FROM_CHAT = "photo_vault/v1/add_from_chat";


    @Override
    protected String createUrl(String api) {
        return httpExecutor.getServerAddress("appsURL") + api;
    }

    /**
     * 从聊天窗口中发送添加到照片墙的图片
     *
     * @param image 图片数据
     */
    public Observable<String> addPhotoFromChat(String image) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("image", image);
        // Unlike BankApi, this uses the generic request method with a String-to-String map and no
        // response class, so the caller receives a String.
        return httpExecutor.requestWithObservable("POST", createUrl(API_ALBUM_ADD_FROM_CHAT), paramsMap);
    }
}
