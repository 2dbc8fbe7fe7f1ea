package com.ixvirio.app.domain.model.loveTrack;

import java.io.Serializable;

/**
 * The weather where the user and where the lover are.
 */
public class WeatherData implements Serializable {

    private Weather user;
    private Weather lover;

    public Weather getUser() {
        return user;
    }

    public void setUser(Weather user) {
        this.user = user;
    }

    public Weather getLover() {
        return lover;
    }

    public void setLover(Weather lover) {
        this.lover = lover;
    }

    /**
     * The weather of one place: the temperature and its text ("sunny", "rain"...).
     */
    public static class Weather implements Serializable {
        private String temp;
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

        @Override
        public String toString() {
            return "Weather{temp=" + temp + ", text=" + text + "}";
        }
    }

    @Override
    public String toString() {
        return "WeatherData{user=" + user + ", lover=" + lover + "}";
    }
}
