package com.ixvirio.app.utils.extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Opens the system pages where the user grants what the app was refused: the app's details page
 * (its permissions) and its notification settings.
 */
public final class PermissionJumpManagement {

    private PermissionJumpManagement() {
    }

    /** The intent of the app's details page in the system settings. */
    public static Intent getToSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    public static void goToSetting(Activity activity) {
        if (activity != null) {
            activity.startActivity(getToSettingIntent(activity));
        }
    }

    /** Opens the app's details page; the fragment gets requestCode back when the user returns. */
    public static void goToSettingForResult(Fragment fragment, int requestCode) {
        if (fragment != null && fragment.getContext() != null) {
            fragment.startActivityForResult(getToSettingIntent(fragment.getContext()), requestCode);
        }
    }

    /** Opens the app's notification settings (its details page before Android 8). */
    public static void gotoNotificationSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
        } else {
            goToSetting(activity);
        }
    }
}
