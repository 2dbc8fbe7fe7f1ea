/*
 * Represents one chat message. It carries the group id, sequence, sender id, send and read states,
 * timestamp, type code, text, a local source path and an optional WCMessageMedia payload, plus
 * hide, mult, expire, bag, score, schema and an extra bean. Objects are made through Builder,
 * which takes group id, sender id and type up front; the constructor copies every other value
 * except extra through the setters, and all fields stay mutable afterwards. The nested interfaces
 * hold the int codes for type, send and read state and the bracketed texts that getTypeDes
 * returns. equals and hashCode cover only the core fields.
 */
package com.ixvirio.app.social.chat.model;

import com.dorrotro.lib.utils.ObjectUtils;

import java.io.Serializable;

public class WCMessageObject implements Serializable {
    private long id;
    private String groupId;
    private long seq;
    private long sendUid;
    private int sendState;
    private int readState;
    private long date;
    private int msgType;
    private String content;
    private String srcPath;
    private WCMessageMedia media;
    private long hide;
    private int mult;
    private long expire;
    private int bag;
    private String score;
    private int schema;
    private ExtraBean extra;

    /**
     * Every value goes through its setter. extra is not copied, so it starts null until setExtra
     * is called.
     */
    private WCMessageObject(Builder builder) {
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
        setBag(builder.bag);
        setExpire(builder.expire);
        setHide(builder.hide);
        setMult(builder.mult);
        setScore(builder.score);
        setSchema(builder.schema);
    }

    /**
     * Same as calling the public Builder constructor. Unset numeric fields stay 0, and strings and
     * media stay null.
     */
    public static Builder newBuilder(String groupId, long sendUid, int msgType) {
        return new Builder(groupId, sendUid, msgType);
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * This bean is separate from the outer hide field: its hide is an int, and the builder,
     * equals, hashCode and the outer toString never touch it. Being a non-static inner class, each
     * instance is tied to an enclosing WCMessageObject.
     */
    class ExtraBean implements Serializable {
        public int hide;

        public int getHide() {
            return hide;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        @Override
        public String toString() {
            return "ExtraBean{" +
                    "hide=" + hide +
                    '}';
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * Never returns null: a null content reads as "". equals and hashCode use the raw field, so
     * null content and empty content compare unequal even though this getter returns the same
     * value for both.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * Maps six message types to a MessageTypeDsc text and returns "" for all others, including
     * TEXT, GIFT_TYPE and AUDIO_VOICE_CALL. Example: msgType 5 (SHORT_VIDEO) gives
     * MessageTypeDsc.SHORT_VIDEO, and IMAGE and DISPOSABLE_IMAGE both give the same text.
     */
    public String getTypeDes() {
        String typeDes = "";
        switch (getMsgType()) {
            case MessageType.IMAGE:
                typeDes = MessageTypeDsc.IMAGE;
                break;
            case MessageType.VOICE:
                typeDes = MessageTypeDsc.VOICE;
                break;
            case MessageType.VOICE_CALL:
                typeDes = MessageTypeDsc.VOICE_CALL;
                break;
            case MessageType.FACE:
                typeDes = MessageTypeDsc.FACE;
                break;
            case MessageType.SHORT_VIDEO:
                typeDes = MessageTypeDsc.SHORT_VIDEO;
                break;
            case MessageType.DISPOSABLE_IMAGE:
                typeDes = MessageTypeDsc.DISPOSABLE_IMAGE;
                break;
            default:
                break;
        }
        return typeDes;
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

    public WCMessageMedia getMedia() {
        return media;
    }

    public void setMedia(WCMessageMedia media) {
        this.media = media;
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

    /**
     * Requires the exact same class, not just instanceof, and compares id, seq, sendUid,
     * sendState, readState, date, msgType, groupId, content, srcPath and media. hide, mult,
     * expire, bag, score, schema and extra are ignored, so two messages that differ only in those
     * fields are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WCMessageObject that = (WCMessageObject) o;

        if (id != that.id) return false;
        if (seq != that.seq) return false;
        if (sendUid != that.sendUid) return false;
        if (sendState != that.sendState) return false;
        if (readState != that.readState) return false;
        if (date != that.date) return false;
        if (msgType != that.msgType) return false;
        if (!ObjectUtils.equals(groupId, that.groupId)) return false;
        if (!ObjectUtils.equals(content, that.content)) return false;
        if (!ObjectUtils.equals(srcPath, that.srcPath)) return false;
        // WCMessageMedia overrides neither equals nor hashCode, so media adds an identity-based
        // value in hashCode. Keep both methods over the same fields.
        return ObjectUtils.equals(media, that.media);

    }

    /**
     * Folds each long to an int by XORing its high and low halves: for example, id 0x100000005
     * gives 5 ^ 1 = 4. A null field adds 0, and each step multiplies the running result by 31
     * before adding.
     */
    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + (int) (seq ^ (seq >>> 32));
        result = 31 * result + (int) (sendUid ^ (sendUid >>> 32));
        result = 31 * result + sendState;
        result = 31 * result + readState;
        result = 31 * result + (int) (date ^ (date >>> 32));
        result = 31 * result + msgType;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (srcPath != null ? srcPath.hashCode() : 0);
        result = 31 * result + (media != null ? media.hashCode() : 0);
        return result;
    }

    /**
     * Lists every field except extra.
     */
    @Override
    public String toString() {
        return "WCMessageObject{" +
                "id=" + id +
                ", groupId='" + groupId + '\'' +
                ", seq=" + seq +
                ", sendUid=" + sendUid +
                ", sendState=" + sendState +
                ", readState=" + readState +
                ", date=" + date +
                ", msgType=" + msgType +
                ", content='" + content + '\'' +
                ", srcPath='" + srcPath + '\'' +
                ", hide=" + hide +
                ", mult=" + mult +
                ", expire=" + expire +
                ", bag=" + bag +
                ", score='" + score + '\'' +
                ", schema=" + schema +
                ", media=" + media +
                '}';
    }

    public static final class Builder {
        private long id;
        private String groupId;
        private long seq;
        private long sendUid;
        private int sendState;
        private int readState;
        private long date;
        private int msgType;
        private String content;
        private String srcPath;
        private WCMessageMedia media;
        private long hide;
        private int mult;
        private long expire;
        private int bag;
        private String score;
        private int schema;

        /**
         * Takes the three values every message needs. All other values stay 0 or null until the
         * chained setters change them.
         */
        public Builder(String groupId, long sendUid, int msgType) {
            this.groupId = groupId;
            this.sendUid = sendUid;
            this.msgType = msgType;
        }

        /**
         * Lets code inspect the chosen type before build is called.
         */
        public int getMsgType() {
            return this.msgType;
        }

        private Builder() {
        }

        public Builder id(long val) {
            id = val;
            return this;
        }


        public Builder seq(long val) {
            seq = val;
            return this;
        }

        public Builder sendState(int val) {
            sendState = val;
            return this;
        }

        public Builder readState(int val) {
            readState = val;
            return this;
        }

        public Builder date(long val) {
            date = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder media(WCMessageMedia val) {
            media = val;
            return this;
        }

        public Builder srcPath(String val) {
            srcPath = val;
            return this;
        }

        public Builder score(String val) {
            score = val;
            return this;
        }

        public Builder hide(long val) {
            hide = val;
            return this;
        }

        public Builder expire(long val) {
            expire = val;
            return this;
        }

        public Builder mult(int val) {
            mult = val;
            return this;
        }

        public Builder bag(int val) {
            bag = val;
            return this;
        }

        public Builder schema(int val) {
            schema = val;
            return this;
        }

        /**
         * Each call creates a new message from the builder's current values, so one builder can
         * produce several messages.
         */
        public WCMessageObject build() {
            return new WCMessageObject(this);
        }
    }

    /**
     * Type codes stored in msgType. USER_INFO and VOICE_CALL are negative and share the same int
     * range as the positive codes. VOICE_CALL (-2) is distinct from AUDIO_VOICE_CALL (12).
     */
    public interface MessageType {
        /**
         * 未知消息类型
         */
        int ERROR_TEXT_TYPE = 1314;

        /**
         * 文本类型
         */
        int TEXT = 1;
        /**
         * 图片消息
         */
        int IMAGE = 2;
        /**
         * 语音消息
         */
        int VOICE = 3;
        /**
         * 表情消息
         */
        int FACE = 4;
        /**
         * 短视频消息
         */
        int SHORT_VIDEO = 5;
        /**
         * 阅后即焚图片
         */
        int DISPOSABLE_IMAGE = 6;
        /**
         * 撤回消息
         */
        int RECALL = 7;
        /**
         * 礼物消息
         */
        int GIFT_TYPE = 8;
        /**
         * 邀请消息
         */
        int INVITE_TYPE = 9;
        /**
         * html消息类型
         */
        int NOTIFY_HTML_TYPE = 10;
        /**
         * 小秘书html
         */
        int SECRETARY_HTML_TYPE = 11;

        /**
         * getTypeDes has no case for this code, so it yields an empty description.
         */
        int AUDIO_VOICE_CALL = 12;
        /**
         * 已读消息
         */
        int READ_TYPE = 13;

        /**
         * 用户个人信息
         */
        int USER_INFO = -1;

        /**
         * 通话
         */
        int VOICE_CALL = -2;
        int COMMON_TYPE = 100;
    }

    /**
     * getTypeDes reads six of these but not GIFT or UNKNOWN_TYPE. IMAGE and DISPOSABLE_IMAGE hold
     * the same text, so both types get the same description.
     */
    public interface MessageTypeDsc {
        String UNKNOWN_TYPE = "[未知类型消息类型]";
        String GIFT = "[礼物]";
        String IMAGE = "[图片]";
        String VOICE = "[语音]";
        String FACE = "[表情]";
        String SHORT_VIDEO = "[视频]";
        String DISPOSABLE_IMAGE = "[图片]";
        String VOICE_CALL = "[通话]";
    }

    /**
     * Codes kept in the int sendState, and nothing here checks a value against them. A Builder
     * that never calls sendState leaves 0, the SEND_SUCCESS code.
     */
    public interface SendState {
        /**
         * 成功
         */
        int SEND_SUCCESS = 0;
        /**
         * 发送中
         */
        int SENDING = 1;
        /**
         * 发送失败
         */
        int SEND_FAILED = 2;
        /**
         * 已读
         */
        int SEND_READ = 3;
        /**
         * 语音播放状态
         */
        int SEND_VOICE_READ = 4;
        /**
         * 消息违规
         */
        int SEND_VIOLATIONS = 5;
    }

    /**
     * A Builder that never calls readState leaves 0, which equals READED.
     */
    public interface ReadState {
        int READED = 0;
        int UNREAD = 1;
        int DESTROYED = 2;
        int HASPLAY = 3;
    }
}
