package com.ixvirio.app.database.bean.nchat;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 消息表
 */

@Entity
public class MessageDBEntity {

    @Id
    private Long id;

    private String requestId;

    private String groupId; // 群聊ID

    private long seq;

    private String srcPath;

    private int msgType; // 消息类型

    private String content;

    private long date;

    private long sendUid;

    private int sendState;

    private int readState;

    private boolean delete;

    private long hide; // 对方可见,自己可见, 自己只可见

    private int mult; //是否是多端消息

    private long expire;

    private int bag;// 是否阅后即焚

    private String score;

    private int schema;

    @Generated(hash = 1455190004)
    public MessageDBEntity(Long id, String requestId, String groupId, long seq,
            String srcPath, int msgType, String content, long date, long sendUid,
            int sendState, int readState, boolean delete, long hide, int mult,
            long expire, int bag, String score, int schema) {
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
        this.hide = hide;
        this.mult = mult;
        this.expire = expire;
        this.bag = bag;
        this.score = score;
        this.schema = schema;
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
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

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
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

    public long getHide() {
        return hide;
    }

    public void setHide(long hide) {
        this.hide = hide;
    }

    public int getMult() {
        return mult;
    }

    public void setMult(int mult) {
        this.mult = mult;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public int getBag() {
        return bag;
    }

    public void setBag(int bag) {
        this.bag = bag;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getSchema() {
        return schema;
    }

    public void setSchema(int schema) {
        this.schema = schema;
    }

    @Override
    public String toString() {
        return "MessageDBEntity{" +
                "id=" + id +
                ", requestId='" + requestId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", seq=" + seq +
                ", srcPath='" + srcPath + '\'' +
                ", msgType=" + msgType +
                ", content='" + content + '\'' +
                ", date=" + date +
                ", sendUid=" + sendUid +
                ", sendState=" + sendState +
                ", readState=" + readState +
                ", delete=" + delete +
                ", hide=" + hide +
                ", mult=" + mult +
                ", expire=" + expire +
                ", bag=" + bag +
                ", score='" + score + '\'' +
                ", schema=" + schema +
                '}';
    }
}
