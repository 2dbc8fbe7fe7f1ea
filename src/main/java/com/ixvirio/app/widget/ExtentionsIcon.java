/*
 * A RelativeLayout that paints its own icon: a background, a logo and an optional cover, each
 * stretched over the whole view, plus an optional marker in the top-right corner. The drawables
 * come from the ExtentionIcon styled attributes or from the setters, and onDraw layers them in
 * that order. Unless the parent fixes the size, measurement takes it from the background bitmap,
 * so the background must be a BitmapDrawable and must be set before layout.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.extentions.base.Extention;
import com.ixvirio.app.utils.ScreenUtils;

public class ExtentionsIcon extends RelativeLayout {

    private Paint mTextPaint;

    private Drawable bgDrawable;
    private Drawable logoDrawable;
    private Drawable coverDrawable;
    private Drawable newMark;

    /**
     * Leaves every drawable null, so setBackgroundImage and setLogoImage must be called before the
     * view is measured or drawn.
     */
    public ExtentionsIcon(Context context) {
        super(context);
        initPluginView();
    }

    public ExtentionsIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPluginView();

        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ExtentionIcon);
        try {
            // attribute indices: 0 = background, 1 = logo, 2 = cover
            bgDrawable = ta.getDrawable(0);
            if (bgDrawable == null) {
                // Falls back to the default background so that measuring always has a bitmap when
                // the view is built from XML.
                bgDrawable = getResources().getDrawable(R.drawable.expand_add_logo_bg);
            }
            logoDrawable = ta.getDrawable(1);
            // The cover is optional, but onDraw draws the logo without a null check, so a layout
            // must supply one.
            coverDrawable = ta.getDrawable(2);
       
            invalidate();
        } finally {
            ta.recycle();
        }
    }

    private void initPluginView() {
        // A layout draws nothing of its own unless told to, and the icon is all onDraw.
        setWillNotDraw(false);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(20);
        mTextPaint.setColor(0xFF000000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(onMeasureWidth(widthMeasureSpec), onMeasureHeight(heightMeasureSpec));
    }

    private int onMeasureWidth(int widthMeasureSpc) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpc);
        int specSize = MeasureSpec.getSize(widthMeasureSpc);

        // Example: a 96px-wide background with 4px padding on each side gives 104; under AT_MOST
        // 80 that becomes 80, under UNSPECIFIED it stays 104, and EXACTLY 120 gives 120.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // The cast requires a BitmapDrawable; a shape or vector background throws
            // ClassCastException here.
            result = ((BitmapDrawable) bgDrawable).getBitmap().getWidth() + getPaddingLeft()
                    + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    private int onMeasureHeight(int heightMeasureSpc) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpc);
        int specSize = MeasureSpec.getSize(heightMeasureSpc);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Follows the width rule, using the bitmap height and the vertical padding.
            result = ((BitmapDrawable) bgDrawable).getBitmap().getHeight() + getPaddingTop()
                    + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bgDrawable.setBounds(0, 0, getWidth(), getHeight());
        bgDrawable.draw(canvas);
       
        logoDrawable.setBounds(0, 0, getWidth(), getHeight());
        logoDrawable.draw(canvas);
       
        if(coverDrawable != null) {
        		coverDrawable.setBounds(0, 0, getWidth(), getHeight());
        		coverDrawable.draw(canvas);
        }

        if(newMark != null) {
        	// A 14dp square pinned to the top-right: if dip2px(14) gives 28 and the width is 100,
        	// the bounds run from 72,0 to 100,28.
        	newMark.setBounds(getWidth() - ScreenUtils.dip2px(14), 0, getWidth(), ScreenUtils.dip2px(14));
        	newMark.draw(canvas);
        }
        
    }

    /**
     * Only this setter and setLogoImage call invalidate; setVipType and setNewMark show their
     * change only at the next redraw.
     */
    public void setBackgroundImage (int resid) {
        bgDrawable = getResources().getDrawable(resid);
        invalidate();
    }
    
    public void setLogoImage (int resid) {
        logoDrawable = getResources().getDrawable(resid);
        invalidate();
    }
    
    /**
     * VIP and NEXT share the vip cover; any other value removes the cover.
     */
    public void setVipType (Integer extentionType) {
    		if(Extention.TYPE_FREE.equals(extentionType)) {
    			coverDrawable = getResources().getDrawable(R.drawable.expand_add_logo_free);
    		} else if (Extention.TYPE_VIP.equals(extentionType)){
    			coverDrawable = getResources().getDrawable(R.drawable.expand_add_logo_vip);
    		} else if (Extention.TYPE_NEXT.equals(extentionType)) {
    			coverDrawable = getResources().getDrawable(R.drawable.expand_add_logo_vip);
    		} else {
    			coverDrawable = null;
    		}
    		
    }

    public void setNewMark (Boolean flag) {
    		// A null flag counts as false and clears the mark, so null is never unboxed.
    		if (flag != null && flag) {
    			newMark = getResources().getDrawable(R.drawable.extention_has_new);
    		} else {
    			newMark = null;
    		}
	}
}
