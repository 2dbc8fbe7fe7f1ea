/*
 * Callbacks a tab screen implements: a presenter shows tabs with a selected id, asks for a
 * Context, and toggles loading.
 */
package com.ixvirio.app.presentation.home.view;

import android.content.Context;

import com.ixvirio.app.model.DisTabModel;

import java.util.List;

public interface HomeTogetherView {

    void showTab(
            List<DisTabModel.Tabs> tabs,
            String selectTabId,
            boolean showSlideTabs
    );

    Context getViewContext();

    void showLoading();

    void hideLoading();
}
