package com.dorrotro.lib.router;

/**
 * Rewrites a route's URI before it is matched.
 */
public interface UriTransformer {

    String transform(String uri);
}
