/*
 * Holds the forum share view for a share presenter, along with integer codes for the share targets
 * and a click callback type for item views.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import android.view.View;

import com.ixvirio.app.feature.forum.presenter.ForumSharePresenter;
import com.ixvirio.app.feature.forum.view.widget.ForumShareView;

/**
 * ClassName ForumSharePresenterImpl
 * <p>
 * 论坛分享Presenter实现类
 *
 */
public class ForumSharePresenterImpl implements ForumSharePresenter {

    private ForumShareView mView;

    /**
     * Share target codes run from 1 to 6, and each target has its own value.
     */
    public static final int SHARE_TYPE_IXVIRIO = 1;
    public static final int SHARE_TYPE_QQ = 2;
    public static final int SHARE_TYPE_WECHAT = 3;
    public static final int SHARE_TYPE_WEIBO = 4;
    public static final int SHARE_TYPE_ZONE = 5;
    public static final int SHARE_TYPE_FRIENDZONE = 6;


    public ForumSharePresenterImpl(ForumShareView view) {
        this.mView = view;
    }



    /**
     * Callback that reports the clicked view together with its position.
     */
    public interface OnItemViewClick {
        public void onClick(View view, int position);
    }

}
