package com.selbevia.midunovel.base.util.xpopup.impl;

import android.content.Context;

/**
 * Stand-in for the renamed copy of XPopup's full-screen popup inside the Fox ad SDK: the XPopup
 * stand-in's, with its content made at once, so that a subclass finds its views in its constructor.
 */
public class FullScreenPopupView extends com.lxj.xpopup.impl.FullScreenPopupView {
    public FullScreenPopupView(Context context) {
        super(context);
        addInnerContent();
    }
}
