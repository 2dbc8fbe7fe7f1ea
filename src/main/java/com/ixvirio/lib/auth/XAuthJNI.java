/*
 * Declares the native verify method, which takes any Object and is what XAuth forwards to.
 */
package com.ixvirio.lib.auth;

public class XAuthJNI {
	public final static native void verify(Object jarg1);
}
