/*
 * A popup from the XPopup library, attached to an anchor view, that inflates dialog_yiqiting_msg
 * and fills its iv_lover_avatar image. onCreate loads the address from
 * ImageTools.getLoverAvatarFormatUrl through GlideUriBuilder. It passes the account's couple info
 * lover avatar to defaultOptions, so AccountManager.getAccount().getCoupleInfo() must be non-null
 * when the popup is created.
 */
package com.ixvirio.app.presentation.home.yiqiting.view;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.AttachPopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.ixvirio.app.R;

public class MsgYiQiTingDialog extends AttachPopupView {

    public MsgYiQiTingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_yiqiting_msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_lover_avatar = findViewById(R.id.iv_lover_avatar);
        GlideApp.with(this)
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(iv_lover_avatar);
    }
}
