/*
 * Passes an Android Context unchanged to the native verify routine declared in XAuthJNI.
 */
package com.ixvirio.lib.auth;

import android.content.Context;

public class XAuth {
	public static void verify(Context context) {
		XAuthJNI.verify(context);
	}
}
