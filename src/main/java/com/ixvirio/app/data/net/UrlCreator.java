package com.ixvirio.app.data.net;

/**
 * Makes the full urls of the apis from their paths, on the server addresses of the app.
 */
public interface UrlCreator {

    /**
     * Url of an api of the server gateway (the "serverApiURL" address).
     */
    String creatorServerGWApi(String api);

    /**
     * Url of a red packet api (on the default server address).
     */
    String creatorRedPacketApi(String api);

    /**
     * Url of the page that shares ("shows off") a profile.
     */
    String getShowOffURL();

    /**
     * Url of an api of the game server (the "gameURL" address).
     */
    String creatorGameApi(String api);

    /**
     * Url of the page that guides a new single user.
     */
    String getSingleGuideURL();
}
