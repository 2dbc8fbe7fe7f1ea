/*
 * Renders one anniversary row and routes its taps. render takes the item and whether it is the
 * last row. Type 2 items show only their content plus add and remove buttons. Other types show a
 * day count, a unit label and a timeline marker; the marker's selected state carries the past flag
 * from AnniversaryUtils, computed against the adjusted current time. Clicks reach the listener
 * given through setListener.
 */
package com.ixvirio.app.feature.anniversary.view.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.feature.anniversary.AnniversaryUtils;
import com.ixvirio.app.feature.anniversary.R;
import com.ixvirio.app.feature.anniversary.view.listener.AnniversaryItemListener;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class AnniversaryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView mTvAnniversaryTitle;
    TextView mTvAnniversaryDay;
    TextView mTvAnniversaryUnit;
    ImageView mIvAdd;
    ImageView mIvRemove;
    ImageView mIvTimeline;

    private AppSettingsRepository mAppSettingsRepository;
    private AnniversaryData mAnniversaryData;
    private AnniversaryItemListener mListener;

    public AnniversaryItemViewHolder(@NonNull View itemView, AppSettingsRepository appSettingsRepository) {
        super(itemView);
        mAppSettingsRepository = appSettingsRepository;
        mTvAnniversaryTitle = itemView.findViewById(R.id.tv_anniversary_title);
        mTvAnniversaryDay = itemView.findViewById(R.id.tv_anniversary_day);
        mTvAnniversaryUnit = itemView.findViewById(R.id.tv_anniversary_unit);
        mIvRemove = itemView.findViewById(R.id.iv_remove);
        mIvAdd = itemView.findViewById(R.id.iv_add);
        mIvTimeline = itemView.findViewById(R.id.iv_timeline);
        // One handler serves all three views, and onClick tells them apart by view id.
        mIvRemove.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        itemView.findViewById(R.id.ll_root).setOnClickListener(this);
    }

    public void setListener(AnniversaryItemListener listener) {
        mListener = listener;
    }

    public void render(AnniversaryData anniversaryData, boolean isEnd) {
        if (anniversaryData != null) {
            mAnniversaryData = anniversaryData;
            // Both branches set padding on every bind, so a recycled holder drops the 11 dp bottom
            // padding once it is no longer last. Every row gets 11 dp on top.
            if (isEnd) {
                itemView.setPadding(0, ScreenUtils.dip2px(itemView.getContext(), 11), 0, ScreenUtils.dip2px(itemView.getContext(), 11));
            } else {
                itemView.setPadding(0, ScreenUtils.dip2px(itemView.getContext(), 11), 0, 0);
            }

            // The day and unit views are GONE, but the timeline is INVISIBLE so it keeps its space
            // in the layout.
            if (2 == anniversaryData.getType()) {
                mTvAnniversaryTitle.setText(anniversaryData.getContent());
                mTvAnniversaryDay.setVisibility(View.GONE);
                mTvAnniversaryUnit.setVisibility(View.GONE);
                mIvTimeline.setVisibility(View.INVISIBLE);
                mIvAdd.setVisibility(View.VISIBLE);
                mIvRemove.setVisibility(View.VISIBLE);
            } else {
                // One time read feeds both the day count and isPast, so the two agree. getContent
                // reads the clock again.
                long currentSeconds = TimeTools.getAdjustCurrentSeconds();
                long days = AnniversaryUtils.getDays(anniversaryData, currentSeconds);
                boolean isUnLunar = anniversaryData.getCalendarType() == 0;
                String daysStr = getDaysStr(days, anniversaryData.getType());

                // Type 1 shows the raw number, even 0, while the text size still comes from
                // getDaysStr. For type 1 with 0 days the view shows "0", but daysStr is "1", so
                // the size is 22 sp.
                if (anniversaryData.getType() == 1) {
                    mTvAnniversaryDay.setText(String.valueOf(days));
                } else {
                    mTvAnniversaryDay.setText(daysStr);
                }

                boolean isPast = AnniversaryUtils.isPast(anniversaryData.getRepeatType(), anniversaryData.getType(),
                        anniversaryData.getRemindTs(), currentSeconds, isUnLunar, anniversaryData.getRemain_day());
                renderTimeline(isPast);

                // The absolute value is passed, so getContent leaves the title bare only when the
                // count is exactly 0.
                mTvAnniversaryTitle.setText(getContent(anniversaryData, Math.abs(days)));
                // The size is chosen by length: up to 4 characters gets 22 sp, 5 characters gets
                // 20 sp, more gets 16 sp. For example, "12345" gets 20 sp and "123456" gets 16 sp;
                // a sign counts, so "-1234" also gets 20 sp.
                if (daysStr.length() > 5) {
                    mTvAnniversaryDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else if (daysStr.length() > 4) {
                    mTvAnniversaryDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    mTvAnniversaryDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                }
                mTvAnniversaryDay.setVisibility(View.VISIBLE);
                mTvAnniversaryUnit.setVisibility(View.VISIBLE);
                mIvAdd.setVisibility(View.GONE);
                mIvRemove.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes the timeline visible again, undoing the INVISIBLE a type 2 bind may have left on a
     * recycled holder. The selected state on the timeline and both day views is set to the past
     * flag.
     */
    private void renderTimeline(boolean isSelected) {
        mIvTimeline.setVisibility(View.VISIBLE);
        mIvTimeline.setSelected(isSelected);
        mTvAnniversaryDay.setSelected(isSelected);
        mTvAnniversaryUnit.setSelected(isSelected);
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until setListener has been called and render has bound a non-null item.
        if (mListener != null && mAnniversaryData != null) {
            int i = v.getId();
            if (i == R.id.iv_remove) {
                mListener.onRemove(mAnniversaryData);

            } else if (i == R.id.iv_add) {
                mListener.onAdd(mAnniversaryData);

            } else if (i == R.id.ll_root) {
                // Row taps on type 2 items are ignored; those items act only through their add and
                // remove buttons.
                if (2 != mAnniversaryData.getType()) {
                    mListener.onItemClick(mAnniversaryData);
                }
            }
        }
    }

    /**
     * Returns the plain content for type 1 or for a zero day count. Otherwise it wraps the content
     * in one of two string resource formats, chosen by isPast recomputed here with a fresh time
     * read.
     */
    private String getContent(AnniversaryData anniversaryData, long days) {
        String content = anniversaryData.getContent();
        if (1 == anniversaryData.getType() || days <= 0) {
            return content;
        }

        boolean isUnLunar = anniversaryData.getCalendarType() == 0;
        long currentTime = TimeTools.getAdjustCurrentSeconds();
        boolean isPast = AnniversaryUtils.isPast(anniversaryData.getRepeatType(), anniversaryData.getType(),
                anniversaryData.getRemindTs(), currentTime, isUnLunar, anniversaryData.getRemain_day());
        if (isPast) {
            String format = itemView.getResources().getString(R.string.anniversary_detail_content_past_format);
            content = String.format(format, content);
        } else {
            String format = itemView.getResources().getString(R.string.anniversary_content_format);
            content = String.format(format, content);
        }

        return content;
    }

    private String getDaysStr(long days, int type) {
        // A count of 0 becomes the "today" string, and any other count is its decimal text; for
        // example, 37 gives "37" and -5 gives "-5". Type 1 with 0 days gives "1" instead.
        String daysStr = days == 0 ? itemView.getResources().getString(R.string.anniversary_today) : String.valueOf(days);
        if (1 == type && days == 0) {
            daysStr = "1";
        }

        return daysStr;
    }
}
