/*
 * Formats a count as mm:ss text by splitting it by 60.
 */
package com.ixvirio.app.presentation.home.yiqihai.utils;

public class Count2TimeHs {

    static String minShow = "";
    static String secShow = "";


    public static String calcHourMinSec(int timeCount) {


        // Expects a non-negative count. Example: 125 gives min 2 and sec 5, so "02:05"; 3725 gives
        // "62:05", because minutes are not capped and no hour part is split out.
        int min = timeCount / 60;
        int sec = timeCount - min * 60;


        if (min == 0) {
            minShow = "00";
        } else if (min < 10) {
            minShow = "0" + min;
        } else {
            minShow = "" + min;
        }

        if (sec == 0) {
            secShow = "00";
        } else if (sec < 10) {
            secShow = "0" + sec;
        } else {
            secShow = "" + sec;
        }


        return minShow + ":" + secShow;
    }
}
