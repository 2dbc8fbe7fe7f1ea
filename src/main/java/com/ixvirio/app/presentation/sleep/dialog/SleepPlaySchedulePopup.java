/*
 * Bottom sheet that lists sleep-timer choices as radio rows: an off entry, then 15, 30, 60 and 180
 * minutes. The selected row index is kept in the shared static Constant.mSelectedPos, so the
 * choice is still there when the sheet is reopened, and every bind reads it. Choosing a row starts
 * or cancels the countdown through CountDownUtils, stores the new index and redraws the whole
 * list. After the redraw, only the chosen row is checked and only that row shows its time label.
 */
package com.ixvirio.app.presentation.sleep.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.constant.Constant;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.music.CountDownUtils;

public class SleepPlaySchedulePopup extends BottomPopupView {

    private Context mContext;

    public SleepPlaySchedulePopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.rv_schedule);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new PlayScheduleAdapter());

        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sleep_play_schedule;
    }

    public class PlayScheduleAdapter extends RecyclerView.Adapter<PlayScheduleAdapter.PlayScheduleHolder> {

        /**
         * The index of each entry is the position compared with Constant.mSelectedPos and switched
         * on in the click handler, so reordering the entries changes which duration each row
         * starts.
         */
        private String[] mSchedules = new String[]{"不开启", "15分钟后", "30分钟后", "60分钟后", "180分钟后"};

        @Override
        public PlayScheduleHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sleep_play_schedule, viewGroup, false);
            return new PlayScheduleHolder(view);
        }

        @Override
        public void onBindViewHolder(PlayScheduleHolder viewHolder, int position) {
            viewHolder.mTextView.setText(mSchedules[position]);
            // The checked state comes only from the shared index, not from the view, because
            // holders are recycled and a reused RadioButton may still hold an earlier row's state.
            viewHolder.mRadioButton.setChecked(Constant.mSelectedPos == position);

            if (viewHolder.mRadioButton.isChecked()) {
                viewHolder.mTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTime.setVisibility(View.GONE);
            }

            // Clears any listener left on a recycled holder. The checked row then gets no new
            // listener, so tapping it again does nothing.
            viewHolder.mRadioButton.setOnClickListener(null);
            if (!viewHolder.mRadioButton.isChecked()) {
                viewHolder.mRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns early if the shared index already points at this row.
                        if (Constant.mSelectedPos == position) {
                            return;
                        }

                        viewHolder.mRadioButton.setChecked(true);
                        // Stays 0 for position 0, the off entry, which sends control to cancelTime
                        // below. For example, position 2 gives 30 * 60 = 1800 seconds, which is
                        // passed to startTime.
                        long mSeconds = 0;
                        // Every branch, including the off entry, clears Constant.isCurrentMusic.
                        switch (position) {
                            case 1:
                                mSeconds = 15 * 60;
                                Constant.isCurrentMusic = false;
                                break;
                            case 2:
                                mSeconds = 30 * 60;
                                Constant.isCurrentMusic = false;
                                break;
                            case 3:
                                mSeconds = 60 * 60;
                                Constant.isCurrentMusic = false;
                                break;
                            case 4:
                                mSeconds = 180 * 60;
                                Constant.isCurrentMusic = false;
                                break;
                            default:
                                Constant.isCurrentMusic = false;
                                break;
                        }

                        if (mSeconds != 0) {
                            CountDownUtils.startTime(mSeconds, true);
                        } else {
                            CountDownUtils.cancelTime();
                        }

                        // Stored before notifyDataSetChanged so that rebinding every row sees the
                        // new index, which unchecks the old row and hides its time.
                        Constant.mSelectedPos = position;
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Always five rows, one for each label.
            return mSchedules.length;
        }

        class PlayScheduleHolder extends RecyclerView.ViewHolder {

            TextView mTextView;
            RadioButton mRadioButton;
            TextView mTime;

            public PlayScheduleHolder(View itemView) {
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
