/*
 * Listener contract for a packet count change, carrying the packet type, the count entity and a
 * hasMore flag.
 */
package com.ixvirio.app.data.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.data.net.forum.PacketCountEntity;

public interface PacketCountUpdate extends IEvent {
    void onPacketCountUpdate(int packetType, PacketCountEntity packetCountGetEventEntity, boolean hasMore);
}
