package com.ixvirio.app.classes.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.R;
import com.ixvirio.app.chatcommon.face.BigFaceUtils;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.classes.store.sticker.BaseSticker;
import com.ixvirio.router.Router;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Downloads the station's sticker set: its zip, unpacked into the user's faces under the set's
 * name. The set is kept as downloading meanwhile and as downloaded after; the end is told by the
 * "download_action" broadcast (download_id the set's id, download_key 1 done or -1 failed) that its
 * page listens for.
 */
public class StickerDownloadOldActivity extends TitleBarActivity {

    private BaseSticker mBaseSticker;

    @Override
    public int getContentLayout() {
        return R.layout.store_sticker_download_old;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle(R.string.store_downloading);
        mBaseSticker = (BaseSticker) Router.FaceStore.getStickerDownloadOldStation(getIntent()).getBaseSticker();
        ((TextView) findViewById(R.id.store_download_name)).setText(mBaseSticker.getName());
        mBaseSticker.setDownloading(true);
        StickerDataManager.getInstance().updateDownloadingState(mBaseSticker);
        AppTools.getAppExecutors().networkIO().execute(() -> {
            boolean done = download();
            AppTools.getAppExecutors().mainThread().execute(() -> onDownloaded(done));
        });
    }

    private boolean download() {
        File zip = new File(getCacheDir(), "sticker_" + mBaseSticker.getId() + ".zip");
        try (InputStream in = new URL(mBaseSticker.getZipUrl()).openStream()) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return false;
        }
        boolean unpacked = BigFaceUtils.unZip(zip.getAbsolutePath(), mBaseSticker.getName());
        zip.delete();
        return unpacked;
    }

    private void onDownloaded(boolean done) {
        mBaseSticker.setDownloading(false);
        mBaseSticker.setDownload(done);
        StickerDataManager.getInstance().updateDownloadingState(mBaseSticker);
        StickerDataManager.getInstance().updateDownloadState(mBaseSticker);
        sendBroadcast(new Intent("download_action").setPackage(getPackageName())
                .putExtra("download_id", mBaseSticker.getId())
                .putExtra("download_key", done ? 1 : -1));
        if (!isFinishing()) {
            back();
        }
    }
}
