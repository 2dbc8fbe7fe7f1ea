package com.duanqu.qupai.quirks;

/** Stand-in for the Qupai SDK's store of device quirks: no device data is had here, so each quirk has its default. */
public class QuirksStorage {

    public static Object get(Quirk quirk) {
        return quirk.defaultValue;
    }
}
