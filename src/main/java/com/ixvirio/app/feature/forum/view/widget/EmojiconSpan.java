/*
 * An image span that draws a drawable resource inline with text, scaled to a given height and
 * centered vertically in the line. getDrawable loads and sizes the drawable once. The inherited
 * span sizing reads its bounds for the width, and draw positions it through getCachedDrawable.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.dorrotro.lib.log.LogUtil;

import java.lang.ref.WeakReference;

public class EmojiconSpan extends DynamicDrawableSpan {
    private final int mResourceId;
    private final int mSize;
    private final WeakReference<Context> mContext;

    private Drawable mDrawable;
    private int mHeight;
    private int mWidth;
    private int mTop;
    private WeakReference<Drawable> mDrawableRef;

    private final int mTextSize;


    public EmojiconSpan(Context context, int resourceId, int size, int textSize) {
        super(DynamicDrawableSpan.ALIGN_BASELINE);
        mContext = new WeakReference<>(context);
        mResourceId = resourceId;
        mSize = size;

        mHeight = size;
        mWidth = size;

        mTextSize = textSize;
    }

    @Override
    public Drawable getDrawable() {
        if (mDrawable == null) {
            try {
                if (mContext.get() != null) {
                    mDrawable = mContext.get().getResources().getDrawable(mResourceId);
                    mHeight = mSize;
                    // Width keeps the aspect ratio: size 48 with a 64x32 drawable gives 96. A zero
                    // intrinsic height throws on the division and falls through to the catch.
                    mWidth = mSize * mDrawable.getIntrinsicWidth() / mDrawable.getIntrinsicHeight();
                    // Offset that centers the drawable on the text size: text 40 with size 48
                    // gives (40-48)/2 = -4, so the bounds run from -4 to 44.
                    mTop = (mTextSize - mHeight) / 2;
                    mDrawable.setBounds(0, mTop, mWidth, mTop + mHeight);
                }
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
                // A failed load leaves a transparent placeholder, so later calls return it instead
                // of retrying.
                mDrawable = new ColorDrawable(Color.TRANSPARENT);
                mDrawable.setBounds(0, mTop, mWidth, mTop + mHeight);
            }
        }
        return mDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getCachedDrawable();
        canvas.save();
        int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Centers the drawable in the line; mTop is subtracted because the bounds already
            // start at mTop. With top 0, bottom 60, height 48 and mTop -4: 30 - 24 + 4 = 10, so
            // the drawable spans 6 to 54.
            transY = top + (bottom - top) / 2 - (drawable.getBounds().bottom - drawable.getBounds().top) / 2 - mTop;
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        if (mDrawableRef == null || mDrawableRef.get() == null) {
            mDrawableRef = new WeakReference<>(getDrawable());
        }
        return mDrawableRef.get();
    }

}
