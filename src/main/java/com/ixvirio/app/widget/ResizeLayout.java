package com.ixvirio.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A layout that tells when the soft keyboard opens, closes or changes height: the ui package's
 * ResizeLayout under the listener that these screens implement.
 */
public class ResizeLayout extends com.ixvirio.app.ui.component.view.ResizeLayout {

    public interface ResizeListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);

        void onKeyboardChange(int keyboardHeight);
    }

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(final ResizeListener listener) {
        setOnResizeListener(listener == null ? null : new OnResizeListener() {
            @Override
            public void onSoftChangeHeight(int height) {
                listener.onKeyboardChange(height);
            }

            @Override
            public void onSoftClose(int height) {
                listener.onKeyboardHide(height);
            }

            @Override
            public void onSoftPop(int height) {
                listener.onKeyboardShow(height);
            }
        });
    }
}
