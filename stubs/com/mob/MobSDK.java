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

    /** The context given to init, else the application's own (the SDK has it from the app's start). */
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                // no application yet
            }
        }
        return context;
    }
}
