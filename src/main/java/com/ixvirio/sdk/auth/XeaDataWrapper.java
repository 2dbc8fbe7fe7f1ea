package com.ixvirio.sdk.auth;

/**
 * Holds the app's answers for the games (an IXeaDataInterface), set by the game screen before a game
 * starts.
 */
public final class XeaDataWrapper {
    private static final XeaDataWrapper INSTANCE = new XeaDataWrapper();
    private volatile IXeaDataInterface dataInterface;

    private XeaDataWrapper() {
    }

    public static XeaDataWrapper getInstance() {
        return INSTANCE;
    }

    public void setDataInterface(IXeaDataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }
}
