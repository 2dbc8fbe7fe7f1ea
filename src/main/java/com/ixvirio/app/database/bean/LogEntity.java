package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A line of the app's log kept to be sent to the server: its message, priority and time (ms).
 */
@Entity
public class LogEntity {

    @Id(autoincrement = true)
    private Long id;
    private String message;
    private int priority;
    private long ts;

    @Generated
    public LogEntity(Long id, String message, int priority, long ts) {
        this.id = id;
        this.message = message;
        this.priority = priority;
        this.ts = ts;
    }

    @Generated
    public LogEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getTs() {
        return this.ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

}
