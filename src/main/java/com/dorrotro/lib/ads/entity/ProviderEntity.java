package com.dorrotro.lib.ads.entity;

/**
 * Who gives an ad: a name and an icon.
 */
public class ProviderEntity implements java.io.Serializable {
    private String name;
    private ResourceEntity icon;

    public String getName() {
        return name;
    }

    public ResourceEntity getIcon() {
        return icon;
    }
}
