/*
 * Callback that receives one Android Message to handle.
 */
package com.ixvirio.app.lib;

import android.os.Message;

public interface MessageListener {
	public void handleMessage(Message message);
}
