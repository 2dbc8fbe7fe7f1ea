/*
 * Click callback for item view holders; onClick carries the analytics instrumentation annotation.
 */
package com.ixvirio.app.classes.street.widget;

import android.view.View;

import com.growingio.android.sdk.instrumentation.Instrumented;

public interface IItemViewHolderClickListener {

    @Instrumented
    void onClick(View view);
}
