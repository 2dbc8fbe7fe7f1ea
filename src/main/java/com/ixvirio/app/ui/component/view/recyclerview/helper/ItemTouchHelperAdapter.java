package com.ixvirio.app.ui.component.view.recyclerview.helper;

/**
 * An adapter whose rows can be dragged to another place or swiped away.
 */
public interface ItemTouchHelperAdapter {

    /** The row at fromPosition was dragged to toPosition; true when the move is taken. */
    boolean onItemMove(int fromPosition, int toPosition);

    /** The row at position was swiped away. */
    void onItemDismiss(int position);
}
