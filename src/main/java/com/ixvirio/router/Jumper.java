/*
 * Holds process-wide routing hooks in static fields. One is an interpolator that may take over any
 * station start. The other is a factory for URI parameter parsers, used when a station is restored
 * from a parcel.
 */
package com.ixvirio.router;

import com.ixvirio.router.uriparam.UriParamsParserFactory;

class Jumper {

    private static StationInterpolator staticInterpolator;
    private static UriParamsParserFactory staticUriParamsParserFactory;

    public static void start(Object handler, Station station, int requestCode) {
        StationInterpolator interpolator = staticInterpolator;
        // With no interpolator, or when it returns false, the station opens itself. A true result
        // means the interpolator handled the start and startJump is skipped.
        if (interpolator == null || !interpolator.start(handler, station, requestCode)) {
            station.startJump(handler, requestCode);
        }
    }

    public static void setInterpolator(StationInterpolator interpolator) {
        staticInterpolator = interpolator;
    }

    public static void setUriParamsParserFactory(UriParamsParserFactory paramsFactory) {
        staticUriParamsParserFactory = paramsFactory;
    }

    public static UriParamsParserFactory getStaticUriParamsParserFactory() {
        return staticUriParamsParserFactory;
    }
}
