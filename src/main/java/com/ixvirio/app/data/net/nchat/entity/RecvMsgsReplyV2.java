/*
 * Reply to getRecvMsg with a list of seqs and a list of MsgV2, stored separately. Nothing here
 * checks that the two lists match in length or order.
 */
package com.ixvirio.app.data.net.nchat.entity;

import java.io.Serializable;
import java.util.List;

public class RecvMsgsReplyV2 implements Serializable {
    // 接收到的消息 seq 集合
    private List<Long> recv_seqs;
    private List<MsgV2> msgs;

    public List<Long> getRecv_seqs() {
        return recv_seqs;
    }

    public void setRecv_seqs(List<Long> recv_seqs) {
        this.recv_seqs = recv_seqs;
    }

    public List<MsgV2> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgV2> msgs) {
        this.msgs = msgs;
    }
}
