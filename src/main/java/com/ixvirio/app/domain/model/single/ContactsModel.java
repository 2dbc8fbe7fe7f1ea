/*
 * Holds one contact entry: who the contact is (type, uid, avatar, name), its chat group, the last
 * message as text and as a MessageObject, the unread count, status and several timestamps. Plain
 * getters and setters share the fields, and isHasLastMsg derives its answer from both the flag and
 * the content text. equals and hashCode compare only a subset of the fields, so two entries can be
 * equal while their last message, sync time or history flag differ.
 */
package com.ixvirio.app.domain.model.single;

import com.ixvirio.app.domain.model.chat.MessageObject;

import java.io.Serializable;

/**
 * 联系人对象
 */
public class ContactsModel implements Serializable {

    private int type;
    private int uid;
    private String avatar;
    private String name;
    private String content;//最后一条消息内容
    private long groupId;
    private boolean hasLoadAllHistoryMsg;//是否已加载所有历史消息
    private boolean hasLastMsg;
    private int from;
    private long createTime;
    private int unReadCount;
    private int status;
    private long activeTime;
    private long lastSyncTime;
    /**
     * transient, so Java serialization of a ContactsModel drops this field and a deserialized copy
     * has null here.
     */
    private transient FriendInfo friendInfo;
    private MessageObject lastMessage;


    public boolean isHasLoadAllHistoryMsg() {
        return hasLoadAllHistoryMsg;
    }

    public void setHasLoadAllHistoryMsg(boolean hasLoadAllHistoryMsg) {
        this.hasLoadAllHistoryMsg = hasLoadAllHistoryMsg;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reports a last message when the flag is set or content is non-empty. With hasLastMsg false
     * and content "hi" it returns true; with content "" or null it returns false. Operator
     * precedence makes this hasLastMsg || (content != null && content.length() > 0).
     */
    public boolean isHasLastMsg() {
        return hasLastMsg || content != null && content.length() > 0;
    }

    public void setHasLastMsg(boolean hasLastMsg) {
        this.hasLastMsg = hasLastMsg;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public FriendInfo getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(FriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public MessageObject getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageObject lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * Compares type, uid, groupId, the raw hasLastMsg field, from, createTime, unReadCount,
     * status, activeTime, avatar, name and content. hasLoadAllHistoryMsg, lastSyncTime, friendInfo
     * and lastMessage take no part. The raw flag is used, not isHasLastMsg, so a set flag and a
     * non-empty content are not interchangeable here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactsModel that = (ContactsModel) o;

        if (type != that.type) return false;
        if (uid != that.uid) return false;
        if (groupId != that.groupId) return false;
        if (hasLastMsg != that.hasLastMsg) return false;
        if (from != that.from) return false;
        if (createTime != that.createTime) return false;
        if (unReadCount != that.unReadCount) return false;
        if (status != that.status) return false;
        if (activeTime != that.activeTime) return false;
        if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return !(content != null ? !content.equals(that.content) : that.content != null);

    }

    /**
     * Hashes exactly the fields that equals compares, which keeps equal objects at equal hashes.
     * Each long is folded to an int by XOR of its two halves, so a groupId of 2^32 + 5 contributes
     * 1 ^ 5 = 4.
     */
    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + uid;
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (int) (groupId ^ (groupId >>> 32));
        result = 31 * result + (hasLastMsg ? 1 : 0);
        result = 31 * result + from;
        result = 31 * result + (int) (createTime ^ (createTime >>> 32));
        result = 31 * result + unReadCount;
        result = 31 * result + status;
        result = 31 * result + (int) (activeTime ^ (activeTime >>> 32));
        return result;
    }
}
