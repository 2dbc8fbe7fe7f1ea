package com.ixvirio.app.ui.component.view.bottomTabLayout;

/**
 * Told which tab of a BottomTabLayout was chosen.
 */
public interface OnCustomTabSelectedListener {

    void onCustomTabSelected(BottomTabLayout.Tab tab);
}
