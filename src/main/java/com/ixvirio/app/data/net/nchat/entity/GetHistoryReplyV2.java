/*
 * Reply to getHistoryMsgList holding one page of MsgV2. msgs stays null until it is set.
 */
package com.ixvirio.app.data.net.nchat.entity;

import java.io.Serializable;
import java.util.List;

public class GetHistoryReplyV2 implements Serializable {
    private List<MsgV2> msgs;

    public List<MsgV2> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgV2> msgs) {
        this.msgs = msgs;
    }
}
