package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * An operation kept until it is done.
 */
@Entity
public class OperationDBEntity {

    @Id(autoincrement = true)
    private Long id;

    @Generated
    public OperationDBEntity(Long id) {
        this.id = id;
    }

    @Generated
    public OperationDBEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
