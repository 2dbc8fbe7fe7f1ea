/*
 * Holds the settings for one toolbar entry, as kept in the toolbar map of Config.
 */
package com.jalrario.trade.android.sdk.model.data;

public class BarItem {
    private String type;
    private String text;
    private String url;
    private boolean mustAuthTb;
    private boolean disableFresh;
    /**
     * Not set by the constructor, so it stays 0 until setDrawableResId is called.
     */
    private int drawableResId;

    /**
     * type and text are stored here but have no getters in this class.
     */
    public BarItem(String type, String text, String url, boolean mustAuthTb, boolean disableFresh) {
        this.type = type;
        this.text = text;
        this.url = url;
        this.mustAuthTb = mustAuthTb;
        this.disableFresh = disableFresh;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMustAuthTb() {
        return mustAuthTb;
    }

    public boolean isDisableFresh() {
        return disableFresh;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }
}
