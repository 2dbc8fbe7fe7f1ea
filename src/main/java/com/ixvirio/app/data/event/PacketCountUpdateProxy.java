/*
 * Relays one packet count update to each listener registered with the inherited EventProxy. Every
 * call is wrapped in a task and handed to Util.post with the isPostMainThread flag.
 */
package com.ixvirio.app.data.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.data.net.forum.PacketCountEntity;

public class PacketCountUpdateProxy extends EventProxy<PacketCountUpdate> implements PacketCountUpdate {
    @Override
    public void onPacketCountUpdate(final int packetType, final PacketCountEntity packetCountGetEventEntity, final boolean hasMore) {
        // A null registers map means there are no listeners, and the call does nothing.
        if (this.registers != null) {
            for (final Register<PacketCountUpdate> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Re-checked when the task runs, so a listener removed after posting does
                        // not receive the update.
                        if (register.isRegister()) {
                            register.getEvent().onPacketCountUpdate(packetType, packetCountGetEventEntity, hasMore);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }
}
