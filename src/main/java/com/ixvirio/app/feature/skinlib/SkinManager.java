/*
 * Holds the app's single skin state: it loads a skin APK on a background task, builds a Resources
 * object from it and hands that to SkinCompatResources, then notifies registered observers on the
 * main thread. The chosen APK path is kept in a path store so load() with no arguments can reapply
 * it at startup. A failed load clears that path, and restoreDefaultTheme clears it and switches
 * back to the built-in resources. Starting a new load cancels any load still running.
 */
package com.ixvirio.app.feature.skinlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.feature.skinlib.listener.SkinLoaderListener;
import com.ixvirio.app.feature.skinlib.listener.SkinObserver;
import com.ixvirio.app.feature.skinlib.loader.ISkinLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class SkinManager implements ISkinLoader {

    private Context mAppContext;
    private AsyncTask<String, Void, Boolean> mLoadSkinTask;
    private ISkinPathStore mSkinPathStore;
    private String mSkinPkgDir;
    private SkinCompatResources sSkinCompatResources;
    private List<SkinObserver> mSkinObservers = new LinkedList<>();

    /**
     * The config's path store reads and writes the user preferences under skin_pkg_path, so the
     * DefaultSkinPathStore fallback is not used from this constructor.
     */
    private SkinManager() {
        LogUtil.d("SkinManager");
        final SkinConfig config = new SkinConfig
                .Builder(Utils.getApp())
                .setSkinPathStore(new ISkinPathStore() {
                    @Override
                    public String getSkinPath() {
                        return SPTools.getUserSP().getString("skin_pkg_path", "");
                    }

                    @Override
                    public void setSkinPath(String skinPkgPath) {
                        SPTools.getUserSP().put("skin_pkg_path", skinPkgPath, true);
                    }
                })
                .build();
        updateConfig(config);
    }

    private void updateConfig(SkinConfig skinConfig) {
        LogUtil.d("SkinManager");
        mAppContext = skinConfig.mAppContext;
        sSkinCompatResources = SkinCompatResources.init(mAppContext);
        // A config without its own path store falls back to the default shared preferences, under
        // the same key name.
        mSkinPathStore = skinConfig.mSkinPathStore == null ? new DefaultSkinPathStore(mAppContext) : skinConfig.mSkinPathStore;
        mSkinPkgDir = skinConfig.mSkinPkgDir;
    }

    private static SkinManager sInstance = null;

    /**
     * Double-checked locking creates the instance once; the private constructor runs updateConfig,
     * so SkinCompatResources is initialised before any caller receives the manager.
     */
    public static SkinManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinManager();
                }
            }
        }
        return sInstance;
    }

    public SkinCompatResources getSkinCompatResources() {
        return sSkinCompatResources;
    }

    /**
     * 恢复至默认皮肤
     */
    public void restoreDefaultTheme() {
        mSkinPathStore.setSkinPath("");
        sSkinCompatResources.restoreDefaultSkin();
        //恢复皮肤默认时触发
        LogUtil.d("主题恢复默认");
        notifySkinUpdate();
    }

    /**
     * 获取下载路径
     * @return 下载路径
     */
    public String getSkinDownloadDir() {
        return mSkinPkgDir;
    }

    /**
     * 观察者注册
     * @param observer observer
     */
    @Override
    public void attach(SkinObserver observer) {
        // Duplicates are skipped using equals, so attaching the same observer twice still gives
        // one notification per update.
        if (!mSkinObservers.contains(observer)) {
            mSkinObservers.add(observer);
        }
    }

    /**
     * 观察者注销
     * @param observer observer
     */
    @Override
    public void detach(SkinObserver observer) {
        mSkinObservers.remove(observer);
    }

    /**
     * 消息通知
     */
    @Override
    public void notifySkinUpdate() {
        if (null == mSkinObservers) return;
        LogUtil.d("主题皮肤更换通知");

        // Observers must not attach or detach from inside onSkinUpdate, because changing the
        // LinkedList during this for-each loop throws ConcurrentModificationException.
        for (SkinObserver observer : mSkinObservers) {
            observer.onSkinUpdate();
        }
    }

    /**
     * 判断是否是默认皮肤
     * @return 默认皮肤
     */
    public boolean isDefaultSkin() {
        return sSkinCompatResources.isDefaultSkin();
    }

    /**
     * 获得当前皮肤路径
     * @return 当前皮肤路径
     */
    public String getCurrentSkinPkg() {
        return mSkinPathStore.getSkinPath();
    }

    public void setCurrentSkinPkg(String packagePath) {
        mSkinPathStore.setSkinPath(packagePath);
    }

    public void load() {
        LogUtil.d("load");
        String skin = mSkinPathStore.getSkinPath();
        // An empty stored path, as left by restoreDefaultTheme or a failed load, starts no task
        // and fires no callback.
        if (StringUtils.isEmpty(skin)) {
            return;
        }
        load(skin, null);
    }

    @Override
    public AsyncTask load(final String skinPkgPath, final SkinLoaderListener callback) {
        LogUtil.d("load");
        // A cancelled AsyncTask does not run onPostExecute, so only the newest load reports
        // success or failure and notifies observers.
        if (mLoadSkinTask != null) {
            mLoadSkinTask.cancel(true);
        }
        mLoadSkinTask = new AsyncTask<String, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            protected Boolean doInBackground(String... params) {
                try {
                    String skinPackagePath = params[0];
                    LogUtil.i("skinPackagePath:{}", skinPackagePath);
                    File file = new File(skinPackagePath);
                    // A missing file fails early; a file that is not a readable APK makes
                    // getPackageArchiveInfo return null, and the NullPointerException in
                    // initSkinPackageName is caught below, also yielding false.
                    if (!file.exists()) {
                        return false;
                    }
                    String pkgName = initSkinPackageName(skinPackagePath);
                    LogUtil.i("skinPackagePath name:{}", pkgName);

                    Resources superRes = initSkinResources(skinPackagePath);

                    if (superRes == null || StringUtils.isEmpty(pkgName)) {
                        return false;
                    } else {
                        sSkinCompatResources.setSkinResource(superRes, pkgName);
                        // save current skin path
                        mSkinPathStore.setSkinPath(skinPackagePath);
                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    LogUtil.d("主题皮肤更新起点");
                    notifySkinUpdate();
                } else {

                    if (callback != null) {
                        callback.onFailed("没有获取到资源");
                    }

                    // Clearing the stored path on failure keeps load() from retrying the same
                    // unusable APK on the next start.
                    mSkinPathStore.setSkinPath("");
                }
            }

        }.execute(skinPkgPath);

        return mLoadSkinTask;
    }

    private String initSkinPackageName (String skinPackagePath) {
        PackageManager mPm = mAppContext.getPackageManager();
        PackageInfo mInfo = mPm.getPackageArchiveInfo(skinPackagePath, PackageManager.GET_ACTIVITIES);
        return mInfo.packageName;
    }

    private Resources initSkinResources (String skinPackagePath) {
        try {
            // The AssetManager constructor and addAssetPath are hidden from the SDK, so both are
            // reached by reflection; any failure returns null, which load treats as a failed skin.
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assetManager, skinPackagePath);
            Resources superRes = mAppContext.getResources();
            // The app's own display metrics and configuration are reused so skin resources resolve
            // for the same density and locale as the app's own.
            return new Resources(assetManager, superRes.getDisplayMetrics(),
                    superRes.getConfiguration());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class DefaultSkinPathStore implements ISkinPathStore {

        private final SharedPreferences mSharedPref;
        String KEY_SKIN_PKG_PATH = "skin_pkg_path";

        DefaultSkinPathStore (Context context) {
            mSharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        }

        @Override
        public String getSkinPath() {
            return mSharedPref.getString(KEY_SKIN_PKG_PATH, "");
        }

        @Override
        public void setSkinPath(String skinPkgPath) {
            // apply writes asynchronously, so this returns before the value reaches disk.
            mSharedPref.edit().putString(KEY_SKIN_PKG_PATH, skinPkgPath).apply();
        }
    }

    /**
     * Drops the alpha byte and returns red, green and blue as decimal text: 0xFF3366CC gives
     * "51,102,204". Each channel is masked before shifting, so a negative int from a high alpha
     * byte gives the same result.
     */
    public String intColorToRGBA(int value) {
        int r = (value & 0xFF0000) >> 16;
        int g = (value & 0xFF00) >> 8;
        int b = value & 0xFF;

        return r + "," + g + "," + b;
    }

}
