/*
 * Centered result popup for a one-on-one match. It chooses a win, loss, draw or watch layout from
 * result. The avatars, names, scores and either a win description or an escape marker are filled
 * in for the user and for the opponent taken from the lover data. A main-thread Handler counts
 * down once per second on the close button and dismisses at zero. Manual close, play-again and
 * timeout all go through dismiss, whose onDismiss clears the handler.
 */
package com.ixvirio.app.presentation.home.playpark.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.OnceMoreListener;
import com.ixvirio.app.presentation.home.playpark.repository.entity.GameSettlingEntity;
import com.ixvirio.app.presentation.home.playpark.view.custom.StrokeTextView;

public class SettlePKDialog extends CenterPopupView {

    /**
     * 1 失败
     * 2 胜利
     * 3 平局
     */
    private int result;
    /**
     * Holds the user's and the opponent's results. Both getUserData and getLoverData are read in
     * onCreate and must be non-null.
     */
    private GameSettlingEntity.PkDataDTO pkData;
    private OnceMoreListener onceMoreListener;

    private ImageView ivAvatar;
    private ImageView ivAvatar2;
    private TextView tvName;
    private TextView tvWindDesc;
    private TextView tvFlee;// 逃兵标记
    private TextView tvName2;
    private TextView tvWindDesc2;
    private TextView tvFlee2;// 逃兵标记
    private TextView tvScore;
    private TextView tvScore2;
    private TextView tvClose;
    private StrokeTextView tvAgain;

    private final int HANDLE_COUNT_DOWN = 0x0000;
    /**
     * Starts at 9, so ticks show 8 down to 1 and the ninth tick, about nine seconds after
     * onCreate, dismisses the popup.
     */
    private int countTime = 9;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLE_COUNT_DOWN) {
                countTime -= 1;
                if (countTime <= 0) {
                    // Clears the queue before dismissing so no tick remains pending.
                    handler.removeCallbacksAndMessages(null);
                    dismiss();
                    return;
                }
                tvClose.setText("关闭" + "(" + countTime + ")");
                handler.sendEmptyMessageDelayed(HANDLE_COUNT_DOWN, 1000);
            }
        }
    };

    public SettlePKDialog(@NonNull Context context, int result, GameSettlingEntity.PkDataDTO pkData, OnceMoreListener onceMoreListener) {
        super(context);
        this.result = result;
        this.pkData = pkData;
        this.onceMoreListener = onceMoreListener;
    }

    @Override
    protected int getImplLayoutId() {
        if (result == 2) {
            return R.layout.dialog_game_one2one_win;
        } else if (result == 1) {
            return R.layout.dialog_game_one2one_fail;
        } else if (result == 3) {
            return R.layout.dialog_game_one2one_same;
        }
        // Any result other than 1, 2 or 3 falls through to the watch layout.
        return R.layout.dialog_game_one2one_watch;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivAvatar = findViewById(R.id.iv_avatar);
        ivAvatar2 = findViewById(R.id.iv_avatar2);
        tvName = findViewById(R.id.tv_name);
        tvWindDesc = findViewById(R.id.tv_wind_desc);
        tvFlee = findViewById(R.id.tv_flee);
        tvName2 = findViewById(R.id.tv_name2);
        tvWindDesc2 = findViewById(R.id.tv_wind_desc2);
        tvFlee2 = findViewById(R.id.tv_flee2);
        tvScore = findViewById(R.id.tv_score);
        tvScore2 = findViewById(R.id.tv_score2);
        tvClose = findViewById(R.id.tv_close);
        tvAgain = findViewById(R.id.tv_again);
        tvAgain.setStrokeColor("#0C586C");

        tvClose.setOnClickListener(v -> dismiss());
        tvAgain.setOnClickListener(v -> {
            dismiss();
            // Dismiss runs first, then the listener is asked to play again.
            onceMoreListener.again();
        });

        // The countdown starts before the views are filled; the first tick comes one second later
        // on the main thread.
        handler.sendEmptyMessageDelayed(HANDLE_COUNT_DOWN, 1000);

        // Both avatars are loaded asynchronously with a circle crop.
        GlideApp.with(getContext()).load(pkData.getUserData().getAvatar()).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
        GlideApp.with(getContext()).load(pkData.getLoverData().getAvatar()).apply(RequestOptions.circleCropTransform()).into(ivAvatar2);
        tvName.setText(pkData.getUserData().getNickname());
        tvName2.setText(pkData.getLoverData().getNickname());

        // An escape flag of 0 shows the win description. Any other value hides it and shows the
        // escape marker instead, so exactly one of the two is visible for each player.
        if (pkData.getUserData().getIsEscaped() == 0) {
            tvFlee.setVisibility(View.GONE);
            tvWindDesc.setVisibility(View.VISIBLE);
            tvWindDesc.setText(pkData.getUserData().getWindDesc());
        } else {
            tvFlee.setVisibility(View.VISIBLE);
            tvWindDesc.setVisibility(View.GONE);
        }

        if (pkData.getLoverData().getIsEscaped() == 0) {
            tvFlee2.setVisibility(View.GONE);
            tvWindDesc2.setVisibility(View.VISIBLE);
            tvWindDesc2.setText(pkData.getLoverData().getWindDesc());
        } else {
            tvFlee2.setVisibility(View.VISIBLE);
            tvWindDesc2.setVisibility(View.GONE);
        }

        // Sets the score values as returned by the data objects with no formatting.
        tvScore.setText(pkData.getUserData().getScore());
        tvScore2.setText(pkData.getLoverData().getScore());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (handler == null) {
            return;
        }
        // Drops any pending tick when the popup is closed early. Nulling the handler makes a
        // repeated onDismiss return early.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    protected int getMaxWidth() {
        // Uses the popup width set on the builder as the maximum width.
        return popupInfo.popupWidth;
    }

}
