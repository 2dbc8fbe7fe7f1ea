/*
 * Subscribes each short-video holder's upload progress receiver to the EventBus while its view is
 * attached to the window and unsubscribes it on detach, so only on-screen rows receive events.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.chat.ui.viewholders.ShortVideoViewHolder;

public class ShortVideoMessage<T extends ShortVideoViewHolder> extends BaseMessage<T> {

    @Override
    public void onViewAttachedToWindow(T viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        EventBus.register(viewHolder.getUploadShortVideoProgressEventReceiver());
    }

    @Override
    public void onViewDetachedFromWindow(T viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        EventBus.unregister(viewHolder.getUploadShortVideoProgressEventReceiver());
    }
}
