package com.ixvirio.app.classes.common.ads;

/**
 * Base of a list entry, such as a forum post, whose place in a list an ad may take.
 */
public class AdsEntry {
}
