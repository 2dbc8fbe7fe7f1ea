package com.lzx.starrysky.notification;

/** Stand-in for StarrySky's notification settings. No playback notification is shown here. */
public class NotificationConfig {
    public static class Builder {
        public Builder setSmallIconRes(int res) {
            return this;
        }

        public Builder setTargetClass(String targetClass) {
            return this;
        }
    }

    public NotificationConfig(Builder builder) {
    }
}
