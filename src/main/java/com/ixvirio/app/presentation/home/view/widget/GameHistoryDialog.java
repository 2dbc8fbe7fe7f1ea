/*
 * Shows a bottom sheet listing past game records. An empty-state text replaces the list container
 * when there is no data. A RecyclerView with a custom divider binds each record through a
 * BaseRecyclerAdapter. Each row shows the reward, the beat and dead counts, a play time that may
 * be split over two lines, a colored result label and up to two avatars. The sheet's peek height
 * is 487 dp.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.GameCombatModel;
import com.ixvirio.app.ui.component.view.shapeimage.ShapeImageView;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.List;

public class GameHistoryDialog extends BottomSheetDialog {

    public GameHistoryDialog(Context context, int theme) {
        super(context, theme);
    }

    public static void showDialog(Context context, List<GameCombatModel.ListBean> historyData) {
        View view = View.inflate(context, R.layout.dialog_game_history, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        View mTextView = view.findViewById(R.id.tv_empty);
        View linearLayout = view.findViewById(R.id.le_view);

        // A null list and an empty list are handled the same way: the empty text shows and the
        // list container is hidden. The adapter is still built with the same list.
        if (historyData != null && historyData.size() > 0) {
            mTextView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);

        } else {
            mTextView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // A vertical divider is drawn between rows with the app's line drawable instead of the
        // default one.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.shape_recharge_line_5));
        recyclerView.addItemDecoration(dividerItemDecoration);

        BaseRecyclerAdapter<GameCombatModel.ListBean> baseRecyclerAdapter = new BaseRecyclerAdapter<GameCombatModel.ListBean>(context, historyData, R.layout.item_game_history) {
            @Override
            public void convert(BaseRecyclerHolder holder, GameCombatModel.ListBean object, int position, boolean isScrolling) {

                holder.setText(R.id.tv_coin, String.valueOf(object.getReward()));

                // The kill cell reads as "beat / dead", for example 5 kills and 2 deaths give "5 /
                // 2".
                holder.setText(R.id.tv_kill, object.getBeat_cnt() + " / " + object.getDead_cnt());

                TextView mTextView = (TextView) holder.getView(R.id.tv_result);
                // Holders are recycled and the result text may already be red or blue. The view's
                // first, unmodified colors are saved once under its own id as a tag. The third
                // result branch restores them from that tag.
                if (mTextView.getTag(R.id.tv_result) == null) {
                    mTextView.setTag(R.id.tv_result, mTextView.getTextColors());
                }

                TextView mTextViewTime = (TextView) holder.getView(R.id.tv_time);

                // If the formatted time contains a dash, it is split after the two characters that
                // follow the last dash. For example, "03-15 14:20" has its last dash at index 2,
                // so the index is 5. The lines become "03-15" and " 14:20", keeping the leading
                // space. Text without a dash is shown unchanged on one line.
                if (TimeUtils.timestampFormatMsg(object.getTs()).contains("-")) {
                    String string = TimeUtils.timestampFormatMsg(object.getTs());
                    int index = string.lastIndexOf("-") + 3;
                    mTextViewTime.setText(string.substring(0, index) + "\n" + string.substring(index, string.length()));
                } else {
                    mTextViewTime.setText(TimeUtils.timestampFormatMsg(object.getTs()));
                }


                // Result 0 is a loss in red and 1 is a win in blue. Any other value is shown as a
                // draw in the view's original text color.
                if (object.getResult() == 0) {
                    mTextView.setText("失败");
                    mTextView.setTextColor(Color.parseColor("#E02020"));
                } else if (object.getResult() == 1) {
                    mTextView.setText("胜利");
                    mTextView.setTextColor(Color.parseColor("#3370FF"));
                } else {
                    mTextView.setText("平局");
                    mTextView.setTextColor((ColorStateList) mTextView.getTag(R.id.tv_result));
                }


                ShapeImageView mHeadOne = (ShapeImageView) holder.getView(R.id.game_head_one);

                ShapeImageView mHeadTwo = (ShapeImageView) holder.getView(R.id.game_head_two);


                // The first avatar, if any, is loaded into the first head.
                GlideApp.with(mHeadOne.getContext())
                        .load(object.getAvatars() == null || object.getAvatars().isEmpty() ? null : object.getAvatars().get(0))
                        .placeholder(R.drawable.item_empty)
                        .into(mHeadOne);


                // With fewer than two avatars the second head becomes INVISIBLE, so it keeps its
                // space and the row layout does not shift. It is made visible again explicitly
                // because a recycled holder may have hidden it.
                if (object.getAvatars() == null || object.getAvatars().size() < 2) {
                    mHeadTwo.setVisibility(View.INVISIBLE);
                } else {
                    mHeadTwo.setVisibility(View.VISIBLE);
                    GlideApp.with(mHeadTwo.getContext())
                            .load(object.getAvatars().get(1))
                            .placeholder(R.drawable.item_empty)
                            .into(mHeadTwo);
                }

            }
        };

        recyclerView.setAdapter(baseRecyclerAdapter);

        // The dialog is created only after the adapter is attached, so the list is ready when the
        // sheet appears.
        final GameHistoryDialog bottomSheetDialog = new GameHistoryDialog(context, R.style.BottomSheetDialogStyle);

        bottomSheetDialog.setContentView(view);
        // Must follow setContentView, because only then is the view's parent the sheet container
        // that carries the behavior. 487 dp is converted to pixels.
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(DisplayHelper.dpToPx(487));
        bottomSheetDialog.show();

    }

}
