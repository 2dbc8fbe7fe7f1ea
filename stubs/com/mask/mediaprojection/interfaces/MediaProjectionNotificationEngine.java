package com.mask.mediaprojection.interfaces;

import android.app.Notification;

/** Stand-in for the screen capture library's notification of its capture service. */
public interface MediaProjectionNotificationEngine {
    Notification getNotification();
}
