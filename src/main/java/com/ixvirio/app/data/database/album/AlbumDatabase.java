/*
 * Contract for saving album records in bulk, listing them in stored or descending order, and
 * deleting some or all of them.
 */
package com.ixvirio.app.data.database.album;

import com.ixvirio.app.database.bean.AlbumData;

import java.util.List;

public interface AlbumDatabase {
    void syncInsetOrUpdate(List<AlbumData> mList);

    void deleteList(List<AlbumData> mList);

    List<AlbumData> syncQueryAll();

    List<AlbumData> syncQueryAllOrderDesc();

    void deleteAll();
}
