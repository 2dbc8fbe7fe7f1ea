/*
 * Reply to queryMaxRecv holding two long seqs, each 0 until set. uploadMaxRecvSeq in MessageApi
 * posts its value under the same ack_seq name.
 */
package com.ixvirio.app.data.net.nchat.entity;

import java.io.Serializable;

public class GetMaxRecvSeqReplyV2 implements Serializable {
    // 接收到最大 seq
    private long received_seq;
    // 已确认的 seq
    private long ack_seq;

    public long getReceived_seq() {
        return received_seq;
    }

    public void setReceived_seq(long received_seq) {
        this.received_seq = received_seq;
    }

    public long getAck_seq() {
        return ack_seq;
    }

    public void setAck_seq(long ack_seq) {
        this.ack_seq = ack_seq;
    }
}
