/*
 * Callback contract that receives the social dot whose state changed.
 */
package com.ixvirio.redpoint.social;

public interface SocialRedDotDataObserver {

    void onRedDotChanced(SocialRedDot redDot);
}
