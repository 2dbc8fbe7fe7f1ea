/*
 * Maps a weather type string to an icon resource; it returns 0 for every input.
 */
package com.ixvirio.app.utils;

/**
 * 天气Utils
 */
public class WeatherUtils {

    public static int getWeatherIconByType(String weather) {
        return 0;
    }
}
