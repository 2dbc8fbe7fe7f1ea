package com.ixvirio.app.widget.imagepicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotro.common.app.BaseCompatActivity;
import com.ixvirio.app.R;

import java.util.List;

/**
 * Picks pictures of the device: all of them in a grid, or those of one folder chosen from the
 * folder list. Done hands the chosen pictures' paths back under "image_url_array".
 * Extras: max_selected_size (at most this many), pick_from and original_flag (as the grid's
 * adapter takes them).
 */
public class BaseImagePickerActivity extends BaseCompatActivity implements ImagePickerAdapter.OnImagePickListener {

    private final ImageDataManager mImageDataManager = new ImageDataManager();
    private ImagePickerAdapter mAdapter;
    private ImageDirAdapter mDirAdapter;
    private ListView mDirList;
    private TextView mDoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        Intent intent = getIntent();
        ImagePickerAdapter.setMaxSelectedSize(intent.getIntExtra("max_selected_size", -1));
        mAdapter = new ImagePickerAdapter(this, this, mImageDataManager,
                intent.getIntExtra("pick_from", 2), intent.getBooleanExtra("original_flag", true));
        GridView grid = findViewById(R.id.image_picker_grid);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(mAdapter);
        mDirList = findViewById(R.id.image_picker_dir_list);
        mDirAdapter = new ImageDirAdapter(new Object[0], this);
        mDirList.setAdapter(mDirAdapter);
        findViewById(R.id.image_picker_back).setOnClickListener(v -> finish());
        findViewById(R.id.image_picker_dirs).setOnClickListener(
                v -> mDirList.setVisibility(mDirList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        mDoneView = findViewById(R.id.image_picker_done);
        mDoneView.setOnClickListener(v -> done());
        onPick(0);
        mImageDataManager.getImageFilePaths(new ImageDataManager.OnPickerImageListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFial() {
            }

            @Override
            public void onSuccess(List<String> list, List<ImageEntry> result) {
                runOnUiThread(() -> showAll());
            }
        }, this);
    }

    private void showAll() {
        mAdapter.refresh(mImageDataManager.getAllEntry());
        mDirAdapter.refresh(mImageDataManager.getDirEntries().toArray(), path -> {
            mAdapter.refreshSubDir(path);
            mDirList.setVisibility(View.GONE);
        });
    }

    @Override
    public void onPick(int selectedCount) {
        mDoneView.setText(getString(R.string.image_picker_done, selectedCount, ImagePickerAdapter.getMaxSelectedSize()));
        mDoneView.setEnabled(selectedCount > 0);
    }

    private void done() {
        Intent data = new Intent();
        data.putExtra("image_url_array", mImageDataManager.getSelectItemList());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter.destroy();
    }
}
