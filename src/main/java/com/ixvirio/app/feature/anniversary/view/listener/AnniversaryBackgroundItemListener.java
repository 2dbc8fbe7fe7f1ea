/*
 * Callbacks from background cells: download started, completed or failed, a downloaded image
 * selected, and the add cell tapped.
 */
package com.ixvirio.app.feature.anniversary.view.listener;

import com.ixvirio.app.domain.model.ImageData;

public interface AnniversaryBackgroundItemListener {

    void onDownloadStart(ImageData imageData);

    void onDownloadCompleted(ImageData imageData);

    void onDownloadFailed(ImageData imageData);

    void onSelected(ImageData imageData);

    void addBackground();
}
