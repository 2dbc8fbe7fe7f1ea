/*
 * Holds forum reader settings: a night theme flag, a flag that limits image loading to Wi-Fi, and
 * a reply order value. setReplyOrder writes the same order field that getOrder reads.
 */
package com.ixvirio.app.data.entity.forum;

public class ForumSettingEntity {

    private boolean isNightTheme;

    private boolean isOnlyWifiLoadImage;

    private int order;

    public boolean isOnlyWifiLoadImage() {
        return isOnlyWifiLoadImage;
    }

    public boolean isNightTheme() {
        return isNightTheme;
    }

    public void setNightTheme(boolean nightTheme) {
        isNightTheme = nightTheme;
    }

    public void setOnlyWifiLoadImage(boolean onlyWifiLoadImage) {
        isOnlyWifiLoadImage = onlyWifiLoadImage;
    }

    public void setReplyOrder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}
