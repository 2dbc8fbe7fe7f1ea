/*
 * Remote data source for the friend list. It forwards a long last_id to WCMyFriendApi and returns
 * the typed response Observable.
 */
package com.ixvirio.app.social.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.social.repository.api.WCMyFriendApi;
import com.ixvirio.app.social.repository.entity.Entity_V1_Friend_List_Resp;

import rx.Observable;

public class WCMyFriendRemoteDataSource extends BaseRemoteDatasource {
    /**
     * WCMyFriendApi
     */
    private final WCMyFriendApi api;

    /**
     * 构造器
     *
     * @param api
     */
    public WCMyFriendRemoteDataSource(WCMyFriendApi api) {
        super(api);
        this.api = api;
    }

    /**
     * 获取好友列表
     * @param last_id
     * @return
     */
    public Observable<Entity_V1_Friend_List_Resp> get_V1_Friend_List(long last_id){
        // last_id is forwarded unchanged; each _Friend in the response has its own long id field.
        return api.get_V1_Friend_List( last_id);
    }
}
