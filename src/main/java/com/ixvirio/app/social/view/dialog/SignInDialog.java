/*
 * Shows a daily sign-in dialog built from a sign-task response. It displays the signed day count,
 * a countdown of left_ts seconds, and a four-column grid of rewards with a check mark on the ones
 * done. The confirm button reports the first unfinished sign_id, or -1, through the callback.
 * Close reports null, and the go button opens the task centre unless the context already is one.
 * If today is already signed, confirm is disabled and a tip is shown. A Timer updates the
 * countdown once a second until it reaches zero or the dialog is dismissed.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_GetSignTaskInfo_Resp;
import com.ixvirio.app.social.view.activity.MyTaskCenterActivity;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SignInDialog extends UIDialog {

    /**
     * Receives a sign_id, -1 when no unfinished reward exists, or null when the dialog is closed.
     */
    private ValueCallback<Integer> callback;
    private TextView tv_days;
    private FrameLayout fl_root;
    private ImageView iv_close;
    private TextView tv_ok;
    private RecyclerView rv;
    private TextView tv_go;
    private BaseRecyclerAdapter<Item> adapter;
    /**
     * Filled once in the constructor from entity.list. No other code here changes it.
     */
    private List<Item> items = new ArrayList<>();
    private final int columns = 4;
    /**
     * In dp. It is converted to pixels for the grid gaps.
     */
    private final int spacing = 5;
    private TextView tv_time;
    /**
     * One timer per dialog. dismiss cancels it and sets it to null.
     */
    private Timer timer = new Timer();
    private View rl_tip;

    public SignInDialog(Context context, Entity_V1_Daily_GetSignTaskInfo_Resp entity) {
        super(context);

        // Content is set in the constructor, so the lookups below work before onCreate.
        setContentView(LayoutInflater.from(context).inflate(R.layout.social_dialog_sign_in, null));
        tv_days = findViewById(R.id.tv_days);
        // A null entity leaves the layout's own texts and skips the countdown, the list and the
        // signed-today state.
        if (entity != null) {
            tv_days.setText(String.valueOf(entity.sign_days));
        }

        fl_root = findViewById(R.id.fl_root);
        iv_close = findViewById(R.id.iv_close);
        tv_ok = findViewById(R.id.tv_ok);
        rv = findViewById(R.id.rv);
        tv_go = findViewById(R.id.tv_go);
        rl_tip = findViewById(R.id.rl_tip);
        tv_time = findViewById(R.id.tv_time);
        if (entity != null && entity.left_ts > 0) {
            // Hours, minutes and seconds in two digits each. For example, 3725 gives 3725/3600 =
            // 1, (3725 % 3600)/60 = 2 and 3725 % 60 = 5, so "01:02:05".
            tv_time.setText(String.format("%02d:%02d:%02d", entity.left_ts / 3600, (entity.left_ts % 3600) / 60, entity.left_ts % 60));
            // The first tick comes after 1000 ms, then one every 1000 ms on the timer's own
            // thread. The decrement changes the caller's entity, and the text is posted to the
            // view's UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    entity.left_ts -= 1;
                    tv_time.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_time.setText(String.format("%02d:%02d:%02d", entity.left_ts / 3600, (entity.left_ts % 3600) / 60, entity.left_ts % 60));
                        }
                    });

                    // Cancelling once the count hits zero stops any further decrements, so the
                    // display ends at 00:00:00.
                    if (entity.left_ts == 0) {
                        new Thread(() -> {
                            timer.cancel();
                        }).start();
                    }
                }
            }, 1000, 1000);
        }


        // Scans entity.list in order and takes the first non-null reward that is not done. The
        // dialog stays open, and the callback owner decides what comes next.
        tv_ok.setOnClickListener(v -> {

            int id = -1;
            if (entity != null && entity.list != null && entity.list.size() > 0) {
                for (int i = 0; i < entity.list.size(); i++) {
                    Entity_V1_Daily_GetSignTaskInfo_Resp._Reward reward = entity.list.get(i);
                    if (reward != null && !reward.is_done) {
                        id = reward.sign_id;
                        break;
                    }
                }
            }

            if (callback != null)
                callback.onReceiveValue(id);
        });
        // Dismissing first also cancels the countdown before the null result is reported.
        iv_close.setOnClickListener(view -> {
            dismiss();
            if (callback != null)
                callback.onReceiveValue(null);
        });
        tv_go.setOnClickListener(view -> {
            dismiss();
            // When the hosting activity is already the task centre, it shows a toast instead of
            // starting a second one.
            if (!(context instanceof MyTaskCenterActivity)) {
                Router.Social.createMyTaskCenterStation().start(context);
            } else {
                TipsToastTools.showToast("\u4eca\u65e5\u5df2\u7b7e\uff0c\u5feb\u53bb\u5b8c\u6210\u672c\u9875\u9762\u5176\u4ed6\u4efb\u52a1\u5427\uff01");
            }
        });

        // Looks up the same view as the rv field, and the span lookup below uses this local.
        final RecyclerView rv = findViewById(R.id.rv);
        final GridLayoutManager manager = new GridLayoutManager(getContext(),
                columns);
        rv.setLayoutManager(manager);
        // 根据列数来设定总共占多少跨度
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // The last item takes columns / 2 = 2 of the 4 spans. With 7 items, positions 0 to
                // 3 fill one row, and positions 4 and 5 plus the wide last item fill the next.
                if (position == rv.getAdapter().getItemCount() - 1)
                    return columns / 2;
                else
                    return 1;
            }
        });

        rv.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dip2px(spacing)));
        if (entity != null && entity.list != null && entity.list.size() > 0) {
            for (int i = 0; i < entity.list.size(); i++) {
                Entity_V1_Daily_GetSignTaskInfo_Resp._Reward reward = entity.list.get(i);
                if (reward != null) {
                    // The day label is the 1-based list index. Null entries are skipped but still
                    // use up a number. The reward's name goes into coins.
                    items.add(new Item(reward.sign_id, reward.is_done, String.valueOf(i + 1), reward.name));
                }
            }
        }
        adapter = new BaseRecyclerAdapter<Item>(getContext(), items,
                R.layout.social_dialog_sign_in_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Item item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_left_corner, item.day);
                holder.setText(R.id.tv_title, item.coins);

                // Both branches are needed because recycled holders keep the visibility set by
                // their previous item.
                if (item.checked)
                    holder.getView(R.id.ll_hook).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.ll_hook).setVisibility(View.GONE);
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
            }
        });
        rv.setAdapter(adapter);

        // Removing the listener means confirm can no longer reach the callback once today is
        // signed. The grey background marks the button as inactive.
        if (entity != null && entity.is_done) {
            tv_ok.setBackgroundResource(R.drawable.social_shape_rectangle_22dp_d7d8d9);
            tv_ok.setText("\u4eca\u65e5\u5df2\u7b7e");
            tv_ok.setOnClickListener(null);
            rl_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setCallback(ValueCallback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dims everything behind the dialog to 60%.
        getWindow().setDimAmount(0.6f);
    }

    @Override
    public void dismiss() {
        // Nulling the timer makes a second dismiss skip the cancel.
        super.dismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Adds a left and bottom gap of the given pixel size to every cell, except no left gap on the
     * first cell of each four.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;

            // Positions 0, 4, 8 and so on lose their left gap, so each full row starts flush with
            // the grid edge.
            if (parent.getChildLayoutPosition(view) % 4 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * One grid cell. checked means the reward is done, day is the label, and coins holds the
     * reward name. The two-argument constructor leaves id at 0 and checked at false.
     */
    private class Item {
        public int id;
        public boolean checked;
        public String day;
        public String coins;

        public Item(String day, String coins) {
            this.day = day;
            this.coins = coins;
        }

        public Item(int id, boolean checked, String day, String coins) {
            this.id = id;
            this.checked = checked;
            this.day = day;
            this.coins = coins;
        }
    }
}
