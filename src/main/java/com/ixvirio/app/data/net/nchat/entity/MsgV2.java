package com.ixvirio.app.data.net.nchat.entity;

import java.io.Serializable;

/**
 * A message of the chat server, as pushes and the history and receive replies carry it. target_uri
 * names what the message is for (its path routes it), meta holds its MsgStatus bits.
 */
public class MsgV2 implements Serializable {
    private long seq;
    private String group_id;
    private long sender_id;
    private int type;
    private String content;
    private int meta;
    private long created_at;
    private String target_uri;
    private ExtraV2 extra;

    public long getSeq() {
        return seq;
    }

    public String getGroup_id() {
        return group_id;
    }

    public long getSender_id() {
        return sender_id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getMeta() {
        return meta;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getTarget_uri() {
        return target_uri;
    }

    public ExtraV2 getExtra() {
        return extra;
    }
}
