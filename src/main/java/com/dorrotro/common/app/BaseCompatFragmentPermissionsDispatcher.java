/*
 * Checks and requests Android runtime permissions for a BaseCompatFragment, one permission group
 * at a time, and routes each outcome to that fragment's callbacks. Each ...WithPermissionCheck
 * method calls the group's allow callback at once when every permission in its array is already
 * held. Otherwise it asks the fragment to request them under the group's request code. The
 * fragment must then pass the system's answer to onRequestPermissionsResult, which uses that same
 * code to find the group and calls its allow, denied or denied-and-never-ask callback. The only
 * shared state is the fixed request codes and permission arrays.
 */
package com.dorrotro.common.app;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
final class BaseCompatFragmentPermissionsDispatcher {
    /**
     * Request codes 9 to 17 tie a request to its result, one code per group. They must stay
     * distinct from each other and from any other request code the fragment uses, or
     * onRequestPermissionsResult would send a foreign result to the wrong callback.
     */
    private static final int REQUEST_ONPERMISSIONALLOWWITHAUDIO = 9;

    private static final int REQUEST_ONPERMISSIONALLOWWITHCAMERA = 10;

    private static final int REQUEST_ONPERMISSIONALLOWWITHLOCATION = 11;

    private static final int REQUEST_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND = 12;

    private static final int REQUEST_ONPERMISSIONALLOWWITHNOTIFICATION = 13;

    private static final int REQUEST_ONPERMISSIONALLOWWITHPHONESTATE = 14;

    private static final int REQUEST_ONPERMISSIONALLOWWITHREADIMAGE = 15;

    private static final int REQUEST_ONPERMISSIONALLOWWITHREADSTORAGE = 16;

    private static final int REQUEST_ONPERMISSIONALLOWWITHSTORAGE = 17;

    /**
     * Each array is both what gets requested and what gets checked, so a group with several
     * entries counts as granted only when all of them are.
     */
    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHAUDIO = new String[]{"android.permission.RECORD_AUDIO"};

    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHCAMERA = new String[]{"android.permission.CAMERA"};

    /**
     * Both fine and coarse location are required. If the user grants only coarse, the check fails,
     * the result is treated as denied, and the next check asks again.
     */
    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Background location is a separate group from foreground location, with its own code and its
     * own callbacks.
     */
    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND = new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"};

    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHNOTIFICATION = new String[]{"android.permission.POST_NOTIFICATIONS"};

    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHPHONESTATE = new String[]{"android.permission.READ_PHONE_STATE"};

    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHREADIMAGE = new String[]{"android.permission.READ_MEDIA_IMAGES"};

    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHREADSTORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Read plus write. A caller that needs only read access uses the separate read-storage group,
     * so it does not depend on write being granted.
     */
    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHSTORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private BaseCompatFragmentPermissionsDispatcher() {
    }

    /**
     * Example: if CAMERA is already granted, onPermissionAllowWithCamera runs synchronously. If
     * not, the call returns at once and the allow callback runs later from
     * onRequestPermissionsResult with code 10, and only if the user grants.
     */
    static void onPermissionAllowWithCameraWithPermissionCheck(
            BaseCompatFragment target) {
        // The activity is used only for the permission check; the request itself goes through the
        // fragment.
        FragmentActivity activity = target.getActivity();
        String[] permissions = PERMISSION_ONPERMISSIONALLOWWITHCAMERA;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.onPermissionAllowWithCamera();
        } else {
            // Requesting through the fragment makes the system deliver the result to the
            // fragment's own onRequestPermissionsResult rather than the activity's.
            target.requestPermissions(permissions, REQUEST_ONPERMISSIONALLOWWITHCAMERA);
        }
    }

    /**
     * Same flow as the camera check, under code 17, with both storage permissions required.
     */
    static void onPermissionAllowWithStorageWithPermissionCheck(
            BaseCompatFragment target) {
        FragmentActivity activity = target.getActivity();
        String[] permissions = PERMISSION_ONPERMISSIONALLOWWITHSTORAGE;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.onPermissionAllowWithStorage();
        } else {
            target.requestPermissions(permissions, REQUEST_ONPERMISSIONALLOWWITHSTORAGE);
        }
    }

    /**
     * Read-storage check under code 16; on success the read-storage callback runs, not the storage
     * one.
     */
    static void onPermissionAllowWithReadStorageWithPermissionCheck(
            BaseCompatFragment target) {
        FragmentActivity activity = target.getActivity();
        String[] permissions = PERMISSION_ONPERMISSIONALLOWWITHREADSTORAGE;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.onPermissionAllowWithReadStorage();
        } else {
            target.requestPermissions(permissions, REQUEST_ONPERMISSIONALLOWWITHREADSTORAGE);
        }
    }

    /**
     * Phone-state check under code 14.
     */
    static void onPermissionAllowWithPhoneStateWithPermissionCheck(
            BaseCompatFragment target) {
        FragmentActivity activity = target.getActivity();
        String[] permissions = PERMISSION_ONPERMISSIONALLOWWITHPHONESTATE;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.onPermissionAllowWithPhoneState();
        } else {
            target.requestPermissions(permissions, REQUEST_ONPERMISSIONALLOWWITHPHONESTATE);
        }
    }

    /**
     * Audio-recording check under code 9.
     */
    static void onPermissionAllowWithAudioWithPermissionCheck(
            BaseCompatFragment target) {
        FragmentActivity activity = target.getActivity();
        String[] permissions = PERMISSION_ONPERMISSIONALLOWWITHAUDIO;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.onPermissionAllowWithAudio();
        } else {
            target.requestPermissions(permissions, REQUEST_ONPERMISSIONALLOWWITHAUDIO);
        }
    }

    /**
     * Location check under code 11, which needs both location entries.
     */
    static void onPermissionAllowWithLocationWithPermissionCheck(
            BaseCompatFragment target) {
        FragmentActivity activity = target.getActivity();
        String[] permissions = PERMISSION_ONPERMISSIONALLOWWITHLOCATION;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.onPermissionAllowWithLocation();
        } else {
            target.requestPermissions(permissions, REQUEST_ONPERMISSIONALLOWWITHLOCATION);
        }
    }

    /**
     * Background-location check under code 12, independent of whether foreground location is held.
     */
    static void onPermissionAllowWithLocationBackGroundWithPermissionCheck(
            BaseCompatFragment target) {
        FragmentActivity activity = target.getActivity();
        String[] permissions = PERMISSION_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.onPermissionAllowWithLocationBackGround();
        } else {
            target.requestPermissions(permissions, REQUEST_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND);
        }
    }

    /**
     * Notification check under code 13.
     */
    static void onPermissionAllowWithNotificationWithPermissionCheck(
            BaseCompatFragment target) {
        FragmentActivity activity = target.getActivity();
        String[] permissions = PERMISSION_ONPERMISSIONALLOWWITHNOTIFICATION;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.onPermissionAllowWithNotification();
        } else {
            target.requestPermissions(permissions, REQUEST_ONPERMISSIONALLOWWITHNOTIFICATION);
        }
    }

    /**
     * Image-read check under code 15.
     */
    static void onPermissionAllowWithReadImageWithPermissionCheck(
            BaseCompatFragment target) {
        FragmentActivity activity = target.getActivity();
        String[] permissions = PERMISSION_ONPERMISSIONALLOWWITHREADIMAGE;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.onPermissionAllowWithReadImage();
        } else {
            target.requestPermissions(permissions, REQUEST_ONPERMISSIONALLOWWITHREADIMAGE);
        }
    }

    /**
     * Must receive the requestCode and grantResults from the fragment's permission result
     * callback. Each case has three outcomes: all granted leads to allow; a denial where no
     * rationale should be shown leads to never-ask; any other denial leads to the plain denied
     * callback.
     */
    static void onRequestPermissionsResult(BaseCompatFragment target,
                                           int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONPERMISSIONALLOWWITHCAMERA:
                // Succeeds only when every entry in grantResults is granted. For the
                // two-permission groups, one denial means the whole group is denied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHCAMERA)) {
                    target.onPermissionDeniedAndNeverAskWithCamera();
                } else {
                    target.onPermissionDeniedWithCamera();
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithStorage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHSTORAGE)) {
                    target.onPermissionDeniedAndNeverAskWithStorage();
                } else {
                    target.onPermissionDeniedWithStorage();
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHREADSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithReadStorage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHREADSTORAGE)) {
                    target.onPermissionDeniedAndNeverAskWithReadStorage();
                } else {
                    target.onPermissionDeniedWithReadStorage();
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHPHONESTATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithPhoneState();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHPHONESTATE)) {
                    target.onPermissionDeniedAndNeverAskWithPhoneState();
                } else {
                    target.onPermissionDeniedWithPhoneState();
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHAUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithAudio();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHAUDIO)) {
                    target.onPermissionDeniedAndNeverAskWithAudio();
                } else {
                    target.onPermissionDeniedWithAudio();
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHLOCATION)) {
                    target.onPermissionDeniedAndNeverAskWithLocation();
                } else {
                    target.onPermissionDeniedWithLocation();
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithLocationBackGround();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND)) {
                    target.onPermissionDeniedAndNeverAskWithLocationBackGround();
                } else {
                    target.onPermissionDeniedWithLocationBackGround();
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHNOTIFICATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithNotification();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHNOTIFICATION)) {
                    target.onPermissionDeniedAndNeverAskWithNotification();
                } else {
                    target.onPermissionDeniedWithNotification();
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHREADIMAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithReadImage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHREADIMAGE)) {
                    target.onPermissionDeniedAndNeverAskWithReadImage();
                } else {
                    target.onPermissionDeniedWithReadImage();
                }
                break;
            // Codes not defined here are ignored, so the fragment's other permission requests pass
            // through without effect.
            default:
                break;
        }
    }
}
