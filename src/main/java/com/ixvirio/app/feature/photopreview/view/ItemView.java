package com.ixvirio.app.feature.photopreview.view;

import com.ixvirio.app.feature.photopreview.model.PreviewData;

/**
 * A page view of the picture preview, bound to its page's data by the preview presenter.
 */
public interface ItemView {
    void bindData(PreviewData previewData);
}
