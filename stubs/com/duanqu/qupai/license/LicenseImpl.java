package com.duanqu.qupai.license;

import android.content.Context;

/**
 * Stand-in for the Qupai SDK's licence check. Its licence server is not had here, so the check
 * always refuses and recording stays off.
 */
public class LicenseImpl {
    private static LicenseImpl instance;
    private LicenseType type = LicenseType.unchecked;

    public static synchronized LicenseImpl getInstance(Context context) {
        if (instance == null) {
            instance = new LicenseImpl();
        }
        return instance;
    }

    public void checkLicense() {
        type = LicenseType.refused;
    }

    public LicenseType isLicenseCompletion() {
        return type;
    }
}
