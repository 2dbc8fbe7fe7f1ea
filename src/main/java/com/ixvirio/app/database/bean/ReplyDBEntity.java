package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A reply kept on the device.
 */
@Entity
public class ReplyDBEntity {

    @Id(autoincrement = true)
    private Long id;

    @Generated
    public ReplyDBEntity(Long id) {
        this.id = id;
    }

    @Generated
    public ReplyDBEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
