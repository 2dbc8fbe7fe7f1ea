package com.dorrotro.common.entity;

/**
 * A read receipt of a chat group: every message up to max_seq has been read.
 */
public class MsgReadEntity {

    private long group_id;
    private long max_seq;

    public long getGroup_id() {
        return group_id;
    }

    public long getMax_seq() {
        return max_seq;
    }
}
