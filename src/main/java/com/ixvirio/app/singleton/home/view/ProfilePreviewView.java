/*
 * Extends the shared load-data view with callbacks for a successful or failed single-info load in
 * the profile preview.
 */
package com.ixvirio.app.singleton.home.view;

import com.ixvirio.app.common.view.SimpleLoadDataView;
import com.ixvirio.app.domain.model.account.SingleInfo;

/**
 * <p/>
 * 资料预览 视图接口
 */
public interface ProfilePreviewView extends SimpleLoadDataView {

    void onSingleInfoLoadSuccess(SingleInfo singleInfo);

    void onSingleInfoLoadFail();
}
