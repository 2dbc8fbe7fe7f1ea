/*
 * Checks whether an HTTP status is in the 4xx range and whether a string is in dotted-quad IPv4
 * form.
 */
package com.jalrario.trade.android.sdk.utils;

public class NetUtils {

    //4xx error
    public static boolean server4XXError(int status) {
        // Zero and negative codes are rejected first; integer division then gives the hundreds
        // digit, so 404/100 is 4.
        if( status > 0 && status/100 == 4 ) {
            return true;
        }
        return false;
    }

    public static boolean validIP(String ip) {
        boolean valid = false;
        if (ip != null && ip.length() >= 7 && ip.length() <= 15 && !ip.contains("-")) {
            int x = 0;
            try {
                int y = ip.indexOf('.');
                if (y != -1 && Integer.parseInt(ip.substring(x, y)) <= 255) {
                    y++;
                    x = ip.indexOf('.', y);
                    if (x != -1 && Integer.parseInt(ip.substring(y, x)) <= 255) {
                        x++;
                        y = ip.indexOf('.', x);
                        if (y != -1 && Integer.parseInt(ip.substring(x, y)) <= 255) {
                            y++;
                            // Everything after the third dot must parse as at most 255, so
                            // "1.2.3.4.5" fails because "4.5" is not a number.
                            if (Integer.parseInt(ip.substring(y)) > 255
                                    || ip.charAt(ip.length() - 1) == '.') {
                                return valid;
                            }
                            valid = true;
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // a part is not a number: not a valid address
            }
        }
        return valid;
    }
}
