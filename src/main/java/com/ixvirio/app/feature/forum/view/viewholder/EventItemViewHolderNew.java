/*
 * Renders a forum event row with an edge-to-edge banner: full screen width, square corners and a
 * separate color for the running label. The flow is the same as the inset event holder.
 * setServerAdjust and setListener are set first. render then sizes and loads the banner, fills the
 * time range and join count, and picks the ended or running title label from server-adjusted time.
 * A tap on ll_root passes the model from the last render to the listener.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.common.tools.ImageTools;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumEventModel;
import com.ixvirio.app.feature.forum.view.widget.ForumImageView;
import com.ixvirio.app.feature.forum.view.widget.RoundedBackgroundSpan;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.extras.TimeUtils;

public class EventItemViewHolderNew extends ForumListItemBaseViewHolder implements View.OnClickListener {
    /**
     * Gets the model on tap; with no listener set, taps do nothing.
     */
    private EventItemListener mListener;
    private ForumImageView mIvEvent;
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvJoinCount;
    /**
     * Offset in seconds added to device time before comparing with the event end; 0 until set.
     */
    private long mServerAdjust = 0;
    private ForumEventModel mForumEventModel;

    public EventItemViewHolderNew(View itemView) {
        super(itemView);
        mIvEvent = itemView.findViewById(R.id.iv_event);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvJoinCount = itemView.findViewById(R.id.tv_join_count);

        View rootView = itemView.findViewById(R.id.ll_root);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.eventClick(mForumEventModel);
        }
    }

    public void render(ForumEventModel mForumEventModel, boolean needLoadImage) {
        // A null model leaves the row showing its previous content.
        if (mForumEventModel == null) {
            return;
        }
        this.mForumEventModel = mForumEventModel;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvEvent.getLayoutParams();
        // Uses the whole screen width with no side gaps, so a 1080 px screen gives a 1080 px
        // banner.
        int width = ScreenUtils.getScreenWidth(mIvEvent.getContext());
        params.width = width;
        if (mForumEventModel.getBanner().getWidth() != 0) {
            // Aspect-ratio height with integer division: a 750 by 300 banner at 1080 px wide gives
            // 432 px.
            params.height = width * mForumEventModel.getBanner().getHeight() / mForumEventModel.getBanner().getWidth();
        } else {
            // A zero banner width falls back to one third of the width, which avoids dividing by
            // zero.
            params.height = params.width / 3;
        }

        // 设置图片
        String url = ImageTools.getImageUrl(mForumEventModel.getBanner().getUrl(), params.width, params.height);
        // A radius of 0 gives square corners for the full-width banner.
        mIvEvent.setCornerRadius(0);
        mIvEvent.showImage(url, needLoadImage);

        mTvTime.setText(TimeUtils.getFormatTime2(mForumEventModel.getStartTs()) + " - " + TimeUtils.getFormatTime2(mForumEventModel.getEndTs()));
        mTvJoinCount.setText(String.format(mTvJoinCount.getContext().getResources().getString(R.string.forum_event_item_join), mForumEventModel.getTotalCount()));

        long ts = System.currentTimeMillis() / 1000 + mServerAdjust;
        String desc = mForumEventModel.getTitle();
        // Ended only when the adjusted time is strictly past the end timestamp; at the exact end
        // second the running label still shows.
        if (ts > mForumEventModel.getEndTs()) {
            desc = mTvTitle.getContext().getString(R.string.forum_event_item_status_end) + desc;
            setTitle(mTvTitle.getContext(), R.color.color_bg_ad, desc);
        } else {
            desc = mTvTitle.getContext().getString(R.string.forum_event_item_status_ing) + desc;
            // Running events use the event_list_red_color_new background for their label.
            setTitle(mTvTitle.getContext(), R.color.event_list_red_color_new, desc);
        }
    }

    /**
     * 带背景色
     */
    private void setTitle(Context context, int bgColor, String txt) {
        SpannableString sb = new SpannableString(txt);
        RoundedBackgroundSpan roundedBackground = new RoundedBackgroundSpan(context, bgColor, R.color.white, ScreenUtils.sp2px(context, 11), ScreenUtils.dip2px(context, 2));
        // Styles only characters 0 to 3, the prepended status label; shorter text cannot take this
        // span.
        sb.setSpan(roundedBackground, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(sb);
    }

    public void setServerAdjust(long adjust) {
        this.mServerAdjust = adjust;
    }

    public void setListener(EventItemListener listener) {
        this.mListener = listener;
    }

    public interface EventItemListener {
        void eventClick(ForumEventModel forumEventModel);
    }
}
