/*
 * Centered result popup for multi-player or team games. It picks its layout from result and fills
 * a vertical list from whichever data list matches mode. A main-thread Handler counts down once
 * per second, shows the remaining seconds on the close button, and dismisses the popup when the
 * count reaches zero. Closing, choosing to play again, or timing out all go through dismiss, and
 * onDismiss clears pending messages and drops the handler.
 */
package com.ixvirio.app.presentation.home.playpark.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.OnceMoreListener;
import com.ixvirio.app.presentation.home.playpark.adapter.SettleMultiAdapter;
import com.ixvirio.app.presentation.home.playpark.adapter.SettleTeamAdapter;
import com.ixvirio.app.presentation.home.playpark.repository.entity.GameSettlingEntity;
import com.ixvirio.app.presentation.home.playpark.view.custom.StrokeTextView;

import java.util.List;

public class SettleMultiOrTeamDialog extends CenterPopupView {

    /**
     * Only the value 3 changes anything here: it selects the "same" layout, and any other value
     * gets the "over" layout.
     */
    private int result;
    /**
     * 0 selects the multi-mode adapter and 2 the team adapter. Any other value leaves the list
     * without an adapter, so it stays empty.
     */
    private int mode;
    private OnceMoreListener onceMoreListener;
    private List<GameSettlingEntity.MultiModeDataDTO> multiModeData;
    private List<GameSettlingEntity.TeamWindDatasDTO> teamWindData;

    private RecyclerView rvSettle;
    private TextView tvClose;
    private StrokeTextView tvAgain;

    private final int HANDLE_COUNT_DOWN = 0x0000;
    /**
     * Starts at 9 and drops by one per tick. Ticks show 8 down to 1 on the close button, and the
     * ninth tick, about nine seconds after onCreate, dismisses the popup.
     */
    private int countTime = 9;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLE_COUNT_DOWN) {
                countTime -= 1;
                if (countTime <= 0) {
                    // Clearing the queue before dismiss keeps no further tick pending.
                    handler.removeCallbacksAndMessages(null);
                    dismiss();
                    return;
                }
                tvClose.setText("关闭" + "(" + countTime + ")");
                handler.sendEmptyMessageDelayed(HANDLE_COUNT_DOWN, 1000);
            }
        }
    };

    public SettleMultiOrTeamDialog(@NonNull Context context, int result, int mode, List<GameSettlingEntity.MultiModeDataDTO> multiModeData, List<GameSettlingEntity.TeamWindDatasDTO> teamWindData, OnceMoreListener onceMoreListener) {
        super(context);
        this.result = result;
        this.mode = mode;
        this.multiModeData = multiModeData;
        this.teamWindData = teamWindData;
        this.onceMoreListener = onceMoreListener;
    }

    @Override
    protected int getImplLayoutId() {
        if (result == 3) {
            return R.layout.dialog_game_multi_same;
        }
        return R.layout.dialog_game_multi_over;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        rvSettle = findViewById(R.id.rv_settle);
        tvClose = findViewById(R.id.tv_close);
        tvAgain = findViewById(R.id.tv_again);
        tvAgain.setStrokeColor("#0C586C");

        rvSettle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (mode == 0) {
            SettleMultiAdapter multiAdapter = new SettleMultiAdapter(multiModeData);
            rvSettle.setAdapter(multiAdapter);
        } else if (mode == 2) {
            SettleTeamAdapter teamAdapter = new SettleTeamAdapter(teamWindData);
            rvSettle.setAdapter(teamAdapter);
        }

        tvClose.setOnClickListener(v -> dismiss());
        tvAgain.setOnClickListener(v -> {
            dismiss();
            // The popup is dismissed before the listener is told to start again, so the next
            // screen does not open beneath it.
            onceMoreListener.again();
        });

        // Starts the countdown one second after creation; until the first tick the close button
        // keeps its layout text.
        handler.sendEmptyMessageDelayed(HANDLE_COUNT_DOWN, 1000);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (handler == null) {
            return;
        }
        // Removes any pending tick when the popup closes by hand. Nulling the handler makes a
        // second onDismiss return early.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    protected int getMaxWidth() {
        // Uses the popup width set on the builder as the maximum width.
        return popupInfo.popupWidth;
    }

}
