/*
 * Checks Android runtime permissions for a BaseCompatActivity and, for each of nine permission
 * groups, either runs the activity's granted callback at once or asks the system for the group
 * through ActivityCompat. Each request carries a fixed int code from 0 to 8.
 * onRequestPermissionsResult maps that code back to the group and calls the allowed, denied, or
 * denied-and-never-ask callback. The request methods and the result method share only the static
 * code and permission constants, so a result is routed purely by its code. The class cannot be
 * instantiated and works only through static calls.
 */
package com.dorrotro.common.app;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 权限请求分发器, 负责录音, 拍照, 位置, 后台位置, 通知, 电话状态, 读取图片, 读写存储权限的检查、请求及结果分发
 */
final class BaseCompatActivityPermissionsDispatcher {

    /**
     * Request codes must stay distinct because onRequestPermissionsResult switches on them; a new
     * group needs a new code here and a matching case there.
     */
    private static final int REQUEST_ONPERMISSIONALLOWWITHAUDIO = 0;

    /**
     * Each permission array is used three times: for the held check, for the system request, and
     * again for the rationale check on denial, so the same array keeps all three steps consistent.
     */
    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHAUDIO = new String[]{Manifest.permission.RECORD_AUDIO};

    private static final int REQUEST_ONPERMISSIONALLOWWITHCAMERA = 1;

    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHCAMERA = new String[]{Manifest.permission.CAMERA};

    private static final int REQUEST_ONPERMISSIONALLOWWITHLOCATION = 2;

    /**
     * Both location permissions count as one group; a held check or result passes only when every
     * entry is granted, so holding coarse alone still triggers a request.
     */
    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHLOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static final int REQUEST_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND = 3;

    /**
     * Background location is asked for on its own with its own code, separate from the foreground
     * pair in code 2.
     */
    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND = new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    private static final int REQUEST_ONPERMISSIONALLOWWITHNOTIFICATION = 4;

    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHNOTIFICATION = new String[]{Manifest.permission.POST_NOTIFICATIONS};

    private static final int REQUEST_ONPERMISSIONALLOWWITHPHONESTATE = 5;

    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHPHONESTATE = new String[]{Manifest.permission.READ_PHONE_STATE};

    private static final int REQUEST_ONPERMISSIONALLOWWITHREADIMAGE = 6;

    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHREADIMAGE = new String[]{Manifest.permission.READ_MEDIA_IMAGES};

    private static final int REQUEST_ONPERMISSIONALLOWWITHREADSTORAGE = 7;

    /**
     * READ_EXTERNAL_STORAGE also appears in the storage group below; the two groups differ only by
     * their code, which decides whether the read-only or the read-write callbacks fire.
     */
    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHREADSTORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    private static final int REQUEST_ONPERMISSIONALLOWWITHSTORAGE = 8;

    private static final String[] PERMISSION_ONPERMISSIONALLOWWITHSTORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Private so the class is used only through its static methods.
     */
    private BaseCompatActivityPermissionsDispatcher() {
    }

    /**
     * If CAMERA is already held, onPermissionAllowWithCamera runs synchronously here. Otherwise
     * the request is asynchronous and the same callback comes later through
     * onRequestPermissionsResult with code 1, or a denied callback if refused.
     */
    static void onPermissionAllowWithCameraWithPermissionCheck(BaseCompatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHCAMERA)) {
            target.onPermissionAllowWithCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHCAMERA, REQUEST_ONPERMISSIONALLOWWITHCAMERA);
        }
    }

    /**
     * Needs both read and write storage; if only read is held the check fails and both entries are
     * requested again under code 8.
     */
    static void onPermissionAllowWithStorageWithPermissionCheck(BaseCompatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHSTORAGE)) {
            target.onPermissionAllowWithStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHSTORAGE, REQUEST_ONPERMISSIONALLOWWITHSTORAGE);
        }
    }

    /**
     * Read-only variant of the storage check; a grant here reaches
     * onPermissionAllowWithReadStorage, not onPermissionAllowWithStorage, because the result is
     * routed by code 7.
     */
    static void onPermissionAllowWithReadStorageWithPermissionCheck(BaseCompatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHREADSTORAGE)) {
            target.onPermissionAllowWithReadStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHREADSTORAGE, REQUEST_ONPERMISSIONALLOWWITHREADSTORAGE);
        }
    }

    /**
     * Same check-then-request flow for phone state; the result returns under code 5.
     */
    static void onPermissionAllowWithPhoneStateWithPermissionCheck(BaseCompatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHPHONESTATE)) {
            target.onPermissionAllowWithPhoneState();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHPHONESTATE, REQUEST_ONPERMISSIONALLOWWITHPHONESTATE);
        }
    }

    /**
     * Audio uses code 0, so its outcome is handled by the first case of the result switch.
     */
    static void onPermissionAllowWithAudioWithPermissionCheck(BaseCompatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHAUDIO)) {
            target.onPermissionAllowWithAudio();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHAUDIO, REQUEST_ONPERMISSIONALLOWWITHAUDIO);
        }
    }

    /**
     * Requests fine and coarse location together under code 2 when either one is missing.
     */
    static void onPermissionAllowWithLocationWithPermissionCheck(BaseCompatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHLOCATION)) {
            target.onPermissionAllowWithLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHLOCATION, REQUEST_ONPERMISSIONALLOWWITHLOCATION);
        }
    }

    /**
     * Background location goes through its own check; it does not depend on the foreground
     * location group being granted first in this code.
     */
    static void onPermissionAllowWithLocationBackGroundWithPermissionCheck(BaseCompatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND)) {
            target.onPermissionAllowWithLocationBackGround();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND, REQUEST_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND);
        }
    }

    /**
     * Notification permission follows the same pattern; a refusal reaches one of the two
     * notification denied callbacks through code 4.
     */
    static void onPermissionAllowWithNotificationWithPermissionCheck(BaseCompatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHNOTIFICATION)) {
            target.onPermissionAllowWithNotification();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHNOTIFICATION, REQUEST_ONPERMISSIONALLOWWITHNOTIFICATION);
        }
    }

    /**
     * Image-read check under code 6; a grant runs onPermissionAllowWithReadImage either here or
     * later from the result switch.
     */
    static void onPermissionAllowWithReadImageWithPermissionCheck(BaseCompatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHREADIMAGE)) {
            target.onPermissionAllowWithReadImage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPERMISSIONALLOWWITHREADIMAGE, REQUEST_ONPERMISSIONALLOWWITHREADIMAGE);
        }
    }

    /**
     * The requested permission names are not passed in; the group is recovered from requestCode
     * alone, and its array constant is used for the rationale check. Each case first asks whether
     * every grant result is granted, then splits denials by whether a rationale may still be
     * shown.
     */
    static void onRequestPermissionsResult(BaseCompatActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONPERMISSIONALLOWWITHAUDIO:
                // A grant after the request leads to the same callback as the immediate path in
                // onPermissionAllowWithAudioWithPermissionCheck.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithAudio();
                } else {
                    // After a denial, a false rationale answer means the system will not show the
                    // dialog again, so the never-ask callback runs instead of the plain denied
                    // one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHAUDIO)) {
                        target.onPermissionDeniedAndNeverAskWithAudio();
                    } else {
                        target.onPermissionDeniedWithAudio();
                    }
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithCamera();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHCAMERA)) {
                        target.onPermissionDeniedAndNeverAskWithCamera();
                    } else {
                        target.onPermissionDeniedWithCamera();
                    }
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHLOCATION:
                // For the two-entry location group, a result of fine denied and coarse granted
                // fails this check, so it goes to one of the denied branches rather than
                // onPermissionAllowWithLocation.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithLocation();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHLOCATION)) {
                        target.onPermissionDeniedAndNeverAskWithLocation();
                    } else {
                        target.onPermissionDeniedWithLocation();
                    }
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithLocationBackGround();
                } else {
                    // The rationale check uses only the background permission, matching what code
                    // 3 requested.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHLOCATIONBACKGROUND)) {
                        target.onPermissionDeniedAndNeverAskWithLocationBackGround();
                    } else {
                        target.onPermissionDeniedWithLocationBackGround();
                    }
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHNOTIFICATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithNotification();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHNOTIFICATION)) {
                        target.onPermissionDeniedAndNeverAskWithNotification();
                    } else {
                        target.onPermissionDeniedWithNotification();
                    }
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHPHONESTATE:
                // Phone-state grant resumes the work that the check method deferred when the
                // permission was missing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithPhoneState();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHPHONESTATE)) {
                        target.onPermissionDeniedAndNeverAskWithPhoneState();
                    } else {
                        target.onPermissionDeniedWithPhoneState();
                    }
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHREADIMAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithReadImage();
                } else {
                    // A plain denial here leaves the permission requestable again through
                    // onPermissionAllowWithReadImageWithPermissionCheck.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHREADIMAGE)) {
                        target.onPermissionDeniedAndNeverAskWithReadImage();
                    } else {
                        target.onPermissionDeniedWithReadImage();
                    }
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHREADSTORAGE:
                // Code 7 always leads to a read-storage callback, even though
                // READ_EXTERNAL_STORAGE also belongs to the storage group.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithReadStorage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHREADSTORAGE)) {
                        target.onPermissionDeniedAndNeverAskWithReadStorage();
                    } else {
                        target.onPermissionDeniedWithReadStorage();
                    }
                }
                break;
            case REQUEST_ONPERMISSIONALLOWWITHSTORAGE:
                // Every grant result must be granted; if read is granted and write denied, the
                // result goes to a denied storage callback.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionAllowWithStorage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONPERMISSIONALLOWWITHSTORAGE)) {
                        target.onPermissionDeniedAndNeverAskWithStorage();
                    } else {
                        target.onPermissionDeniedWithStorage();
                    }
                }
                break;
            // Codes outside 0 to 8 are ignored, so results for requests made elsewhere with other
            // codes trigger no callback here.
            default:
                break;
        }
    }
}
