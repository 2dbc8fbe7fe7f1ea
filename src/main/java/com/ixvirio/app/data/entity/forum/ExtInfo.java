package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The extra information of a topic, kept as JSON in its ext_info field: the images.
 */
public class ExtInfo {

    @SerializedName("image_urls")
    private List<ImageEntity> imageUrls;

    public List<ImageEntity> getImageUrls() {
        return imageUrls;
    }
}
