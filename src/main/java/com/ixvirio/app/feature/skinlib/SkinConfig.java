package com.ixvirio.app.feature.skinlib;

import android.content.Context;

import java.io.File;

/**
 * SkinManager's settings: the app context, where the skin path is kept and where skin packages
 * are downloaded (the app's files folder, "skin").
 */
public class SkinConfig {
    final Context mAppContext;
    final ISkinPathStore mSkinPathStore;
    final String mSkinPkgDir;

    private SkinConfig(Builder builder) {
        mAppContext = builder.mContext.getApplicationContext();
        mSkinPathStore = builder.mSkinPathStore;
        mSkinPkgDir = new File(mAppContext.getFilesDir(), "skin").getAbsolutePath();
    }

    public static class Builder {
        private final Context mContext;
        private ISkinPathStore mSkinPathStore;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setSkinPathStore(ISkinPathStore skinPathStore) {
            mSkinPathStore = skinPathStore;
            return this;
        }

        public SkinConfig build() {
            return new SkinConfig(this);
        }
    }
}
