package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.social.chat.model.WCContactModel;

//EW 好友数据仓库
public interface WCFriendRepository extends WCFriendDataSource<WCContactModel, WCContactModel> {

}
