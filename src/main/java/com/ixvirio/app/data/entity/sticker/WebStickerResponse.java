package com.ixvirio.app.data.entity.sticker;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

import java.util.List;

/**
 * A page of web stickers, under data's stickers.
 */
public class WebStickerResponse extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("stickers")
        public List<WebStickerEntity> stickers;
    }
}
