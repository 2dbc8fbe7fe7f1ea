package com.ixvirio.app.domain.model.ad;

import com.ixvirio.app.domain.ImageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * What an ad shows: its title, images and how they are laid out.
 */
public class AdMaterial implements Serializable {

    private String title;
    private List<ImageInfo> images;
    private int showType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
