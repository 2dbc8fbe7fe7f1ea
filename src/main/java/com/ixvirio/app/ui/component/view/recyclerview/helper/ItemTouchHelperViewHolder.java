package com.ixvirio.app.ui.component.view.recyclerview.helper;

/**
 * A row told when it is picked up to be dragged or swiped, and when it is let go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
