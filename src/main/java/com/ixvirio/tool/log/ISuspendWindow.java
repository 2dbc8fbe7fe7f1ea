/*
 * Marker type that the window service's binder implements, checked when the connection is made.
 */
package com.ixvirio.tool.log;

public interface ISuspendWindow {

}
