package com.marshalchen.ultimaterecyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirio.app.R;

public class RecyclerLoadingLayout_ViewBinding<T extends RecyclerLoadingLayout> implements Unbinder {
    protected T target;

    @UiThread
    public RecyclerLoadingLayout_ViewBinding(T target, View source) {
        this.target = target;

        target.mHeaderTxt = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_text, "field 'mHeaderTxt'", TextView.class);
        target.mRotateImg = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_image, "field 'mRotateImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeaderTxt = null;
        target.mRotateImg = null;

        this.target = null;
    }
}
