/*
 * Wraps a cursor drawable and rewrites each bounds it receives, so the cursor keeps the width
 * given at construction instead of the caller's right edge and takes its height from the EditText.
 * In view-height mode it reaches from half the view's measured height above the given top to a
 * full height below it. Otherwise it spans the line height minus the extra line spacing, starting
 * at the given top.
 */
package com.ixvirio.app.diary.view.richtext;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawableWrapper;

import java.lang.reflect.Field;

public class LineSpaceCursorProxyDrawable extends DrawableWrapper {
    private final int width;
    private final EditText editText;
    private final boolean viewHeight;

    public LineSpaceCursorProxyDrawable(EditText editText, Drawable drawable, int width, boolean viewHeight) {
        super(drawable);
        this.width = width;
        this.editText = editText;
        this.viewHeight = viewHeight;
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        // Routing the Rect overload to the int version makes both apply the same adjustment.
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        if (viewHeight) {
            int viewHeight = editText.getMeasuredHeight();
            // With a measured height of 200 and top 50, the cursor runs from -50 to 250, and its
            // right edge is left plus width.
            super.setBounds(left, top - viewHeight / 2, width + left, top + viewHeight);
        } else {
            float lineSpacingAdd;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                lineSpacingAdd = editText.getLineSpacingExtra();
            } else {
                try {
                    // Before Jelly Bean the extra spacing is read from a private field; if that
                    // fails it counts as 0 and the cursor becomes a full line high.
                    Field sSpacingAdd = TextView.class.getDeclaredField("mSpacingAdd");
                    sSpacingAdd.setAccessible(true);
                    lineSpacingAdd = (float) sSpacingAdd.get(editText);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    lineSpacingAdd = 0;
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    lineSpacingAdd = 0;
                }
            }
            // With a line height of 60 and 12 of extra spacing, the cursor is 48 high, so it
            // leaves out the added gap; the cast drops any fraction.
            int cursorHeight = (int) (editText.getLineHeight() - lineSpacingAdd);
            super.setBounds(left, top, width + left, cursorHeight + top);
        }
    }
}
