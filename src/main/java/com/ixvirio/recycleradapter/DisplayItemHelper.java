package com.ixvirio.recycleradapter;

import android.content.Context;

import java.util.List;

/**
 * Draws the items of one row type into that type's view holder (named by @BindViewHolder).
 */
public abstract class DisplayItemHelper<VH extends AbsViewHolder, D> {

    public abstract void onBindViewHolder(Context appContext, VH holder, D data, int position,
                                          AbsRegisterRecyclerViewAdapter<VH> adapter, List<Object> payloads);

    public void onViewAttachedToWindow(VH holder) {
    }

    public void onViewDetachedFromWindow(VH holder) {
    }
}
