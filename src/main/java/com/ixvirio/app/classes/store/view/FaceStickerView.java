/*
 * Face variant of BaseStickerView. Only the single-argument constructor hides the play button; the
 * attribute constructor leaves its visibility unchanged.
 */
package com.ixvirio.app.classes.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FaceStickerView extends BaseStickerView {

    public FaceStickerView(Context context) {
        super(context);
        setPlayBtnvisibility(View.GONE);
    }

    public FaceStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
