package com.duanqu.qupai.license;

/** Stand-in for the Qupai SDK's licence states. */
public enum LicenseType {
    normal, unchecked, refused
}
