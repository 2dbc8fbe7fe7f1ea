/*
 * Compile-time build constants: a release build with debug off, naming com.zaltatro.ttm.player.api
 * as its API package.
 */
package com.zaltatro.ttm.player.build;

public final class PlayerBuildConfig {
    public static final boolean DEBUG = false;
    public static final String API_PACKAGE = "com.zaltatro.ttm.player.api";
    public static final String BUILD_TYPE = "release";
}
