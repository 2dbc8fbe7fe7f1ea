package com.ixvirio.app.model;

/**
 * An entry of the settings page's grid.
 */
public class HomeSeetingsGrid {
}
