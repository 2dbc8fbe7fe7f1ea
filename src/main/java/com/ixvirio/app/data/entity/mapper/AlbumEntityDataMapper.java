/*
 * Converts album data between three shapes: server entities (AlbumEntity and AlbumGroupEntity),
 * the PhotoAlbum domain model, and AlbumData database rows. Server data is flattened into one
 * PhotoAlbum per image. Each image inherits its group's feeling, group id and creation time, and
 * that time is multiplied by 1000 on the way in. The database methods copy fields across in both
 * directions without further scaling, and objects rebuilt from rows get their selected and delete
 * flags reset to false. Every method allocates a fresh output list.
 */
package com.ixvirio.app.data.entity.mapper;

import com.dorrotro.common.db.entity.AlbumData;
import com.ixvirio.app.data.entity.album.AlbumCapacityEntity;
import com.ixvirio.app.data.entity.album.AlbumEntity;
import com.ixvirio.app.data.entity.album.AlbumGroupEntity;
import com.ixvirio.app.data.entity.album.AlbumImageEntity;
import com.ixvirio.app.domain.PhotoAlbum;
import com.ixvirio.app.domain.internal.di.PerActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class AlbumEntityDataMapper {

    @Inject
    public AlbumEntityDataMapper() {
    }

    /**
     * Flattens groups into a single list. The outer loop walks the groups and the inner loop walks
     * each group's images, so the output follows group order, then image order. For example, a
     * group with 2 images followed by a group with 3 yields 5 entries. getTimeLines and each
     * group's image list must be non-null, because size() is called on them directly.
     */
    public List<PhotoAlbum> transform(AlbumEntity albumEntity) {
        List<PhotoAlbum> albumList = new ArrayList<>();
        ArrayList<AlbumGroupEntity> albumGroupEntities = albumEntity.getTimeLines();
        int albumGroupEntityLength = albumGroupEntities.size();

        for (int i = 0; i < albumGroupEntityLength; i++) {
            PhotoAlbum photoAlbum;
            ArrayList<AlbumImageEntity> albumImageEntityList = albumGroupEntities.get(i).getAlbumImageEntity();
            int imageLength = albumImageEntityList.size();
            for (int j = 0; j < imageLength; j++) {
                photoAlbum = new PhotoAlbum();
                photoAlbum.setFeeling(albumGroupEntities.get(i).getFeeling());
                photoAlbum.setUrl(albumImageEntityList.get(j).getUrl());
                photoAlbum.setGroupId(albumGroupEntities.get(i).getGroupId());
                photoAlbum.setWidth(albumImageEntityList.get(j).getWidth());
                // Multiplying by 1000L makes the product a long. A group created at 1500 gives
                // 1500000 here. transformToDB and transformToModule later copy this value without
                // scaling it again.
                photoAlbum.setCreatedTs(albumGroupEntities.get(i).getCreatedTs()*1000L);
                photoAlbum.setHeight(albumImageEntityList.get(j).getHeight());
                photoAlbum.setId(albumImageEntityList.get(j).getId());
                photoAlbum.setIsOrigin(albumImageEntityList.get(j).getIsOrigin());
                photoAlbum.setSize(albumImageEntityList.get(j).getSize());
                // Every entry built from server data starts unselected and not deleted.
                photoAlbum.setIsSelected(false);
                photoAlbum.setIsDelete(false);
                albumList.add(photoAlbum);
            }

        }
        return albumList;
    }

    /**
     * Copies each PhotoAlbum into one AlbumData row, in order. The selected and delete flags are
     * not copied to the row.
     */
    public List<AlbumData> transformToDB(List<PhotoAlbum> albumList){
        List<AlbumData> albumDataList = new ArrayList<>();
        AlbumData albumData;
        for (PhotoAlbum album : albumList) {
            albumData = new AlbumData();
            albumData.setWidth(album.getWidth());
            albumData.setOrigin(album.getIsOrigin());
            albumData.setId(album.getId());
            albumData.setHeight(album.getHeight());
            albumData.setSize(album.getSize());
            albumData.setGroupId(album.getGroupId());
            albumData.setUrl(album.getUrl());
            albumData.setFeeling(album.getFeeling());
            albumData.setCreatedTs(album.getCreatedTs());
            albumDataList.add(albumData);
        }
        return albumDataList;
    }

    /**
     * Builds rows that carry only an id, one per string, in order. Each string must parse as a
     * long, because Long.valueOf throws NumberFormatException on non-numeric text.
     */
    public List<AlbumData> transformToDB(String[] delete){
        List<AlbumData> albumDataList = new ArrayList<>();
        AlbumData albumData;
        for(int i = 0 ; i < delete.length; i++){
            albumData = new AlbumData();
            albumData.setId(Long.valueOf(delete[i]));
            albumDataList.add(albumData);
        }
        return albumDataList;

    }

    /**
     * Rebuilds PhotoAlbum objects from stored rows, the inverse of transformToDB(List). createdTs
     * is copied as stored, and the selected and delete flags are reset to false.
     */
    public List<PhotoAlbum> transformToModule(List<AlbumData> albumList){
        List<PhotoAlbum> albumDataList = new ArrayList<>();
        PhotoAlbum photoAlbum;
        for (AlbumData albumData : albumList) {
            photoAlbum = new PhotoAlbum();
            photoAlbum.setWidth(albumData.getWidth());
            photoAlbum.setIsOrigin(albumData.getOrigin());
            photoAlbum.setId(albumData.getId());
            photoAlbum.setHeight(albumData.getHeight());
            photoAlbum.setSize(albumData.getSize());
            photoAlbum.setGroupId(albumData.getGroupId());
            photoAlbum.setUrl(albumData.getUrl());
            photoAlbum.setFeeling(albumData.getFeeling());
            photoAlbum.setCreatedTs(albumData.getCreatedTs());
            photoAlbum.setIsSelected(false);
            photoAlbum.setIsDelete(false);
            albumDataList.add(photoAlbum);
        }
        return albumDataList;
    }

    /**
     * Applies the same per-image mapping as the inner loop of transform(AlbumEntity) to a single
     * group. The createdTs scaling is the same, so both paths produce equal values for the same
     * group.
     */
    public List<PhotoAlbum> transform(AlbumGroupEntity albumGroupEntity){
        List<PhotoAlbum> albumList = new ArrayList<>();
        PhotoAlbum photoAlbum;
        ArrayList<AlbumImageEntity> albumImageEntityList = albumGroupEntity.getAlbumImageEntity();
        int imageLength = albumImageEntityList.size();
        for(int i = 0 ; i < imageLength ; i++){
            photoAlbum = new PhotoAlbum();
            photoAlbum.setFeeling(albumGroupEntity.getFeeling());
            photoAlbum.setUrl(albumImageEntityList.get(i).getUrl());
            photoAlbum.setGroupId(albumGroupEntity.getGroupId());
            photoAlbum.setWidth(albumImageEntityList.get(i).getWidth());
            photoAlbum.setCreatedTs(albumGroupEntity.getCreatedTs()*1000L);
            photoAlbum.setHeight(albumImageEntityList.get(i).getHeight());
            photoAlbum.setId(albumImageEntityList.get(i).getId());
            photoAlbum.setIsOrigin(albumImageEntityList.get(i).getIsOrigin());
            photoAlbum.setSize(albumImageEntityList.get(i).getSize());
            photoAlbum.setIsSelected(false);
            photoAlbum.setIsDelete(false);
            albumList.add(photoAlbum);
        }
        return albumList;
    }

    /**
     * Reduces a capacity entity to its used value; all other fields of the entity are dropped.
     */
    public int transform(AlbumCapacityEntity entity) {
        return entity.getUsed();
    }


}
