/*
 * Fans each onADExposed call out to every Register in the inherited registers map, handing one
 * Runnable per listener to Util.post along with the isPostMainThread flag. The Runnable forwards
 * position, adType and cache_ts unchanged and skips a listener whose isRegister() is false when it
 * runs. A null map posts nothing.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class ADExposedEventProxy extends EventProxy<ADExposedEvent> implements ADExposedEvent {
    @Override
    public void onADExposed(final int position, final int adType,final int cache_ts) {
        if(registers != null){
            for (final Register<ADExposedEvent> register : registers.values()) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        if(register.isRegister()){
                            register.getEvent().onADExposed(position ,adType,cache_ts);
                        }
                    }
                };
                Util.post(register.getEvent(),isPostMainThread,action);

            }
        }
    }
}
