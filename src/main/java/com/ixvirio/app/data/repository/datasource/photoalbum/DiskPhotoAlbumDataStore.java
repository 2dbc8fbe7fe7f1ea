/*
 * Local album cache kept in the user database: reads, inserts and deletes go through the album
 * DAO. The mapper converts between domain PhotoAlbum objects and database rows in both directions.
 */
package com.ixvirio.app.data.repository.datasource.photoalbum;

import com.dorrotro.common.db.UserDatabase;
import com.ixvirio.app.data.entity.mapper.AlbumEntityDataMapper;
import com.ixvirio.app.domain.PhotoAlbum;

import java.util.List;

public class DiskPhotoAlbumDataStore {

    private final AlbumEntityDataMapper mAlbumEntityDataMapper;

    public DiskPhotoAlbumDataStore(AlbumEntityDataMapper albumEntityDataMapper) {
        mAlbumEntityDataMapper = albumEntityDataMapper;
    }


    public List<PhotoAlbum> getPhotoAlbumEntityDetails() {
        return mAlbumEntityDataMapper.transformToModule(UserDatabase.getInstance().albumDao().query());
    }

    public void addPhotoAlbumEntityDetails(List<PhotoAlbum> list) {
        UserDatabase.getInstance().albumDao().insert(mAlbumEntityDataMapper.transformToDB(list));
    }

    public void delPhotoAlbumEntityDetails(String ids) {
        // Expects comma-separated ids: "12,15" becomes ["12", "15"], and the mapper turns these
        // into rows for the DAO to delete.
        String[] strings = ids.split(",");
        UserDatabase.getInstance().albumDao().delete(mAlbumEntityDataMapper.transformToDB(strings));
    }

    /**
     * 清空
     */
    public void delAllPhoto() {
        UserDatabase.getInstance().albumDao().deleteAll();
    }
}
