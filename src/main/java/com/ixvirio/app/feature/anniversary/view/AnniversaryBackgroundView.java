/*
 * Callbacks on top of LoadDataView that receive a list of ImageData, an ImageResult from an upload
 * and a boolean status from an update.
 */
package com.ixvirio.app.feature.anniversary.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.model.ImageData;

import java.util.List;

public interface AnniversaryBackgroundView extends LoadDataView {

    void renderBackgroundList(List<ImageData> imageData);
    void renderUploadResult(ImageResult imageResult);
    void renderUpdateResult(boolean status);
}
