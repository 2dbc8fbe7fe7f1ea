package com.ixvirio.app.classes.chat.emchat.view.activity;

import android.graphics.Bitmap;

import com.ixvirio.app.model.PreferenceStore;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.FileOutputStream;

/**
 * The lover's avatar, loaded as the call's background: it is blurred (drawn small and stretched
 * back), shown, and kept at currPath, its name (savedPath) remembered for the next call.
 */
class AvatarLoadCallback implements ImageLoadingListener {
    private final VoiceCallActivity activity;
    private final String currPath;
    private final String savedPath;

    AvatarLoadCallback(VoiceCallActivity activity, String currPath, String savedPath) {
        this.activity = activity;
        this.currPath = currPath;
        this.savedPath = savedPath;
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadingFailed(FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(Bitmap loadedImage) {
        if (loadedImage == null) {
            return;
        }
        Bitmap small = Bitmap.createScaledBitmap(loadedImage, Math.max(1, loadedImage.getWidth() / 8),
                Math.max(1, loadedImage.getHeight() / 8), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, loadedImage.getWidth(), loadedImage.getHeight(), true);
        android.widget.ImageView background = activity.findViewById(com.ixvirio.app.R.id.voice_call_bg_img);
        background.setImageBitmap(blurred);
        try (FileOutputStream out = new FileOutputStream(currPath)) {
            blurred.compress(Bitmap.CompressFormat.JPEG, 90, out);
            PreferenceStore.putString("lover_blur_avatar_path", savedPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadingCancelled() {
    }
}
