package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A love track item kept on the device.
 */
@Entity
public class LoveTrackDBEntity {

    @Id(autoincrement = true)
    private Long id;

    @Generated
    public LoveTrackDBEntity(Long id) {
        this.id = id;
    }

    @Generated
    public LoveTrackDBEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
