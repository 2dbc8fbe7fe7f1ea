package com.chad.library.adapter.base.entity;

/** Stand-in for BaseRecyclerViewAdapterHelper's item of several layouts: its layout type. */
public interface MultiItemEntity {
    int getItemType();
}
