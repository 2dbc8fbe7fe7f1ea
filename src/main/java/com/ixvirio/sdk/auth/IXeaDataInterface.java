package com.ixvirio.sdk.auth;

/**
 * What a game run inside the app asks of it: the game server's address, the time adjustment to the
 * server, the signed-in user's token and secret, and the app's channel.
 */
public interface IXeaDataInterface {

    String getServiceAddr();

    String getServerAjust();

    String getUserToken();

    String getUserSecret();

    String getChannel();
}
