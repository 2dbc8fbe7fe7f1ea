/*
 * Builds one comment row that can be swiped open. Both constructors call initView, which inflates
 * a layout whose root is a SwipeLayout, adds it at full width, sets it to pull out from the right
 * edge, and makes a click anywhere on the row toggle it. initView also looks up the avatar, name,
 * content, time and report views once and stores them in a ViewHolder, which callers get through
 * getViewHolder to fill in the row.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.widget.swipeLayout.SimpleSwipeListener;
import com.ixvirio.app.widget.swipeLayout.SwipeLayout;

public class StreetCommentLayout extends LinearLayout{
    private ViewHolder viewHolder;

    public StreetCommentLayout(Context context) {
        super(context);
        this.initView(context);

    }

    public StreetCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initView(context);

    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void initView(Context context) {
        viewHolder = new ViewHolder();

        // The cast needs the layout's root element to be a SwipeLayout. Because it is inflated
        // with no parent, its own XML layout parameters are not applied, so the next line supplies
        // full width and content height.
        viewHolder.commentLayout = (SwipeLayout) LayoutInflater.from(context).inflate(R.layout.mall_comment_layout, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        addView(viewHolder.commentLayout, lp);

        viewHolder.commentLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
            }
        });
        viewHolder.commentLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        viewHolder.commentLayout.setDragEdge(SwipeLayout.DragEdge.Right);

        // The listener is set on this outer LinearLayout, so a tap on the row toggles the swipe
        // layout only while swiping is enabled on it.
        setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (viewHolder.commentLayout.isSwipeEnabled()) {
                    viewHolder.commentLayout.toggle(true);
                }
            }
        });

        // Each lookup searches only inside the inflated layout, so these ids must exist in that
        // resource.
        viewHolder.commentAvatar = viewHolder.commentLayout.findViewById(R.id.mall_comments_avatar);
        viewHolder.commentNameTxt = viewHolder.commentLayout.findViewById(R.id.mall_comments_name_txt);

        viewHolder.commentContentTxt = viewHolder.commentLayout.findViewById(R.id.mall_comments_content_txt);

        viewHolder.commentTimeTxt = viewHolder.commentLayout.findViewById(R.id.mall_comments_time_txt);

        //举报弹出层图标布局
        viewHolder.reportIconLayout = viewHolder.commentLayout.findViewById(R.id.mall_report_icon_layout);
        viewHolder.reportDivider = viewHolder.commentLayout.findViewById(R.id.divider1);
        // A separate view found by id inside the inflated layout, not the root held in
        // commentLayout.
        viewHolder.swipeLayout = viewHolder.commentLayout.findViewById(R.id.mall_comments_swipe_layout);

    }

    public ViewHolder getViewHolder() {
        return this.viewHolder;
    }

    /**
     * Every field is set once by initView and is then ready to use.
     */
    public class ViewHolder{
        public SwipeLayout commentLayout = null;

        public ImageView commentAvatar;
        public TextView commentNameTxt;
        public TextView commentContentTxt;
        public TextView commentTimeTxt;

        //举报弹出层图标布局
        public LinearLayout reportIconLayout;
        public View reportDivider;
        public View swipeLayout;
    }

}
