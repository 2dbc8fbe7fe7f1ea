package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for android-gif-drawable's GifDrawable: the served library decodes with a native library that is built
 * for Android devices only and can't load on this host. This one hands the decoding on to Glide's GIF decoder (Java,
 * served with the app's Glide) and shows the frames in turn on the main thread, each for its delay. As the library's,
 * it plays from the start, start() and stop() resume and pause it, a loop that ends is told to the listeners, and it
 * stops after the GIF's own number of loops (none given: one; 0: without end). A resource that is no GIF throws an
 * IOException, as the library's does. Only the members that the app calls.
 */
public class GifDrawable extends Drawable implements Animatable {
    private final StandardGifDecoder decoder;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable next = this::nextFrame;
    private Bitmap frame;
    private boolean running;
    private int loops;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        byte[] data = read(res.openRawResource(id));
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            throw new IOException("Resource " + id + " is not a GIF");
        }
        decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()), header, ByteBuffer.wrap(data));
        decoder.advance();
        frame = decoder.getNextFrame();
        start();
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Shows the next frame; the last one's end ends a loop. */
    private void nextFrame() {
        if (!running) {
            return;
        }
        boolean loopEnds = decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1;
        if (loopEnds) {
            int ended = loops++;
            int total = decoder.getTotalIterationCount();
            if (total != GifDecoder.TOTAL_ITERATION_COUNT_FOREVER && loops >= total) {
                running = false;
            }
            for (AnimationListener listener : listeners) {
                listener.onAnimationCompleted(ended);
            }
            if (!running) {
                return;
            }
        }
        decoder.advance();
        frame = decoder.getNextFrame();
        invalidateSelf();
        handler.postDelayed(next, decoder.getNextDelay());
    }

    @Override
    public void start() {
        if (running || frame == null) {
            return;
        }
        running = true;
        handler.postDelayed(next, decoder.getNextDelay());
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Frees the frames; nothing shows after. */
    public void recycle() {
        stop();
        decoder.clear();
        frame = null;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null && !frame.isRecycled()) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
