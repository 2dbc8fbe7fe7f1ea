package com.ixvirio.app.data.entity.ad;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.ImageInfoEntity;

import java.util.List;

/**
 * What an ad shows, as the server sends it: one image or several.
 */
public class AdMaterialEntity {

    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("image")
    private ImageInfoEntity image;
    @SerializedName("images")
    private List<ImageInfoEntity> images;
    @SerializedName("show_type")
    private int showType;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public ImageInfoEntity getImage() {
        return image;
    }

    public List<ImageInfoEntity> getImages() {
        return images;
    }

    public int getShowType() {
        return showType;
    }
}
