package com.ixvirio.app.data.entity.showlove;

import com.ixvirio.app.data.entity.ImageInfoEntity;

import java.util.List;

/**
 * One couple's show: its sid, title, type's name and images (the first is its card's picture).
 */
public class LoveShowDetailEntity {
    private int sid;
    private String title;
    private String type_name;
    private List<ImageInfoEntity> images_list;

    public int getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getType_name() {
        return type_name;
    }

    public List<ImageInfoEntity> getImages_list() {
        return images_list;
    }
}
