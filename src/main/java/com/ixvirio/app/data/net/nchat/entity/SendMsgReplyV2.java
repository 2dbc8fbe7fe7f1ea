/*
 * Reply to sendMessage with the seq the server gave the message and its created_at value. Both are
 * longs that stay 0 until set.
 */
package com.ixvirio.app.data.net.nchat.entity;

import java.io.Serializable;

public class SendMsgReplyV2 implements Serializable {
    private long msg_seq;
    private long created_at;

    public long getMsg_seq() {
        return msg_seq;
    }

    public void setMsg_seq(long msg_seq) {
        this.msg_seq = msg_seq;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
