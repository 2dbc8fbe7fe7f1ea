/*
 * Fetches the friend list by posting a last_id value and returns an Observable of the parsed
 * Entity_V1_Friend_List_Resp.
 */
package com.ixvirio.app.social.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.social.repository.entity.Entity_V1_Friend_List_Resp;

import java.util.HashMap;

import rx.Observable;

public class WCMyFriendApi extends BaseApi {
    private static String API_V1_FRIEND_LIST = "/xparty/v1/follow/friend_list";//获取好友列表

    @Override
    protected String createUrl(String s) {
        return (httpExecutor).getServerAddress() + s;
    }

    public Observable<Entity_V1_Friend_List_Resp> get_V1_Friend_List(long last_id) {
        HashMap params = new HashMap();

        // last_id is sent unchanged. Which value asks for the first page is not decided here.
        params.put("last_id",last_id);
        return httpExecutor.postWithObservable(this.createUrl(API_V1_FRIEND_LIST), params, Entity_V1_Friend_List_Resp.class, false, true);
    }
}
