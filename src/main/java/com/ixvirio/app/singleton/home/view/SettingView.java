/*
 * Adds no methods, so a settings screen gets only the SimpleLoadDataView contract.
 */
package com.ixvirio.app.singleton.home.view;

import com.ixvirio.app.common.view.SimpleLoadDataView;

public interface SettingView extends SimpleLoadDataView {
}
