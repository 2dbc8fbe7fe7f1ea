/*
 * Checks and requests the image-reading permission, choosing the permission by API level. Up to
 * API 29 (Q) it uses the storage permission, on API 30 to 32 the read-storage permission, and from
 * API 33 (TIRAMISU) the read-image permission. Each operation has a fragment and an activity
 * overload with identical logic, and each delegates to that component's own check and request
 * methods. checkImagePermission combines the check with an explanatory banner and a request;
 * checkHasPermission only checks, and requestImagePermission only requests.
 */
package com.dorrotro.common.util;

import android.os.Build;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.BaseCompatFragment;

public class PermissionUtil {

    /**
     * 检查图片权限
     */
    public static boolean checkImagePermission(BaseCompatFragment content, String content_str) {
        // Returns true at once when the permission is held. Otherwise it shows the banner, starts
        // the request and returns false. false means the permission was missing at call time; the
        // request's outcome is not reflected in the return value.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (!content.checkPermissionStorage()) {
                // The banner goes up before the system dialog. On channels other than 华为 and VIVO,
                // showAlert does nothing and only the request runs.
                PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_PHOTO, content_str);
                content.requestPermissionStorage();

                return false;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // API 30 to 32 use the read-storage check.
            if (!content.checkPermissionReadStorage()) {
                PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_PHOTO, content_str);
                content.requestPermissionReadStorage();

                return false;
            }
        } else {
            // API 33 and above use the image-specific check.
            if (!content.checkPermissionReadImage()) {
                PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_PHOTO, content_str);
                content.requestPermissionReadImage();
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same version split as checkImagePermission but only reports the state; it shows no
     * banner and makes no request.
     */
    public static boolean checkHasPermission(BaseCompatFragment content) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return content.checkPermissionStorage();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return content.checkPermissionReadStorage();
        } else {
            return content.checkPermissionReadImage();
        }
    }

    /**
     * Requests the same permission checkImagePermission would, without a banner or a prior check.
     */
    public static void requestImagePermission(BaseCompatFragment baseCompatFragment) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            baseCompatFragment.requestPermissionStorage();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            baseCompatFragment.requestPermissionReadStorage();
        } else {
            baseCompatFragment.requestPermissionReadImage();
        }
    }

    /**
     * 检查图片权限
     */
    public static boolean checkImagePermission(BaseCompatActivity content, String content_str) {
        // Activity overload that mirrors the fragment version step for step.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (!content.checkPermissionStorage()) {
                PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_PHOTO, content_str);
                content.requestPermissionStorage();

                return false;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!content.checkPermissionReadStorage()) {
                PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_PHOTO, content_str);
                content.requestPermissionReadStorage();

                return false;
            }
        } else {
            if (!content.checkPermissionReadImage()) {
                PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_PHOTO, content_str);
                content.requestPermissionReadImage();
                return false;
            }
        }
        return true;
    }

    /**
     * Activity overload of the check-only variant.
     */
    public static boolean checkHasPermission(BaseCompatActivity content) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return content.checkPermissionStorage();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return content.checkPermissionReadStorage();
        } else {
            return content.checkPermissionReadImage();
        }
    }

    /**
     * Activity overload of the request-only variant.
     */
    public static void requestImagePermission(BaseCompatActivity baseCompatActivity) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            baseCompatActivity.requestPermissionStorage();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            baseCompatActivity.requestPermissionReadStorage();
        } else {
            baseCompatActivity.requestPermissionReadImage();
        }
    }
}
