/*
 * Holds the download button and name text view of a sticker detail screen for StickerDetailRender.
 * Both stay null when the no-argument constructor is used.
 */
package com.ixvirio.app.classes.store;

import android.widget.Button;
import android.widget.TextView;

public class StickerDetailLayout {
    private Button mDownloadBtn;
    private TextView mStickersName;

    public StickerDetailLayout(){

    }
    public StickerDetailLayout(Button mDownloadBtn, TextView mStickersName) {
        this.mDownloadBtn = mDownloadBtn;
        this.mStickersName = mStickersName;
    }

    public Button getmDownloadBtn() {
        return mDownloadBtn;
    }

    public void setmDownloadBtn(Button mDownloadBtn) {
        this.mDownloadBtn = mDownloadBtn;
    }

    public TextView getmStickersName() {
        return mStickersName;
    }

    public void setmStickersName(TextView mStickersName) {
        this.mStickersName = mStickersName;
    }
}
