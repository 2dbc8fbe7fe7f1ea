/*
 * Default presenter that binds the item at a page position to its view and reports the list size
 * as the page count.
 */
package com.ixvirio.app.feature.photopreview.presenter.impl;

import com.ixvirio.app.feature.photopreview.model.PreviewData;
import com.ixvirio.app.feature.photopreview.model.impl.BasePerviewData;
import com.ixvirio.app.feature.photopreview.presenter.PreviewPresenter;
import com.ixvirio.app.feature.photopreview.view.ItemView;

import java.util.List;

public class BaseImagePreviewPresenterImpl extends PreviewPresenter {

    protected BasePerviewData mData;

    /**
     * 初始化数据
     */
    public BaseImagePreviewPresenterImpl(List<PreviewData> list) {
        super(list);
    }


    @Override
    public void setItemView(final ItemView itemView, int position) {
        // A null or empty list leaves the view unbound; otherwise position must lie in 0..size-1,
        // or List.get throws.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        itemView.bindData(mList.get(position));
    }

    @Override
    public int getDataCount() {
        // The else branch only covers a size of zero, so the result is always size().
        if (mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

}
