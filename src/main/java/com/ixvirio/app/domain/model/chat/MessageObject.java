/*
 * Describes one chat message: its ids and position (id, groupId, seq), sender, send and read
 * state, time, type string, text content, a source path and optional MessageMedia. It is created
 * through newBuilder(groupId, sendUid, msgType), which fixes those three values, then optional
 * builder calls and build(). Unlike MessageMedia, every field stays mutable afterwards through its
 * setter, and the class is Serializable.
 */
package com.ixvirio.app.domain.model.chat;

import java.io.Serializable;

public class MessageObject implements Serializable {

    private long id;
    private long groupId;
    private long seq;
    private int sendUid;
    private int sendState;
    private int readState;
    private long date;
    private String msgType;
    private String content;
    private String srcPath;

    private MessageMedia media;

    /**
     * Copies every builder field via the public setters. Any field not given to the builder
     * arrives as 0 for numbers or null for msgType, content, srcPath and media.
     */
    private MessageObject(Builder builder) {
        setId(builder.id);
        setGroupId(builder.groupId);
        setSeq(builder.seq);
        setSendUid(builder.sendUid);
        setSendState(builder.sendState);
        setReadState(builder.readState);
        setDate(builder.date);
        setMsgType(builder.msgType);
        setContent(builder.content);
        setMedia(builder.media);
        setSrcPath(builder.srcPath);
    }

    /**
     * Same as calling the public Builder constructor. groupId, sendUid and msgType are required up
     * front, while the other fields keep their defaults until their builder methods are called.
     */
    public static Builder newBuilder(long groupId, int sendUid, String msgType) {
        return new Builder(groupId, sendUid, msgType);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public int getSendUid() {
        return sendUid;
    }

    public void setSendUid(int sendUid) {
        this.sendUid = sendUid;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public MessageMedia getMedia() {
        return media;
    }

    public void setMedia(MessageMedia media) {
        this.media = media;
    }

    public static final class Builder {
        private long id;
        private long groupId;
        private long seq;
        private int sendUid;
        private int sendState;
        private int readState;
        private long date;
        private String msgType;
        private String content;
        private String srcPath;
        private MessageMedia media;

        /**
         * groupId and sendUid have no builder methods of their own, so this constructor is how the
         * builder receives them.
         */
        public Builder(long groupId, int sendUid, String msgType) {
            this.groupId = groupId;
            this.sendUid = sendUid;
            this.msgType = msgType;
        }

        /**
         * Lets code that holds only the builder read the type it was created with, before build()
         * is called.
         */
        public String getMsgType() {
            return msgType;
        }

        private Builder() {
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder seq(long seq) {
            this.seq = seq;
            return this;
        }


        public Builder sendState(int sendState) {
            this.sendState = sendState;
            return this;
        }

        public Builder readState(int readState) {
            this.readState = readState;
            return this;
        }

        public Builder date(long date) {
            this.date = date;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder media(MessageMedia media) {
            this.media = media;
            return this;
        }

        public Builder srcPath(String srcPath) {
            this.srcPath = srcPath;
            return this;
        }

        /**
         * Each call returns a new MessageObject, so later builder changes leave objects already
         * built as they were. A MessageMedia passed to media(...) is shared by reference, not
         * copied.
         */
        public MessageObject build() {
            return new MessageObject(this);
        }
    }
}
