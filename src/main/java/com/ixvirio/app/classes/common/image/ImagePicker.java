package com.ixvirio.app.classes.common.image;

import android.app.Activity;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.ActionSheetDialog;

/**
 * Asks where a picture should come from; the caller then opens the album picker.
 */
public class ImagePicker {

    /** Hears that the user chose to pick from the album. */
    public interface OnPickListener {
        void onPick();
    }

    private final Activity activity;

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
}
