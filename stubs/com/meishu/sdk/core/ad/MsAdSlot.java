package com.meishu.sdk.core.ad;

/** Stand-in for a Meishu ad request. The ad service is not run here, so its settings are not kept. */
public class MsAdSlot {
    public static class Builder {
        public Builder setPid(String pid) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setIsClickToClose(boolean clickToClose) {
            return this;
        }

        public MsAdSlot build() {
            return new MsAdSlot();
        }
    }
}
