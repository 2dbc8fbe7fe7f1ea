package com.ixvirio.app.feature.forum.view.listener;

/**
 * A page of a pager that wants to know when it is selected.
 */
public interface PageSelectedListener {
    void onPageSelected(int position);
}
