/*
 * Replaces an EditText's cursor drawables, through reflection on private framework fields, with a
 * LineSpaceCursorProxyDrawable that sizes the cursor either to one line without its extra spacing
 * or to the view's height. The public overloads take either a color and width, turned into a
 * ColorDrawable of that width, or a ready drawable; all of them end in set with a Drawable. From
 * Jelly Bean on, the cursor array lives in the Editor object, which is created first; before that
 * it is a field of TextView. Reflection failures are printed and ignored, leaving the default
 * cursor in place.
 */
package com.ixvirio.app.diary.view.richtext;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class EditTextUtils {
    public static void setTextHeightCursorDrawable(EditText editText, final int color, final int width) {
        set(editText, color, width, false);
    }

    public static void setTextHeightCursorDrawable(EditText editText, Drawable drawable) {
        set(editText, drawable, false);
    }

    public static void setViewHeightCursorDrawable(EditText editText, final int color, final int width) {
        set(editText, color, width, true);
    }

    public static void setViewHeightCursorDrawable(EditText editText, Drawable drawable) {
        set(editText, drawable, true);
    }

    public static void set(EditText editText, Drawable drawable, boolean viewHeight) {
        // The proxy's width comes from the drawable's intrinsic width; on the color path that is
        // the width passed in.
        LineSpaceCursorProxyDrawable cursorProxyDrawable = new LineSpaceCursorProxyDrawable(editText, drawable, drawable.getIntrinsicWidth(), viewHeight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // The editor is created first because mEditor can still be null, and reading
                // mCursorDrawable from a null editor would throw.
                Method method = TextView.class.getDeclaredMethod("createEditorIfNeeded");
                method.setAccessible(true);
                method.invoke(editText);
                Class editorClass = Class.forName("android.widget.Editor");
                Field editorField = TextView.class.getDeclaredField("mEditor");
                Field cursorDrawableField = editorClass.getDeclaredField("mCursorDrawable");
                editorField.setAccessible(true);
                cursorDrawableField.setAccessible(true);
                Object editorInstance = editorField.get(editText);
                Object cursorDrawableArray = cursorDrawableField.get(editorInstance);
                // Both entries of the cursor array get the same proxy, so either slot draws the
                // same cursor.
                Array.set(cursorDrawableArray, 0, cursorProxyDrawable);
                Array.set(cursorDrawableArray, 1, cursorProxyDrawable);
            } catch (Exception ignored) {
                // Errors such as a missing field end here, and the EditText keeps its own cursor.
                ignored.printStackTrace();
            }
        } else {
            try {
                Field cursorDrawableField = TextView.class.getDeclaredField("mCursorDrawable");
                cursorDrawableField.setAccessible(true);
                Object cursorDrawableArray = cursorDrawableField.get(editText);
                Array.set(cursorDrawableArray, 0, cursorProxyDrawable);
                Array.set(cursorDrawableArray, 1, cursorProxyDrawable);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    private static void set(EditText editText, final int color, final int width, boolean viewHeight) {
        // A plain ColorDrawable reports an intrinsic width of -1, so the override carries the
        // requested width into the proxy.
        ColorDrawable cursorDrawable = new ColorDrawable(color) {
            @Override
            public int getIntrinsicWidth() {
                return width;
            }
        };
        // The zero height is temporary: the proxy computes the real height whenever new bounds are
        // set.
        cursorDrawable.setBounds(0, 0, width, 0);
        set(editText, cursorDrawable, viewHeight);
    }
}
