package com.dorrotro.feature.account.repository.entity;

/**
 * Plain public fields with no SerializedName, so the JSON keys are the field names as written,
 * such as new_ver.
 */
public class VersionUpgradeEntity {
    public int code;
    public boolean is_update;
    public String content;
    public String new_ver;
    public String url;
}
