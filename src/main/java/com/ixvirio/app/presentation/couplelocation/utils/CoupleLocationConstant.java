/*
 * Shared log tag string for the couple-location feature.
 */
package com.ixvirio.app.presentation.couplelocation.utils;

public interface CoupleLocationConstant {
    String TAG = "_CoupleLocation";
}
