/*
 * Receives an image path through the router's CropStation and crops it square with CropHelper. It
 * finishes with RESULT_OK and the cropped Uri as intent data, or with RESULT_CANCELED when the
 * path is empty or the crop fails. Crop results reach onActivityResult, which forwards them to the
 * helper.
 */
package com.ixvirio.localalbum.cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.localalbum.CropStation;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.localalbum.R;

public class UCropActivity extends BaseCompatActivity {
    private CropHelper cropHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucrop);
        // Built before the saved-state check, so even a recreated screen has a helper to receive
        // the pending result.
        cropHelper = new CropHelper(this);
        CropStation cropStation = Router.LocalAlbum.getCropStation(getIntent());
        final int out_width = cropStation.getOutWidth();
        final int out_height = cropStation.getOutHeight();
        final String imgPath = cropStation.getImagePath();
        if (!StringUtils.isEmpty(imgPath)) {
            String filePath = imgPath;
            if (!filePath.startsWith("file:") && !filePath.startsWith("content:")) {
                filePath = "file://" + filePath;
            }
            CropHelper.CropCallback callback = new CropHelper.CropCallback() {
                @Override
                public void onCroppedSuccess(Uri cropUri) {
                    // 切完图片返回
                    Intent intent=new Intent();
                    intent.setData(cropUri);
                    setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public void onCropFailure(Throwable throwable) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            };
            // Recreated (rotation, process death) while the crop screen is shown: that crop's result
            // comes to onActivityResult, so the cache folder with its output stays and no second crop starts.
            if (savedInstanceState != null) {
                cropHelper.setCallback(callback);
                return;
            }
            CropOptions.Builder option = CropOptions.newBuilder(cropHelper.getDefaultOption(Uri.parse(filePath)));
            // The requested sizes replace the 1280 default only when at least one is positive;
            // with width 800 and height 0, both are copied and the height limit becomes 0.
            if (out_width > 0 || out_height > 0) {
                option.maxSizeX(out_width).maxSizeY(out_height).build();
            }
            cropHelper.startCrop(option.build(), callback);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, not only crop results, goes to the helper, and a result without data
        // reports a failure that finishes this screen.
        if (this.cropHelper != null) {
            this.cropHelper.onResultAction(requestCode, resultCode, data);
        }
    }
}
