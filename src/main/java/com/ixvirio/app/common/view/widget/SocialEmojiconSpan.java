/*
 * Span that draws a drawable resource in text, scaled to a fixed height and centered in the line.
 * getDrawable loads the resource once and fixes its bounds: height is size, width keeps the aspect
 * ratio, and the top is offset to center it within the text size. draw translates the drawable so
 * its middle sits on the middle of the line. The context is held weakly, so the span does not keep
 * it alive.
 */
package com.ixvirio.app.common.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.dorrotro.lib.log.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 展示自定义表情的Span
 */
public class SocialEmojiconSpan extends DynamicDrawableSpan {
    private final WeakReference<Context> mContext;
    private Drawable mDrawable;
    private int mResourceId;
    private WeakReference<Drawable> mDrawableRef;
    private final int mSize;
    private final int mTextSize;
    private int mWidth;
    private int mHeight;
    private int mTop;

    /**
     * @param context      上下文
     * @param resourceId   资源ID
     * @param size         资源图片的大小(width , height)
     * @param spannableTxt 解析的文本 size
     */
    public SocialEmojiconSpan(Context context, int resourceId, int size, int spannableTxt) {
        super(DynamicDrawableSpan.ALIGN_BASELINE);
        mContext = new WeakReference<>(context);
        mResourceId = resourceId;
        // Until getDrawable runs, width and height both equal size; the resource's aspect ratio is
        // applied only when it loads.
        mHeight = mWidth = mSize = size;
        mTextSize = spannableTxt;
    }

    /**
     * @param context      上下文
     * @param size         资源图片的大小(width , height)
     * @param spannableTxt 解析的文本 size
     */
    public SocialEmojiconSpan(Context context, int size, int spannableTxt) {
        super(DynamicDrawableSpan.ALIGN_BASELINE);
        // mResourceId stays 0 here, so getDrawable's resource lookup throws and lands in the
        // catch, yielding a transparent size-by-size box.
        mContext = new WeakReference<Context>(context);
        mHeight = mWidth = mSize = size;
        mTextSize = spannableTxt;
    }

    @Override
    public Drawable getDrawable() {
        if (mDrawable == null) {
            // If the context has already been collected, nothing is created and null is returned.
            try {
                Context context = mContext.get();
                if (context != null) {
                    Resources resources = context.getResources();
                    mDrawable = resources.getDrawable(mResourceId);
                    mHeight = mSize;
                    // Integer math: size 40 with a 60x30 drawable gives width 80. A zero intrinsic
                    // height throws ArithmeticException, which the catch turns into a transparent
                    // box.
                    mWidth = mSize * mDrawable.getIntrinsicWidth() / mDrawable.getIntrinsicHeight();
                    // Text size 50 and height 40 give mTop 5, so the bounds are (0,5,80,45).
                    mTop = (mTextSize - mHeight) / 2;
                    mDrawable.setBounds(0, mTop, mWidth, mTop + mHeight);
                }
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
                mDrawable = new ColorDrawable(Color.TRANSPARENT);
                // Bounds reuse whatever mWidth, mHeight and mTop hold at this point.
                mDrawable.setBounds(0, mTop, mWidth, mTop + mHeight);
            }
        }
        return mDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // 垂直居中于行内
            transY = top + (bottom - top) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2 - mTop;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    // Redefined locally because it is a private member from DynamicDrawableSpan
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        // A cleared or missing weak reference falls back to getDrawable, which returns its
        // strongly held mDrawable.
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
}
