/*
 * Serves photo-album data from the network. The fetch, add and delete calls go to AlbumApi, and
 * their responses pass through AlbumEntityDataMapper into domain types. uploadPhotos runs a batch
 * upload in two stages. After each file it saves that file's remote key and base URL into a
 * progress record in user shared preferences and moves the uploaded count on by one. When the
 * whole batch completes, it posts the photos' sizes, dimensions and keys to the album together
 * with the feeling text. It hands the mapped result, or the error, to the weakly held subscriber
 * only if that subscriber is still reachable.
 */
package com.ixvirio.app.data.repository.datasource.photoalbum;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.uploader.UploadResponse;
import com.dorrotro.lib.uploader.listener.SimpleMultiUploadListener;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.album.AlbumGroupEntity;
import com.ixvirio.app.data.entity.album.CompressPhoto;
import com.ixvirio.app.data.entity.album.UploadData;
import com.ixvirio.app.data.entity.mapper.AlbumEntityDataMapper;
import com.ixvirio.app.data.net.apps.AlbumApi;
import com.ixvirio.app.data.net.upload.FilesBatchUploadApi;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.PhotoAlbum;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class CloudPhotoAlbumDataStore implements PhotoAlbumDataStore {

    private final AlbumApi mRepository;
    private final FilesBatchUploadApi mFilesBatchUploadApi;
    private final AlbumEntityDataMapper mAlbumEntityDataMapper;

    public CloudPhotoAlbumDataStore(AlbumApi albumRepository, FilesBatchUploadApi filesBatchUploadApi, AlbumEntityDataMapper albumEntityDataMapper) {
        mRepository = albumRepository;
        mFilesBatchUploadApi = filesBatchUploadApi;
        mAlbumEntityDataMapper = albumEntityDataMapper;
    }

    @Override
    public Observable<List<PhotoAlbum>> getPhotoAlbumEntityDetails(int offset, int limit) {
        // Offset and limit are sent to the API as strings, so page 0 of 20 becomes ("0", "20").
        return mRepository.getAlbum(String.valueOf(offset), String.valueOf(limit)).map(result -> mAlbumEntityDataMapper.transform(result));
    }

    @Override
    public Observable<List<PhotoAlbum>> addPhotoAlbumEntityDetails(String feeling, String photo_ids) {

        return mRepository.addPhotoToAlbum(feeling, photo_ids).map(result -> {
            return mAlbumEntityDataMapper.transform(result);
        });
    }

    @Override
    public Observable<Boolean> addPhotoAlbumEntityDetailsFromChat(String photo_ids) {
        // Passed straight through, with no mapping step, unlike the other album calls.
        return mRepository.addPhotoFromChat(photo_ids);
    }

    @Override
    public Observable<Integer> delPhotoAlbumEntityDetails(String imageIds, String groupIds) {
        // The mapper reduces the delete response to a single Integer for callers.
        return mRepository.delPhoto(imageIds, groupIds).map(result -> mAlbumEntityDataMapper.transform(result));
    }

    @Override
    public void uploadPhotos(String feeling, List<Object> list, WeakReference<Subscriber<ImageResult>> subscriberWeakReference, WeakReference<Subscriber<List<PhotoAlbum>>> subscriber) {
        // Runs after each file's upload result. It does nothing unless an image model came back
        // and a progress record is already saved under "photo_album_upload_data".
        FilesBatchUploadApi.OnSaveUploadStatus onSaveUploadStatus = result -> {
            if (result.getImageModel() != null) {
                String uploadData = SPTools.getUserSP().getString("photo_album_upload_data", "");
                Gson gson = AppTools.getGson();
                if (!StringUtils.isEmpty(uploadData)) {
                    UploadData uploadDataModel = gson.fromJson(uploadData, UploadData.class);
                    int uploadedCount = uploadDataModel.getUploadedCount();
                    final List<CompressPhoto> uploadFileList = gson.fromJson(uploadDataModel.getUploadJson(), new TypeToken<List<CompressPhoto>>() {
                    }.getType());
                    LogUtil.d("uploadedCount:{}", uploadedCount);
                    // Guards the indexed access below. With 3 stored files and uploadedCount 3, it
                    // only logs and returns, because every entry is already filled.
                    if (uploadFileList == null || uploadedCount >= uploadFileList.size()) {
                        LogUtil.e("uploadPhotos uploadedCount:{} uploadFileList.size():{}", uploadedCount, uploadFileList == null ? "uploadFileList is null" : uploadFileList.size());
                        return;
                    }
                    // Fills the entry at the current count, so entries are filled in list order,
                    // one per callback.
                    uploadFileList.get(uploadedCount).setUrl(result.getImageModel().getKey());
                    uploadFileList.get(uploadedCount).setBaseUrl(result.getImageModel().getBase_url());
                    //更新上传信息
                    String uploadJsonStr = gson.toJson(uploadFileList);
                    if (uploadFileList.get(uploadedCount).isOrigin()) {
                        //上传的是原图的话，把本地原图缓存为远程地址对应的图片
                        GlideAppTools.cacheToDisc(result.getImageModel().getBase_url() + result.getImageModel().getKey(), uploadFileList.get(uploadedCount).getOriginPath());
                    }
                    uploadDataModel.setUploadJson(uploadJsonStr);
                    // Advances the count so the next callback fills the next entry; after the
                    // first of 3 files the count goes from 1 to 2.
                    uploadDataModel.setUploadedCount(uploadedCount + 1);
                    uploadData = gson.toJson(uploadDataModel);
                    LogUtil.d("uploadData : {}", uploadData);
                    // Writes the updated progress record back under the same key, so the next
                    // callback reads this state.
                    SPTools.getUserSP().put("photo_album_upload_data", uploadData, true);
                }
            }
        };
        // Parameters and the per-file callback must be set on the shared uploader before upload()
        // is called at the end of this method.
        mFilesBatchUploadApi.setParams("api_type_image", list, subscriberWeakReference, onSaveUploadStatus);
        mFilesBatchUploadApi.setUploadListener(new SimpleMultiUploadListener() {
            @Override
            public void onCompleted(List<String> files, List<UploadResponse> parsers) {
                super.onCompleted(files, parsers);
                // Photo metadata is read back from the uploader and paired with the upload
                // responses by index i.
                List<CompressPhoto> photos = mFilesBatchUploadApi.getList();

                if (photos == null) return;
                JSONArray array = new JSONArray();
                for (int i = 0; i < photos.size(); i++) {
                    CompressPhoto file = photos.get(i);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("height", file.getHeight());
                        // The boolean original flag is sent as 1 or 0.
                        object.put("is_origin", (file.isOrigin() ? 1 : 0));
                        object.put("width", file.getWidth());
                        com.dorrotro.lib.uploader.ImageResult result = parsers.get(i).parseImageResult();
                        // Only the returned key is sent as the URL; the base URL is not included
                        // here.
                        object.put("url", result.getKey());
                        object.put("fsize", file.getSize());
                        LogUtil.json( object);
                        array.put(object);
                    } catch (JSONException e) {
                        // An entry that fails to serialize is logged and skipped, so the array can
                        // hold fewer items than there are photos.
                        e.printStackTrace();
                    }
                }

                // The JSON array string is passed as the photo-ids argument of the same
                // addPhotoToAlbum call used by addPhotoAlbumEntityDetails.
                mRepository.addPhotoToAlbum(feeling, array.toString()).subscribe(new Subscriber<AlbumGroupEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reference may be null or already cleared, so the error is dropped
                        // unless a live subscriber remains.
                        if (subscriber != null) {
                            Subscriber<List<PhotoAlbum>> temp = subscriber.get();
                            if (temp != null) {
                                temp.onError(e);
                            }
                        }
                    }

                    @Override
                    public void onNext(AlbumGroupEntity albumGroupEntity) {
                        // One mapped list is emitted and then onCompleted is called at once, so
                        // the subscriber sees a single result per upload.
                        List<PhotoAlbum> data = mAlbumEntityDataMapper.transform(albumGroupEntity);
                        if (subscriber != null) {
                            Subscriber<List<PhotoAlbum>> temp = subscriber.get();
                            if (temp != null) {
                                temp.onNext(data);
                                temp.onCompleted();
                            }
                        }
                    }
                });
            }
        });
        mFilesBatchUploadApi.upload();
    }

    public boolean getIsUploading() {
        // Reports uploading while the uploader's index is zero or above; a negative index reads as
        // idle.
        return (mFilesBatchUploadApi.getIndex() >= 0);
    }

    @Override
    public int getUsedCount() {
        return mRepository.getUsedCount();
    }

    @Override
    public int getDataOffset() {
        return mRepository.getDataOffset();
    }

    @Override
    public void setDataOffset() {
        // Always resets the API's offset to 0; there is no argument.
        mRepository.setDataOffset(0);
    }
}
