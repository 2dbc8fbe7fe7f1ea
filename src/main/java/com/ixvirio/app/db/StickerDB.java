package com.ixvirio.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.store.sticker.BaseSticker;
import com.ixvirio.app.utils.extras.DiskUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The stickers of the older store, kept per user in "UID-sticker.db" in the user's folder (a table
 * "sticker" of each sticker's server JSON, in the store's order). The store now keeps them in its
 * repository; StickerManager reads this file once to move them there.
 */
public class StickerDB {

    private static final String TABLE_NAME = "sticker";
    private static final String DATA = "data";
    private static final String SORT = "sort";

    private File file() {
        int uid = AccountManager.getAccount().getUid();
        return new File(DiskUtil.getUserDirPath(Ixvirio.getInstance(), uid), uid + "-sticker.db");
    }

    /**
     * Up to limit stickers in the store's order; none when the file or its table is missing.
     */
    public List<BaseSticker> queryAll(int limit) {
        List<BaseSticker> stickers = new ArrayList<>();
        File file = file();
        if (!file.exists()) {
            return stickers;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.query(TABLE_NAME, new String[]{DATA}, null, null, null, null, SORT + " ASC", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                stickers.add(new BaseSticker(new JSONObject(cursor.getString(0))));
            }
        } catch (SQLiteException | JSONException e) {
            e.printStackTrace();
        }
        return stickers;
    }
}
