package com.ixvirio.app.database.bean.chat;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A message of the single user's chat: its group id is a number and its type a word ("text", "image",
 * "voice", "emotion", "disposable_image", "short_video", "recall").
 */
@Entity
public class MessageDBEntity {

    @Id
    private Long id;

    private String requestId;

    private long groupId;

    private long seq;

    private String srcPath;

    private String msgType;

    private String content;

    private long date;

    private long sendUid;

    private int sendState;

    private int readState;

    private boolean delete;

    @Generated(hash = 1870384961)
    public MessageDBEntity(Long id, String requestId, long groupId, long seq, String srcPath, String msgType,
            String content, long date, long sendUid, int sendState, int readState, boolean delete) {
        this.id = id;
        this.requestId = requestId;
        this.groupId = groupId;
        this.seq = seq;
        this.srcPath = srcPath;
        this.msgType = msgType;
        this.content = content;
        this.date = date;
        this.sendUid = sendUid;
        this.sendState = sendState;
        this.readState = readState;
        this.delete = delete;
    }

    @Generated(hash = 637306882)
    public MessageDBEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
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

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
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

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getSendUid() {
        return sendUid;
    }

    public void setSendUid(long sendUid) {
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

    public boolean getDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
