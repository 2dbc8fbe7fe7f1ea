/*
 * Backs a photo album screen: it loads pages of PhotoAlbum items, tracks the user's selection,
 * deletes selected photos and resumes or follows photo uploads. Repository calls run on the
 * network IO executor, and their results come back on the main thread. Those results change
 * mDataList, and every registered list and empty-state listener is then told. Upload progress is
 * kept in user preferences under "photo_album_upload_data", so startUpLoadAction can re-attach to
 * an upload already running or restart compression. init must be called with the activity before
 * results can reach the UI, and onDestroy drops that reference.
 */
package com.ixvirio.app.feature.photoalbum.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.album.CompressPhoto;
import com.ixvirio.app.data.entity.album.UploadData;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.PhotoAlbum;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AlbumPresenter {

    /**
     * Page size used for the first load and for each loadMore.
     */
    private static final int LIMIT = 30;
    private List<PhotoAlbum> mDataList;
    /**
     * Offset of the next page; after each page it is copied back from the repository rather than
     * computed here.
     */
    private int dataOffset = 0;
    /**
     * Set when a fetch starts and cleared in onNext or onError, so loadMore never starts a second
     * fetch while one is running.
     */
    private boolean isLoadingData = false;
    /**
     * Becomes false after an empty page, which stops paging; reset to true whenever a fetch starts
     * at offset 0.
     */
    private boolean hasMoreData = true;
    protected PhotoAlbumRepository mPhotoAlbumRepository;
    public static final int maxPhotoSize = 5000;
    /**
     * Used photo count; 0 means not yet known, and getPhotoSize then asks the repository.
     */
    public int photoSize = 0;
    private PhotoAlbumActivity mPhotoAlbumActivity;
    private Subscriber<ImageResult> uploadSubscriber;
    /**
     * Selected items as list position mapped to photo id.
     */
    private Map<Integer, Integer> selectMap;
    /**
     * Group key mapped to a value; doDelAction sends only the groups whose value is -1.
     */
    private Map<Long, Integer> selectGroup;
    private UploadDataSubscriber uploadDataSubscriber;
    private int uploadCount = 0;
    private int totalCount = 0;
    private UploadData mUploadData;
    private CompressHelp compressHelp = null;
    private OnSelectDataChangeListener onSelectDataChangeListener;
    private List<OnDataListChangeListener> mListenerList;
    private List<OnDataEmptyListener> emptyList;

    @Inject
    public AlbumPresenter(PhotoAlbumRepository photoAlbumRepository) {
        this.mPhotoAlbumRepository = photoAlbumRepository;
        selectMap = new HashMap<>();
        mDataList = new ArrayList<>();
        selectGroup = new HashMap<>();
        mListenerList = new ArrayList<>();
        emptyList = new ArrayList<>();
    }

    /**
     * Loads the first page at once, so the activity must be ready to receive callbacks when this
     * is called.
     */
    public void init(PhotoAlbumActivity mPhotoAlbumActivity) {
        this.mPhotoAlbumActivity = mPhotoAlbumActivity;
        initData();
    }

    public void initData() {
        dataOffset = 0;
        // The repository's own offset is reset too, because onNext copies it back into dataOffset.
        mPhotoAlbumRepository.setDataOffset();
        getData(0, LIMIT, null);
    }

    public void addOnDataEmptyListener(OnDataEmptyListener onDataEmptyListener) {
        emptyList.add(onDataEmptyListener);
    }


    /**
     * @param photoSize 已使用
     */
    public void setPhotoSize(int photoSize) {
        this.photoSize = photoSize;
    }

    /**
     * view may be null; if it has a tag, that tag is a View used as the loading indicator, shown
     * in onStart and hidden when a result arrives.
     */
    private void getData(final int offset, final int limit, final RecyclerView view) {
        isLoadingData = true;
        if (offset == 0) {
            hasMoreData = true;
        }

        Subscriber<List<PhotoAlbum>> subscriber = new Subscriber<List<PhotoAlbum>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (null != mPhotoAlbumActivity && !mPhotoAlbumActivity.isFinishing() && view != null && view.getTag() != null) {
                    ((View) view.getTag()).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(true, e, "getData {} {} ", offset, limit);
                isLoadingData = false;
                // An error is handled as an empty page, so empty listeners fire and hasMoreData
                // becomes false.
                handleData(new ArrayList<PhotoAlbum>());
                if (null != mPhotoAlbumActivity && !mPhotoAlbumActivity.isFinishing() && view != null && view.getTag() != null) {
                    ((View) view.getTag()).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNext(List<PhotoAlbum> entityList) {
                isLoadingData = false;
                handleData(entityList);
                // Size and offset are read after handleData, so handleData still sees the old
                // dataOffset (0 on a fresh load) when it decides whether to clear the list.
                AlbumPresenter.this.photoSize = mPhotoAlbumRepository.getUsedCount();
                dataOffset = mPhotoAlbumRepository.getDataOffset();

                if (null != mPhotoAlbumActivity && !mPhotoAlbumActivity.isFinishing()) {
                    if (null != mPhotoAlbumActivity && !mPhotoAlbumActivity.isFinishing() && view != null && view.getTag() != null) {
                        ((View) view.getTag()).setVisibility(View.INVISIBLE);
                    }
                    // For later pages only, the list is scrolled down by 80 pixels.
                    if (view != null && offset != 0) {
                        view.smoothScrollBy(0, 80);
                    }
                }
            }


        };
        // observeOn the main thread means every subscriber callback runs there and may touch
        // views.
        mPhotoAlbumRepository.get(offset, limit)
                .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()))
                .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()))
                .subscribe(subscriber);
    }

    public int getPhotoSize() {
        // A stored count of 0 falls back to the repository's count.
        return photoSize == 0 ? mPhotoAlbumRepository.getUsedCount() : photoSize;
    }

    /**
     * Clears the list only when dataOffset is 0, so a fresh first page replaces old items while
     * later pages are appended. An empty page only notifies the empty listeners; onDataChanged
     * does not run.
     */
    private void handleData(List<PhotoAlbum> entityList) {
        if (entityList != null && entityList.size() > 0) {
            if (dataOffset == 0) {
                getDataList().clear();
            }
            addMoreData(entityList);
        } else {
            for (OnDataEmptyListener onDataEmptyListener : emptyList) {
                onDataEmptyListener.onChange(getDataList().isEmpty());
            }
        }

        // Only a non-null empty list ends paging; a null list leaves hasMoreData unchanged.
        if (entityList != null && entityList.size() == 0) {
            hasMoreData = false;
        }
    }

    /**
     * ids and groupIds are the comma-joined strings built by doDelAction. On success the
     * repository returns the new used count. The selections are cleared and the listeners are
     * told, and getDataList then prunes the items already flagged deleted.
     */
    public void delPhoto(final String ids, final String groupIds) {
        Subscriber<Integer> subscriber = new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(true, e, "delPhoto {} {} ", ids, groupIds);
            }

            @Override
            public void onNext(Integer result) {
                AlbumPresenter.this.photoSize = result;
                selectMap.clear();
                selectGroup.clear();
                onDataChanged();
                if (null == mPhotoAlbumActivity) {
                    return;
                }
                mPhotoAlbumActivity.updatePhotoGridView(-1);
                mPhotoAlbumActivity.switchTopbarState("normal");
                TipDialogTools.showOk(mPhotoAlbumActivity, R.string.delete_done, 1000L);
            }


        };
        mPhotoAlbumRepository.del(ids, groupIds)
                .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()))
                .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()))
                .subscribe(subscriber);
    }

    /**
     * Both subscribers go to the repository only as weak references, so the fields
     * uploadSubscriber and uploadDataSubscriber are what keep them strongly reachable. The list is
     * copied into an ArrayList<Object>; a null imageList stays null.
     */
    private void uploadPhotos(final String feeling, final List<CompressPhoto> imageList, WeakReference<Subscriber<ImageResult>> subscriber) {
        uploadDataSubscriber = new UploadDataSubscriber();
        ArrayList<Object> temp = null;
        if (imageList != null) {
            temp = new ArrayList<>(imageList);
        }

        mPhotoAlbumRepository.uploadPhotos(feeling, temp, subscriber, new WeakReference<>(uploadDataSubscriber));
    }

    public void loadMore(final RecyclerView view) {
        LogUtil.d("loadMore {} {}", hasMoreData, isLoadingData);
        if (hasMoreData && !isLoadingData) {
            getData(dataOffset, LIMIT, view);
        }
    }

    public void setOnSelectDataChangeListener(OnSelectDataChangeListener onSelectDataChangeListener) {
        this.onSelectDataChangeListener = onSelectDataChangeListener;
    }

    public Map<Long, Integer> getSelectGroup() {
        return selectGroup;
    }

    /**
     * The listener receives the live selection map itself.
     */
    public void putSelectPhoto(Integer position, Integer id) {
        selectMap.put(position, id);
        if (onSelectDataChangeListener != null) {
            onSelectDataChangeListener.onChange(selectMap);
        }
    }

    public void removeSelectPhoto(Integer position) {
        selectMap.remove(position);
        if (onSelectDataChangeListener != null) {
            onSelectDataChangeListener.onChange(selectMap);
        }
    }

    public int getSelectPhotoSize() {
        return selectMap.size();
    }

    public void addOnDataListChangeListener(OnDataListChangeListener listener) {
        mListenerList.add(listener);
    }

    public void addData(PhotoAlbum photoAlbum) {
        mDataList.add(photoAlbum);
        onDataChanged();
    }

    /**
     * Flags the item instead of removing it, so the other positions stay valid until getDataList
     * prunes flagged items. Positions at or past the end are ignored.
     */
    public void deleteData(int position, boolean isNotifyChanged) {
        if (position < mDataList.size()) {
            PhotoAlbum photoAlbum = mDataList.get(position);
            photoAlbum.setIsDelete(true);
            mDataList.set(position, photoAlbum);
            if (isNotifyChanged) {
                onDataChanged();
            }
        }
    }

    /**
     * Only the last position may notify. For example, {3, 5} flags 3 silently and then flags 5
     * with isNotifyChanged, so listeners fire at most once per batch.
     */
    public void deleteDatas(int[] positions, boolean isNotifyChanged) {
        if (positions != null && positions.length > 0) {
            for (int i = 0; i < positions.length; i++) {
                if (i == positions.length - 1) {
                    deleteData(positions[i], isNotifyChanged);
                    return;
                }
                deleteData(positions[i], false);
            }
        }
    }

    /**
     * Inserts at the front, which is where finished uploads appear.
     */
    public void addDatas(List<PhotoAlbum> photoAlbumList) {
        mDataList.addAll(0, photoAlbumList);
        onDataChanged();
    }

    public void addMoreData(List<PhotoAlbum> photoAlbumList) {
        mDataList.addAll(photoAlbumList);
        onDataChanged();
    }

    /**
     * Each call to getDataList prunes flagged items first, so listeners never see deleted entries.
     */
    private void onDataChanged() {
        for (OnDataListChangeListener listener : mListenerList) {
            listener.onChange(getDataList());
        }
        for (OnDataEmptyListener onDataEmptyListener : emptyList) {
            onDataEmptyListener.onChange(getDataList().isEmpty());
        }
    }

    /**
     * This getter changes the list: it removes flagged items, and if a non-empty list becomes
     * empty it calls loadMore(null). That fetch happens only when more data exists and no load is
     * running.
     */
    public List<PhotoAlbum> getDataList() {
        if (mDataList.size() > 0) {
            Iterator<PhotoAlbum> it = mDataList.iterator();
            while (it.hasNext()) {
                if (it.next().getIsDelete()) {
                    it.remove();
                }
            }
            if (mDataList.isEmpty()) {
                loadMore(null);
            }
        }
        return mDataList;
    }

    /**
     * 开始上传照片
     */
    public void startUpLoadAction() {
        // An empty or missing record means there is no upload to resume.
        String data1 = SPTools.getUserSP().getString("photo_album_upload_data", "");
        LogUtil.d("startUpLoadAction: data-> {}", data1);
        if (!StringUtils.isEmpty(data1)) {
            mUploadData = AppTools.getGson().fromJson(data1, UploadData.class);
            String feeling = mUploadData.getFeeling();
            // uploadImages is a semicolon-separated list, and its entry count is the expected
            // total; for example, "a;b;c" gives 3.
            List<String> mUploadS = Arrays.asList(mUploadData.getUploadImages().split(";"));
            // If the repository is already uploading, only a new progress subscriber is attached,
            // with no image list.
            if (mPhotoAlbumRepository.isPhotouploading()) {
                LogUtil.d("startUpLoadAction: isPhotoUploading");
                uploadPhoto(feeling, null, mUploadS.size());
            }
            //没有再上传中
            else {
                final int uploadedCount = mUploadData.getUploadedCount();
                LogUtil.d("startUpLoadAction: uploadedCount-> {}", uploadedCount);
                List<CompressPhoto> data = AppTools.getGson().fromJson(mUploadData.getUploadJson(), new TypeToken<List<CompressPhoto>>() {
                }.getType());
                // Compression restarts when fewer images are recorded as uploaded than expected,
                // or when the compressed list cannot be parsed. One CompressHelp is created,
                // holding only a weak reference to this presenter, and reused on later calls.
                if (uploadedCount != mUploadS.size() || data == null) {
                    if (compressHelp == null) {
                        compressHelp = new CompressHelp(new WeakReference<>(this));
                    }
                    compressHelp.compress();
                }
            }
        }
    }

    public void onUploadStart(List<String> mList) {
        if (null != mPhotoAlbumActivity && !mPhotoAlbumActivity.isFinishing()) {
            mPhotoAlbumActivity.onUploadStart(mList);
        }
    }

    /**
     * num is the expected number of images; progress callbacks are judged against it.
     */
    void uploadPhoto(String feeling, final List<CompressPhoto> imageList, final int num) {
        uploadSubscriber = new Subscriber<ImageResult>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(true, e, "UploadSubscriber {}  ", feeling);
                if (null != mPhotoAlbumActivity && !mPhotoAlbumActivity.isFinishing()) {
                    mPhotoAlbumActivity.onUploadError();
                }
            }

            // This subscriber's copy of the compressed file list, read from the stored record.
            private List<CompressPhoto> uploadFileList;

            @Override
            public void onNext(ImageResult imageResultEntity) {
                if (null == mPhotoAlbumActivity) {
                    return;
                }
                LogUtil.d("UploadSubscriber uploadCount:{} num:{} ", uploadCount, num);
                if (imageResultEntity != null && null != mPhotoAlbumActivity && !mPhotoAlbumActivity.isFinishing()) {
                    // The stored record is re-read when a result carries an image model, or while
                    // no count is known yet (uploadCount is 0).
                    if (null != imageResultEntity.getImageModel() || uploadCount == 0) {
                        String data = SPTools.getUserSP().getString("photo_album_upload_data", "");
                        if (!StringUtils.isEmpty(data)) {
                            mUploadData = AppTools.getGson().fromJson(data, UploadData.class);
                            totalCount = mUploadData.getUploadtotalCount();
                            uploadCount = mUploadData.getUploadedCount();
                            String dataString = mUploadData.getUploadJson();
                            uploadFileList = AppTools.getGson().fromJson(dataString, new TypeToken<List<CompressPhoto>>() {
                            }.getType());
                            LogUtil.d("UploadSubscriber uploadCount:{} num:{} ", uploadCount, num);
                        }
                    }
                    // Once all num images are counted, compressed copies are deleted. A file whose
                    // path equals its origin path is the original, so it is kept.
                    if (uploadCount == num && uploadFileList != null) {
                        for (int i = 0; i < uploadFileList.size(); i++) {
                            if (!uploadFileList.get(i).getOriginPath().equals(uploadFileList.get(i).getPath())) {
                                FileUtils.deleteFile(new File(uploadFileList.get(i).getPath()));
                            }
                        }
                    }

                    // The index passed on stays below num. For example, with num 3 and uploadCount
                    // 3, the index passed is 2.
                    if (imageResultEntity.getImagePath() != null && null != mPhotoAlbumActivity && !mPhotoAlbumActivity.isFinishing()) {
                        //进度修改
                        mPhotoAlbumActivity.onUploadProcess(imageResultEntity.getProgress(), imageResultEntity.getImagePath(), uploadCount == num ? uploadCount - 1 : uploadCount);
                    }
                }


            }


        };
        // Kept in a field because uploadPhotos passes it on only as a weak reference.
        uploadPhotos(feeling, imageList, new WeakReference<>(uploadSubscriber));

    }

    public void saveAlbumStatus(int status) {
        // Stored as an int under "albumstatus"; getAlbumStatus reads it back with 0 as the
        // default.
        SPTools.getUserSP().put("albumstatus", status);
    }

    public int getAlbumStatus() {
        return SPTools.getUserSP().getInt("albumstatus", 0);
    }

    /**
     * Clears isSelected on items at the stored positions and skips positions past the end. Both
     * maps are then emptied. getDataList is called on every pass, so flagged items are pruned
     * before each lookup.
     */
    public void cleanSelected() {
        for (Map.Entry<Integer, Integer> set : selectMap.entrySet()) {
            int position = set.getKey();
            List<PhotoAlbum> dataList = getDataList();
            if (position < dataList.size()) {
                PhotoAlbum photoAlbum = dataList.get(position);
                photoAlbum.setIsSelected(false);
            }

        }
        selectGroup.clear();
        selectMap.clear();
    }

    /**
     * Worked example: selectMap {0→11, 4→27} gives ids "11,27" or "27,11", since HashMap order is
     * not fixed. selectGroup {5→-1, 6→2} gives groupIds "5"; with no -1 groups the string becomes
     * "0". The early return guarantees a trailing comma exists to trim from ids.
     */
    public void doDelAction() {
        if (selectMap.size() == 0) {
            return;
        }
        StringBuilder ids = new StringBuilder(), groupIds = new StringBuilder();

        for (Map.Entry<Integer, Integer> set : selectMap.entrySet()) {
            ids.append(set.getValue()).append(",");
            deleteData(set.getKey(), false);  //修改本地数据
        }
        for (Map.Entry<Long, Integer> set : selectGroup.entrySet()) {
            if (-1 == set.getValue()) {
                groupIds.append(set.getKey()).append(",");
            }
        }
        ids = ids.delete(ids.length() - 1, ids.length());
        if (groupIds.length() != 0) {
            groupIds = groupIds.delete(groupIds.length() - 1, groupIds.length());
        } else
            groupIds.append("0");
        delPhoto(ids.toString(), groupIds.toString());
    }


    public boolean isFinish() {
        // Counts as finished when no activity is attached.
        return null != mPhotoAlbumActivity ? mPhotoAlbumActivity.isFinishing() : true;
    }

    /**
     * The list is cleared first, so cleanSelected finds no positions in range and only empties the
     * maps. After this, callbacks that check the activity skip the UI.
     */
    public void onDestroy() {
        mDataList.clear();
        cleanSelected();
        mPhotoAlbumActivity = null;
    }

    /**
     * Receives the new album entries once an upload finishes. It refreshes the used count, deletes
     * the stored record so nothing is resumed later, resets the upload count, puts the entries at
     * the top of the list and tells the activity.
     */
    private class UploadDataSubscriber extends Subscriber<List<PhotoAlbum>> {
        @Override
        public void onCompleted() {
        }


        @Override
        public void onError(Throwable e) {
            LogUtil.e(true, e.getMessage());
        }

        @Override
        public void onNext(List<PhotoAlbum> photoAlbums) {
            AlbumPresenter.this.photoSize = mPhotoAlbumRepository.getUsedCount();
            if (null != mPhotoAlbumActivity) {
                mPhotoAlbumActivity.updatePhotoGridView(0);
            }
            cleanUploadData();
            uploadCount = 0;
            addDatas(photoAlbums);
            if (null != mPhotoAlbumActivity && !mPhotoAlbumActivity.isFinishing()) {
                mPhotoAlbumActivity.onUploadFinish(true, 0);
            }
        }


    }

    public static interface OnDataListChangeListener {
        void onChange(List<PhotoAlbum> photoAlbumList);
    }

    /**
     * Called with whether the list is empty, after each data change and after each empty or failed
     * page.
     */
    public static interface OnDataEmptyListener {
        void onChange(boolean isEmpty);
    }

    public static interface OnSelectDataChangeListener {
        void onChange(Map<Integer, Integer> selectMap);
    }

    public void cleanUploadData() {
        SPTools.getUserSP().remove("photo_album_upload_data");
    }
}
