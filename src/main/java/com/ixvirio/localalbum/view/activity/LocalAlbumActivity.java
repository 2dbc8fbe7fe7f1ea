package com.ixvirio.localalbum.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.localalbum.PickPhotoStation;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.localalbum.R;
import com.ixvirio.localalbum.cropper.CropHelper;
import com.ixvirio.localalbum.cropper.CropOptions;
import com.ixvirio.localalbum.model.ImgFolderModel;
import com.ixvirio.localalbum.tool.AlbumTools;
import com.ixvirio.localalbum.tool.LocalAlbum;
import com.ixvirio.localalbum.tool.LocalImgHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local album that every "pick a photo" of the app opens ({@link Router.LocalAlbum#createPickPhotoStation()}):
 * the device's photos, all of them or one folder's ({@link LocalImgHelper}). The user picks up to the station's
 * image count (one in single or crop-avatar mode); the preview button shows the picked ones large
 * ({@link ImagePreviewActivity}) where the station asks for a preview, and the picked one is cropped in crop-avatar
 * mode. The picks go back under {@link LocalAlbum#KEY_SELECTED_IMG}: one path in single and crop-avatar mode, else
 * an array, with {@link LocalAlbum#KEY_ORIGINAL_IMAGES} beside it (0: the original is wanted).
 * In single mode without a preview a tap is the pick.
 */
public class LocalAlbumActivity extends BaseCompatActivity implements LocalImgHelper.LocalImgListener {

    private PickPhotoStation mStation;
    private LocalImgHelper mImgHelper;
    private CropHelper mCropHelper;
    /** The photos that the grid shows: all, or one folder's. */
    private List<String> mShown = new ArrayList<>();
    private final List<String> mSelected = new ArrayList<>();
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    private ListView mFolderList;
    private TextView mTvFolder;
    private TextView mTvEnter;
    private TextView mTvPreview;
    private CheckBox mCbOriginal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_album);
        mStation = Router.LocalAlbum.getPickPhotoStation(getIntent());
        GridView grid = findViewById(R.id.gv_local_album);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onPhotoClick(mShown.get(position)));
        mFolderList = findViewById(R.id.lv_local_album_folder);
        mFolderList.setOnItemClickListener((parent, view, position, id) -> showFolder(position));
        mTvFolder = findViewById(R.id.tv_local_album_folder);
        mTvFolder.setOnClickListener(v -> mFolderList.setVisibility(mFolderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.tv_local_album_back).setOnClickListener(v -> finish());
        mTvEnter = findViewById(R.id.tv_local_album_enter);
        mTvEnter.setOnClickListener(v -> enter());
        mTvPreview = findViewById(R.id.tv_local_album_preview);
        mTvPreview.setVisibility(mStation.getNeedPreview() ? View.VISIBLE : View.GONE);
        mTvPreview.setOnClickListener(v -> preview());
        mCbOriginal = findViewById(R.id.cb_local_album_original);
        mCbOriginal.setVisibility(mStation.getNeedOriginalImage() ? View.VISIBLE : View.GONE);
        updateButtons();
        mImgHelper = new LocalImgHelper(this, this);
        mImgHelper.executeLocalImg(this);
    }

    private boolean isSingle() {
        return mStation.getSingleMode() || mStation.getCropAvatarModel();
    }

    @Override
    public void onImgLoadSuccess() {
        List<String> folders = new ArrayList<>();
        folders.add(getString(R.string.localalbum_folder, getString(R.string.localalbum_all), mImgHelper.getAllLocalImg().size()));
        for (ImgFolderModel folder : mImgHelper.getAllImgFolders()) {
            folders.add(getString(R.string.localalbum_folder, folder.getTitle(), folder.getImgs().size()));
        }
        mFolderList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, folders));
        showFolder(0);
    }

    @Override
    public void onImgLoadFailed() {
        TipDialogTools.showError(this, R.string.localalbum_load_failed);
    }

    /** 0 shows all the photos, n the n-th folder's. */
    private void showFolder(int position) {
        if (position == 0) {
            mShown = mImgHelper.getAllLocalImg();
            mTvFolder.setText(R.string.localalbum_all);
        } else {
            ImgFolderModel folder = mImgHelper.getAllImgFolders().get(position - 1);
            mShown = folder.getImgs();
            mTvFolder.setText(folder.getTitle());
        }
        mFolderList.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void onPhotoClick(String img) {
        if (mSelected.remove(img)) {
            updateButtons();
            return;
        }
        if (!AlbumTools.checkImageSize(this, img)) {
            return;
        }
        if (isSingle()) {
            mSelected.clear();
        } else if (mSelected.size() >= mStation.getImageCount()) {
            TipDialogTools.showError(this, getString(R.string.localalbum_select_limit, mStation.getImageCount()));
            return;
        }
        mSelected.add(img);
        updateButtons();
        if (isSingle() && !mStation.getNeedPreview()) {
            enter();
        }
    }

    private void updateButtons() {
        String text = StringUtils.isEmpty(mStation.getEnterBtnText()) ? getString(R.string.localalbum_enter) : mStation.getEnterBtnText();
        mTvEnter.setText(isSingle() ? text : getString(R.string.localalbum_enter_count, text, mSelected.size(), mStation.getImageCount()));
        mTvEnter.setEnabled(!mSelected.isEmpty());
        mTvPreview.setEnabled(!mSelected.isEmpty());
        mAdapter.notifyDataSetChanged();
    }

    private void preview() {
        EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(new ArrayList<>(mSelected));
        startActivity(new Intent(this, ImagePreviewActivity.class));
    }

    private void enter() {
        if (mSelected.isEmpty()) {
            return;
        }
        if (mStation.getCropAvatarModel()) {
            crop(Uri.parse(mSelected.get(0)));
            return;
        }
        Intent data = new Intent();
        if (isSingle()) {
            data.putExtra(LocalAlbum.KEY_SELECTED_IMG, mSelected.get(0));
        } else {
            int[] originals = new int[mSelected.size()];
            Arrays.fill(originals, mCbOriginal.isChecked() ? 0 : 1);
            data.putExtra(LocalAlbum.KEY_SELECTED_IMG, mSelected.toArray(new String[0]));
            data.putExtra(LocalAlbum.KEY_ORIGINAL_IMAGES, originals);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /** Crops the pick with the station's options; the cropped file is the pick. */
    private void crop(Uri img) {
        mCropHelper = new CropHelper(this);
        CropOptions options = (CropOptions) mStation.getCropOptions();
        options = options == null ? mCropHelper.getDefaultOption(img) : CropOptions.newBuilder(options).source(img).build();
        mCropHelper.startCrop(options, new CropHelper.CropCallback() {
            @Override
            public void onCroppedSuccess(Uri cropUri) {
                setResult(RESULT_OK, new Intent().putExtra(LocalAlbum.KEY_SELECTED_IMG, cropUri.getPath()));
                finish();
            }

            @Override
            public void onCropFailure(Throwable throwable) {
                mSelected.clear();
                updateButtons();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCropHelper != null) {
            mCropHelper.onResultAction(requestCode, resultCode, data);
        }
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mShown.size();
        }

        @Override
        public String getItem(int position) {
            return mShown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_album_photo, parent, false);
            }
            ImageView photo = convertView.findViewById(R.id.iv_local_album_photo);
            Glide.with(photo).load(getItem(position)).into(photo);
            ((CheckBox) convertView.findViewById(R.id.cb_local_album_check)).setChecked(mSelected.contains(getItem(position)));
            return convertView;
        }
    }
}
