/*
 * Binds the launcher screen's background image and logo container fields when the activity is
 * bound, and nulls them again on unbind.
 */
package com.ixvirio.app.presentation.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;

public class LauncherActivity_ViewBinding<T extends LauncherActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LauncherActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The view is looked up in source and must exist with the named type, or binding fails;
        // the quoted field name appears in that error.
        target.mBigBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'mBigBgImg'", ImageView.class);
        target.mFlLogoContainer = Utils.findRequiredViewAsType(source, R.id.fl_logo, "field 'mFlLogoContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBigBgImg = null;
        target.mFlLogoContainer = null;

        this.target = null;
    }
}
