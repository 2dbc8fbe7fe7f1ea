package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** Stand-in for XPopup's list under a view: a column of choices (their icons are not shown). */
public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, String[] data, OnSelectListener listener) {
        super(context);
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return -1;
    }

    @Override
    protected View makeContent() {
        return ListPopupContent.make(this, getContext(), null, data, listener);
    }
}
