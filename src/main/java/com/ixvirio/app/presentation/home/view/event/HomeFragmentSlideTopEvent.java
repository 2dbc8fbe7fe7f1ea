package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * Asks the home feed to scroll its list back to the top.
 */
public interface HomeFragmentSlideTopEvent extends IEvent {

    void slideTopRv();
}
