package com.bytedance.android.dy.sdk.internal.awemeopen;

import com.bytedance.android.dy.sdk.api.auth.IAuthInjection;
import com.bytedance.android.dy.sdk.api.login.AoAuthInjection;

/** Stand-in for the SDK's bridge from the app's sign-in hook to its plugin's. */
class HostAuthInjection implements AoAuthInjection {
    private final IAuthInjection hostInjection;

    HostAuthInjection(IAuthInjection hostInjection) {
        this.hostInjection = hostInjection;
    }
}
