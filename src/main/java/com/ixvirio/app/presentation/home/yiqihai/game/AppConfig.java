package com.ixvirio.app.presentation.home.yiqihai.game;

/**
 * The game SDK's app credentials. The SDK is not part of this build, so there are none: the game
 * screens only log these values.
 */
public class AppConfig {

    public static final String APP_ID = "";

    public static final String APP_KEY = "";
}
