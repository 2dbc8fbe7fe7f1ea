/*
 * Declares one event-bus callback that receives an Activity.
 */
package com.dorrotro.common.event;

import android.app.Activity;

import com.dorrotro.lib.eventbus.IEvent;

public interface ActivityResumeEvent extends IEvent {

    void onActivityResumeEvent(Activity activity);

}
