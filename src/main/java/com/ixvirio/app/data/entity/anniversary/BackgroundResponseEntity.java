package com.ixvirio.app.data.entity.anniversary;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

import java.util.List;

/**
 * The backgrounds an anniversary may take.
 */
public class BackgroundResponseEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("background_image_list")
        private List<BackgroundImageEntity> backgroundImageList;

        public List<BackgroundImageEntity> getBackgroundImageList() {
            return backgroundImageList;
        }

        public static class BackgroundImageEntity {
            @SerializedName("url")
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
