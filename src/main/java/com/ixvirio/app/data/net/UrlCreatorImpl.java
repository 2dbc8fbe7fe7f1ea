package com.ixvirio.app.data.net;

import com.dorrotro.common.tools.AppTools;

import javax.inject.Inject;

/**
 * Reads the server addresses on every call, so a changed address applies to the next request; an
 * address and a path are joined with one "/".
 */
public class UrlCreatorImpl implements UrlCreator {

    @Inject
    public UrlCreatorImpl() {
    }

    @Override
    public String creatorServerGWApi(String api) {
        return join(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("serverApiURL"), api);
    }

    @Override
    public String creatorRedPacketApi(String api) {
        return join(AppTools.getNetExecutors().getHttpExecutor().getServerAddress(), api);
    }

    @Override
    public String creatorGameApi(String api) {
        return join(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("gameURL"), api);
    }

    @Override
    public String getSingleGuideURL() {
        return join(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("openURL"), "single_guide");
    }

    @Override
    public String getShowOffURL() {
        return join(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("openURL"), "show_off");
    }

    /**
     * The address and the path with one "/" between them, whether either brings its own or not;
     * with no path, the address as it is.
     */
    public static String join(String address, String path) {
        if (path.isEmpty()) {
            return address;
        }
        if (address.endsWith("/") && path.startsWith("/")) {
            return address + path.substring(1);
        }
        if (address.endsWith("/") || path.startsWith("/")) {
            return address + path;
        }
        return address + "/" + path;
    }
}
