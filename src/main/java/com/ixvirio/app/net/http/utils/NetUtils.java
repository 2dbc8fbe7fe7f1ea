package com.ixvirio.app.net.http.utils;

/**
 * The classes of HTTP status codes.
 */
public final class NetUtils {

    private NetUtils() {
    }

    public static boolean server404Error(int statusCode) {
        return statusCode == 404;
    }

    public static boolean server4XXError(int statusCode) {
        return statusCode >= 400 && statusCode < 500;
    }

    public static boolean server5XXError(int statusCode) {
        return statusCode >= 500 && statusCode < 600;
    }
}
