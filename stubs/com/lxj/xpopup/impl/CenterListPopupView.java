package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** Stand-in for XPopup's list in the middle of the screen: a title over a column of choices. */
public class CenterListPopupView extends CenterPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return -1;
    }

    @Override
    protected View makeContent() {
        return ListPopupContent.make(this, getContext(), title, data, listener);
    }
}
