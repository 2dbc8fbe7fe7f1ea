package com.ixvirio.app.social.chat.api;

//EW 好友远程数据仓库
public class WCFriendRemoteDataSource {
}
