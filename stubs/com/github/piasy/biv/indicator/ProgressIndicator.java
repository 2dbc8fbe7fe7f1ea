package com.github.piasy.biv.indicator;

import android.view.View;

import com.github.piasy.biv.view.BigImageView;

/** Stand-in for BigImageViewer's download progress indicator. */
public interface ProgressIndicator {
    View getView(BigImageView parent);

    void onStart();

    void onProgress(int progress);

    void onFinish();
}
