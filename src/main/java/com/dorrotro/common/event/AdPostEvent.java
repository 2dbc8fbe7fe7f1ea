/*
 * Declares one event-bus callback that receives an AdEntity.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.IEvent;

public interface AdPostEvent extends IEvent {

    void onAdPost(AdEntity adEntity);

}
