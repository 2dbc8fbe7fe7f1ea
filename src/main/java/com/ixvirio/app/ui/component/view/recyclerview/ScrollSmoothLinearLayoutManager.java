package com.ixvirio.app.ui.component.view.recyclerview;

import android.content.Context;

/**
 * The list layout whose smooth scrolls settle an item at the start: the chat picture panel's
 * manager under the ui package's name.
 */
public class ScrollSmoothLinearLayoutManager
        extends com.ixvirio.app.classes.chat.input.sendpicture.ScrollSmoothLinearLayoutManager {

    public ScrollSmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
