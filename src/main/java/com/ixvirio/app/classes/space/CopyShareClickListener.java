package com.ixvirio.app.classes.space;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixvirio.app.R;

/**
 * A visitor's menu: copies the space's share text.
 */
class CopyShareClickListener implements View.OnClickListener {
    private final SpaceActivity activity;

    CopyShareClickListener(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissMenu();
        String text = SpaceActivity.shareContentCopy != null ? SpaceActivity.shareContentCopy : activity.space.getPublicUrl();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("space", text));
        Toast.makeText(activity, R.string.space_share_copied, Toast.LENGTH_SHORT).show();
    }
}
