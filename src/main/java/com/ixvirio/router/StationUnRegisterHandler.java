/*
 * Callback that turns a URI and its parsed parameters into a station of the given type.
 */
package com.ixvirio.router;

import android.net.Uri;

import com.ixvirio.router.uriparam.UriParamsParser;

public interface StationUnRegisterHandler<STATION extends Station> {

    STATION handle(Uri uri,  UriParamsParser paramsParser);
}
