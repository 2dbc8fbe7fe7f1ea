/*
 * Variant of BaseStickerView with no added behaviour; both constructors only pass their arguments
 * to the superclass.
 */
package com.ixvirio.app.classes.store.view;

import android.content.Context;
import android.util.AttributeSet;

public class FunnystickerView extends BaseStickerView {

    public FunnystickerView(Context context) {
        super(context);
    }

    public FunnystickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
