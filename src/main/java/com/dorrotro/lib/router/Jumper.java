package com.dorrotro.lib.router;

import com.dorrotro.lib.router.uriparam.UriParamsParserFactory;

/**
 * Starts stations: the interpolator, when one is set, may take over a jump (it returns true); else
 * the station starts its activity itself. Also keeps the factory that rebuilds a station's
 * parameters after it has been parcelled.
 */
public class Jumper {

    private static StationInterpolator staticInterpolator;
    private static UriParamsParserFactory staticUriParamsParserFactory;

    @SuppressWarnings("unchecked")
    public static void start(Object handler, Station station, int requestCode) {
        StationInterpolator interpolator = staticInterpolator;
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

    /** Null until setUriParamsParserFactory has been called. */
    public static UriParamsParserFactory getStaticUriParamsParserFactory() {
        return staticUriParamsParserFactory;
    }
}
