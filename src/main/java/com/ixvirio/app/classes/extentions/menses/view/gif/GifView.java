package com.ixvirio.app.classes.extentions.menses.view.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF resource in a loop, scaled to the size it is told to show at.
 */
public class GifView extends View {

    private Movie movie;
    private long movieStart;
    private int showWidth;
    private int showHeight;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setGifImage(int resId) {
        InputStream stream = getResources().openRawResource(resId);
        try {
            movie = Movie.decodeStream(stream);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        movieStart = 0;
        invalidate();
    }

    public void setShowDimension(int width, int height) {
        this.showWidth = width;
        this.showHeight = height;
        invalidate();
    }

    /** Plays the GIF again from its first frame. */
    public void startAnimation() {
        movieStart = 0;
        invalidate();
    }

    /** Stops playing and lets go of the GIF. */
    public void clean() {
        movie = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null || movie.width() == 0 || movie.height() == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        int width = showWidth > 0 ? showWidth : getWidth();
        int height = showHeight > 0 ? showHeight : getHeight();
        canvas.save();
        canvas.scale((float) width / movie.width(), (float) height / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        invalidate();
    }
}
