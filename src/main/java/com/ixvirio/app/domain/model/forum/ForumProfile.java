package com.ixvirio.app.domain.model.forum;

/**
 * The user's forum settings: night theme, images only on Wi-Fi, and the order of replies.
 */
public class ForumProfile {

    private boolean nightTheme;
    private boolean onlyWifiLoadImage;
    private int replyOrder;

    public boolean isNightTheme() {
        return nightTheme;
    }

    public void setNightTheme(boolean nightTheme) {
        this.nightTheme = nightTheme;
    }

    public boolean isOnlyWifiLoadImage() {
        return onlyWifiLoadImage;
    }

    public void setOnlyWifiLoadImage(boolean onlyWifiLoadImage) {
        this.onlyWifiLoadImage = onlyWifiLoadImage;
    }

    public int getReplyOrder() {
        return replyOrder;
    }

    public void setReplyOrder(int replyOrder) {
        this.replyOrder = replyOrder;
    }
}
