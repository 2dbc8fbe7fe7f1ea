/*
 * Banner variant of BaseStickerView with no behaviour of its own; both constructors only delegate.
 */
package com.ixvirio.app.classes.store.view;

import android.content.Context;
import android.util.AttributeSet;

public class BannerStickerView extends BaseStickerView {

    public BannerStickerView(Context context) {
        super(context);
    }

    public BannerStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
