/*
 * Shows a bottom sheet of sleep timer choices and starts or cancels the shared countdown in
 * CountDownUtils when the user picks one. The selected row lives in Constant.mSelectedPos rather
 * than in the adapter. A reopened popup therefore shows the current choice, and a finished or
 * cancelled countdown, which resets the value to 0, moves the mark back to the first row. Each
 * row's time label is registered with CountDownUtils, so the remaining time appears under the
 * checked row.
 */
package com.ixvirio.app.presentation.home.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;

public class PlaySchedulePopup extends BottomPopupView {

    private Context mContext;

    public PlaySchedulePopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv = findViewById(R.id.rv_schedule);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        PlaySchedeuleAdapter adapter = new PlaySchedeuleAdapter();
        rv.setAdapter(adapter);

        // Closing only dismisses the sheet; a running countdown keeps going.
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_play_schedule;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d("mPlaySchedulePopup销毁={}", "mPlaySchedulePopup销毁");
    }

    public class PlaySchedeuleAdapter extends RecyclerView.Adapter<PlaySchedeuleAdapter.PlaySchedeuleHolder> {

        /**
         * Row positions are fixed: 0 turns the timer off, 1 stops at the end of the current track,
         * and 2 to 4 map to 900, 1800 and 3600 seconds in the click handler.
         */
        private String[] mSchedules = {"不开启", "播完当前这一集", "15分钟", "30分钟", "60分钟"};

        @Override
        public PlaySchedeuleHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_play_schedule, viewGroup, false);
            return new PlaySchedeuleHolder(v);
        }

        @Override
        public void onBindViewHolder(PlaySchedeuleHolder viewHolder, final int position) {

            viewHolder.mTextView.setText(this.mSchedules[position]);

            // Only the row that matches the shared selection is checked and shows its time label;
            // the rest hide it.
            viewHolder.mRadioButton.setChecked(Constant.mSelectedPos == position);
            if (viewHolder.mRadioButton.isChecked()) {
                viewHolder.mTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTime.setVisibility(View.GONE);
            }
            // Holders are recycled, so the old listener is cleared first; otherwise a row rebound
            // to another position would keep firing the previous position's choice.
            viewHolder.mRadioButton.setOnClickListener(null);
            // Only unchecked rows get a listener, so tapping the current choice does nothing.
            if (!viewHolder.mRadioButton.isChecked()) {

                viewHolder.mRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Constant.mSelectedPos != position) {
                            viewHolder.mRadioButton.setChecked(true);
                            long timeOut=0;

                            switch (position) {
                                case 1: //播放完当前集

                                    // Remaining time of the current track in seconds: a duration
                                    // of 240000 and a position of 90500 give 149500 / 1000 = 149,
                                    // and less than 1000 left gives 0.
                                    timeOut= (StarrySky.with().getDuration() - StarrySky.with().getPlayingPosition()) / 1000;
                                    Constant.isCurrentMusic = true;
                                    break;
                                case 2: //15分钟
                                    timeOut=900;
                                    Constant.isCurrentMusic = false;
                                    break;
                                case 3://30分钟
                                    timeOut=1800;
                                    Constant.isCurrentMusic = false;
                                    break;
                                case 4://60分钟
                                    timeOut=3600;
                                    Constant.isCurrentMusic = false;
                                    break;
                                default://不开启
                                    Constant.isCurrentMusic = false;
                                    break;
                            }
                            // A zero timeOut, from row 0 or from row 1 near the end of a track,
                            // cancels the countdown instead of starting it; either way the tapped
                            // row becomes the selection below.
                            if (timeOut==0){
                                CountDownUtils.cancelTime();
                            }else {
                                CountDownUtils.startTime(timeOut,false);
                            }

                            Constant.mSelectedPos = position;
                            // Rebinding every row moves the check mark and the time label from the
                            // old selection to the new one.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return this.mSchedules.length;
        }

        class PlaySchedeuleHolder extends RecyclerView.ViewHolder {
            TextView mTextView;
            RadioButton mRadioButton;
            TextView mTime;

            public PlaySchedeuleHolder(View itemView) {
                super(itemView);
                mTextView = itemView.findViewById(R.id.tv_label);
                mTime = itemView.findViewById(R.id.tv_time);
                mRadioButton = itemView.findViewById(R.id.check_time);
                // The countdown writes to this row's time only while the row is on screen.
                CountDownUtils.addViewListWhileShown(mTime);
            }
        }
    }

}
