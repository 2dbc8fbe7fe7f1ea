/*
 * Compile-time release constants with debug off, naming com.zaltatro.video.api as the API package.
 */
package com.zaltatro.video.build;

public final class VideoBuildConfig {
    public static final boolean DEBUG = false;
    public static final String API_PACKAGE = "com.zaltatro.video.api";
    public static final String BUILD_TYPE = "release";
}
