package com.dorrotro.common.tools;

import android.content.Intent;
import android.net.Uri;

import com.dorrotro.lib.utils.Utils;

/**
 * Opens other apps.
 */
public final class LauncherTools {

    private LauncherTools() {
    }

    /**
     * Opens the app's page in the given market app; false when that market can't open it.
     */
    public static boolean goToMarket(String packageName, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.setPackage(marketPackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(Utils.getApp().getPackageManager()) == null) {
            return false;
        }
        Utils.getApp().startActivity(intent);
        return true;
    }
}
