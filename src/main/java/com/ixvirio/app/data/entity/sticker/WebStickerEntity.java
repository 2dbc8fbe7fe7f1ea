package com.ixvirio.app.data.entity.sticker;

import com.google.gson.annotations.SerializedName;

/**
 * A sticker found on the web, as the server lists it.
 */
public class WebStickerEntity {

    @SerializedName("text")
    private String text;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("gif_thumb")
    private String gifThumb;
    @SerializedName("main")
    private String main;
    @SerializedName("f_size")
    private int fSize;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("animated")
    private boolean animated;

    public String getText() {
        return text;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGifThumb() {
        return gifThumb;
    }

    public String getMain() {
        return main;
    }

    public int getfSize() {
        return fSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isAnimated() {
        return animated;
    }
}
