/*
 * Information screen view: a load-data view that also reports update success.
 */
package com.ixvirio.app.singleton.settings.view;

import com.ixvirio.app.common.view.SimpleLoadDataView;

public interface SettingInformationView extends SimpleLoadDataView {

    void showUpdateResult(boolean isSuccess);
}
