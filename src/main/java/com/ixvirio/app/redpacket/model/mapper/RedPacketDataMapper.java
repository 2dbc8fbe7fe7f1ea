/*
 * Converts domain red-packet records into view-layer RedPacketModel objects, one per record,
 * copying the message, owner name, notify time, id and status.
 */
package com.ixvirio.app.redpacket.model.mapper;

import com.ixvirio.app.domain.model.redpacket.RedPacket;
import com.ixvirio.app.redpacket.model.entry.RedPacketModel;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDataMapper {

    /**
     * Returns a new list in the same order as the source. An empty source gives an empty list, and
     * a null source throws a NullPointerException when the loop starts.
     */
    public List<RedPacketModel> transform(List<RedPacket> source) {
        List<RedPacketModel> target = new ArrayList<>();
        for (RedPacket redRacket : source) {
            target.add(to(redRacket));
        }
        return target;
    }

    private RedPacketModel to(RedPacket redRacket) {
        RedPacketModel model = new RedPacketModel();
        model.setMessage(redRacket.getMessage());
        model.setOwnerName(redRacket.getOwnerName());
        model.setNotifyTime(redRacket.getNotifyTime());
        model.setRedPacketId(redRacket.getRedPacketId());
        model.setStatus(redRacket.getStatus());
        return model;
    }

}
