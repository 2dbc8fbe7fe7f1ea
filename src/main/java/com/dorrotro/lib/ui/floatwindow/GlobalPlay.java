package com.dorrotro.lib.ui.floatwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * The global player's floating face: a round picture that turns while playing, with a ring that
 * shows the progress of the track.
 */
public class GlobalPlay extends ImageView {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;
    private String imageUrl;

    public GlobalPlay(Context context) {
        super(context);
        float stroke = NavigationUtil.dip2px(context, 3);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(0xFF, 0x5A, 0x7A));
        facePaint.setColor(Color.rgb(0x55, 0x55, 0x66));
        setScaleType(ScaleType.CENTER_CROP);
        setMinimumWidth(NavigationUtil.dip2px(context, 48));
        setMinimumHeight(NavigationUtil.dip2px(context, 48));
    }

    /** The part of the track played, from 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /** Starts turning, with the picture at the url. */
    public void play(String url) {
        if (url != null && !url.equals(imageUrl)) {
            imageUrl = url;
            loadImage(url);
        }
        if (getAnimation() == null) {
            RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setDuration(8000);
            turn.setRepeatCount(Animation.INFINITE);
            turn.setInterpolator(new LinearInterpolator());
            startAnimation(turn);
        }
    }

    /** Stops turning. */
    public void pause() {
        clearAnimation();
    }

    private void loadImage(final String url) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    post(() -> {
                        if (url.equals(imageUrl)) {
                            setImageBitmap(bitmap);
                        }
                    });
                }
            } catch (Exception ignored) {
                // the plain face stays
            }
        }, "GlobalPlay-image").start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (getDrawable() == null) {
            canvas.drawOval(ring, facePaint);
        }
        super.onDraw(canvas);
        canvas.drawOval(ring, trackPaint);
        canvas.drawArc(ring, -90, 360 * progress, false, progressPaint);
    }
}
