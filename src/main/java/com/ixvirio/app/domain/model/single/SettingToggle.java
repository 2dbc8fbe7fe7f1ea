package com.ixvirio.app.domain.model.single;

/**
 * The user's notification and privacy switches and whom the user is shown to.
 */
public class SettingToggle {

    private boolean isReceiveNotification;
    private boolean isShowNotificationDetail;
    private boolean isNoDisturbing;
    private boolean isShieldContact;
    private int showSex;
    private int showAgeLow;
    private int showAgeHigh;
    private int showDistance;

    public boolean isIsReceiveNotification() {
        return isReceiveNotification;
    }

    public void setIsReceiveNotification(boolean isReceiveNotification) {
        this.isReceiveNotification = isReceiveNotification;
    }

    public boolean isIsShowNotificationDetail() {
        return isShowNotificationDetail;
    }

    public void setIsShowNotificationDetail(boolean isShowNotificationDetail) {
        this.isShowNotificationDetail = isShowNotificationDetail;
    }

    public boolean isIsNoDisturbing() {
        return isNoDisturbing;
    }

    public void setIsNoDisturbing(boolean isNoDisturbing) {
        this.isNoDisturbing = isNoDisturbing;
    }

    public boolean isIsShieldContact() {
        return isShieldContact;
    }

    public void setIsShieldContact(boolean isShieldContact) {
        this.isShieldContact = isShieldContact;
    }

    public int getShowSex() {
        return showSex;
    }

    public void setShowSex(int showSex) {
        this.showSex = showSex;
    }

    public int getShowAgeLow() {
        return showAgeLow;
    }

    public void setShowAgeLow(int showAgeLow) {
        this.showAgeLow = showAgeLow;
    }

    public int getShowAgeHigh() {
        return showAgeHigh;
    }

    public void setShowAgeHigh(int showAgeHigh) {
        this.showAgeHigh = showAgeHigh;
    }

    public int getShowDistance() {
        return showDistance;
    }

    public void setShowDistance(int showDistance) {
        this.showDistance = showDistance;
    }
}
