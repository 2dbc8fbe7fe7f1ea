/*
 * Fans each onAdPost call out to the listeners in the inherited registers map, handing one
 * Runnable per Register to Util.post with the listener and the isPostMainThread flag. Each
 * Runnable passes the same AdEntity and calls its listener only if isRegister() is still true when
 * it runs.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class AdPostEventProxy extends EventProxy<AdPostEvent> implements AdPostEvent {

    @Override
    public void onAdPost(final AdEntity adEntity) {
        if(registers != null){
            for (final Register<AdPostEvent> register : registers.values()) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        if(register.isRegister()){
                            register.getEvent().onAdPost(adEntity);
                        }
                    }
                };
                Util.post(register.getEvent(),isPostMainThread,action);

            }
        }
    }

}
