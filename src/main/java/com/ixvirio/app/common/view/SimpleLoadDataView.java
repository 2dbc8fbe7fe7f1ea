package com.ixvirio.app.common.view;

import android.content.Context;

/**
 * A view that loads data and shows only its errors.
 */
public interface SimpleLoadDataView {

    /**
     * Show an error message
     *
     * @param message A string representing an error.
     */
    void showError(String message);

    /**
     * Get a {@link android.content.Context}.
     */
    Context context();

    /**
     * Such a view shows no loading unless it says otherwise.
     */
    default void showLoading() {
    }

    default void hideLoading() {
    }
}
