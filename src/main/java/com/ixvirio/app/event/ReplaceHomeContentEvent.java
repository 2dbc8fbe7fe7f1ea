/*
 * Event contract for swapping the home screen content; the five int constants name the content
 * kinds.
 */
package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.IEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ReplaceHomeContentEvent extends IEvent {

    /**
     * Source-only and without members, so nothing checks the flag at compile time or runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeContentFlag {
    }

    public static final int CONTENT_PROFILE = 1;
    public static final int CONTENT_SWIPING = 2;
    public static final int CONTENT_BIND_PHONE = 3;
    public static final int CONTENT_HELP = 4;
    public static final int CONTENT_SETTING = 5;

    void replaceHomeContent(@HomeContentFlag int contentFlag);
}
