/*
 * Declares one ad exposure callback that takes position, ad type and cache_ts as ints.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface ADExposedEvent extends IEvent {
    void onADExposed(int position ,int adType ,int cache_ts);
}
