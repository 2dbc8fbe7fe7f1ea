/*
 * Caches three park responses (top asset data, index config and game list) as Gson JSON strings in
 * the app preference store, and reads them back as entities. Each save method ignores null, and
 * each getter returns null when nothing has been stored. The class also holds fixed integer codes
 * for game modes and game results.
 */
package com.ixvirio.app.presentation.home.playpark;

import android.text.TextUtils;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkAssetEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexConfigEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexGameEntity;

/**
 * 功    能: 游戏乐园相关配置
 */
public class ParkHelper {
    public final static String SP_PARK_ASSET = "sp_park_asset";
    public final static String SP_PARK_CONFIG = "sp_park_config";
    public final static String SP_PARK_GAME = "sp_park_game";
    /**
     * The account uid is appended once, when the class is first loaded, so this key stays tied to
     * whichever account was current at that moment for the rest of the process.
     */
    public final static String SP_PARK_GAME_GUIDE = "sp_park_game_guide"+ AccountManager.getAccount().getUid();
    public final static String SP_PARK_CLICK_INTEGRAL = "sp_park_click_integral";

    /**
     * A null entity writes nothing and leaves any earlier cached value in place.
     */
    public static void saveParkAsset(final ParkAssetEntity entity) {
        //保存园区顶部资产数据
        if (entity != null) {
            SPTools.getAppSP().put(SP_PARK_ASSET, AppTools.getGson().toJson(entity));
        }
    }

    public static ParkAssetEntity getParkAsset() {
        //获取园区顶部资产数据
        String data = SPTools.getAppSP().getString(SP_PARK_ASSET, "");
        // The stored default is an empty string, so a key that was never written returns null here
        // instead of being handed to Gson.
        if (!TextUtils.isEmpty(data)) return AppTools.getGson().fromJson(data, ParkAssetEntity.class);
        return null;
    }

    public static void saveParkConfig(final ParkIndexConfigEntity entity) {
        //保存游戏乐园配置
        if (entity != null) {
            SPTools.getAppSP().put(SP_PARK_CONFIG, AppTools.getGson().toJson(entity));
        }
    }

    public static ParkIndexConfigEntity getParkConfig() {
        //获取游戏乐园配置
        String data = SPTools.getAppSP().getString(SP_PARK_CONFIG, "");
        // Reads back the JSON written by saveParkConfig under the same key; the class passed must
        // match the one that was saved.
        if (!TextUtils.isEmpty(data)) return AppTools.getGson().fromJson(data, ParkIndexConfigEntity.class);
        return null;
    }

    public static void saveParkGame(final ParkIndexGameEntity entity) {
        //保存游戏乐园游戏列表列表
        if (entity != null) {
            SPTools.getAppSP().put(SP_PARK_GAME, AppTools.getGson().toJson(entity));
        }
    }

    public static ParkIndexGameEntity getParkGame() {
        //获取游戏乐园游戏列表列表
        String data = SPTools.getAppSP().getString(SP_PARK_GAME, "");
        if (!TextUtils.isEmpty(data)) return AppTools.getGson().fromJson(data, ParkIndexGameEntity.class);
        return null;
    }


    /************************游戏乐园配置************************/
    public static final int MODE_MULTI = 0;     //多人
    /**
     * Mode codes run from 0 for multi-player through 1 for one-on-one to 2 for team.
     */
    public static final int MODE_ONE2ONE = 1;   //1V1
    public static final int MODE_TEAM = 2;      //团队

    /**
     * Result codes are not in order of outcome: fail is 1, win is 2 and a draw is 3.
     */
    public static final int RESULT_FAIL = 1;     //失败
    public static final int RESULT_WATCH = 0;    //旁观
    public static final int RESULT_WIN  = 2;     //获胜
    public static final int RESULT_OVER = 0;     //游戏未结束
    public static final int RESULT_SAME = 3;     //平局
}
