package com.mob;

import android.content.Context;

/** Stand-in for MobTech's MobSDK core (ShareSDK, SMSSDK, SecVerify share it): it keeps the context and nothing else. */
public class MobSDK {
    private static Context context;

    public static void init(Context ctx, String appKey, String appSecret) {
        context = ctx;
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
    }

    /** Called by MobContextProvider at the app's start. */
    static void setContext(Context ctx) {
        if (context == null) {
            context = ctx;
        }
    }

    public static Context getContext() {
        return context;
    }
}
