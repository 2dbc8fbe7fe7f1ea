/*
 * Receives a location result, either longitude and latitude as strings or a failure code.
 */
package com.ixvirio.app.helper.location;

public interface LocationResponse {
    public void success(String longitude, String latitude);
    public void failed(int code);
}
