package com.ixvirio.app.data.entity.loveTrack;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The weather where the user and where the lover are, as the server sends it under data.
 */
public class WeatherEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("user")
        private WeatherBean user;
        @SerializedName("lover")
        private WeatherBean lover;

        public WeatherBean getUser() {
            return user;
        }

        public void setUser(WeatherBean user) {
            this.user = user;
        }

        public WeatherBean getLover() {
            return lover;
        }

        public void setLover(WeatherBean lover) {
            this.lover = lover;
        }
    }

    public static class WeatherBean {
        @SerializedName("temp")
        private String temp;
        @SerializedName("text")
        private String text;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
