package com.ixvirio.app.feature.photoalbum.presenter;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.album.CompressPhoto;
import com.ixvirio.app.data.entity.album.UploadData;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.repository.ShowLoveRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * Prepares the album's pending upload (the "photo_album_upload_data" the post screen saved): off
 * the main thread, each picture not yet uploaded is compressed, or kept whole when marked original
 * (ShowLoveRepository.startUpLoadAction), and the result is saved back as the upload's json. Then,
 * on the main thread, the presenter starts the upload.
 */
public class CompressHelp {
    private static final String KEY_UPLOAD_DATA = "photo_album_upload_data";
    private final WeakReference<AlbumPresenter> mPresenter;

    public CompressHelp(WeakReference<AlbumPresenter> presenter) {
        mPresenter = presenter;
    }

    public void compress() {
        final String json = SPTools.getUserSP().getString(KEY_UPLOAD_DATA, "");
        if (StringUtils.isEmpty(json)) {
            return;
        }
        new Thread(() -> {
            UploadData uploadData = AppTools.getGson().fromJson(json, UploadData.class);
            List<CompressPhoto> photos = new ShowLoveRepository(new RemoteDatasource(new ForumApi()))
                    .startUpLoadAction(json);
            uploadData.setUploadJson(AppTools.getGson().toJson(photos));
            SPTools.getUserSP().put(KEY_UPLOAD_DATA, AppTools.getGson().toJson(uploadData), true);
            final List<String> images = Arrays.asList(uploadData.getUploadImages().split(";"));
            AppTools.mainHandler().post(() -> {
                AlbumPresenter presenter = mPresenter.get();
                if (presenter != null && !presenter.isFinish()) {
                    presenter.onUploadStart(images);
                    presenter.uploadPhoto(uploadData.getFeeling(), photos, images.size());
                }
            });
        }).start();
    }
}
