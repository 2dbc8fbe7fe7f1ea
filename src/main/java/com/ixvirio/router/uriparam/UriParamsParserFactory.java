/*
 * Builds a UriParamsParser for a Uri; implementations may throw while reading it.
 */
package com.ixvirio.router.uriparam;

import android.net.Uri;

public interface UriParamsParserFactory {
    UriParamsParser createUriParamsParser(Uri uri) throws Exception;
}
