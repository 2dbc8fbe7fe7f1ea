/*
 * Abstract holder of a preview item list; subclasses bind one item to its page view and report the
 * page count.
 */
package com.ixvirio.app.feature.photopreview.presenter;

import com.ixvirio.app.feature.photopreview.model.PreviewData;
import com.ixvirio.app.feature.photopreview.view.ItemView;

import java.util.List;

/**
 * Des ：
 * 图片预览接口
 */
public abstract class PreviewPresenter {
    /**
     * Stored as given rather than copied; subclasses and getList read this same list.
     */
    protected List<PreviewData> mList;

    public PreviewPresenter(List<PreviewData> list) {
        mList = list;
    }

    /**
     * 设置页面显示数据
     */
    public abstract void setItemView(ItemView itemView, int position);

    /**
     * 获取数据总量
     */
    public abstract int getDataCount();

    public List<PreviewData> getList() {
        return mList;
    }
}
