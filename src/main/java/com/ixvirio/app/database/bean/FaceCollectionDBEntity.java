package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A face (custom sticker) the user collected: its image url.
 */
@Entity
public class FaceCollectionDBEntity {

    @Id(autoincrement = true)
    private Long id;
    private String url;

    @Generated
    public FaceCollectionDBEntity(Long id, String url) {
        this.id = id;
        this.url = url;
    }

    @Generated
    public FaceCollectionDBEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
