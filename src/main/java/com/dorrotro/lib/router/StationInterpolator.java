package com.dorrotro.lib.router;

/**
 * Sees each station before it starts: return true to take over the jump, false to let the station
 * start itself.
 */
public interface StationInterpolator<STATION extends Station> {

    boolean start(Object handler, STATION station, int requestCode);
}
