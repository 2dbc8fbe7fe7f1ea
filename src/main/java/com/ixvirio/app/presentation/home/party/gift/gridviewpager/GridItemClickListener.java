/*
 * Callback for a tap on a gift grid cell, by page and position.
 */
package com.ixvirio.app.presentation.home.party.gift.gridviewpager;

public interface GridItemClickListener {
    void click(int currentPage, int position);
}
