package com.growingio.android.sdk.collection;

/** Stand-in for GrowingIO's settings. Analytics is not run here, so none is kept. */
public class Configuration {
    public Configuration useID() {
        return this;
    }

    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setChannel(String channel) {
        return this;
    }
}
