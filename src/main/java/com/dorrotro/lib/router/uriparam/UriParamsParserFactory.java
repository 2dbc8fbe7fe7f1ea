package com.dorrotro.lib.router.uriparam;

import android.net.Uri;

/**
 * Makes the parameter parser of a route's URI; it may throw on a URI it can't parse.
 */
public interface UriParamsParserFactory {

    UriParamsParser createUriParamsParser(Uri uri) throws Exception;
}
