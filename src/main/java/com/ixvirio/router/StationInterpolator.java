/*
 * Hook that may take over a station start: it returns true when it handled the start and false to
 * let the station open itself.
 */
package com.ixvirio.router;

public interface StationInterpolator<STATION extends Station> {

    boolean start(Object handler, STATION station, int requestCode);
}
