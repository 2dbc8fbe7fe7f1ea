/*
 * Represents one row of a gift display: a type, gift id and count, a creation time, the sender
 * uid, an avatar, shortened sender and receiver names, a gift image, a session_id, a status, and
 * whether the user sent or received the gift. The full constructor stamps the current time and
 * truncates both names. It leaves status and giftId at 0 for callers to set.
 */
package com.ixvirio.app.presentation.home.party.gift.model;

public class ItemBean {

    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_NOT_EMPTY = 1;

    /**
     * status starts at 0, which is none of STATUS_IN, STATUS_NUM or STATUS_OUT, until setStatus or
     * a direct write sets it.
     */
    public static final int STATUS_IN = 1;

    public static final int STATUS_NUM = 2;

    public static final int STATUS_OUT = 3;

    /**
     * 用户身份
     * 作为送出方 or 接收方
     */
    public static final int IDENTITY_SEND = 0;
    public static final int IDENTITY_REC = 1;


    public int type;
    public int giftId;
    public int count;
    public long time = 0;// 创建时的毫秒时间戳
    public int sendUid;
    public String headUrl;// 头像
    public String sName;// 送出方昵称
    public String rName;// 接收方昵称
    public String giftUrl;
    public String session_id;
    public int status;
    public int identity;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public ItemBean() {

    }

    public ItemBean(int type, int count, String session_id, int sendUid, String headUrl, String sName, String rName, String giftUrl, int identity) {
        this.type = type;
        this.count = count;
        this.time = System.currentTimeMillis();
        this.sendUid = sendUid;
        this.headUrl = headUrl;
        // A sender name longer than 4 characters becomes its first 3 plus "...", so "abcde" turns
        // into "abc..." while "abcd" is kept. A null sName or rName throws a NullPointerException
        // here.
        this.sName = sName.length() > 4 ? (sName.substring(0, 3) + "...") : sName;
        // Receiver names get a wider limit: a name longer than 8 characters keeps its first 7, so
        // "abcdefghij" becomes "abcdefg...".
        this.rName = rName.length() > 8 ? (rName.substring(0, 7) + "...") : rName;
        this.giftUrl = giftUrl;
        this.session_id = session_id;
        this.identity = identity;
    }


    /**
     * identity is left out of this output.
     */
    @Override
    public String toString() {
        return "ItemBean{" +
                "type=" + type +
                ", giftId=" + giftId +
                ", count=" + count +
                ", time=" + time +
                ", sendUid=" + sendUid +
                ", headUrl='" + headUrl + '\'' +
                ", sName='" + sName + '\'' +
                ", rName='" + rName + '\'' +
                ", giftUrl='" + giftUrl + '\'' +
                ", session_id='" + session_id + '\'' +
                ", status=" + status +
                '}';
    }
}
