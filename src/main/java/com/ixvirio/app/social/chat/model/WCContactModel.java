/*
 * Holds one chat contact: ids, display fields, unread count, last message, relation flags and a
 * friend-request id, each set through a plain setter. Only two getters compute their result:
 * isBlocked from status, and isHasLastMsg from the flag with content as fallback. Constants name
 * three source codes, three contact types and fixed ids for a notification and a beginner-guide
 * conversation.
 */
package com.ixvirio.app.social.chat.model;

import java.io.Serializable;

public class WCContactModel implements Serializable {
    public static final int FROM_MATCH = 0;
    public static final int FROM_SEARCH = 1;
    public static final int FROM_GAME = 2;
    //  0是好友，1是邀请的 2 是本地好友
    private int type;
    private long uid;
    private String avatar;
    private String name;
    private String content;
    private String groupId;
    private boolean hasLastMsg;
    /**
     * Plain int with no lower bound; setUnReadCount stores whatever it gets, including negative
     * values.
     */
    private int unReadCount;
    /**
     * Read by isBlocked, which counts any value of two or more as blocked.
     */
    private int status;
    private WCMessageObject lastMessage;
    private boolean hasLoadAllHistoryMsg;
    private boolean hasEmpty;
    private String location; //地区
    private String remark; //备注
    private boolean block; // 是否已拉黑
    private boolean isTop; //消息置顶
    private boolean is_vip; //是否是会员
    private boolean isFollow;//是否关注
    private boolean beFollow;//与我关注
    private int rid;//好友请求id
    private String partyStatus; //是否参加了邦邦派对
    /**
     * Fixed ids for the notification and beginner-guide conversations, each a group id string
     * paired with a negative user id.
     */
    public static final String NOTIFY_GROUP_ID = "notify_group_id";
    public static final long NOTIFY_USER_ID = -100;
    public static final String BEGINNER_GUIDE_GROUP_ID = "beginner_guide_group_id";
    public static final long BEGINNER_GUIDE_USER_ID = -101;

    public boolean isHasLoadAllHistoryMsg() {
        return hasLoadAllHistoryMsg;
    }

    public void setHasLoadAllHistoryMsg(boolean hasLoadAllHistoryMsg) {
        this.hasLoadAllHistoryMsg = hasLoadAllHistoryMsg;
    }


    public interface ContactType {
        // 0是好友，1是邀请的 2 是本地好友
        int FRIEND = 0;
        int INVITE = 1;
        int LOCAL_FRIEND = 2;
    }

    /**
     * Uses status only: 0 or 1 gives false, and 2 or any higher value gives true; the separate
     * block field is returned by isBlock and is not consulted here.
     */
    public boolean isBlocked() {
        return status >= 2;
    }

    public boolean isHasEmpty() {
        return hasEmpty;
    }

    public void setHasEmpty(boolean hasEmpty) {
        this.hasEmpty = hasEmpty;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getPartyStatus() {
        return partyStatus;
    }

    public void setPartyStatus(String partyStatus) {
        this.partyStatus = partyStatus;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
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
     * True when the hasLastMsg flag is set; otherwise falls back to content, so null or empty
     * content gives false while content "hi" gives true even with the flag off.
     */
    public boolean isHasLastMsg() {
        if (!this.hasLastMsg) {
            return this.content != null && this.content.length() > 0;
        }
        return true;
    }

    public void setHasLastMsg(boolean hasLastMsg) {
        this.hasLastMsg = hasLastMsg;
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

    public WCMessageObject getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(WCMessageObject lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }


    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isBeFollow() {
        return beFollow;
    }

    public void setBeFollow(boolean beFollow) {
        this.beFollow = beFollow;
    }

    /**
     * Lists every field, lastMessage through its own toString, with string fields wrapped in
     * single quotes.
     */
    @Override
    public String toString() {
        return "WCContactModel{" + "type=" + type + ", uid=" + uid + ", avatar='" + avatar + '\'' + ", name='" + name + '\'' + ", content='" + content + '\'' + ", groupId='" + groupId + '\'' + ", hasLastMsg=" + hasLastMsg + ", unReadCount=" + unReadCount + ", status=" + status + ", lastMessage=" + lastMessage + ", hasLoadAllHistoryMsg=" + hasLoadAllHistoryMsg + ", hasEmpty=" + hasEmpty + ", location='" + location + '\'' + ", remark='" + remark + '\'' + ", block=" + block + ", isTop=" + isTop + ", is_vip=" + is_vip + ", isFollow=" + isFollow + ", beFollow=" + beFollow + ", rid=" + rid + ", partyStatus='" + partyStatus + '\'' + '}';
    }
}
