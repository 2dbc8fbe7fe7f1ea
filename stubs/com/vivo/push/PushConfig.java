package com.vivo.push;

/** Stand-in for the vivo push settings. */
public class PushConfig {
    public static class Builder {
        public Builder agreePrivacyStatement(boolean agree) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
