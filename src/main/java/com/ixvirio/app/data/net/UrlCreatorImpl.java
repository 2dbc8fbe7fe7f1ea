package com.ixvirio.app.data.net;

import com.dorrotro.common.tools.AppTools;

import javax.inject.Inject;

/**
 * Reads the server addresses on every call, so a changed address applies to the next request.
 */
public class UrlCreatorImpl implements UrlCreator {

    @Inject
    public UrlCreatorImpl() {
    }

    @Override
    public String creatorServerGWApi(String api) {
        return AppTools.getNetExecutors().getHttpExecutor().getServerAddress("serverApiURL") + api;
    }

    @Override
    public String creatorRedPacketApi(String api) {
        return AppTools.getNetExecutors().getHttpExecutor().getServerAddress() + api;
    }

    @Override
    public String creatorGameApi(String api) {
        return AppTools.getNetExecutors().getHttpExecutor().getServerAddress("gameURL") + api;
    }

    @Override
    public String getSingleGuideURL() {
        return AppTools.getNetExecutors().getHttpExecutor().getServerAddress("openURL") + "single_guide";
    }

    @Override
    public String getShowOffURL() {
        return AppTools.getNetExecutors().getHttpExecutor().getServerAddress("openURL") + "show_off";
    }
}
