package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A reply of the love track kept for the news screen: its content, time, ids, whether it is the user's or to the lover, its state and type.
 */
@Entity
public class DynamicMessageDBEntity {

    @Id(autoincrement = true)
    private Long id;
    private String content;
    private long created_ts;
    private long reply_id;
    private long track_id;
    private int reply_to_uid;
    private boolean reply_to_lover;
    private boolean is_mine;
    private int delete_status;
    private int data_type;
    private String source;

    @Generated
    public DynamicMessageDBEntity(Long id, String content, long created_ts, long reply_id, long track_id, int reply_to_uid, boolean reply_to_lover, boolean is_mine, int delete_status, int data_type, String source) {
        this.id = id;
        this.content = content;
        this.created_ts = created_ts;
        this.reply_id = reply_id;
        this.track_id = track_id;
        this.reply_to_uid = reply_to_uid;
        this.reply_to_lover = reply_to_lover;
        this.is_mine = is_mine;
        this.delete_status = delete_status;
        this.data_type = data_type;
        this.source = source;
    }

    @Generated
    public DynamicMessageDBEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_ts() {
        return this.created_ts;
    }

    public void setCreated_ts(long created_ts) {
        this.created_ts = created_ts;
    }

    public long getReply_id() {
        return this.reply_id;
    }

    public void setReply_id(long reply_id) {
        this.reply_id = reply_id;
    }

    public long getTrack_id() {
        return this.track_id;
    }

    public void setTrack_id(long track_id) {
        this.track_id = track_id;
    }

    public int getReply_to_uid() {
        return this.reply_to_uid;
    }

    public void setReply_to_uid(int reply_to_uid) {
        this.reply_to_uid = reply_to_uid;
    }

    public boolean getReply_to_lover() {
        return this.reply_to_lover;
    }

    public void setReply_to_lover(boolean reply_to_lover) {
        this.reply_to_lover = reply_to_lover;
    }

    public boolean getIs_mine() {
        return this.is_mine;
    }

    public void setIs_mine(boolean is_mine) {
        this.is_mine = is_mine;
    }

    public int getDelete_status() {
        return this.delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public int getData_type() {
        return this.data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
