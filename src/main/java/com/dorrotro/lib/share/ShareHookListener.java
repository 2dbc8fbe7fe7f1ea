/*
 * Receives the activity and platform name of a share.
 */
package com.dorrotro.lib.share;

import android.app.Activity;

public interface ShareHookListener {
    void onShare(Activity activity, String platform);
}
