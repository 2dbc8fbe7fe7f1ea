package com.ixvirio.app.data.net.forum;

/**
 * The forum's red packet once opened; the same packet as the packet feature's.
 */
public class PacketEntity extends com.dorrotro.feature.packet.repository.entity.PacketEntity {
}
