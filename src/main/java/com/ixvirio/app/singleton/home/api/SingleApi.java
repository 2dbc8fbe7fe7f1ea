/*
 * Requests the invite share text from the server as an Observable of String, using a URL built by
 * createUrl.
 */
package com.ixvirio.app.singleton.home.api;

import com.dorrotro.common.framwork.BaseApi;

import rx.Observable;

public class SingleApi extends BaseApi {

    private final String API_SHARE_INVITE_TEXT = "/mixer/v2/base/share_invite_text";


    @Override
    protected String createUrl(String api) {
        // The server address and the path are simply joined, so the path's leading slash is the
        // only separator.
        return httpExecutor.getServerAddress() + api;
    }


    /**
     * 获取单身公寓 分享文案
     */
    public Observable<String> getSingleInviteShareContent() {
        return httpExecutor.getWithObservable(createUrl(API_SHARE_INVITE_TEXT), null, String.class, false, false);

    }
}
