package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A statistics event kept until it is sent.
 */
@Entity
public class StatDBEntity {

    @Id(autoincrement = true)
    private Long id;

    @Generated
    public StatDBEntity(Long id) {
        this.id = id;
    }

    @Generated
    public StatDBEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
