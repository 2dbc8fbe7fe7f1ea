/*
 * Maps each RedPacketEntry to a domain RedPacket, copying message, owner name, notify time, id and
 * status one to one.
 */
package com.ixvirio.app.data.entity.mapper.redpacket;

import com.ixvirio.app.data.entity.redpacket.RedPacketEntry;
import com.ixvirio.app.domain.model.redpacket.RedPacket;

import java.util.ArrayList;
import java.util.List;

public class RedPacketEntityDataMapper {
    /**
     * The list and each element must be non-null, because iterating a null list or calling getters
     * on a null element throws NullPointerException. An empty list gives an empty result.
     */
    public List<RedPacket> transform(List<RedPacketEntry> redPacketEntries) {
        List<RedPacket> result = new ArrayList<>();
        for (RedPacketEntry redPacketEntry : redPacketEntries) {
            result.add(to(redPacketEntry));
        }
        return result;
    }

    private RedPacket to(RedPacketEntry redPacketEntry) {
        RedPacket redPacket = new RedPacket();
        redPacket.setMessage(redPacketEntry.getMessage());
        redPacket.setOwnerName(redPacketEntry.getOwnerName());
        redPacket.setNotifyTime(redPacketEntry.getNotifyTime());
        redPacket.setRedPacketId(redPacketEntry.getRedPacketId());
        redPacket.setStatus(redPacketEntry.getStatus());
        return redPacket;
    }
}
