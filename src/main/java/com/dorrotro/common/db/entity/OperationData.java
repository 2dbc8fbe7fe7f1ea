/*
 * Holds one operation record as a mutable bean: ids for the operation, track and reply, an int
 * status, a done flag and an ownership flag.
 */
package com.dorrotro.common.db.entity;

public class OperationData {
    private long opId;

    /**
     * Unlike the other fields, isMine is a boxed Boolean, so it starts as null. Unboxing getMine()
     * into a boolean while it is null throws NullPointerException.
     */
    private Boolean isMine;
    private long trackId;
    private long replyId;
    private int status;
    private boolean done;

    public long getOpId() {
        return opId;
    }

    public void setOpId(long opId) {
        this.opId = opId;
    }

    public Boolean getMine() {
        return isMine;
    }

    public void setMine(Boolean mine) {
        isMine = mine;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
