/*
 * Looks up a user by the given id through the chat search path and decodes the reply into a
 * SearchFriendBundleEntity, delivered as one Single value. The constructor only forwards its
 * collaborators to XHttpServerBaseApi.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.entity.friend.SearchFriendBundleEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpServerBaseApi;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Single;

public class SearchUserApi extends XHttpServerBaseApi {
    @Inject
    public SearchUserApi(Context context, UrlCreator urlCreator, XHttpParamsProcessor xHttpParamsProcessor,HttpErrorProcessProxy httpErrorProcessProxy, Handler handler){
        super(context, urlCreator, xHttpParamsProcessor,httpErrorProcessProxy, handler);
    }
    /**
     * 搜索用户
     */
    public Single<SearchFriendBundleEntity> searchFriend(final String loveId) {
        final HashMap<String, Object> params = new HashMap<>();
        // The argument is named loveId but goes out under the key username; HashMap accepts a null
        // value, so a null id is not stopped here.
        params.put("username", loveId);
        // The reply type comes from the class token; the last two arguments are passed to
        // sendXHttpRequest exactly as written.
        return sendXHttpRequest("hunter/v1/chat/search_friend", params, SearchFriendBundleEntity.class, 2, true);
    }
}
