/*
 * Callback contract that receives the social group whose data changed.
 */
package com.ixvirio.redpoint.social;

public interface SocialRedDotGroupDataChangeListener {

    void notifyDataChange(SocialRedDotGroup redDotGroup);
}
