package com.ixvirio.app.presentation.home.yiqihai.view.gridviewpager;

/**
 * Callback passing a position, a page index and a wid string.
 */
public interface GridItemLongClickListener {

    public void click(int position, int page, String wid);
}
