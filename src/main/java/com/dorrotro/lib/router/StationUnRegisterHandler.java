package com.dorrotro.lib.router;

import android.net.Uri;

import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Makes the station of a URI that matches no registered route.
 */
public interface StationUnRegisterHandler<STATION extends Station> {

    STATION handle(Uri uri, UriParamsParser paramsParser);
}
