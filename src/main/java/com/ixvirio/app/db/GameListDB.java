package com.ixvirio.app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.gameCenter.model.GameEntry;
import com.ixvirio.app.utils.extras.DiskUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The game centre's list as it was last loaded, kept per user in "UID-game.db" in the user's
 * folder: a table "game" of each game's server JSON by its id, in the list's order.
 */
public class GameListDB {

    private static final String TABLE_NAME = "game";

    private SQLiteDatabase open() {
        int uid = AccountManager.getAccount().getUid();
        File file = new File(DiskUtil.getUserDirPath(Ixvirio.getInstance(), uid), uid + "-game.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (sort INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, data TEXT)");
        return db;
    }

    /** Keeps the game; one kept before under its id is replaced and goes to the end. */
    public void insertOrUpdate(GameEntry gameEntry) {
        ContentValues values = new ContentValues();
        values.put("id", gameEntry.getId());
        values.put("data", gameEntry.toJson().toString());
        try (SQLiteDatabase db = open()) {
            db.replace(TABLE_NAME, null, values);
        }
    }

    public void deleteAll() {
        try (SQLiteDatabase db = open()) {
            db.delete(TABLE_NAME, null, null);
        }
    }

    public void delete(int id) {
        try (SQLiteDatabase db = open()) {
            db.delete(TABLE_NAME, "id=?", new String[]{String.valueOf(id)});
        }
    }

    /** The games kept, in the order they were kept. */
    public List<GameEntry> queryAll() {
        List<GameEntry> games = new ArrayList<>();
        try (SQLiteDatabase db = open();
             Cursor cursor = db.query(TABLE_NAME, new String[]{"data"}, null, null, null, null, "sort ASC")) {
            while (cursor.moveToNext()) {
                games.add(new GameEntry(new JSONObject(cursor.getString(0))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return games;
    }
}
