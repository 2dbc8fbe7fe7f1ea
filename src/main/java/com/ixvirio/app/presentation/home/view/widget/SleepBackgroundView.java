/*
 * Paints a speech-bubble shape behind the layout's children: a capsule with round ends and a small
 * downward notch on its lower edge. It is filled in translucent black, then outlined in
 * translucent white, and sits under child views because onDraw runs before children are drawn.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixvirio.app.utils.extras.ScreenUtils;

/**
 * 入睡视图（气泡）的背景
 */
public class SleepBackgroundView extends LinearLayout {

    public SleepBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SleepBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Sizes are dp converted to pixels: radius 28, top edge ending at 244, notch offset 29,
        // notch depth 7. The right cap reaches 244 + 28 = 272 dp, so the shape is 272 wide and 63
        // tall.
        int r = ScreenUtils.dip2px(getContext(), 28f);
        int W = ScreenUtils.dip2px(getContext(), 244f);
        int margin_to = ScreenUtils.dip2px(getContext(), 29f);
        int h = ScreenUtils.dip2px(getContext(), 7f);
        Paint paint = new Paint();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(112, 0, 0, 0));
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        path.moveTo(r, 0);
        path.lineTo(W, 0);
        RectF r1 = new RectF(W - r, 0, W + r, 2 * r);
        // Sweeping 180 degrees from -90 traces the right half-circle from the top edge down to y =
        // 2r.
        path.arcTo(r1, -90, 180);
        path.lineTo(W, 2 * r);
        // Roughly, in dp: the notch runs right to left from 122 + 28 - 29 = 121 down to a tip at
        // (114, 63) and back up at 107.
        path.lineTo(W / 2 + r - margin_to, 2 * r);
        path.lineTo(W / 2 + r - margin_to - h, 2 * r + h);
        path.lineTo(W / 2 + r - margin_to - 2 * h, 2 * r);
        path.lineTo(r, 2 * r);
        RectF r2 = new RectF(0, 0, 2 * r, 2 * r);
        path.arcTo(r2, 90, 180);
        path.close();
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(112, 255, 255, 255));
        // With no stroke width set, the outline uses width zero, which Android draws as a
        // one-pixel hairline.
        paint.setStyle(Paint.Style.STROKE);
        Path path1 = new Path();
        path1.moveTo(r, 0);
        path1.lineTo(W, 0);
        RectF r3 = new RectF(W - r, 0, W + r, 2 * r);
        path1.arcTo(r3, -90, 180);
        path1.lineTo(W, 2 * r);
        path1.lineTo(W / 2 + r - margin_to, 2 * r);
        path1.lineTo(W / 2 + r - margin_to - h, 2 * r + h);
        path1.lineTo(W / 2 + r - margin_to - 2 * h, 2 * r);
        path1.lineTo(r, 2 * r);
        RectF r4 = new RectF(0, 0, 2 * r, 2 * r);
        path1.arcTo(r4, 90, 180);
        path1.close();
        canvas.drawPath(path1, paint);
    }
}
