/*
 * Forwards each onActivityResumeEvent call to every Register in the inherited registers map,
 * posting one Runnable per listener through Util.post with the isPostMainThread flag. The Runnable
 * rechecks isRegister() when it runs and passes the Activity on only if it is still true. A null
 * map posts nothing.
 */
package com.dorrotro.common.event;

import android.app.Activity;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class ActivityResumeEventProxy extends EventProxy<ActivityResumeEvent> implements ActivityResumeEvent {

    @Override
    public void onActivityResumeEvent(final Activity activity) {
        if(registers != null){
            for (final Register<ActivityResumeEvent> register : registers.values()) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        if(register.isRegister()){
                            register.getEvent().onActivityResumeEvent(activity);
                        }
                    }
                };
                Util.post(register.getEvent(),isPostMainThread,action);

            }
        }
    }

}
