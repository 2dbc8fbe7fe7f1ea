package com.shizhefei.view.largeimage;

/** Stand-in for LargeImageView's loader; only its listener is used. */
public class BlockImageLoader {
    /** Told when an image starts and ends loading. */
    public interface OnLoadStateChangeListener {
        void onLoadStart(int loadType, Object param);

        void onLoadFinished(int loadType, Object param, boolean success, Throwable throwable);
    }
}
