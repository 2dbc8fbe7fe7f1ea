package com.dorrotro.lib.react.data;

/**
 * The answer of a bundle update check: seconds until the next check, and the package to fetch
 * ("fat"), if any.
 */
public class ReactCodeVersionModel {
    private long interval;
    private JsBundlePackageModel fat;

    public long getInterval() {
        return interval;
    }

    public JsBundlePackageModel getFat() {
        return fat;
    }
}
