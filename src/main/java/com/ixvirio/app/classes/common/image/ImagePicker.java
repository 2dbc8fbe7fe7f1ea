package com.ixvirio.app.classes.common.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrotro.common.util.FileUtil;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.ActionSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks where a picture should come from; the caller then opens the album picker. The older form
 * ({@link #startWithChooser(String)}) opens the system's chooser of a gallery or the camera itself and
 * hands the picked picture's file path to its {@link onPickedListener}.
 */
public class ImagePicker {

    /** Hears that the user chose to pick from the album. */
    public interface OnPickListener {
        void onPick();
    }

    /** Hears the file path of the picked picture, or that none was picked. */
    public interface onPickedListener {
        void onPicked(String filePath);

        void onCancel();
    }

    private final Activity activity;
    private onPickedListener pickedListener;
    private int cropWidth;
    private int cropHeight;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /** Shows the choice with the given title (none when null). */
    public void startWithChooser(String title, final OnPickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActionSheetDialog sheet = new ActionSheetDialog(activity);
        if (title != null) {
            sheet.setTitle(title);
        }
        sheet.addItem(R.string.image_picker_from_album, ActionSheetDialog.STYLE_NORMAL, v -> listener.onPick());
        sheet.show();
    }

    public void setonPickedLinstener(onPickedListener listener) {
        this.pickedListener = listener;
    }

    /** Asks the gallery for a picture cropped to this size (a gallery that can't crop gives it whole). */
    public void setCropAble(int width, int height) {
        this.cropWidth = width;
        this.cropHeight = height;
    }

    /**
     * Opens the system's chooser of a picture from the gallery or a new photo from the camera, under
     * the given title; the result comes back through the activity's result registry.
     */
    public void startWithChooser(String title) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (cropWidth > 0 && cropHeight > 0) {
            pick.putExtra("crop", "true").putExtra("aspectX", cropWidth).putExtra("aspectY", cropHeight)
                    .putExtra("outputX", cropWidth).putExtra("outputY", cropHeight);
        }
        File dir = new File(activity.getFilesDir(), "download");
        dir.mkdirs();
        final File photo = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriFromFilePath(activity, photo.getAbsolutePath()))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent chooser = Intent.createChooser(pick, title).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        ResultFragment fragment = new ResultFragment();
        fragment.picker = this;
        fragment.photo = photo;
        fragment.chooser = chooser;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "ImagePicker").commitNow();
    }

    /** Starts the chooser for the picker and hands its result back, then leaves. */
    public static class ResultFragment extends Fragment {
        private ImagePicker picker;
        private File photo;
        private Intent chooser;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (chooser != null) {
                startActivityForResult(chooser, 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (picker == null || picker.pickedListener == null) {
                return;
            }
            String path = null;
            if (resultCode == Activity.RESULT_OK) {
                Uri picked = data == null ? null : data.getData();
                path = picked != null ? picker.copyToFile(picked, photo) : photo.length() > 0 ? photo.getAbsolutePath() : null;
            }
            if (path != null) {
                picker.pickedListener.onPicked(path);
            } else {
                picker.pickedListener.onCancel();
            }
        }
    }

    /** The picked picture as a file of its own, or null when it can't be read. */
    private String copyToFile(Uri picked, File file) {
        if ("file".equals(picked.getScheme())) {
            return picked.getPath();
        }
        try (InputStream in = activity.getContentResolver().openInputStream(picked);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return in == null ? null : file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
