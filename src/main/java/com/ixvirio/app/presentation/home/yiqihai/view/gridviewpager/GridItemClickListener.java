package com.ixvirio.app.presentation.home.yiqihai.view.gridviewpager;

/**
 * Callback for a grid cell click, passing the cell position and the page index.
 */
public interface GridItemClickListener<T> {

    public void click(int position, int page);
}
