/*
 * Sex selection view: a load-data view that receives update success.
 */
package com.ixvirio.app.singleton.settings.view;

import com.ixvirio.app.common.view.SimpleLoadDataView;

public interface SettingSelectSexView extends SimpleLoadDataView {

    void setUpdateResult(boolean isSuccess);
}
