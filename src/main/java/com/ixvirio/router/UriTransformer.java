/*
 * Single-method mapping from one string, named scheme, to another string.
 */
package com.ixvirio.router;

public interface UriTransformer {

    String transform(String scheme);
}
