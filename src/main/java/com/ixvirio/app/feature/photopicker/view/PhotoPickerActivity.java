package com.ixvirio.app.feature.photopicker.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.photopicker.R;
import com.ixvirio.app.feature.photopicker.model.ImageModel;
import com.ixvirio.app.feature.photopicker.presenter.ImageDataManager;
import com.ixvirio.app.feature.photopicker.presenter.PhotoPickerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the gallery. The caller sets "max_selected_size", "image_picker_mode"
 * (the adapter's select mode) and "single_preview"; the picked pictures come back as file uris
 * under "selected_image_url". A folder list narrows the grid to one folder.
 */
public class PhotoPickerActivity extends LoveTitleBarActivity
        implements PhotoPickerAdapter.OnImagePickListener, ImageDirAdapter.OnImageDirSelectListener {
    private static final int REQUEST_CODE_PREVIEW = 1;

    private final PhotoPickerPresenter mPresenter = new ImageDataManager();
    private PhotoPickerAdapter mAdapter;
    private ImageDirAdapter mDirAdapter;
    private GridView mGridView;
    private ListView mDirList;
    private TextView mTvDir;
    private TextView mTvDone;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_photo_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        PhotoPickerAdapter.setMaxSelectedSize(intent.getIntExtra("max_selected_size", -1));
        mAdapter = new PhotoPickerAdapter(this, this, mPresenter, intent.getBooleanExtra("show_origin", false));
        mAdapter.setSelectMode(intent.getIntExtra("image_picker_mode", -1));
        mAdapter.setSinglePreviewFlag(intent.getBooleanExtra("single_preview", false));

        mGridView = findViewById(R.id.photo_grid);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(mAdapter);
        mDirList = findViewById(R.id.dir_list);
        mDirAdapter = new ImageDirAdapter(new ArrayList<>(), this);
        mDirList.setAdapter(mDirAdapter);
        mTvDir = findViewById(R.id.tv_dir);
        mTvDir.setOnClickListener(v -> mDirList.setVisibility(mDirList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // The scan reports from a worker thread; the lists are shown on the main thread.
        mPresenter.getImageFilePaths(new ImageDataManager.OnPickerImageListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> dirs, List<ImageModel> list) {
                runOnUiThread(() -> {
                    mAdapter.refresh(mPresenter.getAllEntry());
                    mDirAdapter.refresh(mPresenter.getDirEntries(), PhotoPickerActivity.this);
                });
            }

            @Override
            public void onFial() {
            }
        }, this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.setTitle(R.string.photopicker_title);
        mTvDone = topBarLayout.addRightTextButton(R.string.done, R.id.ui_topbar_item_rgiht);
        mTvDone.setOnClickListener(v -> finishWithSelection());
    }

    private void finishWithSelection() {
        Intent data = new Intent();
        data.putStringArrayListExtra("selected_image_url", mPresenter.getSelectItemList());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onPick(int selectedCount) {
        // -1: the tap itself picked the picture (one to pick, no preview).
        if (selectedCount == -1) {
            finishWithSelection();
        } else if (mTvDone != null) {
            mTvDone.setText(getString(R.string.photopicker_done_count, selectedCount, PhotoPickerAdapter.getMaxSelectedSize()));
        }
    }

    @Override
    public void onSelect(String filePath) {
        mDirList.setVisibility(View.GONE);
        mAdapter.refreshSubDir(filePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == RESULT_OK) {
            // Nothing picked yet: the picture shown when send was pressed is the pick.
            if (mPresenter.getSelectSize() == 0 && data != null) {
                int index = data.getIntExtra("image_url_index", -1);
                if (index >= 0 && index < mAdapter.getCount()) {
                    mPresenter.addSelectItem(mAdapter.getItem(index));
                }
            }
            finishWithSelection();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter.destroy();
    }
}
