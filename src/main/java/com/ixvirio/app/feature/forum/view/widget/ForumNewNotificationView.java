/*
 * Shows a count of new forum notifications in an inflated layout, and hands click listeners to its
 * body view instead of this view. Counts above 9999 are shown as a resource prefix followed by
 * 9999.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.R;

/**
 * 论坛消息通知
 *
 */

public class ForumNewNotificationView extends RelativeLayout {

    private TextView mTextCount;
    private final int mMaxCount = 9999;
    private View mViewBody;

    public ForumNewNotificationView(Context context) {
        super(context);
        initViews(context);
    }

    public ForumNewNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ForumNewNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ForumNewNotificationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }


    private void initViews(final Context context) {
        View view=LayoutInflater.from(context).inflate(R.layout.view_forum_new_notification,this);
        mTextCount=view.findViewById(R.id.txt_count);
        mViewBody=view.findViewById(R.id.ll_body);
    }

    /**
     * 设置新通知条目
     */
    public void setNewCount(int count){
        LogUtil.d("count = {}", count);
        // For example, 12000 shows the forum_notification_more string followed by "9999"; 9999 and
        // below, including zero or negatives, are shown as the number itself.
        mTextCount.setText(count > mMaxCount ? getResources().getString(R.string.forum_notification_more)+String.valueOf(mMaxCount) : String.valueOf(count));
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        mViewBody.setOnClickListener(l);
    }
}
