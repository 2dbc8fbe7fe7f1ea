/*
 * Callback contract that passes the title and position of a clicked text-banner item.
 */
package com.ixvirio.app.presentation.home.view.widget.textbanner;

public interface ITextBannerItemClickListener {

    void onItemClick(String title, int position);
}
