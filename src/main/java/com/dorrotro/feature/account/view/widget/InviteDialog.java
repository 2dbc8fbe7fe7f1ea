package com.dorrotro.feature.account.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.feature.account.R;

/**
 * Shows who asked to bind as a couple, with accept and refuse buttons. The buttons don't dismiss
 * the dialog: the listener does.
 */
public class InviteDialog extends Dialog {
    private String avatar;
    private String nickname;
    private OnClickListener clickListener;

    public InviteDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_dialog_invite);
        ((TextView) findViewById(R.id.tv_nickname)).setText(nickname);
        GlideApp.with(getContext()).load(avatar).into((ImageView) findViewById(R.id.iv_avatar));
        findViewById(R.id.btn_accept).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAccept(this);
            }
        });
        findViewById(R.id.btn_refuse).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onRefuse(this);
            }
        });
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onAccept(Dialog dialog);

        void onRefuse(Dialog dialog);
    }
}
