package com.ixvirio.sdk.push;

import android.os.Build;

import com.ixvirio.sdk.push.manager.EMPushManager;
import com.ixvirio.sdk.push.manager.FlymePushManager;
import com.ixvirio.sdk.push.manager.IPushManager;
import com.ixvirio.sdk.push.manager.MiPushManager;

public final class PushSdkFactory {

    /**
     * Create Push reference manager
     * @param type Phone type
     * @return the manager for the phone type, or null if none applies
     */
    static IPushManager createPushManager(final int type) {
        IPushManager pushManager = null;
        // Type 1, 2 and 3 select Mi, Huawei and Meizu push; any other type returns null.
        switch (type) {
        case 1:
            // MIUI PUSH
            pushManager = new MiPushManager();
            break;
        case 2:
            // HUAWEI (eSDK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                pushManager = new EMPushManager();
            }
            break;
        case 3:
            //Meizu PUSH (Flyme)
            pushManager = new FlymePushManager();
            break;
        }
        return pushManager;
    }
}
