/*
 * Bottom popup that shows an avatar loaded from a URL and a follow button, and closes itself after
 * a countdown. onCreate starts the countdown by posting a message to a Handler; each message
 * lowers countTime and reposts itself one second later until the count reaches zero. onDismiss
 * clears pending messages, so a manual close also stops the countdown. Tapping the follow button
 * closes the popup and then calls the OnAttentionClick listener, if one is set.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

public class AttentionDialog extends BottomPopupView {

    /**
     * Ticks left before the popup closes itself; lowered once per handler message.
     */
    private int countTime=10;

    private String url;

    private int rid;

    private OnAttentionClick attentionClick;

    private PartyMixerRepository roomRepository;

    public AttentionDialog(Context context, String url, int rid) {
        super(context);
        this.url = url;
        this.rid = rid;
        roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.party_dialog_attention;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A tap anywhere on the root view closes the popup without calling the listener.
        findViewById(R.id.parent).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ShapedImageView ivHead = findViewById(R.id.iv_head);
        TextView tvAttention = findViewById(R.id.tv_attention);
        GlideApp.with(getContext()).load(url).into(ivHead);
        // The first tick runs with no delay. From the default of 10 the count drops to 9 at once
        // and to 8 one second later, so it reaches 0 and closes about 9 seconds after onCreate.
        handler.sendEmptyMessage(0);
        tvAttention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (attentionClick != null) {
                    attentionClick.attentionClick();
                }
            }
        });

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Drops any pending tick, so the handler does not call dismiss again on a popup that is
        // already closed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Created by the field initializers, so it is bound to the looper of the thread that
     * constructs the dialog and already exists when onCreate posts to it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                countTime--;
                if (countTime == 0) {
                    dismiss();
                } else{
                    handler.sendEmptyMessageDelayed(0, 1000);
                }

            }
            return false;
        }
    });

    /**
     * With no listener set, a tap on the follow button only closes the popup.
     */
    public void setAttentionClick(OnAttentionClick attentionClick) {
        this.attentionClick = attentionClick;
    }

    public interface OnAttentionClick{

        void attentionClick();

    }
}
