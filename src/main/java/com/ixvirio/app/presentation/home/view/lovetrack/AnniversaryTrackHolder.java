/*
 * Renders an anniversary love-track row: the same header as other rows, then the action text, an
 * anniversary title and a day count. The day count comes from AnniversaryUtils.getDays, which
 * works from the remind timestamp, repeat type and calendar type against the adjusted current time
 * in seconds. A count of zero shows the today string and the bare content. An anniversary with
 * repeat type 0 whose date is past is flagged finished, which selects the day and unit views so
 * they can change style. Deleted entries hide the content block and show a notice, as in the album
 * row.
 */
package com.ixvirio.app.presentation.home.view.lovetrack;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.anniversary.AnniversaryUtils;
import com.ixvirio.app.utils.TimeUtils;

public class AnniversaryTrackHolder extends BaseTrackHolder {
    private ImageView mAvatarIv;
    private TextView mNameTv;
    private TextView mContentTv;
    private TextView mTitleTv;
    private TextView mDayTv;
    /**
     * Held as a plain View; only its selected state is used.
     */
    private View mUnitTv;
    private TextView mTimeTv;
    private TextView mFromTv;
    private TextView mDeletedTv;
    /**
     * Base class looks up the same view id and attaches its content click to it; here it is only
     * shown or hidden.
     */
    private View mContentView;

    public AnniversaryTrackHolder(ViewGroup parent, TrackItemListener listener, CommentItemProvider commentItemProvider) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anniversary_track, parent, false),
                listener, commentItemProvider);
        mAvatarIv = itemView.findViewById(R.id.iv_avatar);
        mNameTv = itemView.findViewById(R.id.tv_name);
        mContentTv = itemView.findViewById(R.id.tv_content);
        mTitleTv = itemView.findViewById(R.id.tv_anniversary_title);
        mDayTv = itemView.findViewById(R.id.tv_anniversary_day);
        mUnitTv = itemView.findViewById(R.id.tv_anniversary_unit);
        mTimeTv = itemView.findViewById(R.id.tv_time);
        mFromTv = itemView.findViewById(R.id.tv_from);
        mDeletedTv = itemView.findViewById(R.id.tv_content_deleted);
        mContentView = itemView.findViewById(R.id.v_love_track_content);
    }


    @Override
    protected void render() {
        GlideApp.with(mAvatarIv.getContext())
                .load(new GlideUriBuilder(mContent.getIconUrl()).build())
                .placeholder(R.color.holder_home_avatar)
                .error(R.color.holder_home_avatar)
                .circleCrop(mAvatarIv.getLayoutParams().width >> 1)
                .defaultOptions(mContent.getIconUrl())
                .into(mAvatarIv);
        mNameTv.setText(mContent.getTitle());
        mTimeTv.setText(TimeUtils.forumUpdateTimestampFormat(mContent.getCreatedTs() * 1000L));
        mFromTv.setText(mContent.getSource());
        mOptionBtn.setSelected(mContent.isContentDelete() || mContent.isLoverDelete());
        // A deleted-content flag wins over a deleted-lover flag. INVISIBLE keeps the action text's
        // space while the anniversary block collapses.
        if (mContent.isContentDelete() || mContent.isLoverDelete()) {
            mContentTv.setVisibility(View.INVISIBLE);
            mContentView.setVisibility(View.GONE);
            if (mContent.isContentDelete()) {
                mDeletedTv.setVisibility(View.VISIBLE);
                mDeletedTv.setText(R.string.txt_track_content_deleted);
            } else if (mContent.isLoverDelete()) {
                mDeletedTv.setVisibility(View.VISIBLE);
                mDeletedTv.setText(R.string.txt_track_deleted);
            } else{
                mDeletedTv.setVisibility(View.GONE);
            }
        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mDeletedTv.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
            if (mContent.getData() != null) {
                LogUtil.d("render Content : {}", mContent.toString());
                mContentTv.setText(mContent.getData().getAction());
                long anniversaryTimestamp = mContent.getData().getRemindTs();
                // Current time comes from the adjusted clock in seconds, the same unit as the
                // remind timestamp.
                long currentTs = TimeTools.getAdjustCurrentSeconds();
                long day = AnniversaryUtils.getDays(
                        anniversaryTimestamp,
                        mContent.getData().getRepeatType(),
                        mContent.getData().getCalendarType(),
                        0,
                        currentTs);
                String dayStr;
                // Zero days shows the today string instead of the number.
                if (day == 0) {
                    dayStr = mDayTv.getResources().getString(R.string.anniversary_today);
                } else {
                    dayStr = String.valueOf(day);
                }
                boolean isfinished = false;
                // Finished only for repeat type 0, a nonzero count, and a remind time (seconds
                // times 1000 for milliseconds) already before the device clock. This check uses
                // System.currentTimeMillis, not the adjusted seconds used for day.
                if (mContent.getData().getRepeatType() == 0 && day > 0 && anniversaryTimestamp * 1000 < System.currentTimeMillis()) {
                    isfinished = true;
                }
                // The past or forward format string wraps the anniversary content.
                String titleContent;
                if (isfinished) {
                    titleContent = getContext().getString(R.string.txt_love_track_title_past, mContent.getData().getContent());
                } else {
                    titleContent = getContext().getString(R.string.txt_love_track_title_forward, mContent.getData().getContent());
                }
                // The title first tries a single line. If that throws IndexOutOfBoundsException,
                // it is retried with up to two lines and the same text.
                try {
                    mTitleTv.setSingleLine();
                    mTitleTv.setText(day == 0 ? mContent.getData().getContent() : titleContent);
                } catch (IndexOutOfBoundsException e) {
                    mTitleTv.setMaxLines(2);
                    mTitleTv.setText(day == 0 ? mContent.getData().getContent() : titleContent);
                }
                // Four or more characters drop the day text from 22sp to 18sp, e.g. "1234" is 18sp
                // while "365" is 22sp; the today string is measured the same way.
                if (dayStr.length() >= 4) {
                    mDayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else {
                    mDayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                }
                mDayTv.setText(dayStr);
                // The day and unit views share the finished state, so both switch style together.
                mDayTv.setSelected(isfinished);
                mUnitTv.setSelected(isfinished);
            } else {
                // With no data, all three texts are cleared and the blocks stay visible.
                mContentTv.setText("");
                mTitleTv.setText("");
                mDayTv.setText("");
            }
        }
    }

    /**
     * Left empty so refreshItem only updates comments or the unread dot and does not re-render the
     * row.
     */
    @Override
    protected void refresh(int type) {

    }
}
