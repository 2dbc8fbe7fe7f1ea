/*
 * Gives the whole process one access point to the locally stored game list: a single lazily
 * created instance wraps a GameListDB and forwards save, delete, deleteAll and queryAll straight
 * to it.
 */
package com.ixvirio.app.classes.gameCenter;

import com.ixvirio.app.classes.gameCenter.model.GameEntry;
import com.ixvirio.app.db.GameListDB;

import java.util.List;

/**
 * 管理本地游戏列表
 *
 */
public class GameDBManager {

    private static GameDBManager gameDBManager;

    private GameListDB gameListDB;

    private GameDBManager() {
        gameListDB = new GameListDB();
    }

    /**
     * It is synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized GameDBManager getInstance() {
        if (gameDBManager == null) {
            gameDBManager = new GameDBManager();
        }
        return gameDBManager;
    }



    public void save(GameEntry gameEntry) {
        gameListDB.insertOrUpdate(gameEntry);
    }

    public void deleteAll() {
        gameListDB.deleteAll();
    }

    public void delete(int id) {
        gameListDB.delete(id);
    }

    public List<GameEntry> queryAll() {
        return gameListDB.queryAll();
    }
}
