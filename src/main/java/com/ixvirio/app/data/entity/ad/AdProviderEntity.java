package com.ixvirio.app.data.entity.ad;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.ImageInfoEntity;

/**
 * Who an ad is from, as the server sends it.
 */
public class AdProviderEntity {

    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private ImageInfoEntity icon;

    public String getName() {
        return name;
    }

    public ImageInfoEntity getIcon() {
        return icon;
    }
}
