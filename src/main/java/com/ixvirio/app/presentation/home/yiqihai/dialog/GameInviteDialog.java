/*
 * Bottom sheet for an incoming game invite. It shows the inviter's round avatar, the game's round
 * icon and name, and a seconds countdown starting from entity.getTimeout(). A handler drives the
 * countdown: it decrements timeOut once a second and closes the dialog at zero. Refuse and accept
 * both close the dialog first and then notify the listener. dismiss() clears pending handler
 * messages, so no tick fires after the dialog is gone.
 */
package com.ixvirio.app.presentation.home.yiqihai.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameInviteEntity;

/**
 * 游戏邀请
 */
public class GameInviteDialog extends BottomPopupView {


    private ImageView iv_head;
    private TextView tv_second;
    private ImageView iv_game_icon;
    private TextView tv_gameName;
    private TextView tv_refuse;
    private TextView tv_accept;

    private GameInviteEntity entity;
    private Context context;
    private BtnClickListener btnClickListener;

    /**
     * Seconds left, copied from the entity in the constructor and decremented by each handler
     * tick.
     */
    private int timeOut = 0;//倒计时

    public GameInviteDialog(Context context, GameInviteEntity entity, BtnClickListener btnClickListener) {
        super(context);

        this.context = context;
        this.entity = entity;
        this.timeOut = entity.getTimeout();
        this.btnClickListener = btnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_game_invite;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        iv_head = findViewById(R.id.iv_head);
        tv_second = findViewById(R.id.tv_second);
        iv_game_icon = findViewById(R.id.iv_game_icon);
        tv_gameName = findViewById(R.id.tv_gameName);
        tv_refuse = findViewById(R.id.tv_refuse);
        tv_accept = findViewById(R.id.tv_accept);

        //数据
        GlideApp.with(context)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .load(entity.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_head);

        GlideApp.with(context)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .load(entity.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_game_icon);

        tv_gameName.setText(entity.getName());
        // Shows the full timeout before the first tick replaces it.
        tv_second.setText(entity.getTimeout() + "s");

        //开启倒计时
        handler.sendEmptyMessage(0);

        //拒绝
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                btnClickListener.onRefuseClick();
            }
        });
        //接受邀请
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                btnClickListener.onAcceptClick();
            }
        });
    }

    @Override
    public void dismiss() {
        //取消倒计时
        handler.removeCallbacksAndMessages(null);
        // Reached from both buttons and from the countdown at zero; pending ticks were removed
        // just above, so none can update the label or call dismiss again later.
        super.dismiss();
    }

    /**
     * Implemented by the caller; each method runs after dismiss() has been called.
     */
    public interface BtnClickListener {
        void onAcceptClick();

        void onRefuseClick();
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // With a timeout of 3, the label first reads 3s. The first tick runs at once
                    // and shows 2s, later ticks show 1s and 0s a second apart, and the tick after
                    // that finds zero and dismisses, about three seconds after onCreate.
                    if (timeOut == 0) {
                        dismiss();
                        break;
                    }
                    timeOut--;
                    tv_second.setText(timeOut + "s");
                    // Re-queues itself, so the countdown continues until timeOut reaches zero or
                    // dismiss() clears the queue.
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
            return false;
        }
    });
}
