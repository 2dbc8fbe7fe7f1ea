package com.ixvirio.app.feature.skinlib;

import android.content.Context;
import android.content.res.Resources;

/**
 * The app's colours under the skin: with a skin package loaded, a colour is taken from the
 * package's resource of the same name when it has one; otherwise from the app.
 */
public class SkinCompatResources {
    private final Context mAppContext;
    private Resources mSkinResources;
    private String mSkinPkgName = "";
    private boolean mIsDefaultSkin = true;

    private SkinCompatResources(Context context) {
        mAppContext = context;
    }

    public static SkinCompatResources init(Context context) {
        return new SkinCompatResources(context.getApplicationContext());
    }

    public void restoreDefaultSkin() {
        mSkinResources = null;
        mSkinPkgName = "";
        mIsDefaultSkin = true;
    }

    public void setSkinResource(Resources resources, String pkgName) {
        mSkinResources = resources;
        mSkinPkgName = pkgName;
        mIsDefaultSkin = resources == null || pkgName == null || pkgName.isEmpty();
    }

    public boolean isDefaultSkin() {
        return mIsDefaultSkin;
    }

    public int getColor(int resId) {
        Resources appResources = mAppContext.getResources();
        if (!mIsDefaultSkin) {
            String name = appResources.getResourceEntryName(resId);
            int skinId = mSkinResources.getIdentifier(name, "color", mSkinPkgName);
            if (skinId != 0) {
                return mSkinResources.getColor(skinId);
            }
        }
        return appResources.getColor(resId);
    }
}
