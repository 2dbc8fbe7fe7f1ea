package com.ixvirio.app.domain.model.ad;

import com.ixvirio.app.domain.ImageInfo;

import java.io.Serializable;

/**
 * Who an ad is from: the name and icon.
 */
public class AdProvider implements Serializable {

    private String name;
    private ImageInfo icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageInfo getIcon() {
        return icon;
    }

    public void setIcon(ImageInfo icon) {
        this.icon = icon;
    }
}
