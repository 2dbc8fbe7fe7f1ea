package com.ixvirio.router;

/**
 * Route path matching of the app's router: the same helpers as com.dorrotro.lib.router.Utils, which
 * this router shares, under the name that the app's router files import.
 */
public class Utils extends com.dorrotro.lib.router.Utils {
}
