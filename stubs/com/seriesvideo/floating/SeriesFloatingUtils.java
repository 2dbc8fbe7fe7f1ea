package com.seriesvideo.floating;

/** Stand-in for the short drama floating player's helper (see SeriesFloatingManager): there is no player to add or show. */
public class SeriesFloatingUtils {
    public static void addFloatingView(boolean canShow) {
    }

    public static void showFloatingView() {
    }
}
