/*
 * Callbacks for a profile-editing screen, beyond the inherited load-state methods: the image
 * upload result, an error code, progress as current out of total, single-info load and update
 * outcomes, and locating results with coordinates, country and city.
 */
package com.ixvirio.app.singleton.home.view;

import com.ixvirio.app.common.view.SimpleLoadDataView;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.SingleInfo;

/**
 * <p/>
 * 完善资料
 */
public interface EditProfileView extends SimpleLoadDataView {
    void uploadSuccess(int type, ImageInfo imageInfo);

    void uploadError(int errno);

    void updateUploadProgress(int current, int total);

    void onSingleInfoLoadSuccess(SingleInfo singleInfo);

    void onSingleInfoLoadFail();

    void updateSingleInfoResult(boolean isModifyUi, SingleInfo singleInfo);

    void onLocatingSuccess(double longitude, double latitude, String country, String city);

    void onLocatingFailed();

    void onLocatingBanned();
}
