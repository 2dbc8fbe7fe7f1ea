package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A row of the test table, written by the developer home screen.
 */
@Entity
public class TestDBEntity {

    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String mes;

    @Generated
    public TestDBEntity(Long id, String title, String mes) {
        this.id = id;
        this.title = title;
        this.mes = mes;
    }

    @Generated
    public TestDBEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMes() {
        return this.mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

}
