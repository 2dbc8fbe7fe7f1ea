package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The user's notification and privacy switches, under data.
 */
public class SettingToggleEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        @SerializedName("is_receive_notification")
        private boolean isReceiveNotification;
        @SerializedName("is_show_notification_detail")
        private boolean isShowNotificationDetail;
        @SerializedName("is_no_disturbing")
        private boolean isNoDisturbing;
        @SerializedName("is_shield_contact")
        private boolean isShieldContact;
        @SerializedName("show_sex")
        private int showSex;
        @SerializedName("show_age_low")
        private int showAgeLow;
        @SerializedName("show_age_high")
        private int showAgeHigh;
        @SerializedName("show_distance")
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
}
