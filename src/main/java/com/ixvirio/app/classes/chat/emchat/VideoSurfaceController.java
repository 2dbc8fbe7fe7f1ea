package com.ixvirio.app.classes.chat.emchat;

import android.view.SurfaceHolder;

/**
 * The surface that shows the caller's own camera. Stand-in: the video call engine (its camera and
 * streams) is not had here, so the preview only keeps the surface's size and shows nothing.
 */
public class VideoSurfaceController {
    private final SurfaceHolder holder;
    private int width;
    private int height;

    public VideoSurfaceController(SurfaceHolder holder) {
        this.holder = holder;
    }

    public void setPreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void startPreview() {
        holder.setFixedSize(width, height);
    }
}
