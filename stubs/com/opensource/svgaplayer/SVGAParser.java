package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Stand-in for the SVGA parser (the SVGA player is not served by any registry). The SVGA format is
 * not decoded here: each request fails, reported on the main thread after the call returns, and the
 * caller goes on without the animation.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> files);
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        fail(callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        fail(callback);
    }

    private static void fail(final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}
