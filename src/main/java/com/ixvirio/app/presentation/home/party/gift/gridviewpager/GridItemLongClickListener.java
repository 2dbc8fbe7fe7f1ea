/*
 * Long-press callback for a grid cell, carrying page, position and a string.
 */
package com.ixvirio.app.presentation.home.party.gift.gridviewpager;

public interface GridItemLongClickListener {
    void click(int currentPage, int position,String content);
}
